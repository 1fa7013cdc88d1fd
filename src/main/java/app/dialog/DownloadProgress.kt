/*
 * Sealed states for the downloads screen's dialog. The two action classes carry an index and are
 * declared outside the class body, but they still extend it.
 */
package app.dialog

/**
 * Which dialog the downloads screen shows: none (Idle), removing a stored workout
 * (StoredItemAction) or cancelling a pending download (PendingItemAction), for the workout id.
 */
sealed class DownloadProgress {
    object Idle : DownloadProgress()
}

data class StoredItemAction(val index: Int) : DownloadProgress()

data class PendingItemAction(val index: Int) : DownloadProgress()
