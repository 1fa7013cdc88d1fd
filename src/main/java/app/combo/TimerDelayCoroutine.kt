/*
 * Sets the panel output to activeValue or inactiveValue. It first waits 1.2 seconds when
 * DrillStateUpdater.warningEnabled is on and the panel is active or visible.
 */
package app.combo

import app.chat.LiveWorkoutPlayerPanelState
import kotlinx.coroutines.delay

class TimerDelayCoroutine(
    val isActive: Boolean,
    val isVisible: Boolean,
    val config: LiveWorkoutPlayerPanelState,
    val activeValue: Int,
    val inactiveValue: Int,
) {

    suspend fun execute() {
        if (DrillStateUpdater.warningEnabled) {
            if (isActive || isVisible) {
                delay(1_200)
            }
        }

        val color = if (isActive) {
            activeValue
        } else {
            inactiveValue
        }

        config.output.value = color
    }
}
