/*
 * NewBotsTest serves only new_bots and walks the bot selection from the default opponent to
 * another bot and back to the confirmed setup. It then waits until the setup names that bot as its
 * opponent. WithTheBotFlags holds the shared start: it waits until FeatureFlags reports every
 * given flag as on, loads the account's bots directly, and opens workout 101's console setup. It
 * returns once the default opponent is on screen.
 */
package app.partner.workout

import app.console.setup.HardwareType
import app.dialogs.TalbeRexRoute
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.AccountSessionManager
import app.injection2.AppComponent
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.screen.talberex.TalbeRexParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * With new_bots served, a console workout's setup offers the account's bots (the stand-in's enabled ones): its opponent
 * is one of them, and another chosen on the bot selection is the setup's opponent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewBotsTest : WithTheBotFlags() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serveTheFlag() {
            standIns.backend.flags["new_bots"] = true
        }
    }

    @Test
    fun theConsoleSetupsOpponentIsTheBotChosenAmongTheAccountsBots() {
        val activity = consoleSetupWithTheAccountsBots(FeatureFlag.NewBots)
        // The steps open the opponent, open the bot currently chosen, pick another bot, select it,
        // finish the selection and confirm the setup.
        for (step in listOf("Opponent: Rookie Rex", "Rookie Rex (chosen)", "Steady Stan", "Select", "Done", "Confirm")) {
            assertTrue(step, ScreenReader.click(activity, step))
            ScreenReader.idle()
        }
        // The opponent label updates only after the selection returns, so it is awaited frame by
        // frame.
        awaitUntil("the chosen bot") { ScreenReader.idle(1); "Opponent: Steady Stan" in ScreenReader.texts(activity) }
    }
}

/** The workout setup of workout 101 on the console, once the served [flags] and the account's bots (AccountSessionManager.loadBots, as the sign-in loads them) are in. */
abstract class WithTheBotFlags : WithTheBackendAndTheSplashHeld() {
    protected fun consoleSetupWithTheAccountsBots(vararg flags: FeatureFlag): MainActivity {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // The flags arrive asynchronously, so the wait ends only once every flag passed in reads
        // true.
        awaitUntil("the flags") { flags.all { (component.providerG0.get() as FeatureFlags).getBooleanFeature(it) } }
        // The bots are loaded before the route opens, so the setup can show one of them as its
        // opponent.
        runBlocking { (component.providerH0.get() as AccountSessionManager).loadBots() }
        val params = TalbeRexParams(101, false, false, 15, trainerId = 1, selectedHardware = HardwareType.CONSOLE_MOBILE, navigationSource = "test")
        // Workout 101 on the console with the phone; the returned activity is ready once the
        // default opponent is shown.
        return startAt(TalbeRexRoute.createRoute(params)).also { activity ->
            awaitUntil("the account's bot") { ScreenReader.idle(1); "Opponent: Rookie Rex" in ScreenReader.texts(activity) }
        }
    }
}
