package sessiondetail

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A completed session's details on their route from the program's start, against the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SessionDetailsScreenTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theSessionsStatsShowAndAStarRatingIsSaved() {
        val activity = startAt("/sessionDetails/501?showRatingPrompt=false&trackerDisconnectsCount=0&firmwareVersions=&stackIds=")
        awaitUntil("the session's stats") { ScreenReader.idle(1); "640" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Strikes thrown", "Rate this workout", "☆4")))

        assertTrue(ScreenReader.click(activity, "☆4"))
        ScreenReader.idle()
        assertTrue(ScreenReader.click(activity, "Submit rating"))
        awaitUntil("the rating saved") { ScreenReader.idle(1); "Thanks for your rating" in ScreenReader.texts(activity) }
    }
}
