/*
 * Opens the bot selection route with a single bot placed in the session manager, then opens that
 * bot's description sheet, selects it and presses Done. After Select, the screen must be back on
 * its own route pattern. After Done, the app must have popped back to the splash with the chosen
 * bot's id left in that entry's saved state under KEY_ID.
 */
package botui

import app.injection2.AccountSessionManager
import app.injection2.AppComponent
import app.workout2.FcBotNew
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

/** The bot selection on its route from the program's start: the levels, a bot chosen in its description sheet, handed back when done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BotSelectionScreenTest : WithTheSplashHeld() {
    @Test
    fun theBotChosenInItsDescriptionIsHandedBack() {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        (component.providerH0.get() as AccountSessionManager).bots =
            listOf(FcBotNew("b1", true, false, "Rocky", "Fast hands", "From the gym", 10, "/rocky.png", "/rocky-full.png"))
        // The MEDIUM difficulty segment is what the level list checked next shows as chosen.
        val activity = startAt("/botSelection/MEDIUM?botId=none")
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Choose opponent", "Easy Bot", "Medium Bot (chosen)", "Hard Bot", "Done")))

        activity.navigationManager.navigate("/botDescriptionBottomSheet?botId=b1")
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("Rocky", "Fast hands", "From the gym")))
        assertTrue(ScreenReader.click(activity, "Select"))
        ScreenReader.idle()
        // currentRoute gives the destination's pattern with its placeholders, not the path that
        // was filled in.
        assertEquals("/botSelection/{difficulty}?botId={botId}", activity.navigationManager.currentRoute())

        assertTrue(ScreenReader.click(activity, "Done"))
        ScreenReader.idle()
        assertEquals("/splash", activity.navigationManager.currentRoute())
        assertEquals("b1", activity.navigationManager.navController!!.currentBackStackEntry!!.savedStateHandle.get<String>("KEY_ID"))
    }
}
