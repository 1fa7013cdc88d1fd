/*
 * Serves as both the fail and the success callback of a BLE write request, with exactly one of its
 * two private fields set. Each path touches only its own field: a failure writes an exception into
 * the error holder, and a completion resumes the continuation.
 */
package app.callbacks

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.callback.SuccessCallback

/**
 * A BLE write's outcome: made with the error holder it records a failed write there; made with
 * the writer's continuation it resumes the writer with true once the write completed.
 */
class WriteRequestCallbacks private constructor(
    private val error: Ref.ObjectRef<Throwable>?,
    private val continuation: Continuation<Boolean>?
) : FailCallback, SuccessCallback {

    constructor(error: Ref.ObjectRef<Throwable>) : this(error, null)

    constructor(continuation: Continuation<Boolean>) : this(null, continuation)

    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        error?.element = IllegalStateException("Write to ${device.address} failed with status $status")
    }

    /**
     * A continuation may be resumed only once, so one instance must not see two completions.
     */
    override fun onRequestCompleted(device: BluetoothDevice) {
        continuation?.resume(true)
    }
}
