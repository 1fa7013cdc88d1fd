/*
 * Field-less SyncState singleton; equals is not overridden, so comparisons are by identity with
 * INSTANCE.
 */
package app.heartrate2;

public final class IdleState extends SyncState {
    public static final IdleState INSTANCE = new IdleState();
}
