/*
 * Fetches one page of a workout's leaderboard and records where the user sits on it and whether
 * more entries exist beyond it. The repository hands out a fresh source for each board.
 */
package leaderboard

import app.adapters2.WorkoutService
import app.leaderboard.LeaderBoardItem

/** The entries shown on the ready step's leaderboard panel. */
data class LeaderboardState(
    val entries: List<LeaderBoardItem> = emptyList(),
    val hasMore: Boolean = false,
)

/**
 * One workout's leaderboard from the backend. [userPosition] is the index of the user's own entry
 * in the last page fetched, -1 when the user is not on it.
 */
class LeaderboardSource(
    private val workoutService: WorkoutService,
    private val userId: () -> Int?,
) {
    var userPosition: Int = -1
        private set
    var hasMore: Boolean = false
        private set

    suspend fun fetchEntries(workoutId: Int, rounds: Int): List<LeaderBoardItem> {
        // The backend ranks the whole workout, whatever its round count.
        val board = workoutService.getWorkoutLeaderboard(workoutId, PAGE_SIZE, 0).getOrThrow()
        val user = userId()
        // When no entry matches the user's id, indexOfFirst gives -1.
        userPosition = board.items.indexOfFirst { it.userId == user }
        // With 20 items out of a total of 45, hasMore is true; with 12 out of 12 it is false.
        hasMore = board.items.size < board.totalCount
        return board.items
    }

    companion object {
        /** Entries shown on the panel. */
        const val PAGE_SIZE = 20
    }
}

/** The leaderboards of the fight setup: the user's own and the partner's. */
class LeaderboardRepository(
    private val workoutService: WorkoutService,
    private val userId: () -> Int?,
) {
    fun personalLeaderboard() = LeaderboardSource(workoutService, userId)

    fun partnerLeaderboard() = LeaderboardSource(workoutService, userId)
}
