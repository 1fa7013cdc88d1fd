package onboarding

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.app.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding screens on their routes from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnboardingScreensTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun theDashboardShowsTheSetupStepsAndOpensTheGymSetup() {
        val activity = startAt("/onboardingDashboard")
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Get prepared with the setup guide", "Delivery update", "Gym setup", "Punch trackers", "Your first workout")))

        assertTrue(ScreenReader.click(activity, "Gym setup"))
        ScreenReader.idle()
        assertEquals("/selbeTec?step={step},maxViewedStep={maxViewedStep}", activity.navigationManager.currentRoute())
    }

    @Test
    fun theTrackersOnboardingShowsItsFirstStepAndNextOpensTheSecond() {
        val activity = startAt("/trackersOnboarding")
        awaitUntil("the first step") { ScreenReader.idle(); "Charge your trackers" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Step 1 of 6", "Next", "User manual", "FAQ and support")))

        assertTrue(ScreenReader.click(activity, "Next"))
        awaitUntil("the second step") { ScreenReader.idle(); "Activate the trackers" in ScreenReader.texts(activity) }
    }

    @Test
    fun theTrackerGameStartsItsCountdownAndPausesIt() {
        val activity = startAt("/trackerGame")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Test your strike trackers", "Start")))

        assertTrue(ScreenReader.click(activity, "Start"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("3", "00:00.0", "Strikes: 0", "Pause")))
        // Pause stops the countdown before play.
        assertTrue(ScreenReader.click(activity, "Pause"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("3", "Resume")))
    }
}
