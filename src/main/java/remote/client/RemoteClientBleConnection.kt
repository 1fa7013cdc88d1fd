/*
 * Keeps one BLE link to a remote console on top of the Nordic BleManager, and acts as the
 * RemoteChannel that the manager publishes while the link is up. Outgoing messages are serialized
 * to JSON, split to the MTU and written to a single characteristic. Incoming ones arrive as
 * notifications set up in initialize(). The connection observes itself, so each connection
 * callback updates status and reports it through onStatusChanged. A write suspends its caller
 * until the request's callbacks resume it.
 */
package remote.client

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.ble.callbacks.TrackerInitTask
import app.buffers.PacketBuffer
import app.callbacks.WriteRequestCallbacks
import app.flags.FeatureFlags
import app.logging.BreadcrumbLogger
import app.remote3.ConnectionStatus
import app.remote3.RemoteChannel
import app.requests.WriteResultHandler
import com.squareup.moshi.JsonAdapter
import com.cynenix.remote.common.message.RemoteMessage
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.WriteProgressCallback
import no.nordicsemi.android.ble.data.DefaultMtuSplitter
import no.nordicsemi.android.ble.observer.ConnectionObserver
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

internal class RemoteClientBleConnection(
    context: Context,
    private val onStatusChanged: (ConnectionStatus) -> Unit,
    val onMessage: DiscoveryHandler,
    experimentalFeatures: FeatureFlags,
    /** The console messages' JSON adapter, handed in by the manager (as the LAN connection gets it). */
    val serializer: JsonAdapter<RemoteMessage>,
) : BleManager(context),
    ConnectionObserver,
    RemoteChannel,
    WriteProgressCallback {
    /**
     * This is the one characteristic used for both notifications and writes. This class only reads
     * it and never assigns it.
     */
    var characteristic: BluetoothGattCharacteristic? = null
    val logger = BreadcrumbLogger("RemoteClientBleConnection")

    /**
     * Splits each outgoing write into MTU-sized packets, and each packet is logged through
     * onPacketSent.
     */
    private val writeOptions = DefaultMtuSplitter()
    val packetBuffer = PacketBuffer(12)

    init {
        // This connection observes its own connection state changes.
        setConnectionObserver(this)
    }

    /**
     * The address of the device from the last connecting event, used only by toString.
     */
    private var name: String = ""
    private var status: ConnectionStatus = ConnectionStatus.DISCONNECTED
    override fun getStatus(): ConnectionStatus = status

    private val initTask = TrackerInitTask(this, 1)

    /**
     * Service checking and service invalidation are both delegated to initTask, which is given
     * this connection.
     */
    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean = initTask.isRequiredServiceSupported(gatt)

    /** The console's messages arrive as notifications, each decoded by a NotificationHandler. */
    override fun initialize() {
        val handler = NotificationHandler(this)
        setNotificationCallback(characteristic).with(handler)
        // The handler built above both decodes each notification and receives the outcome of the
        // enable request.
        enableNotifications(characteristic).done(handler).fail(handler).enqueue()
    }

    override fun onServicesInvalidated() = initTask.onServicesInvalidated()

    /**
     * Only device-ready sets CONNECTED, because the library calls it after initialize() has run;
     * onDeviceConnected merely logs.
     */
    override fun onDeviceReady(device: BluetoothDevice) {
        logEvent(device, "Remote ready")
        status = ConnectionStatus.CONNECTED
        onStatusChanged(status)
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        logEvent(device, "Remote disconnected")
        status = ConnectionStatus.DISCONNECTED
        onStatusChanged(status)
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        status = ConnectionStatus.DISCONNECTED
        onStatusChanged(status)
        logEvent(device, "Remote failed to connect")
    }

    /**
     * The first callback of a connection attempt, so name is taken from the device address here.
     */
    override fun onDeviceConnecting(device: BluetoothDevice) {
        status = ConnectionStatus.CONNECTING
        name = device.address
        logEvent(device, "Remote connecting...")
        onStatusChanged(status)
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        logEvent(device, "Remote disconnecting...")
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        logEvent(device, "Remote connected.")
    }

    override fun onPacketSent(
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
     * The string's bytes are sent whole as a write with response, split by writeOptions. The fail
     * callback and WriteResultHandler share the error Ref, and the done callback and
     * WriteResultHandler hold the continuation. Because then() runs after either outcome, the
     * caller stays suspended until one of these callbacks resumes it.
     */
    suspend fun writeData(data: String): Boolean = suspendCoroutine { continuation ->
        val error = Ref.ObjectRef<Throwable>()
        val bytes = data.toByteArray()
        val operation = writeCharacteristic(characteristic, bytes, 0, bytes.size, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        operation.split(writeOptions, this)
        operation.fail(WriteRequestCallbacks(error))
        operation.done(WriteRequestCallbacks(continuation))
        operation.then(WriteResultHandler(this, data, error, continuation))
        operation.enqueue()
    }

    /**
     * Any exception from serializing or writing is reported and turned into false, so callers see
     * every failure as a plain false.
     */
    override suspend fun send(message: RemoteMessage): Boolean = try {
        logger.logMessage(message.toString())
        val data = serializer.toJson(message)
        writeData(data)
    } catch (e: Throwable) {
        logger.reportException(e)
        false
    }

    override fun toString(): String {
        return "RemoteClientBleConnection(name='$name', status=$status)"
    }
}
