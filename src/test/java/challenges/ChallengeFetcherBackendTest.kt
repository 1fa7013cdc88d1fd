/*
 * Runs the challenges loader against the StandIns GraphQL backend through an Apollo client, and
 * builds the challenge details view model as a navigation link would. The StandIns start with each
 * test instance and stop after it. The first test reads the list, the last ended challenge and one
 * challenge by id, then waits for the details to show the second challenge. The second test stops
 * the backend first and expects failed Results and details that stay loading.
 */
package challenges

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.challenge2.ChallengeDetails
import app.challenge2.ChallengeDetailsRoute
import app.challenge2.ChallengeDetailsViewModel
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.filter.NavigationManager
import app.flags.Environment
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import app.workout2.AsyncUiStateData
import app.workout2.TeamMode
import app.workout2.UiStateLoading
import app.workout2.WorkoutMetric
import backend.StandIns
import com.apollographql.apollo.ApolloClient
import com.cynenix.android.screen.challenges.details.ChallengeDetailsDestination
import com.cynenix.base.util.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The challenges loader through the app's Apollo client against the GraphQL backend's stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeFetcherBackendTest {
    private val standIns = StandIns.start(0, 0)
    private val app = RuntimeEnvironment.getApplication()
    private val client = ApolloClient.Builder().serverUrl(Environment.PROD.primaryUrl).build()
    private val service = ChallengeFetcher(client, EnvironmentProvider(EnvironmentStorage(app)))

    @After
    fun stop() = standIns.stop()

    /**
     * Encodes the params with the route's codec and URL-encodes them, as a path segment carries
     * them. It then hands them to the view model under the params key of its SavedStateHandle, so
     * the view model has only an id to fetch with.
     */
    private fun details(challengeId: String): ChallengeDetailsViewModel {
        val users = UserRepository(client, EnvironmentProvider(EnvironmentStorage(app)), ParamChecks)
        val profiles = UserProfileRepository(users, ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()))
        val argument = URLEncoder.encode(ChallengeDetailsRoute.paramsCodec.encode(ChallengeDetailsDestination.Params(challengeId)), Charsets.UTF_8.name())
        return ChallengeDetailsViewModel(app, NavigationManager(), service, profiles, SavedStateHandle(mapOf("params" to argument)))
    }

    private fun settle(done: () -> Boolean) {
        // Runs up to 300 rounds of a 10 ms sleep plus a main looper idle, about 3 s in all. Once
        // done() holds, the remaining rounds do nothing, while settle { false } always spends the
        // full time.
        repeat(300) { if (!done()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun challengesAreListedAndADetailsLinkLoadsItsChallenge() = runBlocking {
        val challenges = service.fetchChallenges().getOrThrow()
        assertEquals(listOf("c1" to TeamMode.SOLO, "c2" to TeamMode.COMMUNITY), challenges.map { it.id to it.type })
        val punchOff = challenges.first()
        assertEquals(listOf(WorkoutMetric.PUNCHES), punchOff.rules.map { it.metric })
        assertEquals(listOf("Gold" to 10000), punchOff.badges.map { it.name to it.pointsRequirements })
        assertTrue(punchOff.badges.single().imageUrl.endsWith("/assets/badge-c1.png"))
        // A solo challenge has no community total; the community challenge has one.
        assertEquals(null, punchOff.communityResult)
        assertEquals(1000000, challenges[1].communityResult!!.totalPoints)
        // The last ended challenge (asked with endDate_lte now, newest end first).
        val ended = challenges.filter { it.endDate < java.time.LocalDateTime.now(java.time.ZoneOffset.UTC) }.maxBy { it.endDate }
        assertEquals(ended.id, service.fetchLastEndedChallenge().getOrThrow().id)

        // A link that carries only the id: the details fetch the challenge.
        val vm = details("c2")
        settle { vm.state().value is AsyncUiStateData<*> }
        val shown = (vm.state().value as AsyncUiStateData<ChallengeDetails>).data
        assertEquals("NOVEMBER ROUNDS" to "Community challenge", shown.name to app.getString(shown.typeLabelResId))
        // A challenge is either completed or shows a countdown, whichever its dates make it.
        assertEquals(true, shown.isCompleted || shown.countdownLabel != null)
        // An unknown id comes back as a failed Result rather than a thrown exception.
        assertTrue(service.fetchChallenge("nope").isFailure)
    }

    @Test
    fun aStoppedBackendIsAFailureAndTheDetailsKeepLoading() = runBlocking {
        standIns.stop()
        assertTrue(service.fetchChallenges().isFailure)
        val vm = details("c1")
        settle { false }
        // After the failed fetch, the state stays UiStateLoading for the whole wait.
        assertEquals(UiStateLoading.INSTANCE, vm.state().value)
    }
}
