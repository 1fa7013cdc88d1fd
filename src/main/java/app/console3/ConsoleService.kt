package app.console3

import android.content.Context
import app.console6.ConsoleOtaState
import app.console6.OtaUpdateStatus
import app.console6.OtaUpdateType
import app.filter.NavigationManager
import app.flags.FeatureFlags
import app.flow.MultiStateSuspendLambda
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
import kotlinx.coroutines.flow.MutableStateFlow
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
) {

    private val logger: BreadcrumbLogger = BreadcrumbLogger("ConsoleService")

    val authenticatedState = MutableStateFlow(false)
    val deviceState = MutableStateFlow<Any?>(null)
    val busyState = MutableStateFlow(false)
    val enabledState = MutableStateFlow(false)
    val loadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow<Any?>(null)
    val selectedState = MutableStateFlow<Any?>(null)
    val otaUpdateState = MutableStateFlow<ConsoleOtaState?>(null)

    val sessionState = MutableStateFlow<List<Any?>>(emptyList())
    private val progressState = MutableStateFlow(0)

    // notification management
    private var notificationState: NotificationState = NotificationState.NONE
    private var notificationJob: Job? = null
    private var pendingFlag: Boolean = false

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
    private suspend fun authenticate(): Boolean {
        val token = authProvider.getRefreshToken().getOrNull()
        if (token.isNullOrEmpty()) return false
        val req = AuthenticateRemoteRequest(essentialsProvider.getUserId(), token)
        val result = remoteClient.sendMessage(req)
        return result.isSuccess
    }

    /**
     * Reads the current route twice, so a navigation between the two reads can make neither
     * comparison match.
     */
    private fun isWifiOrEthernetRoute(): Boolean {
        val r = navigationManager.currentRoute()
        if (r == "/wifiConnection/{params}") return true
        val r2 = navigationManager.currentRoute()
        return r2 == "/ethernetConnection"
    }

    /**
     * Any previous notification job is cancelled before a new one starts, so at most one
     * notification job from this method runs at a time.
     */
    private fun updateNotificationState(p: NotificationState) {
        notificationState = p
        val j = notificationJob
        if (j != null) j.cancel(null)
        // A state with content launches a job to show it; a state without content clears the
        // invite flow instead, keeping its last value in inviteData first.
        if (p.content != null) {
            notificationJob = coroutineScope.launch(
                block = MultiStateSuspendLambda(this, p, null, 24),
            )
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
                type = OtaUpdateType.DOWNLOAD,
                status = OtaUpdateStatus.RUNNING,
                progress = 0,
            )
        } else null
        otaUpdateState.value = newVal
    }

    /**
     * Fire-and-forget: the send runs in the service scope and its result is not returned to the
     * caller.
     */
    private fun sendMessage(p: BaseRequestMessage) {
        coroutineScope.launch(block = MultiStateSuspendLambda(this, p, null, 23))
    }
}
