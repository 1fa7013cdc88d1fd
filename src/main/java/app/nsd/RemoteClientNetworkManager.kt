package app.nsd

import android.content.Context
import app.flags.BooleanStateHolder
import app.logging.BreadcrumbLogger
import app.remote3.ConnectionStatus
import app.remote3.DeviceMessage
import app.commands.CommandSource
import app.remote3.RemoteCommandHandler
import b30.NsdDiscoveryState
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import remote.RemoteType
import remote.message.BaseRequestMessage

class RemoteClientNetworkManager(
    context: Context,
    private val scope: CoroutineScope,
    private val appState: BooleanStateHolder,
    /** The console messages' JSON adapter (the one AppHelpers.getConfig() hands out). */
    private val serializer: JsonAdapter<RemoteMessage>
) : RemoteCommandHandler() {

    val logger = BreadcrumbLogger("RemoteClientNetworkManager")

    internal val discoveredDevices = ConcurrentHashMap<String, RemoteClientNetworkDiscoveryInfo>()

    /** Serial numbers of the consoles found, in the order found. */
    val deviceSerials = MutableStateFlow<List<String>>(emptyList())

    private var discoveryJob: RemoteClientNetworkConnection? = null
    private var discovering = false

    private val nsdHelper = NsdDiscoveryState(
        context = context,
        onResolved = {
            NetworkEventHandler(this, 1)(it)
            // The console asked for by connectToDevice is connected once it is found.
            if (it.serialNumber == serviceName) connect(it)
        }
    )

    /** The open connection; connect() sets it, so messages that arrive are passed on with it. */
    val remoteSession = CommandSource(discoveryJob)

    override fun getCommandSource() = remoteSession

    private var serviceName: String? = null

    // Succeeds when no channel is open; a failure while sending is reported and yields false
    override suspend fun sendRequest(request: BaseRequestMessage) =
        try {
            // When no channel is open the call is skipped and the result is still true.
            discoveryJob?.send(request)
            true
        } catch (e: Exception) {
            logger.reportException(e)
            false
        }

    /**
     * The extra buffer lets tryEmit succeed without suspending until 100 events are waiting.
     */
    private val _stateEvents = MutableSharedFlow<DeviceMessage>(extraBufferCapacity = 100)
    val stateEvents = _stateEvents

    override fun getFlow() = stateEvents

    val networkType = RemoteType.NETWORK

    override fun getClient() = networkType

    override fun connect() = startDiscovery()

    override fun disconnect() = stopDiscovery()

    /** Connects to the console with this serial number now if it was found, else once it is. */
    fun connectToDevice(serialNumber: String) {
        serviceName = serialNumber
        discoveredDevices[serialNumber]?.let { connect(it) }
    }

    private fun connect(info: RemoteClientNetworkDiscoveryInfo) {
        // The console's channel is offered on remoteSession while the link is up (as the BLE transport does).
        lateinit var connection: RemoteClientNetworkConnection
        connection = RemoteClientNetworkConnection(
            info, serializer, scope,
            {
                logger.logMessage("${info.hostPort}: $it")
                // A link that was replaced (another console chosen) no longer speaks for the session; one
                // replaced before it opened is closed once it opens. Each link's threads test and act under the
                // manager's lock, as the switch below swaps the links: a late status or message of the old link
                // cannot overwrite the new one's session.
                val replaced = synchronized(this) {
                    if (discoveryJob === connection) remoteSession.value = if (it == ConnectionStatus.CONNECTED) connection else null
                    discoveryJob !== connection
                }
                if (replaced && it == ConnectionStatus.CONNECTED) connection.close()
            },
            // Only the current link's messages are passed on.
            { synchronized(this) { if (discoveryJob === connection) NetworkEventHandler(this, 0)(it) } }
        )
        // The old link is closed outside the lock: its closing holds its engine while it reports its status.
        synchronized(this) { discoveryJob.also { discoveryJob = connection; remoteSession.value = null } }?.close()
        Thread(connection).start()
    }

    fun startDiscovery() {
        discovering = true
        nsdHelper.discoverDevices()
    }

    /** Ends the NSD search only; an open connection stays (the consoles list's scanner.stop()). */
    internal fun stopScan() = nsdHelper.stopDiscovery()

    fun stopDiscovery() {
        discovering = false
        nsdHelper.stopDiscovery()
        // The channel is closed before its reference is dropped so it is not left open after
        // discovery stops.
        discoveryJob?.close()
        discoveryJob = null
        remoteSession.value = null
    }
}
