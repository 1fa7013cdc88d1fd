/*
 * Field-less SyncState singleton; equals is not overridden, so comparisons are by identity with
 * INSTANCE.
 */
package app.heartrate2;

public final class ReadyState extends SyncState {
    public static final ReadyState INSTANCE = new ReadyState();
}
