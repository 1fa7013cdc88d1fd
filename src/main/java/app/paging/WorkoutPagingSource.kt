/*
 * Pages through workouts or tutorials with cursor keys: load turns a key into start and end
 * cursors, fetches through loadWorkouts, and derives neighboring keys from the response's page
 * info; getRefreshKey picks a key near the current scroll position.
 */
package app.paging

import android.content.res.Resources
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.adapters2.WorkoutService
import app.logging.BreadcrumbLogger
import app.workout2.WorkoutsFilterRequest
import mappers.ToDetailedItem

class WorkoutPagingSource(
    private val resources: Resources,
    private val workoutsService: WorkoutService,
    private val filterRequest: WorkoutsFilterRequest,
) : PagingSource<AggregateAdapter, DetailedWorkoutItem>() {
    /**
     * Overwritten by every successful load with the response's total, so it reflects the latest
     * page fetched; stays 0 until then.
     */
    var totalCount = 0
        private set

    private val logger = BreadcrumbLogger("WorkoutSource")

    override fun getRefreshKey(state: PagingState<AggregateAdapter, DetailedWorkoutItem>): AggregateAdapter? {
        val anchorPosition = state.anchorPosition ?: return null
        // Uses a neighboring page's key: with the anchor in page index 1, it returns page 2's
        // prevKey, or page 0's nextKey if page 2 is missing; a lone page yields null, refreshing
        // from the start.
        val closestPageIndex = state.pages.indexOf(state.closestPageToPosition(anchorPosition))

        // try to preserve position
        return state.pages.getOrNull(closestPageIndex + 1)?.prevKey
            ?: state.pages.getOrNull(closestPageIndex - 1)?.nextKey
    }

    override suspend fun load(params: LoadParams<AggregateAdapter>): LoadResult<AggregateAdapter, DetailedWorkoutItem> {
        return try {
            // A null key on the initial load leaves both cursors null.
            val startCursor = params.key?.start
            val endCursor = params.key?.end

            val response = loadWorkouts(startCursor, endCursor).getOrThrow()

            totalCount = response.totalCount

            val workoutItems = response.items.map { ToDetailedItem(it, resources) }
            val pageInfo = response.pageInfo
            LoadResult.Page(
                data = workoutItems,
                prevKey = if (pageInfo.hasPreviousPage) AggregateAdapter(pageInfo.startCursor) else null,
                nextKey = if (pageInfo.hasNextPage) AggregateAdapter(end = pageInfo.endCursor) else null,
            )
        } catch (e: Exception) {
            logger.reportException(e)
            LoadResult.Error(e)
        }
    }

    suspend fun loadWorkouts(startCursor: String?, endCursor: String?) =
        if (filterRequest.isTutorial) {
            workoutsService.getTutorials(filterRequest, 100, startCursor, endCursor)
        } else {
            workoutsService.fetchWorkouts(filterRequest, 100, startCursor, endCursor)
        }
}
