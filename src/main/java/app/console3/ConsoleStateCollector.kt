package app.console3

import analytics.ConsoleConnectionEvent
import app.console6.ConsoleConnectedUser
import app.console6.ConsoleInfo
import app.console6.ConsoleOtaState
import app.console6.OtaUpdateStatus
import app.console6.OtaUpdateType
import app.flow.MultiStateSuspendLambda
import app.heartrate2.HrmConnected
import app.heartrate2.HrmConnectionState
import app.invite.InviteParamsHolder
import app.logging.BreadcrumbLogger
import app.ota.AppUpdateState
import app.ota.OtaStep
import app.ota.OtaStepStatus
import app.punchtostart.PunchToStartStep
import app.remote3.DeviceMessage
import app.remote3.FlowEvent
import app.remote3.RemoteClientDevice
import app.util3.AppUtils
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
import kotlinx.coroutines.launch
import dalmevio.PunchToStartHint
import remote.ConnectionState
import java.net.URLEncoder

/**
 * Collects one of the console state flows; [index] selects which flow this instance handles.
 */
class ConsoleStateCollector(val viewModel: ConsoleService, val index: Int) : FlowCollector<Any?> {

    suspend fun handleDevice(device: RemoteClientDevice) {
        if (!device.isConnected()) {
            viewModel.deviceState.value = null
            // DISCONNECTED is set only if the console had been authenticated. A device that was
            // never connected leaves the status as it was.
            if (viewModel.authenticatedState.value) {
                viewModel.updateStatus(ConsoleStatus.DISCONNECTED)
            }
        } else {
            Bugsnag.addMetadata("user", mapOf("gen2Mode" to true))
            viewModel.storage.preferences().edit().putBoolean("KEY_CONSOLE_WAS_CONNECTED", true).apply()
            // The serial number may still be null before the console has sent its system info.
            // That null is passed through as is.
            viewModel.consoleRepository.syncConsole(viewModel.consoleInfo.value?.serialNumber, false)
            // A reconnect clears only DISCONNECTED back to NONE. Any other status stays as it is.
            if (viewModel.status == ConsoleStatus.DISCONNECTED) {
                viewModel.updateStatus(ConsoleStatus.NONE)
            }
        }
        // The old authenticated value is compared before it is overwritten on the next line. A
        // connection event is tracked only on a real change, so repeated emissions of the same
        // state log nothing.
        if (viewModel.authenticatedState.value != device.isConnected()) {
            viewModel.analytics.track(ConsoleConnectionEvent(device.isConnected()))
        }
        viewModel.authenticatedState.value = device.isConnected()
        if (device.isConnected()) {
            viewModel.scope.launch(block = ScopeBlock(viewModel, null, 5))
        }
        BreadcrumbLogger.logMessage("Console connected: ${device.isConnected()}")
    }

    /**
     * Each branch casts the value to the type its flow emits. A collector bound to the wrong flow
     * fails with a ClassCastException. For message flows, non-device events and other message
     * types are ignored.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                handleDevice(value as RemoteClientDevice)
            }
            1 -> {
                val hrmDevice = value as HrmConnectionState?
                viewModel.sendMessage(HrmStatusRemoteMessage(hrmDevice is HrmConnected))
            }
            2 -> {
                (value as Int?)?.let { viewModel.sendMessage(HrmValueRemoteMessage(it)) }
            }
            3 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? NetworkStatusRemoteMessage)?.let { msg ->
                        val deviceStateFlow = viewModel.deviceState
                        // The block is launched only when internet appears while the stored value
                        // is not already true, which includes null after a disconnect. So it runs
                        // once per transition, not on every status message. It has to be checked
                        // before the dispatch below replaces the value.
                        if (msg.hasInternet && deviceStateFlow.value != true) {
                            viewModel.scope.launch(block = ScopeBlock(viewModel, null, 4))
                        }
                        msg.ssid?.let { ssid ->
                            viewModel.selectedState.value = ssid
                        }
                        // After this, deviceState holds the console's internet reachability.
                        // handleDevice resets it to null when the link drops.
                        AppUtils.dispatchValue(msg.hasInternet, deviceStateFlow, null)
                        AppUtils.dispatchValue(msg.wifi == ConnectionState.CONNECTED, viewModel.enabledState, null)
                        // Ethernet state is stored in loadingState and wifi state in enabledState,
                        // as the code assigns them.
                        AppUtils.dispatchValue(msg.ethernet == ConnectionState.CONNECTED, viewModel.loadingState, null)
                        BreadcrumbLogger.logMessage("Console has internet: ${msg.hasInternet}")
                    }
                }
            }
            4 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? TrackersStatusRemoteMessage)?.let { msg ->
                        val trackerCount = msg.trackers.count { it.isConnected }
                        // Only trackers reporting connected are counted. For example, two of three
                        // connected gives 2.
                        viewModel.trackerCount.value = trackerCount
                    }
                }
            }
            5 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? AppUpdateRemoteMessage)?.let { msg ->
                        if (msg.status == AppUpdateState.DOWNLOADING) {
                            // Navigation happens on every DOWNLOADING message, not only the first
                            // one.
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
                            msg.users.filter { it.userId != viewModel.userRepository.userRepository.value?.id }
                                .map { ConsoleConnectedUser(it.userId, it.userName, it.imageUrl) }
                        // The log lists every id the console reported, including the local user
                        // removed above.
                        BreadcrumbLogger.logMessage("Console user ids: ${msg.users.map { it.userId }.joinToString()}")
                    }
                }
            }
            7 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? SystemInfoRemoteResponse)?.let { response ->
                        viewModel.consoleInfo.value =
                            ConsoleInfo(response.deviceId, response.serialNumber, response.softwareVersion,
                                response.isProvisioned == true, response.isOnboarded == true, response.isBeta == true,
                                response.modelName ?: "", response.hardwareVersion ?: "")
                    }
                }
            }
            8 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? OtaStatusRemoteResponse)?.let { response ->
                        val navigationManager = viewModel.navigationManager
                        val storage = viewModel.storage
                        val otaUpdateType = response.type
                        val otaUpdateStatus = response.status
                        // The follow-up block runs only once a version check completes with no
                        // update available, the annual-upgrade flag is set, and the upgrade has
                        // not been presented yet. Both preference reads default to false when the
                        // key is absent.
                        if (otaUpdateType == OtaStep.VERSION_CHECK && otaUpdateStatus == OtaStepStatus.COMPLETE &&
                            !response.updateAvailable && storage.preferences().getBoolean("KEY_SHOULD_PRESENT_ANNUAL_UPGRADE", false) &&
                            !storage.preferences().getBoolean("KEY_WAS_ANNUAL_UPGRADE_PRESENTED", false)
                        ) {
                            viewModel.scope.launch(Dispatchers.IO, block = ScopeBlock(viewModel, null, 0))
                        }
                        viewModel.otaUpdateState.value =
                            ConsoleOtaState(
                                response.updateAvailable, response.version,
                                when (otaUpdateType) {
                                    OtaStep.DOWNLOAD -> OtaUpdateType.DOWNLOAD
                                    OtaStep.UPDATE -> OtaUpdateType.UPDATE
                                    OtaStep.VERSION_CHECK -> OtaUpdateType.VERSION_CHECK
                                    OtaStep.VERIFY -> OtaUpdateType.VERIFY
                                },
                                when (otaUpdateStatus) {
                                    OtaStepStatus.RUNNING -> OtaUpdateStatus.RUNNING
                                    OtaStepStatus.COMPLETE -> OtaUpdateStatus.COMPLETE
                                    OtaStepStatus.ERROR -> OtaUpdateStatus.ERROR
                                }, response.progress)
                        // Only an OTA step other than a version check that ended in ERROR goes on
                        // to show the OTA sheet. A failed version check and every running or
                        // completed step stop here, after the state has been published.
                        if (otaUpdateType == OtaStep.VERSION_CHECK || otaUpdateStatus != OtaStepStatus.ERROR) return@let
                        // With no current route the sheet is always shown. With a route, it is
                        // held back while the user is on live settings, punch-to-start companion
                        // or console settings.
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
            9 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? HdmiStatusRemoteMessage)?.let { msg ->
                        AppUtils.dispatchValue(msg.isConnected, viewModel.hdmiState, null)
                    }
                }
            }
            10 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? LiveWorkoutStatusRemoteMessage)?.let { msg ->
                        val workoutId = msg.userId
                        val workoutId2 = viewModel.essentialsProvider.currentUserId()
                        // Messages for other users, or arriving while no user id is available, are
                        // ignored. So is anything received while pendingFlag is set.
                        if (workoutId != null && workoutId == workoutId2) {
                            if (!viewModel.pendingFlag) {
                                viewModel.scope.launch(Dispatchers.IO,
                                    block = MultiStateSuspendLambda(viewModel, msg, null, 21))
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
                                val punchingHint = when (msg.step) {
                                    PunchToStartStep.PICK_UP_TRACKERS -> PunchToStartHint.PICK_UP_TRACKERS
                                    PunchToStartStep.PUT_ON_WRAPS -> PunchToStartHint.PUT_ON_WRAPS
                                    PunchToStartStep.HOW_TO_PUNCH -> PunchToStartHint.HOW_TO_PUNCH
                                    PunchToStartStep.THROW_ONE_TWO -> PunchToStartHint.THROW_ONE_TWO
                                    else -> return@let
                                }
                                viewModel.scope.launch(Dispatchers.IO,
                                    block = MultiStateSuspendLambda(viewModel, punchingHint, null, 22))
                            }
                        }
                    }
                }
            }
            12 -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? SessionUploadedRemoteMessage)?.let { msg ->
                        viewModel.appMediator.dispatch(TimedSlot(null, null, msg.sessionId, msg.isPunchTracking))
                    }
                }
            }
            else -> {
                val packet = value as FlowEvent
                (packet as? DeviceMessage)?.message?.let { packet ->
                    (packet as? FenroTraInviteNotificationRM)?.let { msg ->
                        (viewModel.sessionState.value.firstOrNull { it.userId == msg.hostUserId })?.let { user ->
                            val params = AcceptPartnerInviteBottomSheetParams(msg.workoutId, msg.hostUserId,
                                user.userName, user.imageUrl, msg.stack)
                            // The parameters travel as JSON in a single path segment. URL encoding
                            // keeps slashes and other reserved characters in the JSON from
                            // breaking the route.
                            viewModel.navigationManager.navigate(
                                "/acceptFenroTraBottomSheet/" +
                                    URLEncoder.encode(InviteParamsHolder.json.toJson(params), Charsets.UTF_8.name()))
                        }
                    }
                }
            }
        }
    }
}
