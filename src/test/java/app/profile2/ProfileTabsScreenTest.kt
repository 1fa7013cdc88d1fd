package app.profile2

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile on its route from the program's start: its achievements, and the way to all of them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileTabsScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun theProfileShowsItsAchievementsAndOpensAllOfThem() {
        val activity = startAt("/profile/1")
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Achievements", "All achievements")))

        assertTrue(ScreenReader.click(activity, "All achievements"))
        ScreenReader.idle()
        assertEquals("/allAchievements?earned={earned}", activity.navigationManager.currentRoute())
        assertEquals("false", activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getString("earned"))
    }
}
