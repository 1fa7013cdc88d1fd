/*
 * Opens the workout overview at a concrete id and checks the route template it resolves to, its
 * title text, and that Back returns to the route beneath it.
 */
package app.screen

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The workout overview on its route from the program's start: its title, and Back goes back to the screen below. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorkoutOverviewScreenTest : WithTheSplashHeld() {
    @Test
    fun theOverviewShowsItsTitleAndBackGoesBack() {
        val activity = startAt("/workoutOverview/7")
        // currentRoute reports the template that /workoutOverview/7 matched, not the filled-in
        // path.
        assertEquals("/workoutOverview/{workoutId}", activity.navigationManager.currentRoute())
        assertTrue(ScreenReader.texts(activity).toString(), "Workout Overview" in ScreenReader.texts(activity))

        assertTrue(ScreenReader.click(activity, "Back"))
        ScreenReader.idle()
        // With the splash held by the base class, the route beneath the overview is /splash.
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
