package app.remote4

import com.cynenix.remote.common.message.EthernetStatusRemoteMessage
import com.cynenix.remote.common.message.NavigationStatusRemoteMessage
import com.cynenix.remote.common.message.NetworkStatusRemoteMessage
import com.cynenix.remote.common.message.SessionUploadedRemoteMessage
import com.cynenix.remote.common.message.advanced.DebugOverlayRemoteRequest
import com.cynenix.remote.common.message.advanced.ErrorRemoteMessage
import com.cynenix.remote.common.message.advanced.ForceCrashRemoteRequest
import com.cynenix.remote.common.message.advanced.LedEnableRemoteRequest
import com.cynenix.remote.common.message.advanced.LedSetModeRemoteRequest
import com.cynenix.remote.common.message.advanced.OverscanEnableRemoteRequest
import com.cynenix.remote.common.message.annualupgrade.AnnualUpgradeRemoteRequest
import com.cynenix.remote.common.message.fenrotra.FenroTraAcceptInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraDeclineInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraExitMobileOnlyRR
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteAcceptedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteDeclinedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteNotificationRM
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRevokedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraMobileSessionUploadedRR
import com.cynenix.remote.common.message.fenrotra.FenroTraRevokeInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraStackUpdatedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraStartMobileOnlyRR
import com.cynenix.remote.common.message.fenrotra.FenroTraStartedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraUpdateStackRR
import com.cynenix.remote.common.message.hdmi.HdmiStatusRemoteMessage
import com.cynenix.remote.common.message.hdmi.HdmiStatusRemoteRequest
import com.cynenix.remote.common.message.hrm.HrmStatusRemoteMessage
import com.cynenix.remote.common.message.hrm.HrmValueRemoteMessage
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutRemoteRequest
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStateRemoteMessage
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteMessage
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteRequest
import com.cynenix.remote.common.message.liveworkout.StartVideoPlayerRemoteRequest
import com.cynenix.remote.common.message.ota.SystemOtaRebootRemoteRequest
import com.cynenix.remote.common.message.ota.SystemOtaUpdateRemoteRequest
import com.cynenix.remote.common.message.ota.new_.AppUpdateRemoteMessage
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteRequest
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteResponse
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteMessage
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteRequest
import com.cynenix.remote.common.message.request.AuthenticateRemoteRequest
import com.cynenix.remote.common.message.request.ControlPunchChallengeRemoteRequest
import com.cynenix.remote.common.message.request.FactoryAppCloseRequest
import com.cynenix.remote.common.message.request.FactoryAppLaunchRequest
import com.cynenix.remote.common.message.request.IdentifyRemoteRequest
import com.cynenix.remote.common.message.request.NetworkScreenModeRequest
import com.cynenix.remote.common.message.request.NetworkSetupExitRemoteRequest
import com.cynenix.remote.common.message.request.NetworkStatusRemoteRequest
import com.cynenix.remote.common.message.request.ProWorkoutRemoteRequest
import com.cynenix.remote.common.message.request.RefreshUserInfoRemoteRequest
import com.cynenix.remote.common.message.request.ResetSettingsRemoteRequest
import com.cynenix.remote.common.message.request.StartPunchChallengeRemoteRequest
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest
import com.cynenix.remote.common.message.request.WifiScanRemoteRequest
import com.cynenix.remote.common.message.request.WifiSetupRemoteRequest
import com.cynenix.remote.common.message.response.AcknowledgementRemoteResponse
import com.cynenix.remote.common.message.response.AuthenticationRemoteResponse
import com.cynenix.remote.common.message.response.WifiScanRemoteResponse
import com.cynenix.remote.common.message.response.WifiSetupRemoteResponse
import com.cynenix.remote.common.message.system.AppStateRemoteRequest
import com.cynenix.remote.common.message.system.SystemInfoRemoteRequest
import com.cynenix.remote.common.message.system.SystemInfoRemoteResponse
import com.cynenix.remote.common.message.tracker.AssignMotionAlgorithmRemoteRequest
import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest
import com.cynenix.remote.common.message.tracker.SetTrackersModeRemoteRequest
import com.cynenix.remote.common.message.tracker.StopTrackingOrientationsRemoteRequest
import com.cynenix.remote.common.message.tracker.StrikeRemoteMessage
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteMessage
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteRequest
import com.cynenix.remote.common.message.user.ConnectedUsersRemoteMessage
import com.cynenix.remote.common.message.workout.MusicControlRequest
import com.cynenix.remote.common.message.workout.MusicSettingsRequest
import com.cynenix.remote.common.message.workout.MusicStatusRemoteMessage
import com.cynenix.remote.common.message.workout.StartWorkoutRequest
import com.cynenix.remote.common.message.RemoteMessage

/**
 * The type of each console message, written under the JSON key "type" by its constant name, and the
 * class a message of that type is read back as.
 */
enum class RequestType(val messageClass: Class<out RemoteMessage>) {
    ACKNOWLEDGEMENT(AcknowledgementRemoteResponse::class.java),
    ANNUAL_UPGRADE(AnnualUpgradeRemoteRequest::class.java),
    APP_STATE(AppStateRemoteRequest::class.java),
    APP_UPDATE_STATE(AppUpdateRemoteMessage::class.java),
    ASSIGN_MOTION_ALGORITHM_REQUEST(AssignMotionAlgorithmRemoteRequest::class.java),
    AUTHENTICATE(AuthenticateRemoteRequest::class.java),
    AUTHENTICATION_RESPONSE(AuthenticationRemoteResponse::class.java),
    CONNECTED_USERS(ConnectedUsersRemoteMessage::class.java),
    CONTROL_PUNCH_CHALLENGE_REQUEST(ControlPunchChallengeRemoteRequest::class.java),
    DEBUG_OVERLAY_REQUEST(DebugOverlayRemoteRequest::class.java),
    ERROR(ErrorRemoteMessage::class.java),
    ETHERNET_STATUS(EthernetStatusRemoteMessage::class.java),
    FACTORY_APP_CLOSE_REQUEST(FactoryAppCloseRequest::class.java),
    FACTORY_APP_LAUNCH_REQUEST(FactoryAppLaunchRequest::class.java),
    FORCE_CRASH_REQUEST(ForceCrashRemoteRequest::class.java),
    HDMI_STATUS(HdmiStatusRemoteMessage::class.java),
    HDMI_STATUS_REQUEST(HdmiStatusRemoteRequest::class.java),
    HRM_STATUS(HrmStatusRemoteMessage::class.java),
    HRM_VALUE(HrmValueRemoteMessage::class.java),
    IDENTIFY(IdentifyRemoteRequest::class.java),
    LED_ENABLE_REQUEST(LedEnableRemoteRequest::class.java),
    LED_SET_MODE_REQUEST(LedSetModeRemoteRequest::class.java),
    LIVE_WORKOUT_REQUEST(LiveWorkoutRemoteRequest::class.java),
    LIVE_WORKOUT_STATE(LiveWorkoutStateRemoteMessage::class.java),
    LIVE_WORKOUT_STATUS(LiveWorkoutStatusRemoteMessage::class.java),
    LIVE_WORKOUT_STATUS_REQUEST(LiveWorkoutStatusRemoteRequest::class.java),
    MUSIC_STATUS(MusicStatusRemoteMessage::class.java),
    NAVIGATION_STATUS(NavigationStatusRemoteMessage::class.java),
    NETWORK_SCREEN_MODE(NetworkScreenModeRequest::class.java),
    NETWORK_STATUS(NetworkStatusRemoteMessage::class.java),
    NETWORK_STATUS_REQUEST(NetworkStatusRemoteRequest::class.java),
    OTA_STATUS_REQUEST(OtaStatusRemoteRequest::class.java),
    OTA_STATUS_RESPONSE(OtaStatusRemoteResponse::class.java),
    OVERSCAN_ENABLE_REQUEST(OverscanEnableRemoteRequest::class.java),
    PARTNER_WORKOUT_ACCEPT_INVITE_REQUEST(FenroTraAcceptInviteRR::class.java),
    PARTNER_WORKOUT_DECLINE_INVITE_REQUEST(FenroTraDeclineInviteRR::class.java),
    PARTNER_WORKOUT_EXIT_MOBILE_ONLY(FenroTraExitMobileOnlyRR::class.java),
    PARTNER_WORKOUT_INVITE_ACCEPTED_NOTIFICATION(FenroTraInviteAcceptedRM::class.java),
    PARTNER_WORKOUT_INVITE_DECLINED_NOTIFICATION(FenroTraInviteDeclinedRM::class.java),
    PARTNER_WORKOUT_INVITE_NOTIFICATION(FenroTraInviteNotificationRM::class.java),
    PARTNER_WORKOUT_INVITE_REQUEST(FenroTraInviteRR::class.java),
    PARTNER_WORKOUT_INVITE_REVOKED_NOTIFICATION(FenroTraInviteRevokedRM::class.java),
    PARTNER_WORKOUT_REVOKE_INVITE_REQUEST(FenroTraRevokeInviteRR::class.java),
    PARTNER_WORKOUT_SESSION_UPLOADED(FenroTraMobileSessionUploadedRR::class.java),
    PARTNER_WORKOUT_STACK_UPDATED_NOTIFICATION(FenroTraStackUpdatedRM::class.java),
    PARTNER_WORKOUT_STARTED_NOTIFICATION(FenroTraStartedRM::class.java),
    PARTNER_WORKOUT_START_MOBILE_ONLY(FenroTraStartMobileOnlyRR::class.java),
    PARTNER_WORKOUT_UPDATE_STACK(FenroTraUpdateStackRR::class.java),
    PRO_WORKOUT_REQUEST(ProWorkoutRemoteRequest::class.java),
    PUNCH_TO_START_REQUEST(PunchToStartRemoteRequest::class.java),
    PUNCH_TO_START_STATUS(PunchToStartRemoteMessage::class.java),
    REFRESH_USER_INFO_REQUEST(RefreshUserInfoRemoteRequest::class.java),
    RESET_SETTINGS_REQUEST(ResetSettingsRemoteRequest::class.java),
    SELECT_TRACKING_ORIENTATIONS(SelectTrackerOrientationsRemoteRequest::class.java),
    SESSION_UPLOADED(SessionUploadedRemoteMessage::class.java),
    SETUP_EXIT(NetworkSetupExitRemoteRequest::class.java),
    SET_TRACKER_MODE(SetTrackersModeRemoteRequest::class.java),
    START_PUNCH_CHALLENGE_REQUEST(StartPunchChallengeRemoteRequest::class.java),
    START_VIDEO_PLAYER(StartVideoPlayerRemoteRequest::class.java),
    START_WORKOUT(StartWorkoutRemoteRequest::class.java),
    STOP_TRACKING_ORIENTATIONS(StopTrackingOrientationsRemoteRequest::class.java),
    STRIKE(StrikeRemoteMessage::class.java),
    SYSTEM_INFO_REQUEST(SystemInfoRemoteRequest::class.java),
    SYSTEM_INFO_RESPONSE(SystemInfoRemoteResponse::class.java),
    SYSTEM_OTA_REBOOT_REQUEST(SystemOtaRebootRemoteRequest::class.java),
    SYSTEM_OTA_UPDATE_REQUEST(SystemOtaUpdateRemoteRequest::class.java),
    TRACKERS_STATUS(TrackersStatusRemoteMessage::class.java),
    TRACKERS_STATUS_REQUEST(TrackersStatusRemoteRequest::class.java),
    WIFI_SCAN_REQUEST(WifiScanRemoteRequest::class.java),
    WIFI_SCAN_RESPONSE(WifiScanRemoteResponse::class.java),
    WIFI_SETUP_REQUEST(WifiSetupRemoteRequest::class.java),
    WIFI_SETUP_RESPONSE(WifiSetupRemoteResponse::class.java),
    WORKOUT_SETUP_MUSIC_CONTROL(MusicControlRequest::class.java),
    WORKOUT_SETUP_MUSIC_SETTINGS(MusicSettingsRequest::class.java),
    WORKOUT_SETUP_START_WORKOUT(StartWorkoutRequest::class.java);
}
