/*
 * Runs the drill screen's overlays in a bare ComponentActivity against a view model from
 * loadedDrillViewModel. It checks that pausing shows the pause panel and that the panel's buttons
 * act on that same view model. The drill controller is started and halted before the content is
 * set, so the screen first composes without the panel; pauseDrill(false) then brings the panel up.
 * Cleanup in finally destroys the activity, halts the controller again and clears
 * SessionHolder.current, which outlives the test.
 */
package app.trainer

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.drill.loadedDrillViewModel
import app.drill.startDrill
import app.drill.workoutOverlays
import app.session.SessionHolder
import app.workout2.VolumeMode
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheStandIns
import navigation3.LiveNavigationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trainer pages: the pause panel over the drill of the view model that the app's Koin makes (workout 101 from the backend's stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TrainerScreensTest : WithTheStandIns() {
    @Test
    fun aPauseShowsThePanelWithTheWorkoutAndItsMixAndItsButtonsRunTheViewModel() {
        val viewModel = loadedDrillViewModel()
        viewModel.startDrill(viewModel.drill().data)
        val controller = viewModel.drillController
        // The activity controller is built outside try so that finally can destroy it even when
        // setup or an assertion fails.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java)
        try {
            controller.start()
            controller.halt()
            val activity = screen.setup().get()
            // The drill screen, over which the panel shows.
            activity.setContent { workoutOverlays(viewModel, LiveNavigationManager(false)) }
            ScreenReader.idle()
            // The panel heading is a single text with a line break, so the check looks for the
            // exact two-line string.
            assertTrue(ScreenReader.texts(activity).toString(), "WORKOUT\nPAUSED" !in ScreenReader.texts(activity))

            viewModel.pauseDrill(false)
            ScreenReader.idle()
            val texts = ScreenReader.texts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Boxing Basics", "WORKOUT\nPAUSED", "No Music",
                "Audio Mix", "More Trainer", "Original Mix", "More Music")))

            assertTrue(ScreenReader.click(activity, "More Music"))
            ScreenReader.idle()
            // The click is verified on the view model's state rather than on screen: the secondary
            // audio mode becomes MORE_MUSIC.
            assertEquals(VolumeMode.MORE_MUSIC, viewModel.audioSettings.secondary.value.mode)
            assertTrue(ScreenReader.click(activity, "Close"))
            // Close is verified only through showExitConfirmation turning true.
            assertTrue(viewModel.showExitConfirmation.value)
        } finally {
            // The screen ends with the test: a frame it still asks for would keep later tests' screens from recomposing.
            screen.destroy()
            ScreenReader.idle()
            // The controller is halted again in cleanup so no drill keeps running when an
            // assertion fails after start.
            controller.halt()
            SessionHolder.current = null
        }
    }
}
