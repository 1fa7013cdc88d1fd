/*
 * Opens a workout path at /pathDetails/path1, waits for its title to load, and checks its
 * progress, chapter names and workouts by their visible text. Clicking a finished workout is
 * expected to open the workout details route, with the workout's id 101 stored as an integer
 * argument in the back stack entry.
 */
package pathui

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

/** A workout path on its route from the program's start, loaded from the backend's stand-in: its chapters and progress, and a workout opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorkoutPathScreenTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun thePathShowsItsChaptersAndAWorkoutOpensItsDetails() {
        val activity = startAt("/pathDetails/path1")
        awaitUntil("the path") { ScreenReader.idle(1); "Road to the Ring" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("50% complete", "Technique", "How to Jab", "Boxing Basics (done)", "Power")))

        // The (done) suffix is part of a completed workout's row text, so the click finds the row
        // by that full text.
        assertTrue(ScreenReader.click(activity, "Boxing Basics (done)"))
        ScreenReader.idle()
        assertTrue(activity.navigationManager.currentRoute()!!.startsWith("/workoutDetails/"))
        assertEquals(101, activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getInt("workoutId"))
    }
}
