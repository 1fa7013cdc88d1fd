/*
 * Exposes a paged workouts flow for the current filter and keeps a reference to whichever paging
 * source currently backs it.
 */
package app.screen

import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.workout2.WorkoutsFilterRequest as WorkoutFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.adapters2.WorkoutService as WorkoutsService
import app.paging.WorkoutPagingSource as WorkoutsPagingSource

class WorkoutViewModel(
    scope: CoroutineScope,
    val app: Application,
    val workoutsService: WorkoutsService,
    initialFilter: WorkoutFilter?,
) {
    // Paging source currently backing the workouts flow
    var pagingSource: WorkoutsPagingSource? = null
    /**
     * The pager reads this value each time it creates a new paging source. A null value falls back
     * to a default WorkoutFilter.
     */
    val filter = MutableStateFlow(initialFilter)
    val workouts = Pager(PagingConfig(pageSize = 100)) {
        // cachedIn keeps the loaded pages within scope, so collectors share them.
        WorkoutsPagingSource(app.resources, workoutsService, filter.value ?: WorkoutFilter()).also { pagingSource = it }
    }.flow.cachedIn(scope)
}
