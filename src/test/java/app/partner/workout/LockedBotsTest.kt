/*
 * Serves the new_bots and locked_bots flags before the class's tests run. It then opens the
 * console setup once both flags read as on and the account's bots are loaded. The test walks to a
 * locked bot's description and checks that the description is shown but its Select button is
 * disabled.
 */
package app.partner.workout

import app.flags.FeatureFlag
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With locked_bots served beside new_bots, a locked bot (the stand-in's Steady Stan) is listed, its description's Select disabled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LockedBotsTest : WithTheBotFlags() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serveTheFlags() {
            // The flags are set in a BeforeClass method, so they are already served when the app
            // first loads its flags.
            standIns.backend.flags["new_bots"] = true
            standIns.backend.flags["locked_bots"] = true
        }
    }

    @Test
    fun aLockedBotsDescriptionCannotBeSelected() {
        val activity = consoleSetupWithTheAccountsBots(FeatureFlag.NewBots, FeatureFlag.LockedBots)
        // Each click must succeed, and idling afterwards lets the next text appear before it is
        // clicked.
        for (step in listOf("Opponent: Rookie Rex", "Rookie Rex (chosen)", "Steady Stan")) {
            assertTrue(step, ScreenReader.click(activity, step))
            ScreenReader.idle()
        }
        assertTrue(ScreenReader.texts(activity).toString(), "Coaches the juniors." in ScreenReader.texts(activity))
        // The locked bot can be viewed but not chosen.
        assertFalse(ScreenReader.enabled(activity, "Select"))
    }
}
