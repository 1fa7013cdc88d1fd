package remote.client

import android.content.Context
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.logging.BreadcrumbLogger
import app.remote3.DeviceMessage
import app.commands.CommandSource
import app.remote3.RemoteCommandHandler
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonAdapter
import app.flags.FeatureFlags
import app.remote3.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import remote.RemoteType
import remote.message.BaseRequestMessage
import java.util.concurrent.ConcurrentHashMap

internal class RemoteClientBleManager(
    private val context: Context,
    private val bluetooth: BluetoothStateManager,
    permissions: PermissionChecker,
    coroutineScope: CoroutineScope,
    private val experimentalFeatures: FeatureFlags,
    bleScanMonitor: BleScanMonitor,
    /** The console messages' JSON adapter (the one AppHelpers.getConfig() hands out), for its connections. */
    private val serializer: JsonAdapter<RemoteMessage>,
) : RemoteCommandHandler() {

    val logger = BreadcrumbLogger("RemoteClientBleManager")
    val addressByName = ConcurrentHashMap<String, String>()
    internal val discovery: RemoteDiscovery = RemoteDiscovery(
        bluetooth = bluetooth,
        permissions = permissions,
        scanResultHandler = DiscoveryHandler(this, 0),
        scanFailedHandler = { logger.logMessage("Remote scan failed") },
        scanMonitor = bleScanMonitor,
    )

    /**
     * The extra buffer lets tryEmit from BLE callbacks succeed without suspending until 100 events
     * are waiting.
     */
    val events = MutableSharedFlow<DeviceMessage>(extraBufferCapacity = 100)
    val connectionState = CommandSource()
    private var connection: RemoteClientBleConnection? = null
    private var connectedAddress: String? = null
    internal var started: Boolean = false
    private val type: RemoteType = RemoteType.BLE

    /**
     * When Bluetooth turns off the channel is cleared. When it turns back on, the scan resumes
     * only if connect() was called and disconnect() was not called since.
     */
    init {
        coroutineScope.launch {
            bluetooth.isTurnedOffFlow.collect { isOff ->
                if (isOff) {
                    connectionState.value = null
                    connectedAddress = null
                } else if (started) {
                    discovery.startScan()
                }
            }
        }
    }

    override fun getCommandSource() = connectionState

    override fun getFlow() = events

    override fun getClient() = type

    override suspend fun sendRequest(message: BaseRequestMessage): Boolean {
        logger.logMessage(message.toString())
        // With no open connection, sending reports false instead of throwing.
        return connection?.send(message) ?: false
    }

    override fun connect() {
        discovery.startScan()
        // The flag is set after startScan, so the Bluetooth watcher only restarts scans once
        // connect() has run.
        started = true
    }

    /**
     * Scanning stops before the disconnect request is queued on the current connection.
     */
    override fun disconnect() {
        started = false
        connectedAddress = null
        discovery.stopScan()
        // Queue a disconnect request for the current connection.
        connection?.let { connection ->
            connection.disconnect().enqueue()
        }
    }

    /**
     * Connects to the console with this serial number if a scan has found it; the console's
     * channel is offered on connectionState while the link is up.
     */
    fun connectToDevice(serialNumber: String) {
        val address = addressByName[serialNumber] ?: return
        if (address == connectedAddress && connection != null) return
        val device = bluetooth.getBluetoothManager().adapter?.getRemoteDevice(address) ?: return
        connection?.close()
        val newConnection = RemoteClientBleConnection(
            context,
            { status ->
                if (status == ConnectionStatus.DISCONNECTED) connectedAddress = null
                connectionState.value = if (status == ConnectionStatus.CONNECTED) connection else null
            },
            DiscoveryHandler(this, 1),
            experimentalFeatures,
            serializer,
        )
        connection = newConnection
        connectedAddress = address
        newConnection.connect(device).enqueue()
    }
}
