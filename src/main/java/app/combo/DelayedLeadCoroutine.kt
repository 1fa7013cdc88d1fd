/*
 * Waits one second, then builds a LiveWorkoutStatsStateData and presents it only if the panel is
 * not already shown, so a panel already on screen is left as it is.
 */
package app.combo

import app.panel.PanelState
import app.workout2.LiveWorkoutStatsStateData
import app.workout2.WorkoutStatsPlayerState
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun DelayedLeadCoroutine(
    state: PanelState,
    position: Int,
    stateEntry: WorkoutStatsPlayerState,
    updatedEntry: Ref.ObjectRef<WorkoutStatsPlayerState>,
    isInReadySection: Boolean
) {
    delay(1L.toDuration(DurationUnit.SECONDS))

    // updatedEntry.element is read after the delay, so a value written to the reference during the
    // wait is the one shown.
    val updatedData = LiveWorkoutStatsStateData(position, stateEntry, updatedEntry.element)

    // Only shown when nothing is displayed yet
    if (!state.isShown.value) {
        state.content.value = updatedData
        state.isReadySection = isInReadySection
        state.isShown.value = true
        (state.scope as ScopeHolder).launch {
            state.present(isInReadySection, updatedData)
        }
    }
}
