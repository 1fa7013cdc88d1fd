/*
 * Runs as a suspend lambda that collects HrmManager's Bluetooth state flow for as long as the
 * launching scope lives, and reacts to each state it receives.
 */
package app.heartrate2

import app.bluetooth.BluetoothStateValue
import kotlinx.coroutines.CoroutineScope

/**
 * Runs for the heart rate monitor's lifetime: when Bluetooth comes on it scans for the monitor
 * (which reconnects the one stored), and when Bluetooth goes off the monitor is idle, its scan
 * stopped and its connection dropped.
 */
class HrmBluetoothJob(private val hrmManager: HrmManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hrmManager.bluetooth.getBluetoothState().collect { state ->
            when (state) {
                BluetoothStateValue.STATE_ON -> hrmManager.startScan()
                // Going off sets the state to Idle first, then stops the scan and queues a
                // disconnect. All other states pass without any action.
                BluetoothStateValue.STATE_OFF -> {
                    hrmManager.state.value = HrmState.Idle
                    hrmManager.screen.stop()
                    hrmManager.bleManager.disconnect().enqueue()
                }
                else -> {}
            }
        }
    }
}
