/*
 * Collects one of the manager's flows into a matching StateCollector: kind 0 collects the
 * Bluetooth state, and any other kind collects the scanning state.
 */
package app.ble.callbacks

class TrackerCollectorJob(
    private val kind: Int,
    private val owner: TrackerManager
) {

    suspend fun run() {
        when (kind) {
            0 -> owner.bluetooth.getBluetoothState().collect(
                StateCollector(0, owner)
            )
            else -> owner.discovery.getScanningState().collect(
                StateCollector(1, owner)
            )
        }
    }
}
