/*
 * Runs the course list, its filter sheet and the downloads screen from their routes against a
 * running backend. A shared await helper polls until a text shows. The filter test links the sheet
 * to WorkoutTypePrefs: it confirms kickboxing and checks that the list opened afresh follows the
 * stored types. The downloads test reads the view model scoped to the top back-stack entry to see
 * what a tap started.
 */
package app.companion

import androidx.lifecycle.ViewModelProvider
import app.dialog.PendingItemAction
import app.screens.download.WorkoutsViewModel
import app.workout2.BoxingStyle
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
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
import workout.prefs.WorkoutTypePrefs

/** The course list, its filter sheet and the downloads, on their routes from the program's start, against the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CourseScreensTest : WithTheBackendAndTheSplashHeld() {
    /**
     * Each poll idles one frame and redraws the window. It matches a substring of any text, since
     * some rows join the title with other words.
     */
    private fun MainActivity.await(text: String) =
        awaitUntil(text) { ScreenReader.idle(1); drawWindow(this); ScreenReader.texts(this).any { text in it } }

    @Test
    fun theListShowsTheBoxingCoursesAndAnEnrolledCourseOpensItsProgram() {
        val activity = startAt("/courseList")
        activity.await("Boxing Foundations")
        val texts = ScreenReader.texts(activity)
        // Before any filter is stored, only boxing programs are listed, so the kickboxing program
        // is absent.
        assertTrue(texts.toString(), "Programs" in texts && "Road to the Ring" in texts && "Kickboxing Power" !in texts)

        assertTrue(ScreenReader.click(activity, "Explore program"))
        ScreenReader.idle()
        assertTrue(activity.navigationManager.currentRoute()!!, activity.navigationManager.currentRoute()!!.startsWith("/programDetail/"))
        // The program opened is the one with id "p1", read from the entry's arguments.
        assertEquals("p1", activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getString("programId"))
    }

    @Test
    fun theFilterSheetStoresTheChosenWorkoutTypesAndTheListFollowsThem() {
        val activity = startAt("/courseList")
        activity.await("Boxing Foundations")
        assertTrue(ScreenReader.click(activity, "Filter programs"))
        activity.await("Kickboxing workouts")
        assertEquals("/courseFilterBottomSheet", activity.navigationManager.currentRoute())

        assertTrue(ScreenReader.click(activity, "Kickboxing workouts"))
        ScreenReader.idle()
        assertTrue(ScreenReader.click(activity, "Confirm"))
        ScreenReader.idle()
        // The prefs are read fresh from the application, so this checks what was written.
        assertEquals(setOf(BoxingStyle.BOXING, BoxingStyle.KICKBOXING), WorkoutTypePrefs(activity.application).workoutTypes)
        assertEquals("/courseList", activity.navigationManager.currentRoute())

        // A new navigation to the list shows the stored types, with kickboxing next to boxing.
        activity.navigationManager.navigate("/courseList")
        activity.await("Kickboxing Power")
        assertTrue("Boxing Foundations" in ScreenReader.texts(activity))
    }

    @Test
    fun theDownloadsShowTheWorkoutsAndAWorkoutOpensItsDownloadsDialog() {
        val activity = startAt("/downloads")
        activity.await("Power Hooks")
        assertTrue("Downloads" in ScreenReader.texts(activity))

        // The click targets the whole text that contains the title.
        assertTrue(ScreenReader.click(activity, ScreenReader.texts(activity).first { "Power Hooks" in it }))
        ScreenReader.idle()
        // A provider on the current back-stack entry returns the same WorkoutsViewModel the screen
        // holds.
        val viewModel = ViewModelProvider(activity.navigationManager.navController!!.currentBackStackEntry!!)[WorkoutsViewModel::class.java]
        assertEquals(PendingItemAction(102), viewModel.progressState.value)
    }
}

