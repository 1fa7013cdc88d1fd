/*
 * Declares the partner protocol's events as a kotlinx.serialization sealed hierarchy. It also
 * bridges the opponent selection's names onto the console client, navigation, dev tools and
 * profile types through aliases and extensions. SyncJson picks an event's subclass by matching the
 * JSON "type" field, the library's default class discriminator, against each @SerialName.
 * ignoreUnknownKeys drops extra fields, but a type name not listed still fails to decode.
 * EventOnboardingComplete is an object, so it decodes to its single instance and carries no
 * fields. The extension properties only forward to existing members, so each read gives the
 * source's current value or flow.
 */
package app.partner.workout

import app.devtools.DevToolsPrefs
import app.filter.NavigationManager
import app.profile5.UserProfileRepository
import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.flow.StateFlow
import app.network.bandwidth.ConsoleService
import app.remote3.RemoteClient
import app.sessiondetail.SessionDetailsDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerialName

/*
 * The partner workout's events as the opponent selection (FenroTraViewModel) reads them; no file of the first commit
 * declares them, so they are written from that reader: who sent an event (`from`), the partner's workout state and its
 * count, the console's sender names.
 */

/** Where the partner's workout stands, as its state changes arrive. */
enum class PartnerState { PENDING, WAITING, LOADING, COUNTDOWN, RUNNING, PAUSED, ENDING, COMPLETED }

/** An event of the partner protocol, JSON-encoded with a `type` discriminator ([SyncJson]). */
@Serializable
sealed class WireEvent

/** A partner invites this user. */
@Serializable @SerialName("partnerInviteReceived")
data class WirePartnerInviteReceived(val from: String) : WireEvent()

/** The invited partner accepted. */
@Serializable @SerialName("partnerInviteAccepted")
data class WirePartnerInviteAccepted(val from: String) : WireEvent()

/** The partner workout started. */
@Serializable @SerialName("fenroTraStarted")
data class WireFenroTraStarted(val from: String) : WireEvent()

/** The partner's workout moved to [partnerState]; [activeCount] is what its result screen opens with. */
@Serializable @SerialName("fenroTraStateChanged")
data class EventFenroTraStateChanged(val from: String, val partnerState: PartnerState, val activeCount: Int) : WireEvent()

/** The console's onboarding is done. */
@Serializable @SerialName("onboardingComplete")
data object EventOnboardingComplete : WireEvent()

/** A message from a client of the console: its sender's id and name. */
@Serializable @SerialName("clientMessageReceived")
data class ClientMessageReceived(val from: String, val fromName: String) : WireEvent()

/** The partner protocol's JSON. */
val SyncJson: Json = Json { ignoreUnknownKeys = true }

/** The events that reach the console's client, as the opponent selection collects them. */
val RemoteClient.incomingEvents: Flow<Any> get() = incomingMessages

/**
 * The console's onboarding events (JSON of [WireEvent]s). No message of the console protocol in the first commit
 * carries them, so nothing emits one yet.
 */
val ConsoleService.onboardingEvent: Flow<String?> get() = emptyFlow()

/**
 * Ends the onboarding's override of the navigation. No file of the first commit sets such an override, so there is
 * nothing to release yet.
 */
fun NavigationManager.releaseOnboardingOverrideMode() {}

/** The debug switches of the opponent selection. */
object DebugState {
    /** Whether the partner choice takes input (off while bots are on with debug enabled). */
    val inputEnabledPartnerSelection = MutableStateFlow(true)
}

/** The result of a partner workout: the session details of the session the partner's event names (a guess). */
object ResultDestination {
    /**
     * The other four arguments are fixed, so the same sessionId always gives the same route
     * string.
     */
    fun createRoute(sessionId: Int): String = SessionDetailsDestination.buildRoute(sessionId, false, 0, "", emptyList())
}

/** The opponent selection's route object under the name its view model uses. */
typealias OpponentSelectionRoute = OpponentSelectionDestination

/** The JSON that the route's params are encoded with (buildRoute's). */
val OpponentSelectionDestination.json: Json get() = Json

/** The serializer of the route's params. */
fun OpponentSelectionDestination.serializer() = Params.serializer()

/** Where an invite stands, under the name the opponent selection uses. */
typealias Screen = PartnerInvitationState

/** The events interface that the view model implements (a marker: nothing calls a member of it). */
interface SessionEventHandler

/** Debug options are the dev tools' switch, under the name the opponent selection reads. */
fun DevToolsPrefs.isEnableDebug(): Boolean = isDevToolsEnabled()

/** Stores [value] under [key] in the dev tools' preferences. */
fun DevToolsPrefs.putString(key: String, value: String?) {
    // apply() writes the change to memory at once and to disk in the background, with no result
    // reported. Passing a null value removes the key.
    prefs.edit().putString(key, value).apply()
}

/** The signed-in user's stored profile, under the name the opponent selection reads. */
val UserProfileRepository.userProfile: StateFlow<UserProfile?> get() = profileState

/** The name the user is known by. */
val UserProfile.authName: String get() = userName

/** The user's picture, the small one. */
val UserProfile.avatarUrl: String? get() = smallImageUrl
