package app.sync

/**
 * Counts the trackers' disconnects during a live workout (SyncQueue keeps them); the live settings
 * screen reads the count and the disconnected devices when it opens the results.
 */
interface TrackerDisconnectCounter
