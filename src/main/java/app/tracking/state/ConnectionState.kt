package app.tracking.state

/**
 * Written new (the first commit holds no such class): a tracker's connection during a live workout, as
 * app/tracking/flow/TrackerStateCollector.kt sets it: connected, lost, or back after it was lost.
 */
enum class ConnectionState { CONNECTED, DISCONNECTED, RECONNECTED }
