package app.screen

import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import filter.WorkoutFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import service.WorkoutsService
import source.WorkoutsPagingSource

class WorkoutViewModel(
    scope: CoroutineScope,
    val app: Application,
    val workoutsService: WorkoutsService,
    initialFilter: WorkoutFilter?,
) {
    // Paging source currently backing the workouts flow
    var pagingSource: WorkoutsPagingSource? = null
    val filter = MutableStateFlow(initialFilter)
    val workouts = Pager(PagingConfig(pageSize = 100)) {
        // The filter is read when the pager creates a source, so a new filter value applies only
        // after the current source is invalidated and a new one is made.
        WorkoutsPagingSource(workoutsService, filter.value).also { pagingSource = it }
    }.flow.cachedIn(scope)
}
