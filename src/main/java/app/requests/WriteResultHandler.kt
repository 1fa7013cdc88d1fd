/*
 * Finishes a pending BLE write on its failure path. The handler shares an error holder with the
 * write's other callbacks. Once the request ends, it logs the failed payload, reports the error
 * and resumes the waiting coroutine with false.
 */
package app.requests

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.ble.callback.AfterCallback
import remote.client.RemoteClientBleConnection

/**
 * Runs when a BLE write has finished either way: a write that failed (its error recorded) is
 * reported and the writer resumed with false; a completed one was already resumed.
 */
internal class WriteResultHandler(
    private val connection: RemoteClientBleConnection,
    private val data: String,
    private val error: Ref.ObjectRef<Throwable>,
    private val continuation: Continuation<Boolean>
) : AfterCallback {

    override fun onRequestFinished(device: BluetoothDevice) {
        // An empty holder means the write completed and its continuation was already resumed.
        // Returning here keeps it from being resumed a second time.
        val failure = error.element ?: return
        connection.logger.logMessage("Failed to send $data")
        connection.logger.reportException(failure)
        // The writer is resumed only after the failure has been logged and reported.
        continuation.resume(false)
    }
}
