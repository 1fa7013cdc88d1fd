/*
 * Opens each onboarding screen at its route through startAt and drives it by its visible text: the
 * dashboard, the trackers onboarding, the tracker game, the gym setup, the delivery update and the
 * first workout. After a click, the route is read from the navigation manager. The gym setup's
 * last step is also checked in the PreferenceStore it writes to. Because frames are paused,
 * screens that load or change are read inside awaitUntil loops that idle between checks.
 */
package onboarding

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import app.onboarding4.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding screens on their routes from the program's start (the first workout's from the backend's stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnboardingScreensTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theDashboardShowsTheSetupStepsAndOpensTheGymSetup() {
        val activity = startAt("/onboardingDashboard")
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Get prepared with the setup guide", "Delivery update", "Gym setup", "Punch trackers", "Your first workout")))

        assertTrue(ScreenReader.click(activity, "Gym setup"))
        ScreenReader.idle()
        // currentRoute gives the route's pattern with its placeholders, not the filled path, so
        // the expected string keeps {step} and {maxViewedStep}.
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
    fun theTrackersOnboardingsLastStepGoesOnToTheTrackerGame() {
        // step=test with maxViewedStep=6 opens the last of the six steps directly, without walking
        // through the earlier ones.
        val activity = startAt("/trackersOnboarding?step=test,maxViewedStep=6")
        awaitUntil("the last step") { ScreenReader.idle(); "Test your strikes" in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "Next"))
        ScreenReader.idle()
        assertEquals("/trackerGame", activity.navigationManager.currentRoute())
    }

    @Test
    fun theTrackerGameStartsItsCountdownAndPausesIt() {
        val activity = startAt("/trackerGame")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Test your strike trackers", "Start")))

        assertTrue(ScreenReader.click(activity, "Start"))
        ScreenReader.idle()
        // After Start, the countdown shows 3 with the clock at 00:00.0 and no strikes. The check
        // after Pause expects it still to be at 3.
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("3", "00:00.0", "Strikes: 0", "Pause")))
        // Pause stops the countdown before play.
        assertTrue(ScreenReader.click(activity, "Pause"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("3", "Resume")))
    }

    @Test
    fun theGymSetupShowsItsFirstStepAndNextOpensTheSecond() {
        // An empty step argument opens the first step, shown as Step 1 of 5.
        val activity = startAt("/selbeTec?step=,maxViewedStep=1")
        awaitUntil("the first step") { ScreenReader.idle(); "Assemble the mat" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Step 1 of 5", "Next")))

        assertTrue(ScreenReader.click(activity, "Next"))
        awaitUntil("the second step") { ScreenReader.idle(); "Fill the base" in ScreenReader.texts(activity) }
        // Moving on raises maxViewedStep from 1 to 2 in the current back stack entry's arguments.
        assertEquals("2", activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.get("maxViewedStep").toString())
    }

    @Test
    fun theGymSetupsLastStepStoresItsCheckmarkAndGoesOnToTheFirstWorkout() {
        val activity = startAt("/selbeTec?step=attachBagTop,maxViewedStep=5")
        awaitUntil("the last step") { ScreenReader.idle(); "Continue with your first workout" in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "Continue with your first workout"))
        ScreenReader.idle()
        assertEquals("/bridelix", activity.navigationManager.currentRoute())
        // The first flag of the stored progress triple is the gym setup's checkmark. It is read
        // through a new PreferenceStore on the activity, and the wait allows the save to land
        // after the route has already changed.
        awaitUntil("the gym setup's checkmark") { runBlocking { PreferenceStore(activity).progress.first().first } }
    }

    @Test
    fun theDeliveryUpdateShowsWhatEachDeliveryBringsAndBackCloses() {
        val activity = startAt("/onboardingDashboard")
        assertTrue(ScreenReader.click(activity, "Delivery update"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("WHAT TO EXPECT WITH EACH DELIVERY", "The mat and the base", "Pro tip", "Charge the trackers while you set up the gym.")))

        assertTrue(ScreenReader.click(activity, "Back"))
        ScreenReader.idle()
        assertEquals("/onboardingDashboard", activity.navigationManager.currentRoute())
    }

    @Test
    fun theFirstWorkoutLoadsItsChoicesAndCloseGoesToTheDashboard() {
        val activity = startAt("/bridelix")
        // The wait is on Let's go, which marks that the choices have loaded; the other texts are
        // checked only after that.
        awaitUntil("the choices") { ScreenReader.idle(); "Let's go" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Your first workout", "Bag plus trackers", "Trackers only")))

        assertTrue(ScreenReader.click(activity, "Close"))
        ScreenReader.idle()
        assertEquals("/onboardingDashboard", activity.navigationManager.currentRoute())
    }
}
