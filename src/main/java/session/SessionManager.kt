/*
 * Holds the live session's shared state as flows and turns console messages into remote actions.
 * Construction launches a collector in scope that filters for completed punch-to-start steps and
 * emits each one on remoteActions, where observeRemoteActions delivers them. TutorialCounter keeps
 * per-workout view counts in SharedPreferences under keys built from the workout type's name and
 * the id.
 */
package session

import android.content.SharedPreferences
import app.playback.state.RadioPlayer
import app.settings.store.AudioSettingsPrefs
import java.util.concurrent.atomic.AtomicReference
import app.remote3.DeviceMessage
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import punch.PunchToStartType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import model.WorkoutType
import sessionstate.SessionState

/** The result that a partner's side of a partner workout reports. */
data class PartnerResult(val partnerId: Int, val output: Double)

/** The partner session that this device joined. */
data class PartnerSession(val sessionId: String, val partnerId: Int)

/** How often each workout's tutorial has been shown, kept in the app's preferences. */
class TutorialCounter(private val preferences: SharedPreferences) {
    /**
     * A workout that has never been shown reads as 0, the default passed to getInt.
     */
    fun viewCount(workoutId: Int, type: WorkoutType): Int =
        preferences.getInt(key(workoutId, type), 0)

    fun recordView(workoutId: Int, type: WorkoutType) {
        // Reads the current count and stores one more with apply, so the in-memory preferences
        // change at once while the disk write happens in the background.
        preferences.edit().putInt(key(workoutId, type), viewCount(workoutId, type) + 1).apply()
    }

    /**
     * Both the enum name and the id enter the key, so one id under two workout types is counted
     * separately.
     */
    private fun key(workoutId: Int, type: WorkoutType) = "tutorial_views_${type.name}_$workoutId"
}

/**
 * The live session: its state, the music, the partner session and the console's remote actions.
 * Work that must outlive a screen runs in [scope].
 */
class SessionManager(
    val scope: CoroutineScope,
    val musicSettings: AudioSettingsPrefs,
    val radioPlayer: RadioPlayer,
    val tutorialCounter: TutorialCounter,
    /** Where the console's messages arrive (RemoteClient.incomingMessages). */
    consoleMessages: Flow<Any> = emptyFlow(),
) {
    val state = MutableStateFlow(SessionState.IDLE)
    /**
     * The partner result sits in an AtomicReference, so it can be set and read from any thread,
     * but nothing is notified when it changes.
     */
    val partnerResult = AtomicReference<PartnerResult?>(null)
    val partnerSession = MutableStateFlow<PartnerSession?>(null)

    /** The console's primary button presses: its punch-to-start reporting the user's punch (step COMPLETE). */
    val remoteActions = MutableSharedFlow<Unit>()

    /**
     * The collector runs from construction until scope is cancelled, and with the default
     * emptyFlow it finishes at once. The safe casts drop anything that is not a DeviceMessage,
     * carries another message, or is at another step.
     */
    init {
        scope.launch {
            consoleMessages.collect {
                // The shared flow has no replay or buffer, so emit waits until every current
                // subscriber has taken the press. With no subscribers, the press is discarded.
                if (((it as? DeviceMessage)?.message as? PunchToStartRemoteMessage)?.step == PunchToStartType.COMPLETE) remoteActions.emit(Unit)
            }
        }
    }

    /**
     * StateFlow conflates, so setting a state equal to the current one emits nothing, and rapid
     * changes may reach collectors as only the latest value.
     */
    suspend fun updateState(state: SessionState) {
        this.state.value = state
    }

    /** Calls [onAction] for each remote action until the calling coroutine is cancelled. */
    suspend fun observeRemoteActions(onAction: () -> Unit) {
        // Collecting a shared flow never completes, so this call ends only by cancellation, and
        // presses made before it starts are not replayed.
        remoteActions.collect { onAction() }
    }

    suspend fun joinPartnerSession(sessionId: String, partnerId: Int) {
        partnerSession.value = PartnerSession(sessionId, partnerId)
    }
}
