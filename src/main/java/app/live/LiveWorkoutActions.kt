/*
 * Holds what the live workout reads and changes outside itself. Screen settings are read fresh
 * from preferences on each access. A shared session slot in SessionHolder is filled by
 * finishSession and emptied by clearSession. LiveWorkoutActions also keeps the music title flow
 * and a one-slot confirmation prompt.
 */
package app.live

import app.drill2.DrillNode
import app.flags.FeatureFlags
import app.model.LiveSession
import app.profile5.UserProfileRepository
import app.session.SessionHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import workout.prefs.WorkoutTypePrefs

/** What the live workout reads of the app: its screen settings, the feature flags, the signed-in user, and the shared session. */
class LiveWorkoutRepository(val prefs: WorkoutTypePrefs, val featureFlags: FeatureFlags, val users: UserProfileRepository) {
    /**
     * Getters, not stored values: each read goes to the preferences, and a missing key counts as
     * true.
     */
    val showStats: Boolean get() = prefs.preferences.getBoolean("KEY_SHOW_STATS", true)
    val showTimer: Boolean get() = prefs.preferences.getBoolean("KEY_SHOW_TIMER", true)

    /** Drops the shared session: no workout runs. */
    fun clearSession() {
        // This is the same slot that finishSession fills, so calling this after finishing drops
        // the result the summary would read.
        SessionHolder.current = null
    }
}

/** The live workout's actions on the app (the view model's `actions`): its sound setting and the session it hands on when it ends. */
class LiveWorkoutActions(val repository: LiveWorkoutRepository) {
    fun isSoundEnabled(): Boolean = repository.prefs.preferences.getBoolean("KEY_SOUND_EFFECTS", true)

    /** Hands the finished [session] on (the summary reads it). */
    fun finishSession(session: LiveSession) {
        SessionHolder.current = session
    }

    /** The music's title over the drill (app/drill/ScreenActions.kt kind 1), empty while hidden. */
    val musicTitle = MutableStateFlow("")

    fun setMusicTitle(title: String, drill: DrillNode, show: Boolean) {
        // Empty unless show is true and the drill has started; for example, show true before the
        // start still gives an empty title.
        musicTitle.value = if (show && drill.isStarted) title else ""
    }

    /** The prompt that asks before an action (ScreenActions' pause while music plays), and the jobs it runs while shown. */
    val isVisible = MutableStateFlow(false)
    val jobs = mutableListOf<Job>()
    var pending: (() -> Any?)? = null

    /**
     * Only one action waits at a time: a second confirm replaces the first before it runs, and
     * this code neither runs it nor hides the prompt.
     */
    fun confirm(action: () -> Any?) {
        pending = action
        isVisible.value = true
    }
}
