/*
 * Four phases of a recovery attempt, from UNKNOWN through FAILED, RECOVERING and RECOVERED.
 */
package app.bluetooth

/**
 * Where a Bluetooth recovery stands.
 */
enum class BluetoothStateKind {
    UNKNOWN,
    FAILED,
    RECOVERING,
    RECOVERED
}
