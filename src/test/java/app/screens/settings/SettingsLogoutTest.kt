/*
 * Drives the real MainActivity under Robolectric through a full logout. Frames are paused, so each
 * step only shows up after ScreenReader.idle. The test waits for the splash to reach /welcome,
 * then writes an access token straight into the Auth0 credentials storage, opens /settings and
 * confirms the logout dialog. It then checks the route, the back stack and the storage. The
 * finally block destroys the activity, idles once more and unpauses the Choreographer, so later
 * tests in the same process don't start with frames held.
 */
package app.screens.settings

import app.injection2.AppComponent
import app.repository2.Auth0Manager
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheStandIns
import com.cynenix.android.app.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A signed-in user logs out from the settings' logout row and its dialog: the session's token goes, the welcome screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SettingsLogoutTest : WithTheStandIns() {
    @Test
    fun aSignedInUserLogsOutFromTheSettingsToTheWelcomeScreen() {
        // Frames are paused before the activity is built, so composition only moves forward when
        // the test idles. ShadowChoreographer.setPaused(false) in the finally block undoes this.
        ScreenReader.pauseFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            // The start: with no session yet, the splash goes on to the welcome screen.
            awaitUntil("the welcome screen") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/welcome" }
            // A session's token as the sign-in leaves it.
            val manager = ((activity.application as App).generatedComponent() as AppComponent).providerCUpper.get() as Auth0Manager
            val storage = manager.getCredentialsManager().storage
            // The token is written after /welcome is reached, so the splash has already chosen its
            // route without a session. The key is the same one the final assertNull reads back.
            storage.store("com.auth0.access_token", "token")

            activity.navigationManager.navigate("/settings")
            awaitUntil("the settings") { ScreenReader.idle(1); "Log out" in ScreenReader.texts(activity) }
            assertTrue(ScreenReader.click(activity, "Log out"))
            ScreenReader.idle()
            assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).contains("Do you want to log out?"))
            assertTrue(ScreenReader.click(activity, "Yes"))
            ScreenReader.idle()
            assertEquals("/welcome", activity.navigationManager.currentRoute())
            // Besides landing on /welcome, the settings entry has to leave the back stack, so Back
            // can't bring a logged-out user back to the settings.
            assertTrue(activity.navigationManager.navController!!.currentBackStack.value.none { it.destination.route == "/settings" })
            assertNull(storage.retrieveString("com.auth0.access_token"))
        } finally {
            // The teardown steps run even when an assertion fails, so the activity and the paused
            // frames never leak into the next test.
            controller.destroy()
            ScreenReader.idle()
            ShadowChoreographer.setPaused(false)
        }
    }
}
