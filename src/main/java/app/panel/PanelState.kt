/*
 * Keeps the live stats panel's visibility and content as state flows and times each presentation:
 * the sound plays first, then, outside the ready section, the panel hides after SHOWN_MS. Nothing
 * here ever sets isShown or content; it only clears isShown, so callers set both.
 */
package app.panel

import app.remote.SoundPlayer
import app.workout2.LiveWorkoutStatsStateData
import app.workout2.PanelPresented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The live workout's stats panel: whether it shows, the stats it shows, whether they came in the
 * ready section, and the sounds it plays while it presents them. [scope] runs its presentations.
 */
class PanelState(val scope: CoroutineScope, private val sounds: SoundPlayer) {
    val isShown = MutableStateFlow(false)
    val content = MutableStateFlow<LiveWorkoutStatsStateData?>(null)
    var isReadySection = false

    /** Plays [sound] for the panel. */
    fun present(sound: PanelPresented) {
        sounds.playSound(sound)
    }

    /** Presents [data]: the panel's sound, then it shows for [SHOWN_MS] (ready section's stats stay) and hides. */
    suspend fun present(isReadySection: Boolean, data: LiveWorkoutStatsStateData) {
        present(PanelPresented.PANEL_PRESENTED)
        // The isReadySection parameter shadows the property of the same name, and this line reads
        // the parameter.
        if (isReadySection) return
        delay(SHOWN_MS)
        // This is an identity check, so a newer present that replaced content during the delay
        // keeps the panel shown.
        if (content.value === data) isShown.value = false
    }

    private companion object {
        const val SHOWN_MS = 3000L
    }
}
