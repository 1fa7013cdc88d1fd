/*
 * Routes values from several console-related flows into the shared state of a ConsoleService,
 * choosing one branch by the index fixed at construction. Index 0 takes device connection updates,
 * and indexes 1 and 2 forward heart-rate monitor status and readings to the console. Every other
 * index picks one message type out of FlowEvent values and drops anything else. Handlers write
 * into the service's state holders, send messages, launch ScopeBlock work on the service's
 * coroutine scope, or navigate, and companion screens wait until the splash route is gone. Because
 * each value is cast by index, an instance must be attached to a flow whose element type matches
 * its index, or the cast throws.
 */
package app.console3

import analytics.ConsoleConnectionEvent
import app.console6.ConsoleConnectedUser
import app.console6.ConsoleInfo
import app.console6.ConsoleOtaState
import app.console6.OtaUpdateStatus
import app.console6.OtaUpdateType
import app.braveren.LiveSettingsRoute
import com.cynenix.android.screen.livesettings.DalmeVioParams
import app.heartrate2.HrmState
import app.invite.InviteParamsHolder
import app.logging.BreadcrumbLogger
import app.remote3.DeviceMessage
import app.remote3.FlowEvent
import app.remote3.RemoteClientDevice
import app.workout2.TimedSlot
import com.bugsnag.android.Bugsnag
import com.cynenix.android.screen.talberex.vsmode.acceptinvite.AcceptPartnerInviteBottomSheetParams
import com.cynenix.remote.common.message.NetworkStatusRemoteMessage
import com.cynenix.remote.common.message.SessionUploadedRemoteMessage
import com.cynenix.remote.common.message.hdmi.HdmiStatusRemoteMessage
import com.cynenix.remote.common.message.hrm.HrmStatusRemoteMessage
import com.cynenix.remote.common.message.hrm.HrmValueRemoteMessage
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteMessage
import com.cynenix.remote.common.message.ota.new_.AppUpdateRemoteMessage
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteResponse
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteNotificationRM
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteMessage
import com.cynenix.remote.common.message.system.SystemInfoRemoteResponse
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteMessage
import com.cynenix.remote.common.message.user.ConnectedUsersRemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import punch.PunchToStartType
import remotestate.BadgeType
import remotestate.Operation
import remotestate.Status
import dalmevio.PunchToStartHint
import remote.ConnectionState
import java.net.URLEncoder

/**
 * Collects one of the console state flows; [index] selects which flow this instance handles.
 */
class ConsoleStateCollector(val viewModel: ConsoleService, val index: Int) : FlowCollector<Any?> {

    /**
     * Mirrors the device's connection flag into service state. A disconnect clears deviceState,
     * and a connect records gen2Mode metadata, remembers in preferences that a console was
     * connected and clears a DISCONNECTED notification.
     */
    suspend fun handleDevice(device: RemoteClientDevice) {
        if (!device.isConnected) {
            viewModel.deviceState.value = null
            // authenticatedState still holds the previous connection flag here, so the
            // DISCONNECTED notification appears only on a connected-to-disconnected transition.
            if (viewModel.authenticatedState.value) {
                viewModel.updateNotificationState(NotificationState.DISCONNECTED)
            }
        } else {
            Bugsnag.addMetadata("user", mapOf("gen2Mode" to true))
            viewModel.storage.getPreferences().edit().putBoolean("KEY_CONSOLE_WAS_CONNECTED", true).apply()
            // The serial number comes from the ConsoleInfo that the index 7 branch stores in
            // errorState; until system info has arrived, null is passed.
            viewModel.subscriptionRepository.updateEmail(viewModel.errorState.value?.serialNumber, false)
            // Only DISCONNECTED is reset to NONE; any other notification state survives a
            // reconnect.
            if (viewModel.notificationState == NotificationState.DISCONNECTED) {
                viewModel.updateNotificationState(NotificationState.NONE)
            }
        }
        // This comparison must run before authenticatedState is overwritten below, so analytics
        // sees only changes. For example, two connected updates in a row track one event, not two.
        if (viewModel.authenticatedState.value != device.isConnected) {
            viewModel.analytics.track(ConsoleConnectionEvent(device.isConnected))
        }
        viewModel.authenticatedState.value = device.isConnected
        if (device.isConnected) {
            // Runs on every connected update, including repeated ones, so ScopeBlock with selector
            // 5 can be launched several times.
            viewModel.coroutineScope.launch(block = ScopeBlock(viewModel, null, 5))
        }
        BreadcrumbLogger.logMessage("Console connected: ${device.isConnected}")
    }

    /**
     * A value whose type does not match its index throws ClassCastException. Events that are not
     * DeviceMessage, and messages of other types, are ignored without error.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                handleDevice(value as RemoteClientDevice)
            }
            1 -> {
                // The console is told true only for HrmState.Connected; null or any other state
                // sends false.
                val hrmDevice = value as HrmState?
                viewModel.sendMessage(HrmStatusRemoteMessage(hrmDevice is HrmState.Connected))
            }
            // A null reading sends nothing.
            2 -> {
                (value as Int?)?.let { viewModel.sendMessage(HrmValueRemoteMessage(it)) }
            }
            3 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? NetworkStatusRemoteMessage)?.let { msg ->
                        val deviceStateFlow = viewModel.deviceState
                        // Checked before deviceState is overwritten below, so ScopeBlock 4 starts
                        // only when internet appears. For example, a previous null or false with
                        // hasInternet true launches it, and a previous true does not.
                        if (msg.hasInternet && deviceStateFlow.value != true) {
                            viewModel.coroutineScope.launch(block = ScopeBlock(viewModel, null, 4))
                        }
                        msg.ssid?.let { ssid ->
                            viewModel.selectedState.value = ssid
                        }
                        // A null ssid above leaves selectedState at its previous value.
                        deviceStateFlow.value = msg.hasInternet
                        // Wi-Fi and ethernet are tracked separately, each true only for CONNECTED,
                        // so both can be true at once.
                        viewModel.enabledState.value = msg.wifi == ConnectionState.CONNECTED
                        viewModel.loadingState.value = msg.ethernet == ConnectionState.CONNECTED
                        BreadcrumbLogger.logMessage("Console has internet: ${msg.hasInternet}")
                    }
                }
            }
            4 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? TrackersStatusRemoteMessage)?.let { msg ->
                        val trackerCount = msg.trackers.count { it.isConnected }
                        viewModel.trackerCount.value = trackerCount
                    }
                }
            }
            5 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? AppUpdateRemoteMessage)?.let { msg ->
                        if (msg.state == BadgeType.DOWNLOADING) {
                            // Navigation happens on each DOWNLOADING message, so repeated messages
                            // navigate again; other badge states do nothing.
                            viewModel.navigationManager.navigate("/consoleAppUpdate")
                        }
                    }
                }
            }
            6 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? ConnectedUsersRemoteMessage)?.let { msg ->
                        viewModel.sessionState.value =
                            msg.users.filter { it.userId != viewModel.userRepository.profileState.value?.id }
                                .map { ConsoleConnectedUser(it.userId, it.userName, it.imageUrl) }
                        // sessionState above leaves out the signed-in profile's own id, while this
                        // log lists every id in the message.
                        BreadcrumbLogger.logMessage("Console user ids: ${msg.users.map { it.userId }.joinToString()}")
                    }
                }
            }
            7 -> {
                // In the ConsoleInfo built here, null flags in the response become false and null
                // MAC addresses become empty strings.
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? SystemInfoRemoteResponse)?.let { response ->
                        viewModel.errorState.value =
                            ConsoleInfo(response.appVersion, response.systemVersion, response.serialNumber,
                                response.isDebugOverlayVisible == true, response.isLedEnabled == true, response.isOverscan == true,
                                response.bluetoothMacAddress ?: "", response.wifiMacAddress ?: "")
                    }
                }
            }
            8 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? OtaStatusRemoteResponse)?.let { response ->
                        val navigationManager = viewModel.navigationManager
                        val storage = viewModel.storage
                        val otaUpdateType = response.operation
                        val otaUpdateStatus = response.status
                        // ScopeBlock 0 runs on the IO dispatcher only after a completed version
                        // check that found no update, when the present flag is set and the
                        // presented flag is not. This branch does not write either flag.
                        if (otaUpdateType == Operation.VERSION_CHECK && otaUpdateStatus == Status.COMPLETE &&
                            !response.isAvailable && storage.getPreferences().getBoolean("KEY_SHOULD_PRESENT_ANNUAL_UPGRADE", false) &&
                            !storage.getPreferences().getBoolean("KEY_WAS_ANNUAL_UPGRADE_PRESENTED", false)
                        ) {
                            viewModel.coroutineScope.launch(Dispatchers.IO, block = ScopeBlock(viewModel, null, 0))
                        }
                        viewModel.otaUpdateState.value =
                            ConsoleOtaState(
                                response.isAvailable, response.version,
                                when (otaUpdateType) {
                                    // The mapping onto the app's own enums is one-to-one; as an
                                    // argument expression, each when must cover every constant of
                                    // its enum.
                                    Operation.DOWNLOAD -> OtaUpdateType.DOWNLOAD
                                    Operation.UPDATE -> OtaUpdateType.UPDATE
                                    Operation.VERSION_CHECK -> OtaUpdateType.VERSION_CHECK
                                    Operation.VERIFY -> OtaUpdateType.VERIFY
                                },
                                when (otaUpdateStatus) {
                                    Status.RUNNING -> OtaUpdateStatus.RUNNING
                                    Status.COMPLETE -> OtaUpdateStatus.COMPLETE
                                    Status.ERROR -> OtaUpdateStatus.ERROR
                                }, response.percent)
                        // Only errors from operations other than a version check reach the bottom
                        // sheet. For example, DOWNLOAD with ERROR continues, while VERSION_CHECK
                        // with ERROR or DOWNLOAD with RUNNING returns here.
                        if (otaUpdateType == Operation.VERSION_CHECK || otaUpdateStatus != Status.ERROR) return@let
                        // The sheet is held back while the route contains live settings, the
                        // punch-to-start companion or console settings. The inner let yields Unit
                        // rather than null, so the elvis branch runs only when there is no current
                        // route.
                        navigationManager.currentRoute()?.let {
                            if (!it.contains("/liveSettings") &&
                                !it.contains("/punchToStartCompanion") &&
                                !it.contains("/consoleSettings")
                            ) {
                                navigationManager.navigate("/otaBottomSheet?true")
                            }
                        } ?: navigationManager.navigate("/otaBottomSheet?true")
                    }
                }
            }
            // hdmiState simply mirrors the connected flag of each message.
            9 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? HdmiStatusRemoteMessage)?.let { msg ->
                        viewModel.hdmiState.value = msg.connected
                    }
                }
            }
            10 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? LiveWorkoutStatusRemoteMessage)?.let { msg ->
                        val workoutId = msg.userId
                        val workoutId2 = viewModel.essentialsProvider.currentUserId()
                        // Only messages for the current user open the companion; a null userId
                        // never matches, even when currentUserId is also null.
                        if (workoutId != null && workoutId == workoutId2) {
                            // While pendingFlag is true, console messages open nothing.
                            if (!viewModel.pendingFlag) {
                                viewModel.coroutineScope.launch(Dispatchers.IO) {
                                    // Waits while the splash screen shows, then opens the live
                                    // settings unless they are already shown.
                                    openCompanion("/liveSettings/", DalmeVioParams(
                                        workoutId = -1, isPunchTracking = false, isTutorial = msg.isTutorial == true,
                                        workoutVideoUrl = msg.workoutVideoUrl, title = msg.title, isPlaying = msg.isPlaying,
                                        progress = msg.progress, skipState = msg.skipState, skipState2 = msg.skipState2,
                                        isConsoleDriven = true, navigationSource = "console"))
                                }
                            }
                        }
                    }
                }
            }
            11 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? PunchToStartRemoteMessage)?.let { msg ->
                        val essentialsProvider = msg.userId
                        val essentialsProvider2 = viewModel.essentialsProvider.currentUserId()
                        if (essentialsProvider != null && essentialsProvider == essentialsProvider2) {
                            if (!viewModel.pendingFlag) {
                                // Steps other than these four return from the let, so no coroutine
                                // is launched.
                                val punchingHint = when (msg.step) {
                                    PunchToStartType.PICK_UP_TRACKERS -> PunchToStartHint.PICK_UP_TRACKERS
                                    PunchToStartType.PLAYER_SETUP -> PunchToStartHint.PUT_ON_WRAPS
                                    PunchToStartType.TUTORIAL -> PunchToStartHint.HOW_TO_PUNCH
                                    PunchToStartType.TUTORIAL_2 -> PunchToStartHint.THROW_ONE_TWO
                                    else -> return@let
                                }
                                viewModel.coroutineScope.launch(Dispatchers.IO) {
                                    // Likewise for the punch-to-start companion, on the step the
                                    // console is at.
                                    openCompanion("/punchToStartCompanion/", DalmeVioParams(
                                        workoutId = -1, isPunchTracking = true, isTutorial = false,
                                        isConsoleDriven = true, setupStep = punchingHint, navigationSource = "console"))
                                }
                            }
                        }
                    }
                }
            }
            // A finished upload is posted as a TimedSlot carrying the session id and
            // punch-tracking flag, with its first two arguments null.
            12 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? SessionUploadedRemoteMessage)?.let { msg ->
                        viewModel.appMediator.postEvent(TimedSlot(null, null, msg.sessionId, msg.isPunchTracking))
                    }
                }
            }
            else -> {
                // Indexes below 0 or above 12 also land here. The invite opens only when the host
                // is found in sessionState, and that list leaves out the signed-in user. The
                // parameters are JSON-encoded and then URL-encoded so they fit in one route
                // segment.
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? FenroTraInviteNotificationRM)?.let { msg ->
                        (viewModel.sessionState.value.firstOrNull { it.userId == msg.hostUserId })?.let { user ->
                            val params = AcceptPartnerInviteBottomSheetParams(msg.workoutId, msg.hostUserId,
                                user.userName, user.imageUrl, msg.stack)
                            viewModel.navigationManager.navigate(
                                "/acceptFenroTraBottomSheet/" +
                                    URLEncoder.encode(InviteParamsHolder.json.encode(params), Charsets.UTF_8.name()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Once the splash screen is gone (checked every second), opens the companion screen at
     * [prefix] with [params] unless it is already shown.
     */
    private suspend fun openCompanion(prefix: String, params: DalmeVioParams) {
        val navigationManager = viewModel.navigationManager
        // The loop ends as soon as the route is anything other than "/splash", including null.
        while (navigationManager.currentRoute() == "/splash") delay(1000L)
        val route = navigationManager.currentRoute()
        // A prefix match means the companion already shown with any parameters blocks a second
        // navigation.
        if (route == null || !route.startsWith(prefix)) {
            // The flag is set before navigating, and it is only ever set, never cleared, in this
            // class.
            viewModel.navigatedToCompanion = true
            navigationManager.navigate(
                prefix + URLEncoder.encode(LiveSettingsRoute.paramsCodec.encode(params), Charsets.UTF_8.name())
            )
        }
    }
}
