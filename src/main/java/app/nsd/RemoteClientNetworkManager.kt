package app.nsd

import android.content.Context
import app.callbacks.ServiceCallbackLambda
import app.discovery.AppMediator
import app.flags.BooleanStateHolder
import app.logging.BreadcrumbLogger
import app.remote3.DeviceMessage
import app.remote3.RemoteCommandHandler
import app.session.RemoteSession
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import remote.NetworkType
import remote.message.BaseRequestMessage

class RemoteClientNetworkManager(
    context: Context,
    private val scope: CoroutineScope,
    private val appState: BooleanStateHolder
) : RemoteCommandHandler() {

    val logger = BreadcrumbLogger("RemoteClientNetworkManager")

    val discoveredDevices = ConcurrentHashMap<String, SetupUpdateContinuation>()

    private var discoveryJob: NetworkRemoteChannel? = null
    private var discovering = false

    private val nsdHelper = AppMediator(
        context = context,
        onServiceFound = NetworkEventHandler(this, 1),
        onServiceResolved = ServiceCallbackLambda(7, this)
    )

    /**
     * The session captures discoveryJob at construction, when it is still null; later reassignment
     * does not update what was passed in.
     */
    override val remoteSession = RemoteSession(discoveryJob)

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
    override val stateEvents = _stateEvents

    override val networkType = NetworkType.NETWORK

    override fun startDiscovery() {
        discovering = true
        nsdHelper.discoverDevices()
    }

    override fun stopDiscovery() {
        discovering = false
        nsdHelper.stopDiscovery()
        // The channel is closed before its reference is dropped so it is not left open after
        // discovery stops.
        discoveryJob?.close()
        discoveryJob = null
    }
}
