package remote.client

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.ble.callbacks.TrackerInitTask
import app.buffers.PacketBuffer
import app.callbacks.WriteRequestCallbacks
import app.dispatch.DispatchLambda
import app.injection2.ExperimentalFeatures
import app.logging.BreadcrumbLogger
import app.remote3.ConnectionStatus
import app.remote3.RemoteChannel
import app.requests.WriteResultHandler
import app.util.AppHelpers
import com.cynenix.remote.common.message.RemoteMessage
import no.nordicsemi.android.ble.b_2
import no.nordicsemi.android.ble.i0_2
import remote.MtuSplitter
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

internal class RemoteClientBleConnection(
    context: Context,
    private val onStatusChanged: DispatchLambda,
    val onMessage: DiscoveryHandler,
    experimentalFeatures: ExperimentalFeatures,
) : b_2(context),
    h20.b_2,
    RemoteChannel,
    d20.d_2 {
    var characteristic: BluetoothGattCharacteristic? = null
    val logger = BreadcrumbLogger("RemoteClientBleConnection")

    val serializer = AppHelpers.getConfig()
    private val writeOptions = MtuSplitter(0)
    val packetBuffer = PacketBuffer(12)

    /**
     * The connection registers itself as its own observer, so the status overrides below receive
     * its state changes.
     */
    init {
        // This connection observes its own connection state changes.
        t = this
    }

    private var name: String = ""
    private var status: ConnectionStatus = ConnectionStatus.DISCONNECTED

    override fun n(): no.nordicsemi.android.ble.a_2 = TrackerInitTask(this, 1)

    override fun b(device: BluetoothDevice) {
        logEvent(device, "Remote ready")
        status = ConnectionStatus.CONNECTED
        onStatusChanged(status)
    }

    override fun d(device: BluetoothDevice, reason: Int) {
        logEvent(device, "Remote disconnected")
        status = ConnectionStatus.DISCONNECTED
        onStatusChanged(status)
    }

    /**
     * The status is updated before logging here, while the other callbacks log first, so listeners
     * see DISCONNECTED even if logging fails.
     */
    override fun e(device: BluetoothDevice, reason: Int) {
        status = ConnectionStatus.DISCONNECTED
        onStatusChanged(status)
        logEvent(device, "Remote failed to connect")
    }

    override fun f(device: BluetoothDevice) {
        status = ConnectionStatus.CONNECTING
        // The device address is kept only for toString.
        name = device.address
        logEvent(device, "Remote connecting...")
        onStatusChanged(status)
    }

    override fun g(device: BluetoothDevice) {
        logEvent(device, "Remote disconnecting...")
    }

    override fun getStatus(): ConnectionStatus = status

    override fun i(device: BluetoothDevice) {
        logEvent(device, "Remote connected.")
    }

    override fun k(
        device: BluetoothDevice,
        data: ByteArray?,
        packetCount: Int,
    ) {
        logger.logMessage("Sent packet idx: $packetCount (${data?.size} bytes) to ${device.address}")
    }

    private fun logEvent(device: BluetoothDevice, message: String) {
        logger.logMessage("${device.address} - $message")
    }

    /**
     * The coroutine is resumed only through the callbacks set below, so writeData suspends until
     * the write request succeeds or fails. A request that never completes leaves the caller
     * suspended.
     */
    suspend fun writeData(data: String): Boolean = suspendCoroutine { continuation ->
        val error = Ref.ObjectRef<Throwable>()
        // The string is encoded in the platform default charset, and the full byte length is
        // handed on, so long messages rely on the MtuSplitter to be cut into packets.
        val bytes = data.toByteArray()
        val operation = i0_2(characteristic, bytes, bytes.size, 2)
        operation.h(r)
        operation.n = writeOptions
        operation.m = this
        operation.e = WriteRequestCallbacks(error)
        operation.g = WriteRequestCallbacks(continuation)
        operation.f = WriteResultHandler(this, data, error, continuation)
        operation.b()
    }

    /**
     * Both serialization errors and write errors are reported and turned into false, so callers
     * never see an exception from send.
     */
    override suspend fun send(message: RemoteMessage): Boolean = try {
        logger.logMessage(message.toString())
        val data = serializer.d(message)
        writeData(data)
    } catch (e: Throwable) {
        logger.reportException(e)
        false
    }

    override fun toString(): String {
        return "RemoteClientBleConnection(name='$name', status=$status)"
    }
}
