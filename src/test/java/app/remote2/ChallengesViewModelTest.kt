/*
 * Checks how ChallengesViewModel sorts fetched challenges into the active, future and past flows
 * by their start and end relative to now. It also checks what those flows hold when the fetch
 * fails. The view model is built over a ChallengesService whose fetchChallenges returns the Result
 * it is given and whose other calls all fail, so only the list fetch feeds it. The flows are read
 * right after construction, and the casts to AsyncUiStateData pick the data out of each.
 */
package app.remote2

import analytics.AnalyticsTracker
import android.app.Application
import app.contract.ChallengeListItem
import app.contract.ChallengeSummaryItem
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.workout2.AsyncUiStateData
import app.workout2.NamedOpponent
import app.workout2.TeamMode
import challenges.ChallengesService
import com.cynenix.base.model.Challenge
import java.time.LocalDateTime
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengesViewModelTest {
    /**
     * A single now for all challenges, so every window is measured from the same instant.
     */
    private val now = LocalDateTime.now()

    /**
     * Every challenge has one badge worth 100 points and a result of the given points. Only the
     * id, the window and the points vary.
     */
    private fun challenge(id: String, start: LocalDateTime, end: LocalDateTime, points: Int) = Challenge(
        id, "title $id", "about $id", start, end, "bg.png", "badge.png", "unearned.png",
        Challenge.Result(points, emptyList()), null,
        listOf(Challenge.Badge("b1", "Bronze", "bronze.png", 100, 1)), null, TeamMode.SOLO, emptyList(),
    )

    private fun viewModel(result: Result<List<Challenge>>) = ChallengesViewModel(
        RuntimeEnvironment.getApplication(), NavigationManager(),
        object : ChallengesService {
            override suspend fun fetchChallenge(id: String) = Result.failure<Challenge>(IllegalStateException())
            override suspend fun fetchChallengeWithStackPoints(sessionIds: List<String>) = Result.failure<Challenge>(IllegalStateException())
            override suspend fun fetchChallenges() = result
            override suspend fun fetchLastEndedChallenge() = Result.failure<Challenge>(IllegalStateException())
        },
        EventDispatcher(), AnalyticsTracker(MainScope()),
    )

    @Suppress("UNCHECKED_CAST")
    @Test
    fun challengesAreSplitIntoActiveUpcomingAndPast() {
        // Windows: active started 2 days ago and ends in 5; upcoming starts in 3; both past ones
        // ended 10 days ago, one with 30 points and one with none.
        val vm = viewModel(Result.success(listOf(
            challenge("active", now.minusDays(2), now.plusDays(5), 50),
            challenge("upcoming", now.plusDays(3), now.plusDays(10), 0),
            challenge("past", now.minusDays(20), now.minusDays(10), 30),
            challenge("pastNoPoints", now.minusDays(20), now.minusDays(10), 0),
        )))
        val active = (vm.activeChallenges.value as AsyncUiStateData<List<ChallengeListItem>>).data
        assertEquals(listOf("active"), active.map { it.id })
        // Titles come out upper-cased: "title active" becomes "TITLE ACTIVE".
        assertEquals("TITLE ACTIVE", active[0].title)
        // 50 of the first badge's 100 points.
        assertEquals(0.5f, active[0].progress!!.progress)
        val upcoming = (vm.futureChallenges.value as AsyncUiStateData<List<ChallengeListItem>>).data
        assertEquals(listOf("upcoming"), upcoming.map { it.id })
        // An upcoming challenge carries no progress at all, rather than a progress of zero.
        assertEquals(null, upcoming[0].progress)
        // An ended challenge is listed only when the user scored.
        val past = (vm.pastChallenges.value as AsyncUiStateData<List<ChallengeSummaryItem>>).data
        assertEquals(listOf("past"), past.map { it.id })
    }

    @Test
    fun aFailedFetchLeavesTheLoadingState() {
        val vm = viewModel(Result.failure(IllegalStateException("offline")))
        // After the failure, every one of the three flows holds a NamedOpponent value.
        assertTrue(vm.activeChallenges.value is NamedOpponent)
        assertTrue(vm.futureChallenges.value is NamedOpponent)
        assertTrue(vm.pastChallenges.value is NamedOpponent)
    }
}
