/*
 * Keeps the app's view of Bluetooth. bluetoothState starts from the adapter's state at
 * construction and is then kept current by BluetoothRecoveryJob.runInitial, launched in scope from
 * init. recoveryState is written by handleAdapterOff. requestEnable either opens the system prompt
 * or enables the adapter directly, and the query methods read the state flow or the adapter.
 */
package app.injection

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import app.bluetooth.BluetoothStateKind
import app.bluetooth.BluetoothStateValue
import app.util2.requiresEnableIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.logging.BreadcrumbLogger

/** Tracks Bluetooth state, startup checks, and recovery attempts. */
class BluetoothStateManager(
    val context: Context,
    val scope: CoroutineScope
) {
    var enableRequested = false

    /**
     * Lazy, so the logger is only created when the first exception is reported.
     */
    private val crashReporter = lazy { BreadcrumbLogger("BluetoothStateManager") }

    /**
     * With no adapter, fromAdapterState receives null. The system service is read during
     * construction, so the context must be usable by then.
     */
    internal val bluetoothState =
        MutableStateFlow(BluetoothStateValue.fromAdapterState(getBluetoothManager().adapter?.state))

    val recoveryState = MutableStateFlow(BluetoothStateKind.UNKNOWN)

    /** Whether the adapter is off or turning off, as the Bluetooth state changes. */
    val isTurnedOffFlow = bluetoothState.map { it == BluetoothStateValue.STATE_OFF || it == BluetoothStateValue.STATE_TURNING_OFF }

    /**
     * Runs after the property initializers above, so the launched job only sees initialized flows.
     */
    init {
        scope.launch {
            BluetoothRecoveryJob(this@BluetoothStateManager).runInitial()
        }
    }

    /** Runs the recovery after the adapter was turned off (see [BluetoothRecoveryJob.runRecovery]). */
    suspend fun handleAdapterOff() = BluetoothRecoveryJob(this).runRecovery()

    fun requestEnable() {
        if (requiresEnableIntent()) {
            try {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                // Any failure is reported and swallowed, so callers get no signal that the prompt
                // did not open.
                crashReporter.value.reportException(throwable)
            }
        } else {
            getBluetoothManager().adapter?.enable()
        }
    }

    /**
     * Casting a null service to the non-null type throws, so this assumes the device exposes the
     * Bluetooth service.
     */
    fun getBluetoothManager(): BluetoothManager = context.getSystemService("bluetooth") as BluetoothManager

    /**
     * Returns the mutable flow itself, which lets BluetoothRecoveryJob write to it.
     */
    fun getBluetoothState(): MutableStateFlow<BluetoothStateValue?> = bluetoothState

    fun isTurnedOff(): Boolean {
        val value = bluetoothState.value
        return value == BluetoothStateValue.STATE_OFF || value == BluetoothStateValue.STATE_TURNING_OFF
    }

    fun isTurningOn(): Boolean {
        return bluetoothState.value == BluetoothStateValue.STATE_TURNING_ON
    }

    /**
     * A missing adapter counts as not enabled.
     */
    fun isEnabled(): Boolean = getBluetoothManager().adapter?.isEnabled == true
}
