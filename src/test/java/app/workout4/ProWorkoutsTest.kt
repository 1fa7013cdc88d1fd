/*
 * Starts a loopback HTTP server that serves a two-workout list and one routine file, and points
 * the app's webUrl setting at it. The test then loads workouts through the repository taken from
 * the started app's component. The server is created with each test instance and stopped in
 * stopTheServer, which also clears the setting. The test expects three things: the list order
 * kept, the served routine file's body attached verbatim, and a workout whose routine file is not
 * served kept with null routine data.
 */
package app.workout4

import app.injection2.AppComponent
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheAppsKeys
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The pro workouts (binding 92) from the started app's component, on a loopback web address (the webUrl setting). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProWorkoutsTest : WithTheAppsKeys() {
    /**
     * Port 0 lets the OS pick a free port, which the test reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        mapOf(
            "/workouts.json" to """[{"id":1,"title":"Jab","trainer":"Ana","description":"d","routine_file":"jab.json"},
                {"id":2,"title":"Hook","trainer":"Ben","description":"d","routine_file":"missing.json"}]""",
            "/jab.json" to """{"rounds":3}""",
        ).forEach { (path, body) ->
            createContext(path) { exchange ->
                exchange.sendResponseHeaders(200, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
        }
        start()
    }

    @After
    fun stopTheServer() {
        System.clearProperty("cynenix.prod.webUrl")
        server.stop(0)
    }

    @Test
    fun theListLoadsWithEachRoutineFileAndAWorkoutWhoseFileFailsStays() = runBlocking {
        System.setProperty("cynenix.prod.webUrl", "http://127.0.0.1:${server.address.port}/")
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val workouts = (component.providerD2.get() as BillingRepository).loadWorkouts()
        assertEquals(listOf("Jab", "Hook"), workouts.map { it.title })
        assertEquals("""{"rounds":3}""", workouts[0].routineData)
        // No context matches the second workout's routine path, so the server answers it with a
        // 404.
        assertEquals(null, workouts[1].routineData)
    }
}
