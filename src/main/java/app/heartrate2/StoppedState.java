/*
 * Field-less SyncState singleton; equals is not overridden, so comparisons are by identity with
 * INSTANCE.
 */
package app.heartrate2;

public final class StoppedState extends SyncState {
    public static final StoppedState INSTANCE = new StoppedState();
}
