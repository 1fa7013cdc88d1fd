/*
 * Opens the workout list route with a boxing filter through the app's real start and waits until
 * the paged cards appear in the drawn window. It then checks which workouts are listed and that
 * clicking one navigates to its details with its id.
 */
package app.paging

import app.navigation2.WorkoutListParams
import app.navigation2.WorkoutListRoute
import app.workout2.WorkoutType
import app.workout2.WorkoutsFilterRequest
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The workout list on its route from the program's start, paged from the backend's stand-in: its title and cards (a workout's minutes before its title), and a card opens the workout's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutListScreenTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theListShowsTheFiltersWorkoutsAndACardOpensItsDetails() {
        // Only BOXING workouts released before the given date are requested, so a kickboxing
        // workout must not appear.
        val boxing = WorkoutsFilterRequest(workoutTypes = setOf(WorkoutType.BOXING), releaseDateLessThan = "2026-11-30T00:00:00Z")
        val activity = startAt(WorkoutListRoute.encodeParams(WorkoutListParams("Boxing", boxing)))
        awaitUntil("the cards") { ScreenReader.idle(1); drawWindow(activity); ScreenReader.texts(activity).any { "Boxing Basics" in it } }
        val texts = ScreenReader.texts(activity)
        // "15 Boxing Basics" is a card title with the workout's minutes before it. "Boxing" is the
        // title passed in the params.
        assertTrue(texts.toString(), "Boxing" in texts && "15 Boxing Basics" in texts && texts.any { "Power Hooks" in it } && texts.none { "Kickboxing Flow" in it })

        assertTrue(ScreenReader.click(activity, texts.first { "Power Hooks" in it }))
        ScreenReader.idle()
        assertTrue(activity.navigationManager.currentRoute()!!.startsWith("/workoutDetails/"))
        // The details route carries the clicked workout's id as an Int argument named workoutId.
        assertEquals(102, activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getInt("workoutId"))
    }
}
