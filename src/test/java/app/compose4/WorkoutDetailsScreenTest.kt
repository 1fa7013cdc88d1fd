package app.compose4

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A workout's details on their route from the program's start, loaded from the backend's stand-in by the route's workoutId. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorkoutDetailsScreenTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theWorkoutsTextsShowAndItsBestSessionOpensItsDetails() {
        val activity = startAt(WorkoutDetailsRoute.buildRoute(101, navigationSource = "test"))
        awaitUntil("the workout") { ScreenReader.idle(1); "Boxing Basics" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Coach Maya", "15 min", "Stance, jab and cross in three rounds.")))

        assertTrue(ScreenReader.click(activity, "Your best session"))
        awaitUntil("the session's details") { ScreenReader.idle(1); activity.navigationManager.currentRoute()!!.startsWith("/sessionDetails/") }
        assertEquals("501", activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.get("sessionId").toString())
    }
}
