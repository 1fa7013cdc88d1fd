/*
 * Holds the workout screen's state and takes its workout id from the saved navigation arguments
 * when it is built.
 */
package app.workout3

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters2.WorkoutService
import app.filter.NavigationManager
import app.workout2.IdleState
import app.workout2.WorkoutState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class WorkoutViewModel(
    private val application: Application,
    val navigationManager: NavigationManager,
    private val workoutService: WorkoutService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val pendingState = MutableStateFlow<WorkoutState>(IdleState.INSTANCE)
    private val pendingStateAlias = MutableStateFlow<List<Any>>(emptyList())
    /**
     * The !! throws when "workoutId" is missing. Any stored Number is accepted and converted with
     * toInt, so a Long 42 becomes 42.
     */
    val workoutId: Int = savedStateHandle.get<Number>("workoutId")!!.toInt()
    private val json = Json { ignoreUnknownKeys = true }
    init {
        viewModelScope.launch {
        }
    }
}
