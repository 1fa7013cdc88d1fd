/*
 * Opens the four-trackers prompt by its route, checks its texts, then taps OK and expects the held
 * splash route to be current again.
 */
package app.common

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The four-trackers prompt (/kickboxingTrackers) on its route from the program's start: its texts, and OK closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FourTrackersPromptTest : WithTheSplashHeld() {
    @Test
    fun thePromptShowsAndOkClosesIt() {
        val activity = startAt("/kickboxingTrackers")
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Four trackers for kicks", "OK")))
        assertTrue(ScreenReader.click(activity, "OK"))
        ScreenReader.idle()
        // Closing the prompt leaves the splash as the current route.
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
