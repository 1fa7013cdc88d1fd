/*
 * Holds the user's set of BoxingStyle choices as a StateFlow seeded from WorkoutTypePrefs, and
 * keeps a confirm flag in step with whether that set is non-empty.
 */
package app.companion

import androidx.lifecycle.ViewModel
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.workout2.BoxingStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import workout.prefs.WorkoutTypePrefs

class OptionSelectViewModel(
    val navigationManager: NavigationManager,
    val companionStorage: WorkoutTypePrefs,
    val eventBus: EventDispatcher
) : ViewModel() {
    /**
     * An empty stored set falls back to BOXING, so the screen never opens with nothing selected
     * and confirmEnabled starts true.
     */
    val selectedOptions = MutableStateFlow(
        companionStorage.workoutTypes.ifEmpty { setOf(BoxingStyle.BOXING) }
    )
    val confirmEnabled = MutableStateFlow(selectedOptions.value.isNotEmpty())

    fun getSelectedOptions(): StateFlow<Set<BoxingStyle>> {
        return selectedOptions
    }

    fun toggleOption(option: BoxingStyle) {
        // Works on a copy and assigns a new set, so the StateFlow sees a different value; removing
        // the last option leaves the set empty and turns confirm off.
        val local = selectedOptions.value.toMutableSet()
        if (local.contains(option)) local.remove(option) else local.add(option)
        selectedOptions.value = local
        confirmEnabled.value = selectedOptions.value.isNotEmpty()
    }
}
