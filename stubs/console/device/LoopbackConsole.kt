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
import app.workout.state2.BalanceMode
import app.workout.state2.PlaybackAction
import app.workout.state2.PlayerStatus
import app.workout.state2.SegmentKind
import app.workout.state2.WarmupMode
import com.cynenix.remote.common.message.SessionUploadedRemoteMessage
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutRemoteRequest
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteMessage
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteRequest
import com.cynenix.remote.common.message.liveworkout.StartVideoPlayerRemoteRequest
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteMessage
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteRequest
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import punch.PunchToStartCommand
import punch.PunchToStartType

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

    // The users on it: a partner, invites, and its own app's update.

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

    // The workout that it runs

    /** The user signed in on each app's connection (an AuthenticateRemoteRequest with a token): the workouts it starts are that user's. */
    private val signedIn = ConcurrentHashMap<WebSocket, Int>()

    private fun signIn(conn: WebSocket, request: AuthenticateRemoteRequest): Boolean =
        (!request.token.isNullOrEmpty()).also { if (it) signedIn[conn] = request.userId else signedIn.remove(conn) }

    /** The sessions that it has uploaded to the backend (its id, the user's, the workout's), in order. */
    val uploadedSessions: MutableList<Triple<Int, Int?, Int>> = java.util.Collections.synchronizedList(mutableListOf())

    /** A workout as it runs: whose (the user of the app that started it) and which, as the backend has it, and where it is. */
    private inner class Run(val app: WebSocket, val userId: Int?, val workoutId: Int, val collectionId: Int?, val punchTracking: Boolean,
        var balance: BalanceMode) {
        private val workout = graphql("query Workout(\$id: ID) { workout(where: {identifier: \$id}) { title videoURL programming } }",
            mapOf("id" to workoutId.toString()), userId)?.get("workout") as Map<*, *>?
        val title = workout?.get("title") as String?
        val videoUrl = workout?.get("videoURL") as String?
        /** Its rounds as its programming lists them (the warm-up first where it has one). */
        val rounds: List<Map<*, *>> = when (val programming = workout?.get("programming")) {
            is String -> runCatching { json.fromJson(programming) }.getOrNull()
            else -> programming
        }.let { (it as? Map<*, *>)?.get("rounds") as? List<*> }.orEmpty().filterIsInstance<Map<*, *>>()
        val hasWarmUp = rounds.firstOrNull()?.get("warmup") == true
        /** Its punch to start's step (from picking up the trackers to COMPLETE); none without punch tracking. */
        var step: PunchToStartType? = if (punchTracking) PunchToStartType.PICK_UP_TRACKERS else null
        var state = PlayerStatus.STARTING
        /** The round that plays (by its index in [rounds]); when each started and ended. */
        var round = 0
        val started = mutableMapOf<Int, Instant>()
        val ended = mutableMapOf<Int, Instant>()
    }

    private var running: Run? = null
    /** Its own time: the steps told again, the uploads, the close a second after an upload. */
    private val clock by lazy { Executors.newSingleThreadScheduledExecutor { Thread(it, "console $serialNumber").apply { isDaemon = true } } }
    private var ticks: ScheduledFuture<*>? = null
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** The backend that it loads workouts from and uploads sessions to: the app's (the stand-ins' setting), as a console is set up with it. */
    private fun graphql(query: String, variables: Map<String, Any?>, userId: Int?): Map<*, *>? = runCatching {
        val backend = System.getProperty("cynenix.prod.primaryUrl") ?: return null
        val http = URL(backend).openConnection() as HttpURLConnection
        http.connectTimeout = 5_000
        http.readTimeout = 5_000
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        userId?.let { http.setRequestProperty("userId", it.toString()) } // the uploading user, as the app's upload names it
        http.outputStream.use { it.write(json.toJson(mapOf("query" to query, "variables" to variables)).toByteArray()) }
        (json.fromJson(http.inputStream.bufferedReader().readText()) as Map<*, *>)["data"] as Map<*, *>?
    }.getOrNull()

    /** Messages to the app that started the workout and every other app of its user (but [except]). */
    private fun tell(run: Run, messages: List<RemoteMessage>, except: WebSocket? = null) {
        connections.filter { it == run.app || (run.userId != null && signedIn[it] == run.userId) }.filter { it.isOpen && it != except }
            .forEach { conn -> messages.forEach { conn.send(adapter.toJson(it)) } }
    }

    private fun punchToStartStatus(run: Run, step: PunchToStartType) =
        PunchToStartRemoteMessage(run.state == PlayerStatus.PLAYING, null, step, run.userId)

    /**
     * It runs the workout that the app starts, for the app's user. With punch tracking, punch to start comes first: the
     * step that it waits at is told as its screen shows it, every half second from half a second after the start (by
     * then the app has gone to its companion; an app that opens it later hears it too). Without it, the workout waits
     * to be played (the companion asks for its status).
     */
    private fun startWorkout(conn: WebSocket, request: StartWorkoutRemoteRequest): List<RemoteMessage> {
        val run = Run(conn, signedIn[conn], request.primaryWorkoutId, request.collectionId, request.isPunchTracking == true,
            BalanceMode.valueOf(request.music.balance.name)).also { running = it }
        ticks?.cancel(false)
        if (run.punchTracking) {
            pickedUp(run)
            ticks = clock.scheduleAtFixedRate({
                synchronized(this) { run.step?.takeIf { running === run }?.let { tell(run, listOf(punchToStartStatus(run, it))) } }
            }, 500, 500, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        return emptyList()
    }

    /** Past picking up once two of its connected trackers are out of the dock. */
    private fun pickedUp(run: Run): Boolean {
        if (run.step != PunchToStartType.PICK_UP_TRACKERS || trackers.count { it.isConnected && !it.isDocked } < 2) return false
        run.step = PunchToStartType.PLAYER_SETUP
        return true
    }

    /**
     * The user takes tracker [position] from the dock ([up]) or puts it back: every app is told its trackers, and punch
     * to start moves on once two are picked up.
     */
    fun pickUpTracker(position: Int, up: Boolean) {
        val tracker = synchronized(this) { trackers[position] }
        setTracker(position, tracker.isConnected, !up, tracker.isBatteryLow)
        synchronized(this) { running?.takeIf(::pickedUp)?.let { tell(it, listOf(punchToStartStatus(it, it.step!!))) } }
    }

    /**
     * The user throws a one-two at the console: its trackers feel it (two connected ones out of the dock), and the last
     * step of punch to start is done. Tells whether they felt it.
     */
    fun throwOneTwo(): Boolean = synchronized(this) {
        val felt = trackers.count { it.isConnected && !it.isDocked } >= 2
        running?.takeIf { felt && it.step == PunchToStartType.TUTORIAL_2 }?.let { tell(it, complete(it)) }
        felt
    }

    /** Punch to start is done: COMPLETE, and the workout plays (the companion that COMPLETE opens asks for its status). */
    private fun complete(run: Run): List<RemoteMessage> {
        run.step = null
        ticks?.cancel(false)
        play(run)
        return listOf(punchToStartStatus(run, PunchToStartType.COMPLETE))
    }

    private fun play(run: Run) {
        run.state = PlayerStatus.PLAYING
        run.started.putIfAbsent(run.round, Instant.now())
    }

    private fun punchToStart(conn: WebSocket, command: PunchToStartCommand): List<RemoteMessage> {
        val run = running?.takeIf { it.step != null } ?: return emptyList()
        when (command) {
            PunchToStartCommand.NEXT -> run.step = when (run.step) {
                PunchToStartType.PLAYER_SETUP -> PunchToStartType.TUTORIAL
                PunchToStartType.TUTORIAL -> PunchToStartType.TUTORIAL_2
                else -> run.step
            }
            PunchToStartCommand.REWATCH_TUTORIAL, PunchToStartCommand.REWATCH_TUTORIAL_2 -> {}
            PunchToStartCommand.DEV_PICK_UP_TRACKERS -> {
                // As if the user took connected trackers from the dock until two are out.
                trackers.indices.filter { trackers[it].isConnected && trackers[it].isDocked }
                    .take((2 - trackers.count { it.isConnected && !it.isDocked }).coerceAtLeast(0))
                    .forEach { setTracker(it, true, false, trackers[it].isBatteryLow) }
                pickedUp(run)
            }
            PunchToStartCommand.DEV_THROW_ONE_TWO -> if (run.step == PunchToStartType.TUTORIAL_2) return complete(run)
            PunchToStartCommand.EXIT -> {
                // Closed, and its workout with it: the user's other apps are told; the one that asked has left its companion.
                ticks?.cancel(false)
                running = null
                tell(run, listOf(punchToStartStatus(run, PunchToStartType.CLOSED)), conn)
                return emptyList()
            }
        }
        return listOf(punchToStartStatus(run, run.step!!))
    }

    /** Its status as its workout stands; a closed workout names no user (no app opens a companion for it). */
    private fun status(run: Run): LiveWorkoutStatusRemoteMessage {
        val closed = run.state == PlayerStatus.CLOSED
        val warmUp = run.hasWarmUp && run.round == 0 && run.state != PlayerStatus.COMPLETED && !closed
        val rounds = run.rounds.size - if (run.hasWarmUp) 1 else 0
        val progress = when {
            run.state == PlayerStatus.COMPLETED || closed -> "Workout complete"
            warmUp -> "Warm-up"
            rounds > 0 -> "Round ${run.round + if (run.hasWarmUp) 0 else 1} of $rounds"
            else -> null
        }
        return LiveWorkoutStatusRemoteMessage(run.state, run.title, run.state == PlayerStatus.PLAYING,
            run.state == PlayerStatus.COMPLETED || closed, closed, progress, SegmentKind.NONE,
            if (warmUp) WarmupMode.WARMUP else WarmupMode.NONE, run.userId.takeUnless { closed }, false, run.balance, run.videoUrl)
    }

    /** The companion's controls: each changes the workout, whose status answers it. */
    private fun liveWorkout(command: PlaybackAction): List<RemoteMessage> {
        val run = running?.takeIf { it.step == null } ?: return emptyList()
        when (command) {
            PlaybackAction.PLAY -> play(run)
            PlaybackAction.PAUSE -> if (run.state == PlayerStatus.PLAYING) run.state = PlayerStatus.PAUSED
            // The warm-up's skip, and a skip to the next round where there is one.
            PlaybackAction.SKIP_2 -> if (run.hasWarmUp && run.round == 0) nextRound(run)
            PlaybackAction.SKIP, PlaybackAction.FORCE_SKIP -> if (run.round < run.rounds.size - 1) nextRound(run)
            PlaybackAction.MORE_TRAINER, PlaybackAction.MORE_MUSIC, PlaybackAction.BALANCED -> run.balance = BalanceMode.valueOf(command.name)
            PlaybackAction.PUNCH -> {}
            PlaybackAction.EXIT -> return exit(run)
        }
        return listOf(status(run))
    }

    private fun nextRound(run: Run) {
        run.ended[run.round] = Instant.now()
        run.round++
        if (run.state != PlayerStatus.STARTING) run.started[run.round] = Instant.now()
    }

    /**
     * EXIT ends the workout (told at once). A workout that played is uploaded as a console uploads its session: it is
     * saved with the backend for the user and the workout, then told (SessionUploadedRemoteMessage), and a second later
     * the workout is closed, as its screen closes.
     */
    private fun exit(run: Run): List<RemoteMessage> {
        val played = run.started.isNotEmpty()
        run.state = PlayerStatus.COMPLETED
        running = null
        clock.execute {
            val sessionId = if (played) upload(run) else null
            synchronized(this) { sessionId?.let { tell(run, listOf(SessionUploadedRemoteMessage(it, run.punchTracking, false))) } }
            clock.schedule({ synchronized(this) { run.state = PlayerStatus.CLOSED; tell(run, listOf(status(run))) } },
                if (sessionId != null) 1_000 else 0, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        return listOf(status(run))
    }

    /** Saves the session with the backend as the app's upload does (saveSession, the user's id with it): its id. */
    private fun upload(run: Run): Int? {
        fun seconds(at: Instant?) = at?.let { (it.toEpochMilli() - 978_307_200_000L) / 1000.0 } // the drill's time, from 2001
        // Its programming's whole numbers as whole numbers again (JSON read them as doubles; a count must stay a count).
        fun whole(value: Any?): Any? = when (value) {
            is Double -> if (value == Math.rint(value)) value.toLong() else value
            is Map<*, *> -> value.mapValues { whole(it.value) }
            is List<*> -> value.map(::whole)
            else -> value
        }
        val drill = mapOf("rounds" to run.rounds.mapIndexed { i, round ->
            whole(round) as Map<*, *> +
                listOfNotNull(seconds(run.started[i])?.let { "starting_date" to it }, seconds(run.ended[i])?.let { "ending_date" to it })
        }, "starting_date" to seconds(run.started.values.minOrNull()), "ending_date" to seconds(Instant.now()))
        val input = mapOf("uuid" to UUID.randomUUID().toString(), "workoutId" to run.workoutId, "collectionId" to run.collectionId,
            "startedAt" to run.started.values.min().toString(), "drillData" to json.toJson(drill), "calories" to 0,
            "platform" to "Console", "deviceOutput" to "console", "hardwareType" to "gen2", "consoleSerialNumber" to serialNumber)
        val saved = graphql("mutation SaveSession(\$input: SaveSessionInput) { saveSession(input: \$input) { id } }",
            mapOf("input" to input), run.userId)
        val id = ((saved?.get("saveSession") as Map<*, *>?)?.get("id") as String?)?.toIntOrNull() ?: return null
        uploadedSessions += Triple(id, run.userId, run.workoutId)
        return id
    }

    /** The video player started from the companion: the workout that waits plays (a workout not yet started starts, without punch tracking). */
    private fun startVideo(conn: WebSocket, request: StartVideoPlayerRemoteRequest): List<RemoteMessage> {
        val run = running ?: request.workoutId.takeIf { it > 0 }
            ?.let { Run(conn, signedIn[conn], it, request.collectionId, false, BalanceMode.BALANCED) }?.also { running = it } ?: return emptyList()
        if (run.step != null) return emptyList() // punch to start comes first
        play(run)
        return listOf(status(run))
    }

    private fun systemInfo() = SystemInfoRemoteResponse(appVersion, "1.0", serialNumber, localId, 512, 4096, 40,
        "00:11:22:33:44:55", "00:11:22:33:44:56", null, debugOverlay, led, overscan)

    private fun networkStatus() = NetworkStatusRemoteMessage(ssid != null || cable,
        if (cable) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED,
        if (ssid != null) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED, ssid)

    /** Each request is acknowledged under its id, then answered with the response the app reads. */
    @Synchronized
    private fun answer(conn: WebSocket, message: RemoteMessage): List<RemoteMessage> {
        val answers = when (message) {
            is SystemInfoRemoteRequest -> listOf(systemInfo())
            is TrackersStatusRemoteRequest -> listOf(trackersStatus())
            is NetworkStatusRemoteRequest -> listOf(networkStatus())
            is HdmiStatusRemoteRequest -> listOf(HdmiStatusRemoteMessage(hdmi, 1920, 1080))
            is RefreshUserInfoRemoteRequest -> { accountReloads += message.userId; emptyList() }
            is StartWorkoutRemoteRequest -> { startedWorkouts += message; startWorkout(conn, message) }
            is AuthenticateRemoteRequest -> listOf(AuthenticationRemoteResponse(signIn(conn, message)))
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
            is PunchToStartRemoteRequest -> punchToStart(conn, message.command)
            is LiveWorkoutStatusRemoteRequest -> listOfNotNull(running?.let(::status))
            is LiveWorkoutRemoteRequest -> liveWorkout(message.command)
            is StartVideoPlayerRemoteRequest -> startVideo(conn, message)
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
        answer(conn, request).forEach { conn.send(adapter.toJson(it)) }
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
