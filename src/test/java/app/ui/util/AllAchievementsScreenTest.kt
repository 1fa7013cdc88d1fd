/*
 * Opens /allAchievements?earned=false from the started app and checks the title and Close. It then
 * checks that Close sends an analytics event carrying the selected achievement. The collector on
 * analytics.events is started UNDISPATCHED before the click, so it is already subscribed when the
 * event goes out; a collector started after the click could miss it.
 */
package app.ui.util

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import app.achievements.AchievementsViewModel
import app.injection2.AppComponent
import app.injection2.BaseApplication
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The all-achievements route from the program's start: its title for earned=false, and Close runs the view model's onClose. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AllAchievementsScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun everyAchievementIsShownAndCloseTracksTheSelectedOne() = runBlocking {
        val activity = startAt("/allAchievements?earned=false")
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("Every achievement", "Close")))

        val analytics = ((activity.application as BaseApplication).generatedComponent() as AppComponent).providerT.get() as AnalyticsTracker
        // first returns the first event whose JSON screenName matches, so any unrelated events
        // emitted meanwhile are skipped.
        val tracked = async(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) { analytics.events.first { it.toJson().optString("screenName") == "profileAchievementDetails" } }
        val entry = activity.navigationManager.navController!!.currentBackStackEntry!!
        // The back stack entry is the owner here, so ViewModelProvider returns the instance the
        // screen uses, and selectedAchievement is set on it directly.
        ViewModelProvider(entry)[AchievementsViewModel::class.java].selectedAchievement = "a1"
        assertTrue(ScreenReader.click(activity, "Close"))
        ScreenReader.idle()
        // withTimeout caps the wait at 5,000 ms, so a missing event fails the test instead of
        // hanging it.
        val event: AnalyticsEvent = withTimeout(5_000) { tracked.await() }
        assertEquals("a1", event.toJson().getString("context"))
    }
}
