/*
 * Builds one value on demand, chosen by the integer given at construction, and returns it from
 * invoke as Any?, so callers must cast to the type of the branch they asked for. The values are
 * kotlinx.serialization list and enum serializers, a Json instance, Compose saveable and snapshot
 * state, a SavedStateHandle, a ViewModel factory, fixed lists, and Moshi JSON adapters. The
 * largest branch, taken for any selector outside 0 to 28, assembles a polymorphic Moshi adapter
 * that maps each RemoteMessage subtype to a "type" label. Because the class is a function type, an
 * instance can be passed wherever a () -> Any? lambda is expected. No state is kept between calls:
 * every call that constructs something builds a new object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.remote2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder



import app.factory.FactoryLambda

import app.model.ScreenModel

import kotlinx.serialization.json.Json

import app.defaults.DefaultLambda

import app.registry.Registry

import app.state.Placeholder

import app.serialization.DrillSoundInfoSerializer
import app.serialization.HeartRateSerializer
import app.serialization.StrikeSerializer
import app.serialization.DrillUIInfoKey

import talberex.SetupMode

import app.strike.PunchType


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

import drill.info.DrillExerciseInfo
import drill.info.DrillPauseInfo
import drill.info.DrillRoundInfo
import drill.info.MusicSource

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

import java.util.Collections


// Lazily supplied values; the selector picks which one invoke() builds.
class RemoteSerializerProvider(@JvmField val selector: Int) : () -> Any? {

    /**
     * Dispatches on selector alone. Negative numbers and anything above 28 fall to the else
     * branch, so they do not fail. Selector 22 always throws, and selector 21 returns null.
     */
    override fun invoke(): Any? {
        return when (selector) {
            // Selectors 0 and 1 return existing objects rather than new ones: the Unit singleton
            // and the Placeholder object.
            0 -> Unit
            1 -> Placeholder
            2 -> Registry()
            // Wraps an element serializer into a serializer for List of that element. Selectors 3,
            // 11 and 14 produce equivalent serializers, and so do 5 and 6, and 7 and 8.
            3 -> ListSerializer(DrillSoundInfoSerializer)
            4 -> ListSerializer(DrillExerciseInfo.serializer())
            5 -> ListSerializer(HeartRateSerializer)
            6 -> ListSerializer(HeartRateSerializer)
            7 -> ListSerializer(StrikeSerializer)
            8 -> ListSerializer(StrikeSerializer)
            // Uses the serializer that the serialization plugin provides for MusicSource. Selector
            // 12 builds a separately named serializer for the same enum.
            9 -> MusicSource.serializer()
            10 -> ListSerializer(DrillPauseInfo.serializer())
            11 -> ListSerializer(DrillSoundInfoSerializer)
            // The serial-name and annotation arrays are matched to MusicSource.values() by
            // position. The first constant is encoded as "video", the second as "radio" and the
            // third as "none". The arrays must keep the same length and order as the enum
            // constants.
            12 -> createMarkedEnumSerializer(
                "com.cynenix.drill.info.DrillMusicSourceInfo", MusicSource.values(),
                arrayOf("video", "radio", "none"), arrayOf<Array<Annotation>?>(null, null, null)
            )
            13 -> ListSerializer(DrillRoundInfo.serializer())
            14 -> ListSerializer(DrillSoundInfoSerializer)
            // Produces [[0.0, 0.0], [100.0, 0.0], [100.0, 100.0], [0.0, 100.0]], the corners in
            // order around the square. Each corner is a List<Float?> because the arrays come from
            // arrayOfNulls.
            15 -> {
                // corners of a 100 x 100 square
                val fourthCorner = arrayOfNulls<Float>(2)
                val secondCorner = arrayOfNulls<Float>(2)
                val firstCorner = arrayOfNulls<Float>(2)
                val zero: Float = 0.0f
                firstCorner[0] = zero
                firstCorner[1] = zero
                // The spread operator copies the array's current contents. For that reason each
                // corner's entries must all be set before its listOf call. firstCorner is complete
                // at this point.
                val firstList = listOf(*firstCorner)
                val hundred: Float = 100.0f
                secondCorner[0] = hundred
                secondCorner[1] = zero
                fourthCorner[0] = zero
                // secondCorner is complete here, but fourthCorner still holds null at index 1. A
                // list taken from fourthCorner now would be [0.0, null].
                val secondList = listOf(*secondCorner)
                val thirdCorner = arrayOf(hundred, hundred)
                // This assignment must stay ahead of the final listOf. That is why fourthCorner is
                // the only corner array that is spread last.
                fourthCorner[1] = hundred
                listOf(*arrayOf(firstList, secondList, listOf(*thirdCorner), listOf(*fourthCorner)))
            }
            // The descriptor uses the given serial name rather than the SetupMode class name. Each
            // constant is encoded by its Kotlin name, with no custom serial names.
            16 -> createSimpleEnumSerializer("com.cynenix.android.screen.talberex.vsmode.VSModeOption", SetupMode.values())
            // Starts from the default Json configuration and applies DefaultLambda(25) as the
            // JsonBuilder action. A new Json instance is created on each call.
            17 -> Json(builderAction = DefaultLambda(25))
            // Serializes ktor's WeekDay constants by their names under the supplied serial name.
            // Selector 19 does the same for Month.
            18 -> createSimpleEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
            19 -> createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values())
            // Starts with an empty restored-values map. The canBeSaved check returns true for
            // every value, so registering a provider never rejects its value as unsaveable.
            20 -> SaveableStateRegistry(LinkedHashMap()) { true }
            21 -> {
                // reads LocalSaveableStateRegistry only; the supplied value is null
                val local: ProvidableCompositionLocal<SaveableStateRegistry?> = LocalSaveableStateRegistry
                null
            }
            // Any caller invoking selector 22 gets this exception instead of a value, so such
            // calls must expect it or avoid this selector.
            22 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            23 -> createMarkedEnumSerializer(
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
                // Every call creates a fresh Moshi instance, so the adapter returned here shares
                // no cache with the adapter built in the else branch.
                val builder = Moshi.Builder()
                // The KotlinJsonAdapterFactory argument is set on the builder before h0_2 wraps it, and the
                // wrapped builder is then used for DownloadInfo.
                builder.addLast(KotlinJsonAdapterFactory())
                // Moshi looks through its built-in adapters first and the reflective factory last.
                // With no other entries added, DownloadInfo and its nested types are therefore
                // read and written by Kotlin reflection.
                builder.build().adapter(DownloadInfo::class.java)
            }
            // A new, empty SavedStateHandle with no initial entries.
            25 -> SavedStateHandle()
            26 -> {
                // Collects class-to-initializer pairs. The built factory can only create a
                // ViewModel for a class that was registered on it.
                val metadata = InitializerViewModelFactoryBuilder()
                val lambda = FactoryLambda(22)
                // ScreenModel is the only class registered. When the built factory is asked for
                // ScreenModel, it creates the instance through FactoryLambda(22).
                metadata.addInitializer(ScreenModel::class, lambda)
                metadata.build()
            }
            // Compose snapshot state holding a Float that starts at 0.0. Reads inside composition
            // are tracked, so later writes trigger recomposition.
            27 -> mutableStateOf(0.0f)
            // The four punch types in a fixed order: JAB, CROSS, HOOK, UPPERCUT. Callers that
            // index this list depend on that order.
            28 -> listOf(*arrayOf(PunchType.JAB, PunchType.CROSS, PunchType.HOOK, PunchType.UPPERCUT))
            else -> {
                // JSON adapter for RemoteMessage, each subtype under its own label
                val builder = Moshi.Builder()
                // The empty starting point for the growing label and type lists. Each later step
                // copies the previous list into a new ArrayList instead of changing it, so every
                // intermediate list stays valid.
                val noEntries: List<Any?> = Collections.EMPTY_LIST
                // Repeats the uniqueness check that withSubtype itself applies to labels. With
                // these four distinct literals, none of the four checks can throw.
                if (noEntries.contains("IDENTIFY")) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                // Labels and types are kept as parallel lists. Index i of one is paired with index
                // i of the other, so IDENTIFY goes with IdentifyRemoteRequest, AUTHENTICATE with
                // AuthenticateRemoteRequest, and so on.
                val identifyLabels = ArrayList<Any?>(noEntries)
                identifyLabels.add("IDENTIFY")
                val identifyTypes = ArrayList<Any?>(noEntries)
                identifyTypes.add(IdentifyRemoteRequest::class.java)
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
                // After this step both lists hold four entries, and both are only read from here
                // on.
                networkStatusTypes.add(NetworkStatusRemoteMessage::class.java)
                // The fold registers the four paired entries in index order, starting from a
                // factory keyed on the JSON field "type". Each withSubtype call returns a new
                // factory, and the chain then adds the remaining labels. No default or fallback is
                // set, so reading a RemoteMessage whose "type" value is not registered fails with
                // a JSON data exception. A new label must not repeat an existing one, or building
                // the chain throws IllegalArgumentException.
                builder.add(
                    networkStatusLabels.indices.fold(PolymorphicJsonAdapterFactory.of(RemoteMessage::class.java, "type")) { factory, i ->
                        @Suppress("UNCHECKED_CAST")
                        factory.withSubtype(networkStatusTypes[i] as Class<out RemoteMessage>, networkStatusLabels[i] as String)
                    }.withSubtype(WifiSetupRemoteRequest::class.java, "WIFI_SETUP_REQUEST")
                        .withSubtype(WifiSetupRemoteResponse::class.java, "WIFI_SETUP_RESPONSE")
                        .withSubtype(WifiScanRemoteRequest::class.java, "WIFI_SCAN_REQUEST")
                        .withSubtype(WifiScanRemoteResponse::class.java, "WIFI_SCAN_RESPONSE")
                        .withSubtype(EthernetStatusRemoteMessage::class.java, "ETHERNET_STATUS")
                        .withSubtype(NavigationRemoteRequest::class.java, "NAVIGATION_REQUEST")
                        .withSubtype(AcknowledgementRemoteResponse::class.java, "ACKNOWLEDGEMENT")
                        .withSubtype(NetworkStatusRemoteRequest::class.java, "NETWORK_STATUS_REQUEST")
                        .withSubtype(NavigationStatusRemoteMessage::class.java, "NAVIGATION_STATUS")
                        .withSubtype(NavigationStatusRemoteRequest::class.java, "NAVIGATION_STATUS_REQUEST")
                        .withSubtype(NetworkScreenModeRequest::class.java, "NETWORK_SCREEN_MODE")
                        .withSubtype(ConnectedUsersRemoteMessage::class.java, "CONNECTED_USERS")
                        .withSubtype(NetworkSetupExitRemoteRequest::class.java, "SETUP_EXIT")
                        .withSubtype(WorkoutScreenModeRequest::class.java, "WORKOUT_SCREEN_MODE")
                        .withSubtype(VersusOpponentRequest::class.java, "WORKOUT_SETUP_VERSUS_OPPONENT")
                        .withSubtype(MusicSettingsRequest::class.java, "WORKOUT_SETUP_MUSIC_SETTINGS")
                        .withSubtype(MusicControlRequest::class.java, "WORKOUT_SETUP_MUSIC_CONTROL")
                        .withSubtype(StartWorkoutRequest::class.java, "WORKOUT_SETUP_START_WORKOUT")
                        .withSubtype(MusicStatusRemoteMessage::class.java, "MUSIC_STATUS")
                        .withSubtype(SystemOtaUpdateRemoteRequest::class.java, "SYSTEM_OTA_UPDATE_REQUEST")
                        .withSubtype(SystemOtaRebootRemoteRequest::class.java, "SYSTEM_OTA_REBOOT_REQUEST")
                        .withSubtype(HrmStatusRemoteMessage::class.java, "HRM_STATUS").withSubtype(HrmValueRemoteMessage::class.java, "HRM_VALUE")
                        .withSubtype(LiveWorkoutRemoteRequest::class.java, "LIVE_WORKOUT_REQUEST")
                        .withSubtype(LiveWorkoutStatusRemoteMessage::class.java, "LIVE_WORKOUT_STATUS")
                        .withSubtype(ResetSettingsRemoteRequest::class.java, "RESET_SETTINGS_REQUEST")
                        .withSubtype(PunchToStartRemoteRequest::class.java, "PUNCH_TO_START_REQUEST")
                        .withSubtype(PunchToStartRemoteMessage::class.java, "PUNCH_TO_START_STATUS")
                        .withSubtype(SessionUploadedRemoteMessage::class.java, "SESSION_UPLOADED")
                        .withSubtype(FactoryAppLaunchRequest::class.java, "FACTORY_APP_LAUNCH_REQUEST")
                        .withSubtype(FactoryAppCloseRequest::class.java, "FACTORY_APP_CLOSE_REQUEST")
                        .withSubtype(StartVideoPlayerRemoteRequest::class.java, "START_VIDEO_PLAYER")
                        .withSubtype(SystemInfoRemoteRequest::class.java, "SYSTEM_INFO_REQUEST")
                        .withSubtype(SystemInfoRemoteResponse::class.java, "SYSTEM_INFO_RESPONSE")
                        .withSubtype(OtaStatusRemoteRequest::class.java, "OTA_STATUS_REQUEST")
                        .withSubtype(OtaStatusRemoteResponse::class.java, "OTA_STATUS_RESPONSE")
                        .withSubtype(DebugOverlayRemoteRequest::class.java, "DEBUG_OVERLAY_REQUEST")
                        .withSubtype(LedEnableRemoteRequest::class.java, "LED_ENABLE_REQUEST")
                        .withSubtype(AppStateRemoteRequest::class.java, "APP_STATE")
                        .withSubtype(TrackersStatusRemoteMessage::class.java, "TRACKERS_STATUS")
                        .withSubtype(StrikeRemoteMessage::class.java, "STRIKE")
                        .withSubtype(SetTrackersModeRemoteRequest::class.java, "SET_TRACKER_MODE")
                        .withSubtype(LedSetModeRemoteRequest::class.java, "LED_SET_MODE_REQUEST")
                        .withSubtype(HdmiStatusRemoteMessage::class.java, "HDMI_STATUS")
                        .withSubtype(AuthenticationRemoteResponse::class.java, "AUTHENTICATION_RESPONSE")
                        .withSubtype(HdmiStatusRemoteRequest::class.java, "HDMI_STATUS_REQUEST")
                        .withSubtype(TrackersStatusRemoteRequest::class.java, "TRACKERS_STATUS_REQUEST")
                        .withSubtype(StopTrackingOrientationsRemoteRequest::class.java, "STOP_TRACKING_ORIENTATIONS")
                        .withSubtype(SelectTrackerOrientationsRemoteRequest::class.java, "SELECT_TRACKING_ORIENTATIONS")
                        .withSubtype(AnnualUpgradeRemoteRequest::class.java, "ANNUAL_UPGRADE")
                        .withSubtype(OverscanEnableRemoteRequest::class.java, "OVERSCAN_ENABLE_REQUEST")
                        .withSubtype(LiveWorkoutStatusRemoteRequest::class.java, "LIVE_WORKOUT_STATUS_REQUEST")
                        .withSubtype(LiveWorkoutStateRemoteMessage::class.java, "LIVE_WORKOUT_STATE")
                        .withSubtype(FenroTraAcceptInviteRR::class.java, "PARTNER_WORKOUT_ACCEPT_INVITE_REQUEST")
                        .withSubtype(FenroTraDeclineInviteRR::class.java, "PARTNER_WORKOUT_DECLINE_INVITE_REQUEST")
                        .withSubtype(FenroTraInviteAcceptedRM::class.java, "PARTNER_WORKOUT_INVITE_ACCEPTED_NOTIFICATION")
                        .withSubtype(FenroTraInviteDeclinedRM::class.java, "PARTNER_WORKOUT_INVITE_DECLINED_NOTIFICATION")
                        .withSubtype(FenroTraInviteNotificationRM::class.java, "PARTNER_WORKOUT_INVITE_NOTIFICATION")
                        .withSubtype(FenroTraInviteRevokedRM::class.java, "PARTNER_WORKOUT_INVITE_REVOKED_NOTIFICATION")
                        .withSubtype(FenroTraInviteRR::class.java, "PARTNER_WORKOUT_INVITE_REQUEST")
                        .withSubtype(FenroTraRevokeInviteRR::class.java, "PARTNER_WORKOUT_REVOKE_INVITE_REQUEST")
                        .withSubtype(FenroTraUpdateStackRR::class.java, "PARTNER_WORKOUT_UPDATE_STACK")
                        .withSubtype(FenroTraStackUpdatedRM::class.java, "PARTNER_WORKOUT_STACK_UPDATED_NOTIFICATION")
                        .withSubtype(FenroTraStartedRM::class.java, "PARTNER_WORKOUT_STARTED_NOTIFICATION")
                        .withSubtype(FenroTraStartMobileOnlyRR::class.java, "PARTNER_WORKOUT_START_MOBILE_ONLY")
                        .withSubtype(FenroTraExitMobileOnlyRR::class.java, "PARTNER_WORKOUT_EXIT_MOBILE_ONLY")
                        .withSubtype(FenroTraMobileSessionUploadedRR::class.java, "PARTNER_WORKOUT_SESSION_UPLOADED")
                        .withSubtype(RefreshUserInfoRemoteRequest::class.java, "REFRESH_USER_INFO_REQUEST")
                        .withSubtype(AssignMotionAlgorithmRemoteRequest::class.java, "ASSIGN_MOTION_ALGORITHM_REQUEST")
                        .withSubtype(ForceCrashRemoteRequest::class.java, "FORCE_CRASH_REQUEST")
                        .withSubtype(ErrorRemoteMessage::class.java, "ERROR")
                        .withSubtype(ProWorkoutRemoteRequest::class.java, "PRO_WORKOUT_REQUEST")
                        .withSubtype(StartPunchChallengeRemoteRequest::class.java, "START_PUNCH_CHALLENGE_REQUEST")
                        .withSubtype(ControlPunchChallengeRemoteRequest::class.java, "CONTROL_PUNCH_CHALLENGE_REQUEST")
                        .withSubtype(AppUpdateRemoteMessage::class.java, "APP_UPDATE_STATE")
                )
                // Moshi consults added entries in the order they were added. The polymorphic
                // factory answers only for RemoteMessage itself. When it asks Moshi for a concrete
                // subtype's adapter, this adapter object is checked next and is used for any type
                // it declares.
                builder.add(NavigationRequestJsonAdapter)
                // This is the same KotlinJsonAdapterFactory argument that branch 24 passes before its own h0_2
                // call.
                builder.addLast(KotlinJsonAdapterFactory())
                // Returns an adapter typed to the base class. Writing emits the registered label
                // in "type", and reading chooses the subtype by that label. Each invocation
                // rebuilds the whole Moshi instance and factory chain.
                builder.build().adapter(RemoteMessage::class.java)
            }
        }
    }
}
