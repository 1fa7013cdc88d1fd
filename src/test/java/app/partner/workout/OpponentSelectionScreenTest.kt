/*
 * Drives the opponent selection screen from a started activity wired through the application's
 * real component. It opens the route with PARTNER preselected and pushes a partner invite into the
 * remote client's incoming messages, then checks that the screen shows it. It then picks Solo and
 * confirms. The test expects navigation to /splash, with the chosen mode stored as a string under
 * KEY_VS_MODE in that entry's saved state.
 */
package app.partner.workout

import app.injection2.AppComponent
import app.remote3.RemoteClient
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talberex.SetupMode

/** The opponent selection on its route from the program's start: the modes, a partner's invite, and the mode it hands back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OpponentSelectionScreenTest : WithTheSplashHeld() {
    @Test
    fun anInvitingPartnerShowsAndAnUnfinishedPartnerChoiceFallsBackToSolo() {
        val activity = startAt(OpponentSelectionDestination.buildRoute(Params(7, null, null, null, null, SetupMode.PARTNER,
            listOf(SetupMode.SOLO, SetupMode.GUEST, SetupMode.PARTNER), null, null, true, false, null, null)))
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Opponent", "Solo", "Guest", "Partner", "No partner yet", "Virtual opponent", "Bot", "Confirm")))

        // The invite is emitted on the RemoteClient instance the application's component hands
        // out; ScreenReader.idle lets the screen catch up before its texts are read again.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        (component.providerWUpper.get() as RemoteClient).incomingMessages.tryEmit(WirePartnerInviteReceived("u9"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).toString(), "u9: PENDING" in ScreenReader.texts(activity))

        // Solo replaces the preselected PARTNER choice, which had no partner yet.
        assertTrue(ScreenReader.click(activity, "Solo"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).toString(), "Solo (chosen)" in ScreenReader.texts(activity))
        assertTrue(ScreenReader.click(activity, "Confirm"))
        ScreenReader.idle()
        // Confirm leaves the screen for /splash, and the mode arrives there as its enum constant's
        // name.
        assertEquals("/splash", activity.navigationManager.currentRoute())
        assertEquals("SOLO", activity.navigationManager.navController!!.currentBackStackEntry!!.savedStateHandle.get<String>("KEY_VS_MODE"))
    }
}
