/*
 * Builds leaderboard state from saved navigation arguments and exposes a paging flow of
 * leaderboard items kept alive for the view model's lifetime. The pager opens on the page that
 * holds the user's rank, and each page load writes the total count into totalCount. Outside
 * pick-opponent mode, it also downloads the workout once at construction to fill opponentPreview.
 */
package app.leaderboard2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.adapters2.WorkoutService
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.leaderboard.LeaderBoardItem
import app.workouts.toSummaryItem
import app.workouts.WorkoutSummaryItem
import com.cynenix.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Sets the request size and the step between page offsets, and divides userRank to find the
 * starting page.
 */
const val NetworkingPageSize = 400

class LeaderboardViewModel(
    private val workoutsService: WorkoutService,
    essentialsProvider: AccountSessionManager,
    private val application: Application,
    val navigationManager: NavigationManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * workoutId, pickOpponent and userRank must be in the saved state, because the !! throws when
     * any of them is missing.
     */
    private val workoutId: Int = savedStateHandle["workoutId"]!!
    /**
     * An opponentId of -1 becomes null, so hasOpponentSelected starts false in that case.
     */
    private val opponentId: Int? = savedStateHandle.get<Int>("opponentId").takeIf { opponentId ->
        opponentId != -1
    }
    val pickOpponent: Boolean = savedStateHandle.get<Boolean>("pickOpponent")!!

    val title = run {
        if (pickOpponent) {
            R.string.title_pick_opponent
        } else {
            R.string.title_leaderboard
        }
    }.let(application::getString)

    val userId: Int = essentialsProvider.currentUserId()

    /**
     * Starts with the opponent id when picking an opponent, otherwise the user id.
     */
    val opponentId2: MutableStateFlow<Int?> = MutableStateFlow(
        if (pickOpponent) opponentId else userId
    )

    val opponentPreview: MutableStateFlow<WorkoutSummaryItem?> = MutableStateFlow(null)

    val userRank: Int = savedStateHandle["userRank"]!!

    val hasOpponentSelected = MutableStateFlow(opponentId != null)

    var pagingResult: LeaderBoardItem? = null

    val totalCount = MutableStateFlow(
        value = 0,
    )

    /**
     * For initialKey, rank 850 at 400 per page gives page 2, and a negative rank gives page 0.
     * cachedIn keeps loaded pages in viewModelScope, so a collector that comes back reuses them.
     */
    val leaderboardPagingFlow: Flow<PagingData<LeaderBoardItem>> = Pager(
        config = PagingConfig(pageSize = NetworkingPageSize),
        pagingSourceFactory = {
            LeaderboardPageSource(
                workoutId = workoutId,
                workoutService = workoutsService,
            ) { workoutTotalCount ->
                totalCount.value = workoutTotalCount
            }
        },
        initialKey = if (userRank < 0) 0 else userRank / NetworkingPageSize,
    ).flow.cachedIn(viewModelScope)

    init {
        if (!pickOpponent) {
            viewModelScope.launch {
                loadWorkoutPreview()
            }
        }
    }

    /**
     * On failure opponentPreview stays null. getOrThrow runs only after isSuccess, so it does not
     * throw here.
     */
    private suspend fun loadWorkoutPreview() {
        val result = workoutsService.downloadWorkout(workoutId)
        if (result.isSuccess) {
            val workout = result.getOrThrow()
            opponentPreview.value = workout.toSummaryItem(application.resources)
        }
    }
}
