/*
 * Loads one workout by its "id" argument and exposes it as a flow that moves from loading to
 * either data or an error state. Loading starts in init and can be run again through loadWorkout.
 */
package app.workout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters2.WorkoutService
import app.filter.NavigationManager
import app.network3.ScreenUtils
import app.workout2.AsyncUiStateData
import app.workout2.UiStateLoading
import app.workout2.WorkoutState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WorkoutDetailViewModel(
    private val navigationManager: NavigationManager,
    private val workoutService: WorkoutService,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), WorkoutDetailState {
    private val workoutId: String = checkNotNull(savedStateHandle.get<String>("id"))
    override val uiState = MutableStateFlow<WorkoutState>( UiStateLoading.INSTANCE)

    init {
        loadWorkout()
    }

    override fun loadWorkout() {
        // Resetting first makes a retry show loading again, not the stale data or error.
        uiState.value = UiStateLoading.INSTANCE
        viewModelScope.launch(Dispatchers.IO) {
            // One branch of fold wraps the result in AsyncUiStateData and the other turns the
            // failure into an error state through ScreenUtils.
            uiState.value = workoutService.getStack(workoutId)
                .fold<WorkoutState, Any?>({ AsyncUiStateData(it) }, { ScreenUtils.errorStateFrom(it) })
        }
    }
}
