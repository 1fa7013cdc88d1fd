package app.profile2

import androidx.lifecycle.ViewModelProvider
import app.onboarding.viewmodel.OnboardingViewModel
import app.workout2.Gender2
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile's screens on their routes from the program's start: the achievements and the way to all of them; the weight's and the birthday's checks, the gender's choice. */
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

    @Test
    fun theWeightIsCheckedBeforeItIsSaved() {
        val activity = startAt("/profileWeight")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Your weight", "Save")))

        // No weight entered: Save shows the weight's error and stays.
        assertTrue(ScreenReader.click(activity, "Save"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).contains("That weight is too low."))
        assertEquals("/profileWeight", activity.navigationManager.currentRoute())
    }

    @Test
    fun theBirthdayIsCheckedBeforeItIsSaved() {
        val activity = startAt("/profileBirthday")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Your birthday", "Save")))

        // No date entered: Save shows the date's error and stays.
        assertTrue(ScreenReader.click(activity, "Save"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).contains("Please enter a valid date."))
        assertEquals("/profileBirthday", activity.navigationManager.currentRoute())
    }

    @Test
    fun theGenderIsChosenOnItsScreen() {
        val activity = startAt("/profileGender")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Your gender", "Male", "Female", "Save")))

        assertTrue(ScreenReader.click(activity, "Female"))
        ScreenReader.idle()
        val entry = activity.navigationManager.navController!!.currentBackStackEntry!!
        assertEquals(Gender2.FEMALE, ViewModelProvider(entry)[OnboardingViewModel::class.java].subscriptionStatus.value)
    }
}
