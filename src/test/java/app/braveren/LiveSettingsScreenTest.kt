/*
 * Starts the whole app at the live settings route through WithTheSplashHeld's startAt, with
 * parameters built by LiveSettingsRoute.buildPath, and reads the screen's visible texts with
 * ScreenReader. In one case the video plays on the TV; clicking the phone option and idling must
 * land on the video player route. In the other, a punch-tracking workout with no console connected
 * must show the waiting messages.
 */
package app.braveren

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.screen.livesettings.DalmeVioParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live settings' screen on its route from the program's start (no console connected). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LiveSettingsScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun aVideoOnTheTvShowsItsTitleAndCanMoveToThePhonesPlayer() {
        val activity = startAt(LiveSettingsRoute.buildPath(DalmeVioParams(workoutId = 7, isPunchTracking = false,
            isTutorial = false, title = "Boxing Basics", isPlaying = true, isConsoleDriven = true, navigationSource = "workoutDetails")))
        val texts = ScreenReader.texts(activity)
        // The texts are passed as the assertion message, so a failure prints everything the screen
        // showed.
        assertTrue(texts.toString(), texts.containsAll(listOf("Boxing Basics", "The video is playing on your TV", "Play on this phone instead")))

        assertTrue(ScreenReader.click(activity, "Play on this phone instead"))
        ScreenReader.idle()
        assertEquals("/videoPlayer/{params}", activity.navigationManager.currentRoute())
    }

    @Test
    fun aPunchTrackingWorkoutWithoutTheConsoleWaitsForIt() {
        val activity = startAt(LiveSettingsRoute.buildPath(DalmeVioParams(workoutId = 7, isPunchTracking = true,
            isTutorial = false, title = "Power Hooks", isPlaying = true, navigationSource = "workoutDetails")))
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Power Hooks", "Not connected to the console", "Waiting for the console to connect")))
    }
}
