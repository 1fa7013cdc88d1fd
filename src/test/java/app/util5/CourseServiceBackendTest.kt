/*
 * Queries courses through CourseService with a real Apollo client while StandIns runs. It checks
 * that getCoursesByType returns only the courses of the requested style, and returns a failure
 * Result once the backend has been stopped.
 */
package app.util5

import android.app.Application
import app.flags.Environment
import app.workout2.BoxingStyle
import backend.StandIns
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import workout.prefs.WorkoutTypePrefs

/** The course list through the app's Apollo client against the GraphQL backend's stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseServiceBackendTest {
    /**
     * standIns is declared before service, so the backend is already started when the service is
     * built.
     */
    private val standIns = StandIns.start(0, 0)
    private val service = CourseService(ApolloClient.Builder().serverUrl(Environment.PROD.primaryUrl).build(),
        WorkoutTypePrefs(RuntimeEnvironment.getApplication()))

    @After
    fun stop() = standIns.stop()

    @Test
    fun coursesAreFilteredByTheirProgramType() = runBlocking {
        val kickboxing = service.getCoursesByType(setOf(BoxingStyle.KICKBOXING)).getOrThrow()
        assertEquals(listOf("p2"), kickboxing.map { it.id })
        val boxing = service.getCoursesByType(setOf(BoxingStyle.BOXING)).getOrThrow()
        // BOXING matches p1 and path1 in this order, while KICKBOXING matches only p2.
        assertEquals(listOf("p1", "path1"), boxing.map { it.id })
    }

    @Test
    fun anUnreachableBackendGivesAFailure() = runBlocking {
        // Stopping inside the test makes the call fail; stop then runs again in @After on the
        // already stopped instance.
        standIns.stop()
        assertTrue(service.getCoursesByType(setOf(BoxingStyle.BOXING)).isFailure)
    }
}
