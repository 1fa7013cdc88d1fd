package app.ble.connection

/** A tracker device whose state changed, as the trackers' events carry it (app/sync/ConnectionStatusCollector.kt reads it). */
class DeviceUpdate<T>(val device: T)
