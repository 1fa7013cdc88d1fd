/*
 * Starts the full app at the annual upgrade route with frames paused and reads the rendered texts.
 * It then signs in a profile that has a customer id, presses confirm, and polls until the failure
 * texts appear.
 */
package annualupgrade

import app.injection2.AppComponent
import app.profile5.UserProfileRepository
import app.workout2.Progress
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.base.model.Subscription
import com.cynenix.base.model.user.UserProfile
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The annual upgrade on its route from the program's start: the plan's prices, and confirming runs the upgrade
 * (ConfirmUpgradeAction, SubscriptionFlow), which nothing serves: billing stays unpaid and the retry shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AnnualUpgradeScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun theRouteShowsThePlanAndAConfirmedUpgradeFailsUnpaid() {
        // startAt opens the app directly on this route.
        val activity = startAt("/annualUpgrade")
        val texts = ScreenReader.texts(activity)
        // containsAll accepts the texts in any order, and the full list of texts is the failure
        // message, so a miss shows what was actually rendered.
        assertTrue(texts.toString(), texts.containsAll(listOf("Confirm to save", "$390.00", "$39.00 / month", "$32.50 / month", "Confirm annual membership")))

        // The profile is set only after the screen is up, just before confirming, so the upgrade
        // runs with this subscription's customer id.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        (component.providerKUpper.get() as UserProfileRepository).profileState.value =
            UserProfile(subscription = Subscription("sub_1", null, Progress.NONE, null, null, "cus_0001", null, null))
        // The click itself is asserted, so a missing button fails here rather than in the wait
        // below.
        assertTrue(ScreenReader.click(activity, "Confirm annual membership"))
        awaitUntil("the failed upgrade's retry") {
            // With frames paused, each poll calls idle(1) so the screen can update between checks.
            ScreenReader.idle(1)
            ScreenReader.texts(activity).containsAll(listOf("Something went wrong", "Try again", "Contact customer support"))
        }
    }
}
