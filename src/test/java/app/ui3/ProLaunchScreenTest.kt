package app.ui3

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pro launch on its route from the program's start: the pro workouts from the web address's list, and close goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProLaunchScreenTest : WithTheSplashHeld(pausedFrames = true) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @Before
    fun serveTheList() {
        server.createContext("/workouts.json") { exchange ->
            val body = """[{"id":7,"title":"Southpaw Power","trainer":"Coach Kim","description":"Ten rounds","routine_file":"r7.json"}]""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("cynenix.prod.webUrl", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopTheList() {
        System.clearProperty("cynenix.prod.webUrl")
        server.stop(0)
    }

    @Test
    fun theRouteShowsTheProWorkoutsAndCloseGoesBack() {
        val activity = startAt("/proLaunch")
        awaitUntil("the pro workouts") {
            ScreenReader.idle(1)
            ScreenReader.texts(activity).containsAll(listOf("Pro workouts", "Southpaw Power", "Coach Kim", "Ten rounds"))
        }
        assertTrue(ScreenReader.click(activity, "Close"))
        ScreenReader.idle()
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
