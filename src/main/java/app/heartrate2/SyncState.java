/*
 * Abstract base for the sync state variants; it declares no members of its own.
 */
package app.heartrate2;

public abstract class SyncState {
}
