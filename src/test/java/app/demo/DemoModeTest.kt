/*
 * Builds DemoViewModel from the started app's component, as the consoleDemo screen does, and
 * checks what each demo choice sends to a LoopbackConsole, which records every
 * StartWorkoutRemoteRequest it receives. Before the class runs, serveTheDemoWorkouts adds the demo
 * workout ids to the backend's flags, and each test waits for FeatureFlags to load them. A test
 * connects the console, opens /consoleDemo, selects a demo, then reads the recorded request and
 * the decoded params of the punch-to-start route. tearDown closes the client's connections and
 * stops the console.
 */
package app.demo

import app.adapters2.WorkoutService
import app.braveren.LiveSettingsRoute
import app.console3.ConsoleService
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection.AppModule
import app.injection2.AppComponent
import app.playback.state.RadioPlayer
import app.remote3.RemoteClient
import com.cynenix.android.app.App
import com.cynenix.android.app.openOnAScreen
import com.cynenix.android.app.idleMain
import com.cynenix.android.app.find
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.WithTheStandIns
import com.cynenix.remote.common.message.request.AudioBalance
import com.cynenix.remote.common.message.request.BotLevel
import com.cynenix.remote.common.message.request.MusicType
import com.cynenix.remote.common.message.request.OpponentMode
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest
import console.device.LoopbackConsole
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Demo mode (/consoleDemo) on the started app: the demo workouts start on the console stand-in, with the backend's bot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DemoModeTest : WithTheStandIns() {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent
    /**
     * Started for each test instance, so every test begins with an empty startedWorkouts list.
     */
    private val console = LoopbackConsole("CONSOLE-9").startAndWait()
    private val client = component.providerWUpper.get() as RemoteClient
    private val navigation = component.providerDUpper.get() as NavigationManager
    private val flags = component.providerG0.get() as FeatureFlags

    @After
    fun tearDown() {
        client.closeConnections()
        console.stop()
    }

    /** The view model as AppScreens.consoleDemo builds it. */
    private fun demo() = DemoViewModel(
        AppModule.provideApplication(component.companionFactory), navigation, flags,
        component.providerB1.get() as RadioPlayer, client, component.providerXUpper.get() as WorkoutService,
    )

    companion object {
        @BeforeClass
        @JvmStatic
        fun serveTheDemoWorkouts() {
            // Runs once before the class, so the flags are there when the app's FeatureFlags loads
            // them. Only the solo and partner boxing demos get ids; no kickboxing id is served.
            standIns.backend.flags += mapOf(FeatureFlag.DemoBoxingSoloWorkoutId.key to 101, FeatureFlag.DemoBoxingFenroTraId.key to 102)
        }
    }

    /** The demo workouts' flags, which the backend's stand-in serves and FeatureFlags loads as it is made. */
    private fun awaitFlags(vararg values: Pair<FeatureFlag, Int>) =
        awaitUntil("the served flags") { values.all { (flag, value) -> flags.getIntFeature(flag) == value } }

    /** The app's console client finds this console on the LAN, as the consoles list starts it. */
    private fun connectTheConsole() {
        client.find(console)
        val service = component.providerP0.get() as ConsoleService
        awaitUntil("connected") { service.isConnected.value }
    }

    /**
     * The second route is where a started demo navigates, which the tests check after each start.
     */
    private fun openOnAScreen() = navigation.openOnAScreen("/consoleDemo", "/punchToStartCompanion/{params}")

    private fun companionParams() =
        LiveSettingsRoute.paramsCodec.decode(navigation.navController!!.currentBackStackEntry!!.arguments!!.getString("params")!!)!!

    @Test
    fun aBoxingDemoStartsOnTheConsoleAgainstTheWorkoutsBotAndOpensPunchToStart() {
        connectTheConsole()
        openOnAScreen()
        awaitFlags(FeatureFlag.DemoBoxingSoloWorkoutId to 101)

        demo().selectBoxing()
        // The request reaches the console off the main thread, so it is awaited; single then
        // proves exactly one start was sent.
        awaitUntil("the console starts the workout") { console.startedWorkouts.isNotEmpty() }
        val started: StartWorkoutRemoteRequest = console.startedWorkouts.single()
        assertEquals(101, started.primaryWorkoutId)
        assertEquals(true, started.isDemoMode)
        assertEquals(5, started.trainerId)
        assertEquals(listOf(101), started.workouts!!.map { it.workoutId })
        // Workout 101's bot session from the backend, at the easy level.
        assertEquals(OpponentMode.AVERAGE, started.opponent.mode)
        assertEquals(2 to 504, started.opponent.userId to started.opponent.sessionId)
        assertEquals("Easy Bot", started.opponent.name)
        assertEquals(BotLevel.EASY, started.opponent.botDifficultyLevel)
        assertEquals(MusicType.RADIO to AudioBalance.MORE_TRAINER, started.music.mode to started.music.balance)

        // Navigation to punch-to-start happens on the main thread after the start, so the main
        // thread is drained before the route is read.
        idleMain()
        assertEquals("/punchToStartCompanion/{params}", navigation.currentRoute())
        val params = companionParams()
        assertEquals(101 to "demo", params.workoutId to params.navigationSource)
        // The solo demo leaves require4Trackers false, while the partner demo below sets it true.
        assertEquals(false, params.require4Trackers)
    }

    @Test
    fun aPartnerDemoFightsAGuestOnFourTrackersAndADemoWithoutItsWorkoutStartsNothing() {
        connectTheConsole()
        openOnAScreen()
        awaitFlags(FeatureFlag.DemoBoxingFenroTraId to 102)
        val demo = demo()

        // No kickboxing workout is set: nothing starts and the screen stays.
        demo.selectKickboxing()
        // With no kickboxing id served, selecting it sends nothing, so the route stays
        // /consoleDemo after idling.
        idleMain()
        assertEquals("/consoleDemo", navigation.currentRoute())

        demo.selectPartnerBoxing()
        awaitUntil("the console starts the workout") { console.startedWorkouts.isNotEmpty() }
        val started = console.startedWorkouts.single()
        assertEquals(102, started.primaryWorkoutId)
        // A guest opponent carries no user id and no bot level, unlike the bot opponent in the
        // solo demo.
        assertEquals(OpponentMode.GUEST to "Guest", started.opponent.mode to started.opponent.name)
        assertNull(started.opponent.userId)
        assertNull(started.opponent.botDifficultyLevel)
        idleMain()
        assertTrue(companionParams().require4Trackers)
    }
}
