package app.remote2

import androidx.lifecycle.u0_2

import app.base.EmptyResult

import app.request.RequestMetadata

import app.factory.FactoryLambda

import app.model.ScreenModel

import app.runtime.Providers

import app.defaults.DefaultLambda

import app.registry.Registry

import app.state.Placeholder

import app.serialization.DrillSoundInfoSerializer
import app.serialization.HeartRateSerializer
import app.serialization.StrikeSerializer
import app.serialization.DrillUIInfoKey

import app.talberex.VSModeOption

import app.strike.PunchType

import app.runtime.x2_2

import com.cynenix.base.model.DownloadInfo
import com.cynenix.remote.common.message.EthernetStatusRemoteMessage;
import com.cynenix.remote.common.message.NavigationStatusRemoteMessage;
import com.cynenix.remote.common.message.NetworkStatusRemoteMessage;
import com.cynenix.remote.common.message.RemoteMessage;
import com.cynenix.remote.common.message.SessionUploadedRemoteMessage;
import com.cynenix.remote.common.message.advanced.DebugOverlayRemoteRequest;
import com.cynenix.remote.common.message.advanced.ErrorRemoteMessage;
import com.cynenix.remote.common.message.advanced.ForceCrashRemoteRequest;
import com.cynenix.remote.common.message.advanced.LedEnableRemoteRequest;
import com.cynenix.remote.common.message.advanced.LedSetModeRemoteRequest;
import com.cynenix.remote.common.message.advanced.OverscanEnableRemoteRequest;
import com.cynenix.remote.common.message.annualupgrade.AnnualUpgradeRemoteRequest;
import com.cynenix.remote.common.message.hdmi.HdmiStatusRemoteMessage;
import com.cynenix.remote.common.message.hdmi.HdmiStatusRemoteRequest;
import com.cynenix.remote.common.message.hrm.HrmStatusRemoteMessage;
import com.cynenix.remote.common.message.hrm.HrmValueRemoteMessage;
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutRemoteRequest;
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStateRemoteMessage;
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteMessage;
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteRequest;
import com.cynenix.remote.common.message.liveworkout.StartVideoPlayerRemoteRequest;
import com.cynenix.remote.common.message.ota.SystemOtaRebootRemoteRequest;
import com.cynenix.remote.common.message.ota.SystemOtaUpdateRemoteRequest;
import com.cynenix.remote.common.message.ota.new_.AppUpdateRemoteMessage;
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteRequest;
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteResponse;
import com.cynenix.remote.common.message.fenrotra.FenroTraAcceptInviteRR;
import com.cynenix.remote.common.message.fenrotra.FenroTraDeclineInviteRR;
import com.cynenix.remote.common.message.fenrotra.FenroTraExitMobileOnlyRR;
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteAcceptedRM;
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteDeclinedRM;
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteNotificationRM;
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRR;
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRevokedRM;
import com.cynenix.remote.common.message.fenrotra.FenroTraMobileSessionUploadedRR;
import com.cynenix.remote.common.message.fenrotra.FenroTraRevokeInviteRR;
import com.cynenix.remote.common.message.fenrotra.FenroTraStackUpdatedRM;
import com.cynenix.remote.common.message.fenrotra.FenroTraStartMobileOnlyRR;
import com.cynenix.remote.common.message.fenrotra.FenroTraStartedRM;
import com.cynenix.remote.common.message.fenrotra.FenroTraUpdateStackRR;
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteMessage;
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteRequest;
import com.cynenix.remote.common.message.request.AuthenticateRemoteRequest;
import com.cynenix.remote.common.message.request.ControlPunchChallengeRemoteRequest;
import com.cynenix.remote.common.message.request.FactoryAppCloseRequest;
import com.cynenix.remote.common.message.request.FactoryAppLaunchRequest;
import com.cynenix.remote.common.message.request.IdentifyRemoteRequest;
import com.cynenix.remote.common.message.request.NetworkScreenModeRequest;
import com.cynenix.remote.common.message.request.NetworkSetupExitRemoteRequest;
import com.cynenix.remote.common.message.request.NetworkStatusRemoteRequest;
import com.cynenix.remote.common.message.request.ProWorkoutRemoteRequest;
import com.cynenix.remote.common.message.request.RefreshUserInfoRemoteRequest;
import com.cynenix.remote.common.message.request.ResetSettingsRemoteRequest;
import com.cynenix.remote.common.message.request.StartPunchChallengeRemoteRequest;
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest;
import com.cynenix.remote.common.message.request.WifiScanRemoteRequest;
import com.cynenix.remote.common.message.request.WifiSetupRemoteRequest;
import com.cynenix.remote.common.message.request.navigation.NavigationRemoteRequest;
import com.cynenix.remote.common.message.request.navigation.NavigationRequestJsonAdapter;
import com.cynenix.remote.common.message.request.navigation.NavigationStatusRemoteRequest;
import com.cynenix.remote.common.message.response.AcknowledgementRemoteResponse;
import com.cynenix.remote.common.message.response.AuthenticationRemoteResponse;
import com.cynenix.remote.common.message.response.WifiScanRemoteResponse;
import com.cynenix.remote.common.message.response.WifiSetupRemoteResponse;
import com.cynenix.remote.common.message.system.AppStateRemoteRequest;
import com.cynenix.remote.common.message.system.SystemInfoRemoteRequest;
import com.cynenix.remote.common.message.system.SystemInfoRemoteResponse;
import com.cynenix.remote.common.message.tracker.AssignMotionAlgorithmRemoteRequest;
import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest;
import com.cynenix.remote.common.message.tracker.SetTrackersModeRemoteRequest;
import com.cynenix.remote.common.message.tracker.StopTrackingOrientationsRemoteRequest;
import com.cynenix.remote.common.message.tracker.StrikeRemoteMessage;
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteMessage;
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteRequest;
import com.cynenix.remote.common.message.user.ConnectedUsersRemoteMessage;
import com.cynenix.remote.common.message.workout.MusicControlRequest;
import com.cynenix.remote.common.message.workout.MusicSettingsRequest;
import com.cynenix.remote.common.message.workout.MusicStatusRemoteMessage;
import com.cynenix.remote.common.message.workout.StartWorkoutRequest;
import com.cynenix.remote.common.message.workout.VersusOpponentRequest;
import com.cynenix.remote.common.message.workout.WorkoutScreenModeRequest;

import drill.info.DrillExerciseInfoSerializer
import drill.info.DrillPauseInfoSerializer
import drill.info.DrillRoundInfoSerializer
import drill.info.MusicSource

import es.e0_2
import es.h0_2

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

import java.util.Collections

import l1.h_2

import app.holder.a1_2

import qx.a_2

import u20.l_2

// Lazily supplied values; the selector picks which one invoke() builds.
class RemoteSerializerProvider(@JvmField val selector: Int) : a_2 {

    /**
     * Every call runs the chosen branch again, so branches that construct something give a new
     * instance each time. Branches 0 and 1 hand back EmptyResult and Placeholder as they stand.
     */
    override fun invoke(): Any? {
        // Any selector outside 0..28 falls to else, including negatives. For example, 29 or -1
        // builds the RemoteMessage adapter, so an unhandled selector gives a working value rather
        // than an error.
        return when (selector) {
            0 -> EmptyResult
            1 -> Placeholder
            2 -> Registry()
            // Branches 3, 11 and 14 build the same thing, as do 5 and 6, and 7 and 8. Each
            // selector still gets its own fresh result.
            3 -> n10.d_2(DrillSoundInfoSerializer, 0)
            4 -> n10.d_2(DrillExerciseInfoSerializer, 0)
            5 -> n10.d_2(HeartRateSerializer, 0)
            6 -> n10.d_2(HeartRateSerializer, 0)
            7 -> n10.d_2(StrikeSerializer, 0)
            8 -> n10.d_2(StrikeSerializer, 0)
            9 -> MusicSource.serializer()
            10 -> n10.d_2(DrillPauseInfoSerializer, 0)
            11 -> n10.d_2(DrillSoundInfoSerializer, 0)
            // The names array and the annotation array each have three entries, one per position,
            // matching MusicSource.values() index by index. For example, the first constant pairs
            // with "video".
            12 -> a1_2.e(
                "com.cynenix.drill.info.DrillMusicSourceInfo", MusicSource.values(),
                arrayOf("video", "radio", "none"), arrayOf<Array<Annotation>?>(null, null, null)
            )
            13 -> n10.d_2(DrillRoundInfoSerializer, 0)
            14 -> n10.d_2(DrillSoundInfoSerializer, 0)
            // The result lists the corners in order (0,0), (100,0), (100,100), (0,100), going
            // around the square. The arrays start as all nulls, but each slot is set before the
            // arrays go into the final list on the last line.
            15 -> {
                // corners of a 100 x 100 square
                val fourthCorner = arrayOfNulls<Float>(2)
                val secondCorner = arrayOfNulls<Float>(2)
                val firstCorner = arrayOfNulls<Float>(2)
                val zero: Float = 0.0f
                firstCorner[0] = zero
                firstCorner[1] = zero
                val firstList = l_2.T(firstCorner)
                val hundred: Float = 100.0f
                secondCorner[0] = hundred
                secondCorner[1] = zero
                fourthCorner[0] = zero
                val secondList = l_2.T(secondCorner)
                val thirdCorner = arrayOf(hundred, hundred)
                // This last slot must be filled before fourthCorner is used. Otherwise the fourth
                // corner would keep a null y value.
                fourthCorner[1] = hundred
                l_2.T(arrayOf(firstList, secondList, l_2.T(thirdCorner), l_2.T(fourthCorner)))
            }
            // Branches 16, 18 and 19 pass a fully qualified name together with every enum constant
            // from values(), in declaration order.
            16 -> a1_2.f("com.cynenix.android.screen.talberex.vsmode.VSModeOption", VSModeOption.values())
            17 -> Providers.create(DefaultLambda(25))
            18 -> a1_2.f("io.ktor.util.date.WeekDay", WeekDay.values())
            19 -> a1_2.f("io.ktor.util.date.Month", Month.values())
            20 -> l1.d_2(LinkedHashMap())
            21 -> {
                // reads h_2.a only; the supplied value is null
                val local: x2_2 = h_2.a
                null
            }
            // Selector 22 never yields a value. It always throws IllegalStateException with this
            // message.
            22 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            // There are 18 names and 18 null annotation slots, paired with DrillUIInfoKey.values()
            // by position. Adding a key means adding a name and a null at the same index.
            23 -> a1_2.e(
                "com.cynenix.drill.serializer.DrillUIInfoJson", DrillUIInfoKey.values(),
                arrayOf(
                    "punch_count", "punch_count_goal", "punch_combo_count",
                    "punch_count_goal_exercise", "punch_count_goal_round", "output", "leaderboard", "timer_round",
                    "timer", "timer_exercise", "timer_progress", "timer_progress_round", "timer_progress_bar",
                    "timer_progress_exercise", "punch_rate", "exercise", "round", "output_graph"
                ),
                arrayOf<Array<Annotation>?>(
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null
                )
            )
            24 -> {
                val builder = e0_2()
                // The es.f_2(6) argument is set on the builder before h0_2 wraps it, and the
                // wrapped builder is then used for DownloadInfo.
                builder.c(es.f_2(6))
                h0_2(builder).a(DownloadInfo::class.java)
            }
            25 -> u0_2()
            26 -> {
                val metadata = RequestMetadata(2)
                val lambda = FactoryLambda(22)
                // Only one entry, keyed by ScreenModel, is put before build().
                metadata.put(ScreenModel::class, lambda)
                metadata.build()
            }
            27 -> c1.b_2.u(0.0f)
            // The order is fixed as JAB, CROSS, HOOK, UPPERCUT, so anything that reads this list
            // by position sees that sequence.
            28 -> l_2.T(arrayOf(PunchType.JAB, PunchType.CROSS, PunchType.HOOK, PunchType.UPPERCUT))
            else -> {
                // JSON adapter for RemoteMessage, each subtype under its own label
                val builder = e0_2()
                val noEntries: List<Any?> = Collections.EMPTY_LIST
                // The starting list is empty, so this first check can never throw. It keeps the
                // same shape as the checks for the three labels that follow.
                if (noEntries.contains("IDENTIFY")) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                // Each step copies the previous lists and appends one entry. Labels and types stay
                // index-aligned, so label i belongs to type i: IDENTIFY, AUTHENTICATE,
                // START_WORKOUT and NETWORK_STATUS sit at positions 0 to 3.
                val identifyLabels = ArrayList<Any?>(noEntries)
                identifyLabels.add("IDENTIFY")
                val identifyTypes = ArrayList<Any?>(noEntries)
                identifyTypes.add(IdentifyRemoteRequest::class.java)
                // Reusing an already listed label throws IllegalArgumentException while the value
                // is being built, before anything is returned.
                if (identifyLabels.contains("AUTHENTICATE")) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                val authenticateLabels = ArrayList<Any?>(identifyLabels)
                authenticateLabels.add("AUTHENTICATE")
                val authenticateTypes = ArrayList<Any?>(identifyTypes)
                authenticateTypes.add(AuthenticateRemoteRequest::class.java)
                if (authenticateLabels.contains("START_WORKOUT")) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                val startWorkoutLabels = ArrayList<Any?>(authenticateLabels)
                startWorkoutLabels.add("START_WORKOUT")
                val startWorkoutTypes = ArrayList<Any?>(authenticateTypes)
                startWorkoutTypes.add(StartWorkoutRemoteRequest::class.java)
                if (startWorkoutLabels.contains("NETWORK_STATUS")) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                val networkStatusLabels = ArrayList<Any?>(startWorkoutLabels)
                networkStatusLabels.add("NETWORK_STATUS")
                val networkStatusTypes = ArrayList<Any?>(startWorkoutTypes)
                networkStatusTypes.add(NetworkStatusRemoteMessage::class.java)
                // The four pairs built above come first, and each chained call adds one more type
                // and label. A new message type needs its own unique label here. The same class
                // under two labels, or one label twice, would make the mapping ambiguous.
                builder.a(
                    es.e_2(1, networkStatusLabels, networkStatusTypes).c(WifiSetupRemoteRequest::class.java, "WIFI_SETUP_REQUEST")
                        .c(WifiSetupRemoteResponse::class.java, "WIFI_SETUP_RESPONSE")
                        .c(WifiScanRemoteRequest::class.java, "WIFI_SCAN_REQUEST")
                        .c(WifiScanRemoteResponse::class.java, "WIFI_SCAN_RESPONSE")
                        .c(EthernetStatusRemoteMessage::class.java, "ETHERNET_STATUS")
                        .c(NavigationRemoteRequest::class.java, "NAVIGATION_REQUEST")
                        .c(AcknowledgementRemoteResponse::class.java, "ACKNOWLEDGEMENT")
                        .c(NetworkStatusRemoteRequest::class.java, "NETWORK_STATUS_REQUEST")
                        .c(NavigationStatusRemoteMessage::class.java, "NAVIGATION_STATUS")
                        .c(NavigationStatusRemoteRequest::class.java, "NAVIGATION_STATUS_REQUEST")
                        .c(NetworkScreenModeRequest::class.java, "NETWORK_SCREEN_MODE")
                        .c(ConnectedUsersRemoteMessage::class.java, "CONNECTED_USERS")
                        .c(NetworkSetupExitRemoteRequest::class.java, "SETUP_EXIT")
                        .c(WorkoutScreenModeRequest::class.java, "WORKOUT_SCREEN_MODE")
                        .c(VersusOpponentRequest::class.java, "WORKOUT_SETUP_VERSUS_OPPONENT")
                        .c(MusicSettingsRequest::class.java, "WORKOUT_SETUP_MUSIC_SETTINGS")
                        .c(MusicControlRequest::class.java, "WORKOUT_SETUP_MUSIC_CONTROL")
                        .c(StartWorkoutRequest::class.java, "WORKOUT_SETUP_START_WORKOUT")
                        .c(MusicStatusRemoteMessage::class.java, "MUSIC_STATUS")
                        .c(SystemOtaUpdateRemoteRequest::class.java, "SYSTEM_OTA_UPDATE_REQUEST")
                        .c(SystemOtaRebootRemoteRequest::class.java, "SYSTEM_OTA_REBOOT_REQUEST")
                        .c(HrmStatusRemoteMessage::class.java, "HRM_STATUS").c(HrmValueRemoteMessage::class.java, "HRM_VALUE")
                        .c(LiveWorkoutRemoteRequest::class.java, "LIVE_WORKOUT_REQUEST")
                        .c(LiveWorkoutStatusRemoteMessage::class.java, "LIVE_WORKOUT_STATUS")
                        .c(ResetSettingsRemoteRequest::class.java, "RESET_SETTINGS_REQUEST")
                        .c(PunchToStartRemoteRequest::class.java, "PUNCH_TO_START_REQUEST")
                        .c(PunchToStartRemoteMessage::class.java, "PUNCH_TO_START_STATUS")
                        .c(SessionUploadedRemoteMessage::class.java, "SESSION_UPLOADED")
                        .c(FactoryAppLaunchRequest::class.java, "FACTORY_APP_LAUNCH_REQUEST")
                        .c(FactoryAppCloseRequest::class.java, "FACTORY_APP_CLOSE_REQUEST")
                        .c(StartVideoPlayerRemoteRequest::class.java, "START_VIDEO_PLAYER")
                        .c(SystemInfoRemoteRequest::class.java, "SYSTEM_INFO_REQUEST")
                        .c(SystemInfoRemoteResponse::class.java, "SYSTEM_INFO_RESPONSE")
                        .c(OtaStatusRemoteRequest::class.java, "OTA_STATUS_REQUEST")
                        .c(OtaStatusRemoteResponse::class.java, "OTA_STATUS_RESPONSE")
                        .c(DebugOverlayRemoteRequest::class.java, "DEBUG_OVERLAY_REQUEST")
                        .c(LedEnableRemoteRequest::class.java, "LED_ENABLE_REQUEST")
                        .c(AppStateRemoteRequest::class.java, "APP_STATE")
                        .c(TrackersStatusRemoteMessage::class.java, "TRACKERS_STATUS")
                        .c(StrikeRemoteMessage::class.java, "STRIKE")
                        .c(SetTrackersModeRemoteRequest::class.java, "SET_TRACKER_MODE")
                        .c(LedSetModeRemoteRequest::class.java, "LED_SET_MODE_REQUEST")
                        .c(HdmiStatusRemoteMessage::class.java, "HDMI_STATUS")
                        .c(AuthenticationRemoteResponse::class.java, "AUTHENTICATION_RESPONSE")
                        .c(HdmiStatusRemoteRequest::class.java, "HDMI_STATUS_REQUEST")
                        .c(TrackersStatusRemoteRequest::class.java, "TRACKERS_STATUS_REQUEST")
                        .c(StopTrackingOrientationsRemoteRequest::class.java, "STOP_TRACKING_ORIENTATIONS")
                        .c(SelectTrackerOrientationsRemoteRequest::class.java, "SELECT_TRACKING_ORIENTATIONS")
                        .c(AnnualUpgradeRemoteRequest::class.java, "ANNUAL_UPGRADE")
                        .c(OverscanEnableRemoteRequest::class.java, "OVERSCAN_ENABLE_REQUEST")
                        .c(LiveWorkoutStatusRemoteRequest::class.java, "LIVE_WORKOUT_STATUS_REQUEST")
                        .c(LiveWorkoutStateRemoteMessage::class.java, "LIVE_WORKOUT_STATE")
                        .c(FenroTraAcceptInviteRR::class.java, "PARTNER_WORKOUT_ACCEPT_INVITE_REQUEST")
                        .c(FenroTraDeclineInviteRR::class.java, "PARTNER_WORKOUT_DECLINE_INVITE_REQUEST")
                        .c(FenroTraInviteAcceptedRM::class.java, "PARTNER_WORKOUT_INVITE_ACCEPTED_NOTIFICATION")
                        .c(FenroTraInviteDeclinedRM::class.java, "PARTNER_WORKOUT_INVITE_DECLINED_NOTIFICATION")
                        .c(FenroTraInviteNotificationRM::class.java, "PARTNER_WORKOUT_INVITE_NOTIFICATION")
                        .c(FenroTraInviteRevokedRM::class.java, "PARTNER_WORKOUT_INVITE_REVOKED_NOTIFICATION")
                        .c(FenroTraInviteRR::class.java, "PARTNER_WORKOUT_INVITE_REQUEST")
                        .c(FenroTraRevokeInviteRR::class.java, "PARTNER_WORKOUT_REVOKE_INVITE_REQUEST")
                        .c(FenroTraUpdateStackRR::class.java, "PARTNER_WORKOUT_UPDATE_STACK")
                        .c(FenroTraStackUpdatedRM::class.java, "PARTNER_WORKOUT_STACK_UPDATED_NOTIFICATION")
                        .c(FenroTraStartedRM::class.java, "PARTNER_WORKOUT_STARTED_NOTIFICATION")
                        .c(FenroTraStartMobileOnlyRR::class.java, "PARTNER_WORKOUT_START_MOBILE_ONLY")
                        .c(FenroTraExitMobileOnlyRR::class.java, "PARTNER_WORKOUT_EXIT_MOBILE_ONLY")
                        .c(FenroTraMobileSessionUploadedRR::class.java, "PARTNER_WORKOUT_SESSION_UPLOADED")
                        .c(RefreshUserInfoRemoteRequest::class.java, "REFRESH_USER_INFO_REQUEST")
                        .c(AssignMotionAlgorithmRemoteRequest::class.java, "ASSIGN_MOTION_ALGORITHM_REQUEST")
                        .c(ForceCrashRemoteRequest::class.java, "FORCE_CRASH_REQUEST")
                        .c(ErrorRemoteMessage::class.java, "ERROR")
                        .c(ProWorkoutRemoteRequest::class.java, "PRO_WORKOUT_REQUEST")
                        .c(StartPunchChallengeRemoteRequest::class.java, "START_PUNCH_CHALLENGE_REQUEST")
                        .c(ControlPunchChallengeRemoteRequest::class.java, "CONTROL_PUNCH_CHALLENGE_REQUEST")
                        .c(AppUpdateRemoteMessage::class.java, "APP_UPDATE_STATE")
                )
                // NavigationRequestJsonAdapter is added to the builder after the labeled subtypes
                // and before h0_2 reads the builder. The same happens with the argument on the
                // next line.
                builder.b(NavigationRequestJsonAdapter)
                // This is the same es.f_2(6) argument that branch 24 passes before its own h0_2
                // call.
                builder.c(es.f_2(6))
                // The built value is for the RemoteMessage base type, so every subtype listed
                // above is reached through it.
                h0_2(builder).a(RemoteMessage::class.java)
            }
        }
    }
}
