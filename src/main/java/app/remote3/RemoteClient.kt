package app.remote3

import android.content.Context
import app.callbacks2.FlowEmitDispatcher
import app.logging.BreadcrumbLogger
import app.monitor.DeviceMonitor
import remote.RemoteInfo
import remote.RemoteType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import remote.message.BaseRequestMessage

class RemoteClient(
    context: Context,
    private val scope: CoroutineScope,
    remoteInfo: RemoteInfo,
    private val channels: RemoteChannels,
    private val connectionManager: RemoteConnectionManager
) {
    internal val logger = BreadcrumbLogger("RemoteClient")
    @Suppress("UNCHECKED_CAST")
    private val channelMap = channels as Map<RemoteType, RemoteCommandHandler>
    private val requestCounter = AtomicInteger(0)
    internal val pendingRequests = ConcurrentHashMap<String, AcknowledgementHandler>()
    internal val pendingResponses = ConcurrentHashMap<String, Any>()

    /**
     * Emits from channels suspend only after 100 buffered events are waiting for slow collectors.
     */
    val incomingMessages = MutableSharedFlow<Any>(extraBufferCapacity = 100)

    val deviceState = MutableStateFlow(
        RemoteClientDevice(
            ble = null,
            network = null
        )
    )

    private val deviceMonitor = DeviceMonitor(context, scope, channels, deviceState, remoteInfo)

    init {
        // One collector per channel, launched once; channels added to the map later are not
        // forwarded.
        channelMap.values.forEach { channel ->
            scope.launch {
                // Forward the channel's events to the client's stream; acknowledgements complete their requests
                channel.flow.collect(FlowEmitDispatcher(11, this@RemoteClient))
            }
        }
    }

    suspend fun sendMessage(request: BaseRequestMessage): Result<Any?> {
        BreadcrumbLogger.logEvent(logger, "Sending $request")
        // Uses the first connected channel in map iteration order; no other channel is tried if
        // its send fails.
        val connection = channelMap.values
            .firstOrNull { it.commandSource.value?.status == ConnectionStatus.CONNECTED }

        // ConnectionUnavailable is emitted in a launched coroutine so the caller gets its failure
        // without waiting on the flow.
        if (connection == null) {
            scope.launch { incomingMessages.emit(ConnectionUnavailable) }
            return Result.failure(Error("No connection available"))
        }

        // Ids are sequential counters as strings, e.g. "0", "1", "2", and unique for this client's
        // lifetime.
        request.requestId = requestCounter.getAndIncrement().toString()
        val sent = connection.sendRequest(request)

        return if (sent) {
            suspendCancellableCoroutine<Result<Any?>> { cont ->
                val requestId = request.requestId
                // Removing the entry first makes a later timeout check see the request as
                // answered; isActive guards against resuming twice or after cancellation.
                val callback: (Result<Any?>) -> Unit = { result ->
                    pendingRequests.remove(request.requestId)
                    if (cont.isActive) cont.resume(result)
                }
                // Fails the request if no answer arrives in time
                val timeoutJob = scope.launch {
                    // Ten seconds without an answer fails the request with "Request timed out".
                    delay(10_000L)
                    if (pendingRequests.containsKey(requestId)) {
                        callback(Result.failure(Error("Request timed out")))
                    }
                }
                // The handler is registered after the timeout job starts, but the 10 s delay
                // leaves it in place long before the check runs.
                pendingRequests[requestId] = AcknowledgementHandler(callback, timeoutJob)
                // A console that answers at once may acknowledge before the handler stands: the
                // acknowledgement was kept in pendingResponses, so the request is completed here.
                if (pendingResponses.remove(requestId) != null) {
                    pendingRequests.remove(requestId)?.let { it.timeoutJob.cancel(); callback(Result.success(Unit)) }
                }
            }
        } else {
            scope.launch { incomingMessages.emit(ConnectionUnavailable) }
            Result.failure(Error("Cannot send message"))
        }
    }

    fun shutdown() {
        // Clear the devices known to the connection managers
        connectionManager.discoveredDevices.value = emptySet()
        connectionManager.bleChannel.addressByName.clear()
        connectionManager.networkChannel.discoveredDevices.clear()

        channelMap.values.forEach { it.disconnect() }
    }

    fun closeConnections() {
        channelMap.values.forEach { it.disconnect() }

        // Close the current connections and clear the device
        val device = deviceMonitor.device
        device.value.ble?.close()
        device.value.network?.close()
        // Replaced with fresh nulls after closing so isConnected becomes false for observers.
        val cleared = RemoteClientDevice(ble = null, network = null)
        deviceMonitor.logger.log("Updating device: $cleared")
        device.value = cleared
    }

    /** Asks the console to load the user's info again (after the membership screens close, as the profile's holder does on a changed subscription). */
    suspend fun refresh(): Result<Any?> = sendMessage(com.cynenix.remote.common.message.request.RefreshUserInfoRemoteRequest())

    /** Starts the client's transports again after closeConnections stopped them (the app's reconnect on resume). */
    fun connect() {
        channelMap.values.forEach { it.connect() }
    }
}
