/*
 * Drives the session details screen for session 501 from a deep-link start, reading the rendered
 * texts through ScreenReader and clicking tabs by their labels. Before the start, it subscribes to
 * the analytics event flow. It then waits for the results, steps through the Strikes, Stats and
 * Rating tabs, sets a four-star rating on the screen's view model and sends it. Every wait calls
 * ScreenReader.idle(1) between checks, because the base class is built with pausedFrames = true.
 */
package sessiondetail

import analytics.AnalyticsTracker
import analytics.SessionDetailsViewedEvent
import androidx.lifecycle.ViewModelProvider
import app.injection2.AppComponent
import app.injection2.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import app.sessiondetail.SessionDetailViewModel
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
@OptIn(ExperimentalCoroutinesApi::class)
class SessionDetailsScreenTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theSessionsResultsGraphsAndStatsShowAndAStarRatingIsSaved() {
        // The tracker comes from the application's own component, so the screen's events reach
        // this instance. The cast fails at once if providerT yields another type.
        val analytics = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent).providerT.get() as AnalyticsTracker
        // UNDISPATCHED runs the block up to its first suspension right away, so the collector is
        // attached before startAt. first completes on the first SessionDetailsViewedEvent and
        // skips any other event.
        val viewed = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) { analytics.events.first { it is SessionDetailsViewedEvent } }
        // Session 501 here is the same id the viewed event must carry below.
        val activity = startAt("/sessionDetails/501?showRatingPrompt=false&trackerDisconnectsCount=0&firmwareVersions=&stackIds=")
        awaitUntil("the session's results") { ScreenReader.idle(1); "Session details" in ScreenReader.texts(activity) && "Strike output" in ScreenReader.texts(activity) }
        // The details' refresh (SessionDetailsLoadTask.kt) tracks the view once the session is refreshed from the backend.
        awaitUntil("the details viewed") { ScreenReader.idle(1); viewed.isCompleted }
        // getCompleted is reached only after isCompleted was true. The equality compares the
        // event's fields, and the second field is null for this start.
        assertEquals(SessionDetailsViewedEvent(501, null), viewed.getCompleted())
        // The strikes tab: the strikes thrown and the session's output, round and heart-rate graphs.
        assertTrue(ScreenReader.click(activity, "Strikes"))
        // containsAll needs all three graph titles at once, so a partly drawn tab keeps the wait
        // going.
        awaitUntil("the graphs") { ScreenReader.idle(1); ScreenReader.texts(activity).containsAll(listOf("Strikes thrown", "Strikes per round", "Heart rate")) }
        assertTrue(ScreenReader.click(activity, "Stats"))
        // The check pairs a number from the session's data with a label. Seeing the tab header
        // alone does not satisfy it.
        awaitUntil("the session's stats") { ScreenReader.idle(1); "640" in ScreenReader.texts(activity) && "Strikes thrown" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.click(activity, "Rating"))
        awaitUntil("the rating") { ScreenReader.idle(1); ScreenReader.texts(activity).containsAll(listOf("Rate your workout", "Select your rating", "Send")) }

        // The rating sheet's stars are icons without a text: the fourth one's click, as the sheet hands it on.
        ViewModelProvider(activity.navigationManager.navController!!.currentBackStackEntry!!)[SessionDetailViewModel::class.java].setRating(4)
        // Lets the rating set on the view model reach the screen before Send is looked up.
        ScreenReader.idle()
        assertTrue(ScreenReader.click(activity, "Send"))
        // The thank-you text appears only after Send is handled, which proves the rating went
        // through.
        awaitUntil("the rating sent") { ScreenReader.idle(1); "Thank you for your feedback" in ScreenReader.texts(activity) }
    }
}
