/*
 * Runs the whole app against StandIns and a LoopbackConsole. The backend is started once per
 * class, before any test instance is built, and each instance creates its own console from it.
 * start builds MainActivity with frames paused. onTheConsole signs in, has the RemoteClient find
 * the console and waits until it authenticates. thePartnerJoins and the console's invite and
 * update calls then drive the screens under test. tearDown undoes this in order: the activity is
 * destroyed and drained, frames are resumed, and the client's connections are closed before the
 * console stops.
 */
package app.partner

import app.console.setup.HardwareType
import app.console3.ConsoleService
import app.console3.NotificationState
import androidx.lifecycle.ViewModelProvider
import app.dialogs.LiveWorkoutViewModel
import app.dialogs.TalbeRexRoute
import app.injection2.AppComponent
import app.remote3.RemoteClient
import app.repository2.Auth0Manager
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheAppsKeys
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.find
import com.cynenix.android.app.knowingTheUsersOf
import com.cynenix.android.app.partnerWorkout
import com.cynenix.android.app.theOtherAccount
import com.cynenix.android.screen.talberex.TalbeRexParams
import backend.StandIns
import console.device.LoopbackConsole
import java.security.Security
import org.conscrypt.OpenSSLProvider
import com.cynenix.android.app.await
import org.junit.AfterClass
import org.junit.BeforeClass
import console.device.LoopbackConsole.Invite
import console.device.LoopbackConsole.InviteState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Another user's phone on the console (the stand-in plays it: the data file's other account, samo) and the console's own
 * app update, as the signed-in app meets them: its invite from a boxing workout's setup is answered, the partner's invite is
 * accepted, the update opens its sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PartnerOnTheConsoleTest : WithTheAppsKeys() {
    companion object {
        /**
         * Set in the BeforeClass method, which JUnit runs before any instance exists, so the
         * console field below can read it.
         */
        lateinit var standIns: StandIns

        /** The stand-ins, the sign-in's TLS on the device's provider (Conscrypt), as the start command starts them (StartCommand). */
        @BeforeClass
        @JvmStatic
        fun startTheStandIns() {
            // Conscrypt is put first among the providers only if it is not already registered, so
            // repeated runs do not add it twice.
            if (Security.getProvider("Conscrypt") == null) Security.insertProviderAt(OpenSSLProvider(), 1)
            standIns = StandIns.start(0, 0)
        }

        @AfterClass
        @JvmStatic
        fun stopTheStandIns() {
            standIns.stop()
            // Every key of the StandIns settings is cleared as a system property, so this class's
            // settings do not reach later test classes.
            standIns.settings().keys.forEach(System::clearProperty)
        }
    }

    private val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
    private val client = component.providerWUpper.get() as RemoteClient
    private val service = component.providerP0.get() as ConsoleService
    /**
     * Each test gets its own started console with the serial CONSOLE-P, which is given the
     * StandIns users.
     */
    private val console = LoopbackConsole("CONSOLE-P").startAndWait().knowingTheUsersOf(standIns)
    /**
     * Kept so tearDown can destroy the activity; it stays null when a test never calls start.
     */
    private var started: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        started?.destroy()
        // Lets the work queued by destroying the activity run before frames are resumed and
        // connections closed.
        ScreenReader.idle()
        ShadowChoreographer.setPaused(false)
        // Connections are closed before the console stops.
        client.closeConnections()
        console.stop()
    }


    private fun start(): MainActivity {
        // start pauses frames, and tearDown resumes them.
        ScreenReader.pauseFrames()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        // Each pass advances one frame until navigation reaches the welcome screen.
        awaitUntil("the welcome screen") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/welcome" }
        return activity
    }

    /** The app started, alexr signed in, and the phone on the console, online (so the app authenticates). */
    private fun onTheConsole(): MainActivity {
        val activity = start()
        // getOrThrow fails the test if the password sign-in returns an error.
        await { (component.providerCUpper.get() as Auth0Manager).loginWithPassword("alex@example.com", "Punch-2026") }.getOrThrow()
        await { service.userRepository.refreshProfile() }.getOrThrow()
        client.find(console)
        // Plugging in ethernet brings the found console online, which starts the app's
        // authentication.
        console.plugEthernet(true)
        awaitUntil("authenticated") { service.notificationState == NotificationState.CONNECTED }
        return activity
    }

    /** samo's phone joins the console: the app is told. */
    private fun thePartnerJoins() {
        // The partner is the StandIns data's other account, and the wait ends once the service
        // lists exactly that user in the session.
        console.partnerJoins(standIns.theOtherAccount())
        awaitUntil("samo on the console") { service.sessionState.value.map { it.userName } == listOf("samo") }
    }

    private fun awaitText(activity: MainActivity, text: String) = awaitUntil(text) { ScreenReader.idle(1); text in ScreenReader.texts(activity) }

    @Test
    fun theInviteFromABoxingWorkoutsSetupIsAnsweredByThePartner() {
        val activity = onTheConsole()
        val setup = TalbeRexParams(101, false, false, 15, trainerId = 1, selectedHardware = HardwareType.CONSOLE_MOBILE, navigationSource = "test")
        activity.navigationManager.navigate(TalbeRexRoute.createRoute(setup))
        awaitText(activity, "Hardware: Console with your phone")
        // The setup's view model offers the partner once it knows the workout a boxing one (its details load beside its stack).
        val setupModel = ViewModelProvider(activity.navigationManager.navController!!.currentBackStackEntry!!)[LiveWorkoutViewModel::class.java]
        awaitUntil("the workout's details") { setupModel.workoutDetails != null }
        thePartnerJoins()
        awaitText(activity, "samo is on the console. Invite them to work out with you?")
        // The partner sheet is on top, shown by its route pattern.
        assertEquals("/partnerDetectedBottomSheet/{params}", activity.navigationManager.currentRoute())

        assertTrue(ScreenReader.click(activity, "Invite"))
        awaitText(activity, "Invite accepted")
        // The console recorded the one invite for workout 101 twice: when sent and when accepted.
        assertEquals(listOf(Invite(101, 1, 2, InviteState.SENT), Invite(101, 1, 2, InviteState.ACCEPTED)), console.invites.toList())
    }

    @Test
    fun thePartnersInviteIsAccepted() {
        val activity = onTheConsole()
        thePartnerJoins()
        // partnerWorkout supplies the workout id and stack that the partner's invite carries.
        val (workoutId, stack) = standIns.partnerWorkout()
        console.partnerInvites(workoutId, stack)
        awaitText(activity, "samo invites you to a partner workout")
        // The invite sheet shows the workout's title, coach and length in one text.
        assertTrue("Boxing Basics Coach Maya · 15 min" in ScreenReader.texts(activity))

        assertTrue(ScreenReader.click(activity, "Accept"))
        // Accepting navigates to the workout setup.
        awaitUntil("the partner workout's setup") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == TalbeRexRoute.getRoute() }
        // The same two user ids as in the first test appear swapped, since this invite came from
        // the partner.
        awaitUntil("accepted") { console.invites.lastOrNull() == Invite(101, 2, 1, InviteState.ACCEPTED) }
        // Opening the sheet declines nothing: the invite stands until the user answers.
        assertTrue(console.invites.none { it.state == InviteState.DECLINED })
    }

    @Test
    fun theConsolesAppUpdateOpensItsSheetWhichTellsItsFailure() {
        val activity = start()
        // This test skips signing in: the console only needs to be found and connected.
        client.find(console)
        awaitUntil("connected") { service.isConnected.value }
        // The console's app update opens its sheet on the consoleAppUpdate route.
        console.updateItsApp()
        awaitText(activity, "The console app is updating…")
        assertEquals("/consoleAppUpdate", activity.navigationManager.currentRoute())

        // A failed update changes the open sheet's text rather than closing it.
        console.failItsAppUpdate()
        awaitText(activity, "The console app could not be updated.")
    }
}
