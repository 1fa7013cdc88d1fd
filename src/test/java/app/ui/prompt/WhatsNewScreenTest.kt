/*
 * Starts the app at the What's New route built from WhatsNewParams. It checks the prompt's
 * heading, section texts and button label, then checks that the button returns to /splash, the
 * screen beneath the route that startAt opened.
 */
package app.ui.prompt

import app.navigation2.WhatsNewDestination
import app.promo.Section
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.base.navigation.params.WhatsNewParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What's New on its route from the program's start: the prompt's texts, and its button goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WhatsNewScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun thePromptShowsItsSectionsAndItsButtonGoesBack() {
        // buildPath returns a nullable path, and !! makes a null result fail right here rather
        // than later inside startAt.
        val activity = startAt(WhatsNewDestination.buildPath(WhatsNewParams("n1", "Got it", null, "New in this version",
            listOf(Section("Rounds", "Track every round.", "https://img/rounds.png"))))!!)
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("New in this version", "Rounds", "Track every round.", "Got it")))

        assertTrue(ScreenReader.click(activity, "Got it"))
        ScreenReader.idle()
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
