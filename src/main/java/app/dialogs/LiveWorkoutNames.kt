/*
 * Maps the names the live workout setup uses onto members its collaborators declare, mostly as
 * one-line extension properties and functions. A few do more: getWorkoutInfo turns a failed
 * download into null, the RemoteClient properties unwrap device messages and keep one message type
 * each, exitRequests passes on only the ExitRequest singleton, and SyncQueue.start resets the
 * queue and launches two collecting jobs.
 */
package app.dialogs

import android.content.SharedPreferences
import app.adapters2.WorkoutService
import app.ble.callbacks.TrackerBleManager
import app.ble.callbacks.TrackerManager
import app.console6.ConsoleConnectedUser
import app.console6.ConsoleOtaState
import app.events.EdgeAdapter
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.ProfileStateHolder
import app.levels.ResourceIdTable
import app.music.ui.MusicApp
import app.music.ui.MusicSettingsViewModel
import app.network.bandwidth.ConsoleService
import app.paywall.PaywallState
import app.playback.state.Identifiable
import app.radio.feed.FeedRadioPlayer
import app.remote3.DeviceMessage
import app.remote3.RemoteClient
import app.session.Workout
import app.settings.store.AudioSettingsPrefs
import app.status.TrackerStateList
import app.sync.ConsoleStatusChecker
import app.sync.ConnectionStatusCollector
import app.sync.SyncQueue
import app.workout2.VolumeMode
import app.workout2.WorkoutType
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.cynenix.base.model.Subscription
import com.cynenix.base.model.user.UserProfile
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteAcceptedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteDeclinedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import com.cynenix.remote.common.message.fenrotra.FenroTraStackUpdatedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraStartedRM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import java.time.LocalDate
import kotlinx.coroutines.launch

// The members the live workout's setup (LiveWorkoutViewModel) calls under other names than its
// collaborators declare them.

/** The route's params: the stack may be edited, the stack was recommended (auto-stacked), the trainer. */
val TalbeRexParams.isStackEditable: Boolean get() = canEditStack
/**
 * isRecommended reads autoStacking, and categoryId gives the trainer id as it stands.
 */
val TalbeRexParams.isRecommended: Boolean get() = autoStacking
val TalbeRexParams.categoryId: Int get() = trainerId

/** The workout by id, null when it cannot be loaded. */
suspend fun WorkoutService.getWorkoutInfo(workoutId: Int): Workout? = downloadWorkout(workoutId).getOrNull()

/**
 * A workout with no type gives a null discipline.
 */
val Workout.discipline: WorkoutType? get() = type

val UserProfile.birthDate: LocalDate? get() = dateOfBirth

/** A subscription is active by its status. */
fun Subscription.isActive(): Boolean = status.isActive

/** A tracker's battery level as a fraction, null until it reports it. */
val TrackerBleManager.batteryLevel: Float? get() = threshold?.toFloat()

/**
 * Returns the manager's own adapterState flow, so every call gets the same flow.
 */
fun TrackerManager.trackerState(): StateFlow<TrackerStateList> = adapterState
/**
 * A TrackerStateList is itself the list, so the receiver is returned as it is.
 */
val TrackerStateList.trackers: List<Any> get() = this

/** The users on the console's session, and its update's state. */
val ConsoleService.connectedUsers: StateFlow<List<ConsoleConnectedUser>> get() = sessionState
/**
 * The OTA state is null while there is none, and step and state below only rename operation and
 * status.
 */
val ConsoleService.otaStatus: StateFlow<ConsoleOtaState?> get() = otaUpdateState
val ConsoleOtaState.step get() = operation
val ConsoleOtaState.state get() = status

/** The console's partner workout messages (each arrives wrapped as a device message). */
private inline fun <reified T> RemoteClient.messages(): Flow<T> =
    incomingMessages.filterIsInstance<DeviceMessage>().map { it.message }.filterIsInstance<T>()

/**
 * Each flow keeps only DeviceMessage values, unwraps their payload and keeps the one message type.
 * Accepted invites give only the invited user id.
 */
val RemoteClient.fenriTorUpdates: Flow<FenroTraStack> get() = messages<FenroTraStackUpdatedRM>().map { it.stack }
val RemoteClient.partnerInviteAccepted: Flow<Int> get() = messages<FenroTraInviteAcceptedRM>().map { it.invitedUserId }
/**
 * The declined and joined flows hand on the whole message, with the type taken from the property's
 * declared type.
 */
val RemoteClient.partnerInviteDeclined: Flow<FenroTraInviteDeclinedRM> get() = messages()
val RemoteClient.partnerJoined: Flow<FenroTraStartedRM> get() = messages()

/** Asks the app to leave the live workout's setup: the setup shows its exit dialog. */
object ExitRequest : EdgeAdapter

/**
 * The identity check lets only the ExitRequest singleton through and drops every other EdgeAdapter
 * event.
 */
val EventDispatcher.exitRequests: Flow<EdgeAdapter> get() = eventFlow.filter { it === ExitRequest }

/** The companion's access: locked while the paywall shows. */
val ProfileStateHolder.companionAccess: StateFlow<PaywallState?> get() = accessFlow
/**
 * The companion is locked exactly when the paywall state says it should show.
 */
val PaywallState.isLocked: Boolean get() = shouldShow

fun FeatureFlags.isEnabled(feature: FeatureFlag): Boolean = getBooleanFeature(feature)
fun FeatureFlags.getString(feature: FeatureFlag): String? = getStringFeature(feature)
/**
 * The string and int lookups may return null.
 */
fun FeatureFlags.getInt(feature: FeatureFlag): Int? = getIntFeature(feature)

/** The console promo's table: the console's status, the flags, its play count's store and the promo workout by trainer. */
val ResourceIdTable.consoleStatusChecker: ConsoleStatusChecker get() = repository
val ResourceIdTable.featureFlags: FeatureFlags get() = flags
/**
 * This needs context to hold a Lazy of SharedPreferences. Only the Lazy part is checked here, and
 * the element type is not checked until the value is used.
 */
@Suppress("UNCHECKED_CAST")
val ResourceIdTable.preferences: Lazy<SharedPreferences> get() = context as Lazy<SharedPreferences>
/**
 * This needs entries to map Int trainer ids to Int workout ids, because the map's key and value
 * types are not checked.
 */
@Suppress("UNCHECKED_CAST")
val ResourceIdTable.promoWorkoutIds: Map<Int, Int> get() = entries as Map<Int, Int>

/** Back, with no result. */
@Suppress("UNUSED_PARAMETER")
fun NavigationManager.navigateBack(result: Any?) = navigateBack()

/**
 * A new count of the trackers' disconnects (and of their serial numbers) begins: the trackers' own events and the
 * console's tracker status messages are collected into it (app/sync/ConnectionStatusCollector.kt) until the live
 * settings read it and cancel both jobs.
 */
fun SyncQueue.start() {
    // The counters and queues are cleared before the old jobs are cancelled and new ones launched,
    // so the new collectors start from empty state.
    currentBinding = 0
    isBindInFlight.clear()
    queuedEntries.clear()
    // Cancelling the earlier jobs means that calling start again leaves only one pair of
    // collectors running.
    disconnectJob?.cancel(null)
    reconnectJob?.cancel(null)
    // Each collector gets this queue and its own tag: 0 for the store's tracker events and 1 for
    // the API's incoming messages.
    disconnectJob = scope.launch { store.events.collect(ConnectionStatusCollector(this@start, 0)) }
    reconnectJob = scope.launch { api.incomingMessages.collect(ConnectionStatusCollector(this@start, 1)) }
}

/** The music preview of the setup stops. */
fun FeedRadioPlayer.stopPreview() = pause()

/**
 * The audio mix is the stored live audio setting.
 */
fun AudioSettingsPrefs.audioMix(): VolumeMode = liveAudioSetting

/**
 * The selected station is the view model's stationState flow, which may hold null.
 */
val MusicSettingsViewModel.selectedStation: StateFlow<Identifiable?> get() = stationState

val MusicApp.appName: String get() = name
