/*
 * Drives the activation code screen's state against the started app's real profile repository.
 * Each test signs a profile in with or without a code, builds the state the same way the screen
 * does, and then fires the screen's actions by index. Action 1 shares the code through a chooser,
 * and action 0 dismisses the message.
 */
package activation

import android.content.Intent
import app.injection.AppModule
import app.injection2.AppComponent
import app.profile5.UserProfileRepository
import com.cynenix.android.R
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheAppsKeys
import com.cynenix.base.model.Subscription
import com.cynenix.base.model.user.UserProfile
import app.workout2.Progress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The activation code screen (/activationCode) on the started app's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ActivationCodeTest : WithTheAppsKeys() {
    /**
     * The started app's component supplies the same profile repository that the screen reads, so
     * setting its state is exactly what the screen sees.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent
    private val profiles = component.providerKUpper.get() as UserProfileRepository

    /** The screen's state as AppScreens.activationCode builds it. */
    private fun screen() = ThemeSource(AppModule.provideApplication(component.companionFactory), profiles)

    private fun signedInWith(activationCode: String?) {
        // Only the activation code varies between the tests; the other subscription fields stay
        // the same.
        val subscription = Subscription("s-1", null, Progress.values().first(), 1, null, "c-1", true, activationCode)
        // Writing profileState directly signs the profile in without any backend call.
        profiles.profileState.value = UserProfile(id = 7, email = "alex@example.com", subscription = subscription)
    }

    @Test
    fun theScreenSharesTheAccountsActivationCode() {
        signedInWith("ACT-4821")
        val screen = screen()
        assertEquals("ACT-4821", screen.code)
        assertNull(screen.messageState.value)
        // The share button.
        RefreshAction(screen, 1).invoke()
        // Robolectric records started activities instead of launching them; sharing wraps a send
        // intent in a chooser, and that intent is read back from the chooser's extra.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("ACT-4821", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anAccountWithoutACodeIsToldSoUntilTheMessageIsDismissed() {
        signedInWith(null)
        val screen = screen()
        // Without a code the screen falls back to an empty string and sets the no-code message.
        assertEquals("", screen.code)
        assertEquals(R.string.message_no_activation_code, screen.messageState.value)
        // Action 0 clears the message.
        RefreshAction(screen, 0).invoke()
        assertNull(screen.messageState.value)
    }
}
