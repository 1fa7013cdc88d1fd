/*
 * Stands in for the console device (the box that the app finds on the LAN by NSD as "_cynenix._tcp." and talks to
 * over a WebSocket); no such device can be had here. It is a plain WebSocket server on this machine's loopback that
 * speaks the console protocol as the app's code writes and reads it (JSON messages with their RequestType under
 * "type", through the app's own console-message adapter) and answers each request from its own small state, which
 * the requests change. Run alone: `java -cp ... console.device.LoopbackConsoleKt [port] [serial]` (README, Stand-ins).
 */
package console.device

import android.net.nsd.NsdServiceInfo
import app.model.status.SignalQuality
import app.remote2.RemoteSerializerProvider
import com.cynenix.base.model.network.WifiNetwork
import com.cynenix.remote.common.message.NetworkStatusRemoteMessage
import com.cynenix.remote.common.message.RemoteMessage
import com.cynenix.remote.common.message.advanced.DebugOverlayRemoteRequest
import com.cynenix.remote.common.message.advanced.LedEnableRemoteRequest
import com.cynenix.remote.common.message.advanced.OverscanEnableRemoteRequest
import com.cynenix.remote.common.message.hdmi.HdmiStatusRemoteMessage
import com.cynenix.remote.common.message.hdmi.HdmiStatusRemoteRequest
import com.cynenix.remote.common.message.ota.SystemOtaUpdateRemoteRequest
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteRequest
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteResponse
import com.cynenix.remote.common.message.request.AuthenticateRemoteRequest
import com.cynenix.remote.common.message.request.RefreshUserInfoRemoteRequest
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest
import com.cynenix.remote.common.message.request.NetworkStatusRemoteRequest
import com.cynenix.remote.common.message.request.WifiScanRemoteRequest
import com.cynenix.remote.common.message.request.WifiSetupRemoteRequest
import com.cynenix.remote.common.message.response.AcknowledgementRemoteResponse
import com.cynenix.remote.common.message.response.AuthenticationRemoteResponse
import com.cynenix.remote.common.message.response.WifiScanRemoteResponse
import com.cynenix.remote.common.message.response.WifiSetupRemoteResponse
import com.cynenix.remote.common.message.system.SystemInfoRemoteRequest
import com.cynenix.remote.common.message.system.SystemInfoRemoteResponse
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteMessage
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteRequest
import com.squareup.moshi.JsonAdapter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import remote.ConnectionState
import remote.message.BaseRequestMessage
import remotestate.Operation
import remotestate.Status

class LoopbackConsole(val serialNumber: String = "CONSOLE-0001", port: Int = 0, val localId: Int = 1) :
    WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), port)) {

    @Suppress("UNCHECKED_CAST")
    private val adapter = RemoteSerializerProvider(29)() as JsonAdapter<RemoteMessage>
    private val started = CountDownLatch(1)

    /** Its four trackers by dock position: two connected (one docked), one with a low battery, one off. */
    private val trackers = MutableList(4) { tracker(it, connected = it < 3, docked = it == 1, batteryLow = it == 2) }
    private val networks = listOf(
        WifiNetwork("Home", SignalQuality.GREAT, true), WifiNetwork("Guest", SignalQuality.GOOD, false),
        WifiNetwork("Garage", SignalQuality.POOR, true),
    )
    private var ssid: String? = null
    private var cable = false
    private var hdmi = true
    private var appVersion = "1.0.0"
    private var update: String? = "1.1.0"
    private var debugOverlay = false
    private var led = true
    private var overscan = false

    /** The users whose account the console has been told to load again (RefreshUserInfoRemoteRequest), in order. */
    val accountReloads: MutableList<Int?> = java.util.Collections.synchronizedList(mutableListOf())

    /** The workouts the app has started on it (StartWorkoutRemoteRequest), in order. */
    val startedWorkouts: MutableList<StartWorkoutRemoteRequest> = java.util.Collections.synchronizedList(mutableListOf())

    private fun tracker(position: Int, connected: Boolean, docked: Boolean, batteryLow: Boolean) =
        TrackersStatusRemoteMessage.Tracker("T$position", connected, docked, batteryLow, position, "TR-$position", null, null,
            if (batteryLow) 10 else 80, localId)

    /** Starts serving and waits until the server listens; its port is then known. */
    fun startAndWait(): LoopbackConsole = apply { isReuseAddr = true; start(); started.await(10, TimeUnit.SECONDS) }

    /** How the console offers itself on the LAN: its NSD service, with its serial and local id in the TXT record. */
    fun serviceInfo() = NsdServiceInfo().apply {
        serviceName = "CyneNixRemote-$serialNumber"
        serviceType = "_cynenix._tcp."
        host = InetAddress.getLoopbackAddress()
        port = this@LoopbackConsole.port
        setAttribute("sn", serialNumber)
        setAttribute("lid", byteArrayOf((localId shr 8).toByte(), localId.toByte()).toString(Charsets.ISO_8859_1))
    }

    /** Its Ethernet cable is plugged in or pulled: every connected app is told its network status. */
    fun plugEthernet(plugged: Boolean) {
        val status = synchronized(this) { cable = plugged; networkStatus() }
        broadcast(adapter.toJson(status))
    }

    /** A screen is plugged into its HDMI port or pulled: every connected app is told its HDMI status. */
    fun plugHdmi(plugged: Boolean) {
        val status = synchronized(this) { hdmi = plugged; HdmiStatusRemoteMessage(hdmi, 1920, 1080) }
        broadcast(adapter.toJson(status))
    }

    /** A tracker is picked up, docked or runs low: every connected app is told. */
    fun setTracker(position: Int, connected: Boolean, docked: Boolean, batteryLow: Boolean) {
        val status = synchronized(this) {
            trackers[position] = tracker(position, connected, docked, batteryLow)
            trackersStatus()
        }
        broadcast(adapter.toJson(status))
    }

    private fun trackersStatus() = TrackersStatusRemoteMessage(trackers.toList())

    private fun systemInfo() = SystemInfoRemoteResponse(appVersion, "1.0", serialNumber, localId, 512, 4096, 40,
        "00:11:22:33:44:55", "00:11:22:33:44:56", null, debugOverlay, led, overscan)

    private fun networkStatus() = NetworkStatusRemoteMessage(ssid != null || cable,
        if (cable) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED,
        if (ssid != null) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED, ssid)

    /** Each request is acknowledged under its id, then answered with the response the app reads. */
    @Synchronized
    private fun answer(message: RemoteMessage): List<RemoteMessage> {
        val answers = when (message) {
            is SystemInfoRemoteRequest -> listOf(systemInfo())
            is TrackersStatusRemoteRequest -> listOf(trackersStatus())
            is NetworkStatusRemoteRequest -> listOf(networkStatus())
            is HdmiStatusRemoteRequest -> listOf(HdmiStatusRemoteMessage(hdmi, 1920, 1080))
            is RefreshUserInfoRemoteRequest -> { accountReloads += message.userId; emptyList() }
            is StartWorkoutRemoteRequest -> { startedWorkouts += message; emptyList() }
            is AuthenticateRemoteRequest -> listOf(AuthenticationRemoteResponse(!message.token.isNullOrEmpty()))
            is WifiScanRemoteRequest -> listOf(WifiScanRemoteResponse(true, networks.take(message.limit.coerceAtLeast(0))))
            is WifiSetupRemoteRequest -> {
                val network = networks.firstOrNull { it.ssid == message.ssid }
                val joined = network != null && (!network.isPasswordRequired || !message.password.isNullOrEmpty())
                if (joined) ssid = message.ssid
                listOf(WifiSetupRemoteResponse(joined, message.ssid, joined), networkStatus())
            }
            is DebugOverlayRemoteRequest -> { debugOverlay = message.enable; listOf(systemInfo()) }
            is LedEnableRemoteRequest -> { led = message.enable; listOf(systemInfo()) }
            is OverscanEnableRemoteRequest -> { overscan = message.enable; listOf(systemInfo()) }
            is OtaStatusRemoteRequest -> listOf(OtaStatusRemoteResponse(update != null, update))
            is SystemOtaUpdateRemoteRequest -> {
                val installed = update?.also { appVersion = it }
                update = null
                // Its new version is reported as its system info, as any change of it is.
                listOf(OtaStatusRemoteResponse(false, installed ?: appVersion, Operation.UPDATE, Status.COMPLETE), systemInfo())
            }
            else -> emptyList()
        }
        return if (message is BaseRequestMessage) listOf(AcknowledgementRemoteResponse(message.requestId)) + answers else answers
    }

    /** A console reports its system info and trackers to each app that connects, and the update it has waiting (its version check). */
    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val hello = synchronized(this) { listOfNotNull(systemInfo(), trackersStatus(), update?.let { OtaStatusRemoteResponse(true, it) }) }
        hello.forEach { conn.send(adapter.toJson(it)) }
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val request = runCatching { adapter.fromJson(message) }.getOrNull() ?: return
        answer(request).forEach { conn.send(adapter.toJson(it)) }
    }

    override fun onMessage(conn: WebSocket, message: ByteBuffer) {}

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}

    override fun onError(conn: WebSocket?, ex: Exception) {}

    override fun onStart() = started.countDown()
}

/** Serves the stand-in on the loopback until stopped: `[port (8765)] [serial (CONSOLE-0001)]`. */
fun main(args: Array<String>) {
    val console = LoopbackConsole(args.getOrNull(1) ?: "CONSOLE-0001", args.getOrNull(0)?.toInt() ?: 8765).startAndWait()
    println("Console stand-in ${console.serialNumber} on ws://127.0.0.1:${console.port}")
}
