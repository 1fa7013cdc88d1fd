/*
 * Fetches leaderboard pages from the workout service, using a zero-based page index as the key and
 * NetworkingPageSize times that index as the offset. After each successful fetch it reports the
 * total count through onWorkoutLoaded. Failures are logged and returned as LoadResult.Error
 * instead of being thrown, so paging can retry.
 */
package app.leaderboard2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.adapters2.WorkoutService
import app.leaderboard.LeaderBoardItem
import app.logging.BreadcrumbLogger

class LeaderboardPageSource(
    private val workoutId: Int,
    private val workoutService: WorkoutService,
    private val onWorkoutLoaded: (Int) -> Unit,
) : PagingSource<Int, LeaderBoardItem>() {

    private val logger = BreadcrumbLogger("LeaderboardPageSource")

    override fun getRefreshKey(
        state: PagingState<Int, LeaderBoardItem>,
    ): Int? {
        // Finds the page nearest the anchor and rebuilds that page's own index from a neighbouring
        // key. For example, prevKey 2 gives 3, or nextKey 4 gives 3 when prevKey is null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LeaderBoardItem> {
        return try {
            // A null key is read as page 0.
            val pageIndex = params.key ?: 0

            workoutService.getWorkoutLeaderboard(
                workoutId = workoutId,
                pageSize = NetworkingPageSize,
                after = NetworkingPageSize * pageIndex
            ).getOrThrow().also { workoutLeaderboard ->
                onWorkoutLoaded.invoke(workoutLeaderboard.totalCount)
            }.let { workoutLeaderboard ->
                LoadResult.Page(
                    data = workoutLeaderboard.items,
                    prevKey = if (pageIndex == 0) null else pageIndex - 1,
                    nextKey = if (workoutLeaderboard.items.isEmpty()) null else pageIndex + 1,
                    itemsBefore = pageIndex * NetworkingPageSize,
                )
            }

        } catch (exception: Exception) {
            exception.message
            logger.reportException(exception)
            LoadResult.Error(exception)
        }
    }
}
