/*
 * Reads list parameters from saved state and exposes a cached paging flow of workouts, keeping a
 * reference to whichever paging source the pager created last; two collectors in init update
 * refresh and loading flags from event streams.
 */
package app.paging

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.adapters2.WorkoutService
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.filter.events
import app.navigation2.WorkoutListParams
import app.navigation2.WorkoutListRoute
import kotlinx.coroutines.launch
import navigation2.NavigationHelper
import util.SessionNavigator

internal class WorkoutSelectViewModel(
    val app: Application,
    val navigationManager: NavigationManager,
    val navigationHelper: NavigationHelper,
    val workoutsService: WorkoutService,
    val eventBus: EventDispatcher,
    val workoutNavigationHelper: SessionNavigator,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {
    val params: WorkoutListParams = WorkoutListRoute.fromSavedStateHandle(savedStateHandle)
    val workoutTitle = params.title
    val filterRequest = params.workoutsFilterRequest
    /**
     * Tutorial lists count as demo mode.
     */
    val isDemoMode = filterRequest.isTutorial

    var isRefreshing: Boolean = false

    var isLoading: Boolean = false

    /**
     * Assigned only inside the pager factory, so reading it before pagingFlow is first collected
     * throws; each invalidation replaces it with a new source.
     */
    lateinit var pagingSource: WorkoutPagingSource

    init {
        viewModelScope.launch {
            eventBus.events.collect { isRefreshing = true }
        }
        viewModelScope.launch {
            navigationManager.events.collect { isLoading = false }
        }
    }

    /**
     * cachedIn shares loaded pages across collectors for the lifetime of viewModelScope.
     */
    val pagingFlow = Pager(
        PagingConfig(pageSize = 100),
    ) {
        WorkoutPagingSource(app.resources, workoutsService, filterRequest)
            .also { pagingSource = it }
    }.flow.cachedIn(viewModelScope)
}
