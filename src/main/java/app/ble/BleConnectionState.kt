/*
 * BLE connection phases; their declaration order fixes each ordinal and how values compare.
 */
package app.ble

/**
 * Where a tracker's BLE connection stands, in the order the connection observer reports its steps.
 */
enum class BleConnectionState {
    UNKNOWN, CONNECTING, FAILED_TO_CONNECT, DISCONNECTING, CONNECTED, DISCONNECTED, READY
}
