package app.console3

import android.content.Context
import app.console6.ConsoleConnectedUser
import app.console6.ConsoleInfo
import app.console6.ConsoleOtaState
import app.console6.OtaUpdateStatus
import app.console6.OtaUpdateType
import app.filter.NavigationManager
import app.flags.FeatureFlags
import app.navigation2.LiveWorkoutRoute
import app.splash.SplashRoute
import app.heartrate2.HrmManager
import app.injection2.AccountSessionManager
import app.injection2.AuthSession
import app.injection2.ProfileStateHolder
import app.invite.state.InviteState
import app.invite.ui.InviteSheetHost
import app.logging.BreadcrumbLogger
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import app.repository2.Auth0Manager
import app.sync.ConsoleStatusChecker
import com.cynenix.remote.common.message.ota.SystemOtaUpdateRemoteRequest
import com.cynenix.remote.common.message.request.AuthenticateRemoteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import remote.message.BaseRequestMessage
import analytics.AnalyticsTracker

/**
 * Mediates between the app and a remote console: collects incoming console messages into
 * observable state flows and sends requests through the remote client.
 */
class ConsoleService(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val remoteClient: RemoteClient,
    val authProvider: Auth0Manager,
    val essentialsProvider: AccountSessionManager,
    val floatingViewManager: InviteSheetHost,
    val storage: PunchTutorialPrefs,
    val hrmManager: HrmManager,
    val analytics: AnalyticsTracker,
    val navigationManager: NavigationManager,
    val appMediator: AuthSession,
    val userRepository: UserProfileRepository,
    val gen2Util: ConsoleStatusChecker,
    val featureManager: FeatureFlags,
    val subscriptionRepository: ProfileStateHolder,
) : app.network.bandwidth.ConsoleInfoProvider {

    private val logger: BreadcrumbLogger = BreadcrumbLogger("ConsoleService")

    val authenticatedState = MutableStateFlow(false)
    val deviceState = MutableStateFlow<Boolean?>(null)
    val busyState = MutableStateFlow(false)
    val enabledState = MutableStateFlow(false)
    val loadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow<ConsoleInfo?>(null)

    /** The console's info (its versions), as the bug report reads it: the state that the console's messages fill. */
    @JvmField
    val consoleInfoState: MutableStateFlow<ConsoleInfo?> = errorState
    val selectedState = MutableStateFlow<Any?>(null)
    val otaUpdateState = MutableStateFlow<ConsoleOtaState?>(null)

    val sessionState = MutableStateFlow<List<ConsoleConnectedUser>>(emptyList())
    /** The console's connected trackers as its trackers' status tells them: the first commit's progressState, which punch to start reads. */
    val trackerCount get() = progressState
    /** The console's HDMI connection as its HDMI status message tells it: the first commit's busyState, which the screens read. */
    val hdmiState get() = busyState
    val connectionFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val blePeripheralManager = BlePeripheralManager()

    /** Whether the console is connected and has authenticated this user, so live controls can be used. */
    val isReady: StateFlow<Boolean>
        get() = authenticatedState

    /** Whether the console is connected over BLE or the LAN. */
    val isConnected: StateFlow<Boolean> =
        remoteClient.deviceState.map { it.isConnected }.stateIn(coroutineScope, SharingStarted.Eagerly, false)
    val progressState = MutableStateFlow(0)

    // notification management
    var notificationState: NotificationState = NotificationState.NONE
        private set
    private var notificationJob: Job? = null
    var pendingFlag: Boolean = false

    /** Set once the console has sent the user to a companion screen (live settings or punch to start). */
    var navigatedToCompanion: Boolean = false

    init {
        coroutineScope.launch { bindInvalidationFlows() }
        // Each collector gets the same incoming message stream with a different selector, so every
        // message is seen once per collector; the order of launches sets no ordering between
        // collectors.
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 3)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 6)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 7)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 8)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 9)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 10)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 11)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 12)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 13)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 4)) }
        coroutineScope.launch { remoteClient.incomingMessages.collect(ConsoleStateCollector(this@ConsoleService, 5)) }
        coroutineScope.launch { monitorDeviceState() }
        coroutineScope.launch { monitorConnectionStatus() }
    }

    /**
     * Returns false without sending anything when no refresh token is available or it is empty;
     * otherwise the result reflects only whether the send succeeded.
     */
    internal suspend fun authenticate(): Boolean {
        val token = authProvider.getRefreshToken().getOrNull() as String?
        if (token.isNullOrEmpty()) return false
        val req = AuthenticateRemoteRequest(essentialsProvider.currentUserId(), token)
        val result = remoteClient.sendMessage(req)
        return result.isSuccess
    }

    /**
     * Reads the current route twice, so a navigation between the two reads can make neither
     * comparison match.
     */
    internal fun isWifiOrEthernetRoute(): Boolean {
        val r = navigationManager.currentRoute()
        if (r == "/wifiConnection/{params}") return true
        val r2 = navigationManager.currentRoute()
        return r2 == "/ethernetConnection"
    }

    /**
     * Any previous notification job is cancelled before a new one starts, so at most one
     * notification job from this method runs at a time.
     */
    fun updateNotificationState(p: NotificationState) {
        notificationState = p
        val j = notificationJob
        if (j != null) j.cancel(null)
        // A state with content launches a job to show it; a state without content clears the
        // invite flow instead, keeping its last value in inviteData first.
        if (p.messageRes != null) {
            notificationJob = coroutineScope.launch {
                // The notice is shown through the invite sheet, hidden on the splash and live
                // workout screens, for 3 seconds; it is cleared then unless a newer one replaced it.
                val message = context.getString(p.messageRes)
                floatingViewManager.originToJourney.value =
                    InviteState(p.iconRes, message, emptyList<Any>(), listOf(SplashRoute.INSTANCE, LiveWorkoutRoute.INSTANCE))
                delay(3000L)
                if (notificationState == p) updateNotificationState(NotificationState.NONE)
            }
        } else {
            val f = floatingViewManager
            val inviteFlow2 = f.originToJourney
            var inviteValue = inviteFlow2.value as InviteState?
            inviteValue = inviteFlow2.value as InviteState?
            f.addPauseCounterActivityPermission = inviteValue as InviteState?
            inviteFlow2.value = null
        }
        val p1 = logger
        val s = "Notification state: $p"
        p1.logMessage(s)
    }

    /**
     * The request is sent asynchronously, so the state below is updated before the console
     * answers.
     */
    fun checkOtaUpdate() {
        sendMessage(SystemOtaUpdateRemoteRequest())
        val cur = otaUpdateState.value
        // With no known OTA state the value stays null; otherwise availability and version are
        // kept and the state becomes a running download at progress 0.
        val newVal = if (cur != null) {
            ConsoleOtaState(
                isAvailable = cur.isAvailable,
                version = cur.version,
                operation = OtaUpdateType.DOWNLOAD,
                status = OtaUpdateStatus.RUNNING,
                percent = 0,
            )
        } else null
        otaUpdateState.value = newVal
    }

    /**
     * Fire-and-forget: the send runs in the service scope and its result is not returned to the
     * caller.
     */
    fun sendMessage(p: BaseRequestMessage) {
        coroutineScope.launch { remoteClient.sendMessage(p) }
    }

    /** The console's connection state as the client's device changes, handled by ConsoleStateCollector 0. */
    private suspend fun monitorDeviceState() {
        remoteClient.deviceState.collect(ConsoleStateCollector(this, 0))
    }

    /** The heart rate monitor's connection state, passed on to the console (ConsoleStateCollector 1). */
    private suspend fun monitorConnectionStatus() {
        hrmManager.state.collect(ConsoleStateCollector(this, 1))
    }

    /** The heart rate the monitor measures, passed on to the console (ConsoleStateCollector 2). */
    private suspend fun bindInvalidationFlows() {
        hrmManager.heartRate.collect(ConsoleStateCollector(this, 2))
    }
}
