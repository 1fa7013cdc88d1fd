package app.adapters2

import android.app.Application
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.flags.Environment
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import app.workout2.WorkoutType
import app.workout2.WorkoutsFilterRequest
import backend.StandIns
import com.apollographql.apollo.ApolloClient
import com.cynenix.base.util.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The workouts service through the app's Apollo client against the GraphQL backend's stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutServiceBackendTest {
    private val standIns = StandIns.start(0, 0)

    @After
    fun stop() = standIns.stop()

    @Test
    fun workoutsListBookmarkAndDetailsGoThroughTheBackend() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val client = ApolloClient.Builder().serverUrl(Environment.PROD.primaryUrl).build()
        val users = UserRepository(client, EnvironmentProvider(EnvironmentStorage(app)), ParamChecks)
        val profiles = UserProfileRepository(users, ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()))
        val service = WorkoutService(client, ParamChecks, profiles)
        val boxing = WorkoutsFilterRequest(workoutTypes = setOf(WorkoutType.BOXING), releaseDateLessThan = "2026-11-30T00:00:00Z")

        val page = service.fetchWorkouts(boxing).getOrThrow()
        assertEquals(listOf(102, 101), page.items.map { it.identifier })
        assertEquals(listOf(false, false), page.items.map { it.isBookmarked })

        service.addBookmark(102).getOrThrow()
        assertEquals(listOf(true, false), service.fetchWorkouts(boxing).getOrThrow().items.map { it.isBookmarked })
        val details = service.downloadWorkout(102).getOrThrow()
        assertEquals(Triple(102, true, 1200), Triple(details.identifier, details.isBookmarked, details.duration))
    }
}
