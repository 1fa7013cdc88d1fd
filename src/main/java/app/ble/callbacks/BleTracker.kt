package app.ble.callbacks

/** A punch tracker, under the name the workout setup's battery check reads it. */
typealias BleTracker = TrackerBleManager
