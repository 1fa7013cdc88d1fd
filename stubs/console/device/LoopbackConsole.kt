/*
 * Stands in for the console device (the box that the app finds on the LAN by NSD as "_cynenix._tcp." and talks to
 * over a WebSocket); no such device can be had here. It is a plain WebSocket server on this machine's loopback that
 * speaks the console protocol as the app's code writes and reads it (JSON messages with their RequestType under
 * "type", through the app's own console-message adapter) and answers each request from its own small state, which
 * the requests change. Run alone: `java -cp ... console.device.LoopbackConsoleKt [port] [serial]` (README, Stand-ins).
 * It holds the users whose phones are on it (each app that authenticates, and a partner whose phone's part it plays),
 * their partner workouts' invites and its own app's update.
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
import com.cynenix.remote.common.message.fenrotra.FenroTraAcceptInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraDeclineInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteAcceptedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteDeclinedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteNotificationRM
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRevokedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraRevokeInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import com.cynenix.remote.common.message.ota.new_.AppUpdateRemoteMessage
import com.cynenix.remote.common.message.user.ConnectedUsersRemoteMessage
import remotestate.BadgeType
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

    // The users on it: a partner, invites, and its own app's update (issue 54).

    /**
     * Who a phone's user is, by the token that the phone authenticates with, as the console asks the backend: whoever
     * starts it tells it how (none known by default; an unknown token's user is the user id that the phone gives, "User N").
     */
    @Volatile var whoIs: (token: String) -> ConnectedUsersRemoteMessage.User? = { null }

    /** The users of the apps that have authenticated on it, by connection. */
    private val onIt = LinkedHashMap<WebSocket, ConnectedUsersRemoteMessage.User>()

    /**
     * The lock of what follows: not the server's own (its stop holds that while it waits for the connections' threads to
     * end, and a connection that closes tells its users under this one).
     */
    private val users = Any()

    /** Another phone's user on it, whose part it plays: it answers the invites to them and invites with them. */
    var partner: ConnectedUsersRemoteMessage.User? = null
        private set

    /** Whether the partner declines the invites that they get (else they accept them). */
    @Volatile var partnerDeclines = false

    /** An invite to a partner workout as it stands after a change. */
    data class Invite(val workoutId: Int, val hostUserId: Int, val invitedUserId: Int, val state: InviteState)

    enum class InviteState { SENT, ACCEPTED, DECLINED, REVOKED }

    /** Its invites, a line for each change in order (an invite's state is its last line). */
    val invites: MutableList<Invite> = java.util.Collections.synchronizedList(mutableListOf())

    /** Its own app's update, as it last told it (none yet). */
    var appUpdate: BadgeType? = null
        private set

    /** The users on it: each authenticated app's and the partner's, once each. */
    private fun connectedUsers() = ConnectedUsersRemoteMessage((onIt.values + listOfNotNull(partner)).distinctBy { it.userId })

    private fun sendTo(userId: Int, message: RemoteMessage) =
        onIt.filterValues { it.userId == userId }.keys.forEach { it.send(adapter.toJson(message)) }

    private fun tellTheUsers() = broadcast(adapter.toJson(connectedUsers()))

    /** An app connects: it is told the users on it. */
    private fun joined(conn: WebSocket) = synchronized(users) { conn.send(adapter.toJson(connectedUsers())) }

    /** The partner's phone joins it (or leaves, with null): every app connected is told its users. */
    fun partnerJoins(user: ConnectedUsersRemoteMessage.User?) = synchronized(users) { partner = user; tellTheUsers() }

    /**
     * The partner invites the other users on it to a partner workout (its [workoutId] and [stack]), as their phone's
     * invite does: each app user is told of it. Tells whom it invited (none without a partner).
     */
    fun partnerInvites(workoutId: Int, stack: FenroTraStack): List<Int> = synchronized(users) {
        val host = partner ?: return emptyList()
        val invited = onIt.values.map { it.userId }.distinct().filter { it != host.userId }
        invited.forEach {
            invites += Invite(workoutId, host.userId, it, InviteState.SENT)
            sendTo(it, FenroTraInviteNotificationRM(workoutId, host.userId, stack))
        }
        return invited
    }

    /** It starts downloading its own app's update: every app on it is told. */
    fun updateItsApp() = synchronized(users) { appUpdate = BadgeType.DOWNLOADING; broadcast(adapter.toJson(AppUpdateRemoteMessage(BadgeType.DOWNLOADING))) }

    /** Its app's update that is downloading fails: every app on it is told. Tells whether one was downloading. */
    fun failItsAppUpdate(): Boolean = synchronized(users) {
        if (appUpdate != BadgeType.DOWNLOADING) return false
        appUpdate = BadgeType.ERROR
        broadcast(adapter.toJson(AppUpdateRemoteMessage(BadgeType.ERROR)))
        return true
    }

    private fun lastOf(workoutId: Int, hostUserId: Int, invitedUserId: Int) =
        invites.lastOrNull { it.workoutId == workoutId && it.hostUserId == hostUserId && it.invitedUserId == invitedUserId }

    /** An invite's answer, from the invited user's phone or the partner's: recorded, and its host's app is told. */
    private fun answered(workoutId: Int, hostUserId: Int, invitedUserId: Int, accepts: Boolean) {
        if (lastOf(workoutId, hostUserId, invitedUserId)?.state.let { it == null || it == InviteState.REVOKED }) return
        invites += Invite(workoutId, hostUserId, invitedUserId, if (accepts) InviteState.ACCEPTED else InviteState.DECLINED)
        sendTo(hostUserId, if (accepts) FenroTraInviteAcceptedRM(workoutId, invitedUserId) else FenroTraInviteDeclinedRM(workoutId, invitedUserId))
    }

    /** What a request (answered already) changes among the users on it, from the connection that sent it. */
    private fun among(conn: WebSocket, message: RemoteMessage): Unit = synchronized(users) {
        when (message) {
            is AuthenticateRemoteRequest -> if (!message.token.isNullOrEmpty()) {
                onIt[conn] = whoIs(message.token!!) ?: ConnectedUsersRemoteMessage.User(message.userId, "User ${message.userId}", null)
                tellTheUsers()
            }
            is FenroTraInviteRR -> {
                val host = onIt[conn]?.userId ?: return
                invites += Invite(message.workoutId, host, message.invitedUserId, InviteState.SENT)
                // The partner answers at once; another app's user is told of the invite.
                if (message.invitedUserId == partner?.userId) answered(message.workoutId, host, message.invitedUserId, !partnerDeclines)
                else sendTo(message.invitedUserId, FenroTraInviteNotificationRM(message.workoutId, host, message.stack))
            }
            is FenroTraRevokeInviteRR -> {
                val host = onIt[conn]?.userId ?: return
                val last = lastOf(message.workoutId, host, message.invitedUserId) ?: return
                if (last.state == InviteState.REVOKED || last.state == InviteState.DECLINED) return
                invites += last.copy(state = InviteState.REVOKED)
                sendTo(message.invitedUserId, FenroTraInviteRevokedRM(message.workoutId, host))
            }
            is FenroTraAcceptInviteRR -> answered(message.workoutId, message.hostUserId, onIt[conn]?.userId ?: return, true)
            is FenroTraDeclineInviteRR -> answered(message.workoutId, message.hostUserId, onIt[conn]?.userId ?: return, false)
            else -> {}
        }
    }

    /** An app leaves it: the others are told its users, if its user was among them. */
    private fun left(conn: WebSocket) = synchronized(users) { if (onIt.remove(conn) != null) tellTheUsers() }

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
        joined(conn)
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val request = runCatching { adapter.fromJson(message) }.getOrNull() ?: return
        answer(request).forEach { conn.send(adapter.toJson(it)) }
        among(conn, request)
    }

    override fun onMessage(conn: WebSocket, message: ByteBuffer) {}

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) = left(conn)

    override fun onError(conn: WebSocket?, ex: Exception) {}

    override fun onStart() = started.countDown()
}

/** Serves the stand-in on the loopback until stopped: `[port (8765)] [serial (CONSOLE-0001)]`. */
fun main(args: Array<String>) {
    val console = LoopbackConsole(args.getOrNull(1) ?: "CONSOLE-0001", args.getOrNull(0)?.toInt() ?: 8765).startAndWait()
    println("Console stand-in ${console.serialNumber} on ws://127.0.0.1:${console.port}")
}
