/*
 * Builds SessionDetailViewModel directly from the application component's providers and runs it
 * against the in-process backend from WithTheStandIns. The view model fills its flows
 * asynchronously, so each test first waits with awaitMain until a flow has a value, then reads the
 * results. The rating test subscribes to analytics before submitting, so the event can't be
 * missed, and then reads the saved mutation input back from the backend's store by reflection. The
 * retry test swaps the thread's uncaught exception handler, so a failed fetch that escaped the
 * view model would be recorded rather than lost.
 */
package app.sessiondetail

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.adapters2.WorkoutService
import app.analytics.SessionSummaryEvent
import app.events.EventDispatcher
import app.federation.FederationSessionService
import app.filter.NavigationManager
import app.flags.FeatureFlags
import app.injection2.AccountSessionManager
import app.injection2.AppComponent
import app.injection2.BaseApplication
import app.leaderboard2.LeaderboardViewModelTest.Companion.awaitMain
import app.network.bandwidth.ConsoleService
import app.profile5.UserProfileRepository
import app.ratings.RatingPromptStorage
import app.sync.ConsoleStatusChecker
import app.workout2.AsyncUiStateData
import app.workout2.UiStateLoading
import challenges.ChallengesService
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import workout.prefs.WorkoutTypePrefs

/** The session details' view model, built from the application component as ServiceProvider's case 55 builds it, on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SessionDetailViewModelTest : WithTheStandIns() {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as BaseApplication).generatedComponent() as AppComponent
    /**
     * The same WorkoutService instance fills two of the view model's constructor parameters.
     */
    private val workouts = component.providerXUpper.get() as WorkoutService
    private val ratings = component.providerC0.get() as RatingPromptStorage
    private val analytics = component.providerT.get() as AnalyticsTracker

    /** The details of session 501 (alexr's completed workout 101), as the post-workout route opens them without the prompt. */
    private val viewModel = details(501)

    /**
     * SavedStateHandle supplies the navigation arguments the screen would get from its route.
     * showRatingPrompt is false, with no disconnects, firmware or stacks.
     */
    private fun details(sessionId: Int) = SessionDetailViewModel(
        app, component.providerDUpper.get() as NavigationManager, component.providerH0.get() as AccountSessionManager,
        component.providerZUpper.get() as FederationSessionService, workouts, ratings,
        component.providerY.get() as EventDispatcher, analytics, workouts, component.providerP0.get() as ConsoleService,
        component.providerM0.get() as ConsoleStatusChecker, component.providerU.get() as WorkoutTypePrefs,
        component.providerM1.get() as ChallengesService, component.providerKUpper.get() as UserProfileRepository,
        component.providerG0.get() as FeatureFlags,
        SavedStateHandle(mapOf("sessionId" to sessionId, "showRatingPrompt" to false, "trackerDisconnectsCount" to 0, "firmwareVersions" to "", "stackIds" to "")),
    )

    @Test
    fun openingACompletedSessionLoadsItAndShowsItsStats() {
        // Waits until the graph state holds loaded data. By then the session info, results and
        // stats flows have been filled as well.
        awaitMain { viewModel.graphStateFlow().value as? AsyncUiStateData<*> }

        assertEquals(101, viewModel.sessionInfoFlow().value?.workoutId)
        val owner = viewModel.userResultsFlow().value!!.owner
        assertEquals("alexr", owner.name)
        assertEquals(412, owner.output)
        assertEquals(640, owner.strikeCount)
        // A solo session has no opponent in its results.
        assertEquals(null, viewModel.userResultsFlow().value!!.opponent)
        val stats = viewModel.sessionStatsFlow().value!!.ownerStats
        // Both of the drill's working rounds done (its warm-up counts in neither figure); 900 s is 15 minutes.
        assertEquals("2/2", stats.roundsCompleted)
        assertEquals("640", stats.strikesThrown)
        assertEquals("412", stats.strikeOutput)
        assertEquals("160", stats.totalCalories)
        // Only the number of minutes is checked, so the unit's wording doesn't matter.
        assertTrue(stats.totalDuration.startsWith("15 "))
        // The drill's one goal is its last exercise's 3 punches: 640 punches fill it.
        assertEquals("100%", stats.punchGoalCompletion)
        // The heart rate graph has the two working rounds; without readings its axis tops at 20.
        assertEquals(listOf(1, 2), viewModel.heartRateGraphFlow().value!!.items)
        // Without readings the axis runs from 0 to 20 in steps of 4.
        assertEquals(listOf(0, 4, 8, 12, 16, 20), viewModel.heartRateGraphFlow().value!!.ownerStats)
    }

    @Test
    fun aFiveStarRatingIsSubmittedAtOnceAndCountsTowardsTheReviewPrompt() = runBlocking {
        awaitMain { viewModel.sessionInfoFlow().value }
        // The count is read first, so the test holds whatever earlier tests left in the shared
        // storage.
        val before = ratings.fiveStarWorkoutCount.value
        // UNDISPATCHED runs the collector until its first suspension right away, so it is already
        // waiting on analytics.events before submitRating emits.
        val tracked = async(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            analytics.events.first { it is SessionSummaryEvent } as SessionSummaryEvent
        }
        viewModel.setRating(5)
        viewModel.setReview("Great rounds")
        viewModel.submitRating()

        assertEquals(true, viewModel.ratingUiState().submitted.value)
        // The in-memory count and the stored preference must both go up by exactly one.
        assertEquals(before + 1, ratings.fiveStarWorkoutCount.value)
        assertEquals(before + 1, ratings.preferences.getInt("KEY_COUNT_OF_5_STARED_WORKOUTS", 0))
        // The timeout turns a missing event into a failure after 5 seconds instead of a hang.
        assertEquals(SessionSummaryEvent(101, 5, "Great rounds"), withTimeout(5_000) { tracked.await() })
        // The backend stores the workout's rating (its stand-in's record of the mutation's input).
        val saved = awaitMain { savedRatings().lastOrNull() }["input"] as List<*>
        // The rating is keyed by workout 101, with no sessionId.
        assertEquals(mapOf("workoutId" to 101, "rating" to 5, "sessionId" to null, "comment" to "Great rounds"), saved.single())
    }

    @Test
    fun retryingASessionThatCannotBeFetchedLeavesItLoading() {
        var caught: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Exceptions thrown on this thread are recorded in caught. The original handler is
        // restored in finally.
        thread.setUncaughtExceptionHandler { _, e -> caught = e }
        try {
            // No session 999999 on the backend: its fetch fails.
            val missing = details(999999)
            val scope = missing.viewModelScope.coroutineContext.job
            // The view model's existing child jobs are recorded first, so the job that retry
            // launches can be told apart from them.
            val before = scope.children.toSet()
            missing.retry()
            val load = scope.children.first { it !in before }
            awaitMain { load.takeIf { it.isCompleted } }

            assertEquals(null, caught)
            // A fetch that fails leaves the graph in its loading state rather than in an error or
            // data state.
            assertEquals(UiStateLoading.INSTANCE, missing.graphStateFlow().value)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    /**
     * table is not public on the backend's store, so it is reached by reflection. This returns
     * every row recorded for workoutRatings.
     */
    @Suppress("UNCHECKED_CAST")
    private fun savedRatings(): List<Map<String, Any?>> = standIns.store.javaClass.getDeclaredMethod("table", String::class.java)
        .apply { isAccessible = true }.invoke(standIns.store, "workoutRatings") as List<Map<String, Any?>>
}
