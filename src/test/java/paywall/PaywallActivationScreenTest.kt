/*
 * Opens the paywall activation route built with a coupon code and checks the texts shown for an
 * unpaid account. The dashboard button is expected to leave the app: the test reads the next
 * started activity from the application's shadow and checks that it is a view intent for the
 * expected address.
 */
package paywall

import android.content.Intent
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The paywall's activation on its route (as a link's coupon code opens it) from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PaywallActivationScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun theUnpaidAccountsActivationShowsAndTheDashboardOpens() {
        val activity = startAt(PaywallActivationRoute.buildPath(activationCode = "SPRING"))
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("Activate your console", "Go to customer dashboard")))

        assertTrue(ScreenReader.click(activity, "Go to customer dashboard"))
        // nextStartedActivity takes the intent off the shadow's queue of started activities, so a
        // second read would return the next one instead.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://members.example/", intent.dataString)
    }
}
