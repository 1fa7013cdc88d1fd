/*
 * Drives AchievementsViewModel with a real UserRepository whose Apollo client points at
 * Environment.PROD.primaryUrl, created after StandIns.start has run. Each test reaches the view
 * model either through its EventDispatcher or through its own methods. One test dispatches the
 * refresh item, then polls the main looper with settle until the categories and LoadDone arrive,
 * and checks which badges land in the shown and unlocked maps. The other test reads the first
 * AnalyticsEvent that onClose emits. StandIns is stopped after each test.
 */
package app.achievements

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.flags.Environment
import app.repository.UserRepository
import app.workout2.AchievementType
import app.workout2.LoadDone
import backend.StandIns
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The achievements screen's view model against the GraphQL backend's stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementsViewModelTest {
    /**
     * Started as a field initialiser, so it runs before the client and repositories below are
     * constructed for each test instance; stop() ends it.
     */
    private val standIns = StandIns.start(0, 0)
    private val app = RuntimeEnvironment.getApplication()
    private val client = ApolloClient.Builder().serverUrl(Environment.PROD.primaryUrl).build()
    private val events = EventDispatcher()
    private val analytics = AnalyticsTracker(CoroutineScope(Dispatchers.Default))
    private val users = UserRepository(client, EnvironmentProvider(EnvironmentStorage(app)), ParamChecks)
    /**
     * The "earned" entry in the SavedStateHandle is what the first test reads back as
     * viewModel.earned being true.
     */
    private val viewModel = AchievementsViewModel(app, SavedStateHandle(mapOf("earned" to "TRUE")), users, NavigationManager(), events, analytics)

    @After
    fun stop() = standIns.stop()

    /**
     * Polls at most 500 times, idling the main looper and sleeping 10 ms between checks, about
     * five seconds in all. When time runs out it returns silently, so a condition that never holds
     * shows up as the assertions after it failing.
     */
    private fun settle(done: () -> Boolean) {
        repeat(500) { if (!done()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun theRefreshEventLoadsEachCategoryAndItsEarnedBadges() = runBlocking {
        assertEquals(true, viewModel.earned.value)
        // Waits until the view model has subscribed to the dispatcher's events, so the item
        // dispatched next has a collector and is not missed.
        settle { events.events.subscriptionCount.value > 0 }
        events.dispatch(ProfileAchievementAllItem.INSTANCE)
        settle { viewModel.achievementsState.value.keys.containsAll(listOf(AchievementType.PUNCH, AchievementType.CHALLENGES, AchievementType.PROGRAMS)) && viewModel.loadingState.value is LoadDone }

        val shown = viewModel.achievementsState.value
        assertEquals(listOf("a1"), shown.getValue(AchievementType.PUNCH).map { it.id })
        assertEquals(listOf("a2"), shown.getValue(AchievementType.WORKOUT).map { it.id })
        // Only the earned badges are unlocked: the punch badge is, the workout badge is not yet.
        val unlocked = viewModel.unlockedState.value
        assertEquals(listOf("a1"), unlocked.getValue(AchievementType.PUNCH).map { it.id })
        assertTrue(unlocked.getValue(AchievementType.WORKOUT).isEmpty())
        assertTrue(unlocked.getValue(AchievementType.CHALLENGES).all { it.isEarned })
        assertEquals(LoadDone::class.java, viewModel.loadingState.value.javaClass)
    }

    @Test
    fun closingAfterAnAchievementWasSelectedTracksItsDetails() = runBlocking {
        // Collection starts undispatched, so the collector is subscribed before onClose runs; the
        // first event is then awaited with a five-second timeout.
        val tracked = async(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) { analytics.events.first() }
        viewModel.selectedAchievement = "a1"
        viewModel.onClose()
        val event: AnalyticsEvent = withTimeout(5_000) { tracked.await() }
        val json = event.toJson()
        assertEquals("profileAchievementDetails", json.getString("screenName"))
        assertEquals("a1", json.getString("context"))
        assertEquals(611, json.getInt("screenId"))
    }
}
