/*
 * State holder for the downloads screen. It exposes loading state, cards by workout id, download
 * states by id and the current progress action as state flows. Init starts two WorkoutsLoader
 * coroutines: one collects download events, the other performs the first load. refreshItemStates
 * rereads the download states, starts a card fetch for each downloaded id not yet in itemsState,
 * and polls again every 3 seconds while any download is pending.
 */
package app.screens.download

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters2.WorkoutService
import app.dialog.DownloadProgress
import app.drill.WorkoutActionCoroutine
import app.events.EventDispatcher
import app.logging.BreadcrumbLogger
import app.workout.state.TrainerCardState
import app.workout2.CountedItem
import app.workout2.LoadDone
import app.workout2.Restarting
import app.workout2.SessionLoading
import app.workout2.SessionSelection
import app.workout2.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import download.service.Notifier
import navigation2.NavigationHelper
import util.SessionNavigator

class WorkoutsViewModel(
    val application: Application,
    val navigationHelper: NavigationHelper,
    val videoCacheService: Notifier,
    val workoutsService: WorkoutService,
    val eventBus: EventDispatcher,
    val workoutNavigationHelper: SessionNavigator
) : ViewModel() {

    val loadingState = MutableStateFlow<UiState>(LoadDone.INSTANCE)
    /**
     * A null value marks an id whose card fetch has started but has not yet filled it in.
     */
    val itemsState = MutableStateFlow<Map<Int, TrainerCardState?>>(emptyMap())
    val downloadStates = MutableStateFlow<Map<Int, SessionSelection>>(emptyMap())
    val progressState = MutableStateFlow<DownloadProgress?>(DownloadProgress.Idle)

    val logger = BreadcrumbLogger("DownloadsScreen")

    init {
        // These are two coroutines because event collection never completes and would otherwise
        // block the load. Launch order does not fix which one runs first.
        viewModelScope.launch { WorkoutsLoader(this@WorkoutsViewModel, 0).run() }
        viewModelScope.launch { WorkoutsLoader(this@WorkoutsViewModel, 1).run() }
    }

    fun refreshItemStates() {
        downloadStates.value = videoCacheService.getDownloadStates()
        for (workoutId in downloadStates.value.keys) {
            // containsKey is also true for a null placeholder, so each id triggers at most one
            // fetch across polls.
            if (!itemsState.value.containsKey(workoutId)) {
                // Builds a new map rather than changing the old one, so the StateFlow sees an
                // unequal value and emits it.
                itemsState.value = itemsState.value + (workoutId to null)
                viewModelScope.launch(block = WorkoutActionCoroutine(this, workoutId, null, 2))
            }
        }
        // While any download is still in one of these states, check again later.
        val pendingState = downloadStates.value.values.firstOrNull {
            it is SessionLoading || it is CountedItem || it is Restarting
        }
        // Each call that finds a pending state launches its own delayed refresh, which calls back
        // here. Polling stops once no value is SessionLoading, CountedItem or Restarting.
        if (pendingState != null) {
            viewModelScope.launch { WorkoutsLoader(this@WorkoutsViewModel, 2).run() }
        }
    }

}
