package app.tracking.state

/**
 * The live workout's tracker alert (shown, its text, each tracker's connection, the reconnecting ellipsis), under
 * the name app/tracking/flow/TrackerStateCollector.kt gives it.
 */
typealias TrackerConnectionState = zenvonor.LiveZenvoNorErrorState
