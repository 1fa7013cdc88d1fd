package app.connection

/**
 * A tracker's connection changed; the tracker carries its address, its BLE connection state and its
 * battery.
 */
class TrackerConnectionState(val tracker: Any) : ConnectionState()
