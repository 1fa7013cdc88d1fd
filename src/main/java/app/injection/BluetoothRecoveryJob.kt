/*
 * Runs two suspending loops that write into a BluetoothStateManager's flows. runInitial turns
 * adapter state broadcasts into values of the manager's Bluetooth state flow until its coroutine
 * is cancelled. runRecovery marks recovery FAILED, then polls every 500 ms, setting RECOVERING
 * until both the adapter and its LE advertiser exist, then sets RECOVERED and returns.
 */
package app.injection

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.bluetooth.BluetoothStateKind
import app.bluetooth.BluetoothStateValue
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow

/** Follows adapter state changes and polls until the Bluetooth adapter and LE advertiser are available again. */
internal class BluetoothRecoveryJob(
    private val manager: BluetoothStateManager
) {
    suspend fun runInitial() {
        // Adapter state broadcasts feed the Bluetooth state flow.
        callbackFlow {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // A broadcast without the extra yields BluetoothAdapter.ERROR, which is mapped
                    // through fromAdapterState like any other state.
                    trySend(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))
                }
            }
            manager.context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            // awaitClose keeps the flow open, so runInitial only ends on cancellation, which also
            // unregisters the receiver.
            awaitClose { manager.context.unregisterReceiver(receiver) }
        }.collect { state ->
            manager.getBluetoothState().value = BluetoothStateValue.fromAdapterState(state)
        }
    }

    suspend fun runRecovery() {
        val state = manager.recoveryState
        state.value = BluetoothStateKind.FAILED
        // FAILED stays visible for at least 500 ms before the first poll.
        delay(500L)
        while (true) {
            val btAdapter = manager.getBluetoothManager().adapter
            val btAdvertiser = manager.getBluetoothManager().adapter?.bluetoothLeAdvertiser
            if (btAdapter != null && btAdvertiser != null) {
                val previous = btAdapter.state
                val recoveryState = manager.recoveryState
                recoveryState.value = BluetoothStateKind.RECOVERED
            } else {
                val recoveryState = manager.recoveryState
                recoveryState.value = BluetoothStateKind.RECOVERING
            }

            // The loop has no upper bound: it ends only after RECOVERED has been written for a
            // non-null adapter and advertiser.
            if (btAdapter != null && btAdvertiser != null) {
                break
            }
            delay(500L)
        }
    }
}
