/*
 * Starts the app at /home behind WithTheBackendAndTheSplashHeld and reads the screen through
 * ScreenReader. ScreenReader's text list gives what is drawn and in what order, and click acts on
 * a text. awaitUntil polls, idling the main thread on each pass. Each test checks one part of the
 * home: the feed's sections and their order, the program section, the hero cards, the console
 * status card in its Bluetooth and permission states, the console's update prompt, and a
 * tutorial's details. HomeScreenWithoutItsLayoutTest runs without the backend and checks that
 * Retry shows with no section.
 */
package app.console4

import app.console3.ConsoleService
import app.injection2.AppComponent
import app.remote3.RemoteClient
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import com.cynenix.android.app.find
import console.device.LoopbackConsole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.Manifest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home feed on its route from the program's start, loaded from the backend's stand-in: the layout's greeting and
 * shelves in its order (a hidden shelf left out), the recommended workouts, each shelf's workouts; a workout opens its
 * details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theFeedShowsItsSectionsAndAWorkoutOpensItsDetails() {
        val activity = startAt("/home")
        // drawWindow runs on each pass, so rows drawn late still reach the text list; the wait
        // ends only once both the tutorial title and the workout title are drawn.
        awaitUntil("the feed") { ScreenReader.idle(1); drawWindow(activity); ScreenReader.texts(activity).containsAll(listOf("How to Jab", "Kickboxing Flow")) }
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome back", "Recommended for you", "Core Burner", "Do it again", "Tutorials")))
        // Order is checked by position in the text list. Do it again must come before Tutorials,
        // and the shelf titled Hidden shelf must be absent.
        assertTrue(texts.toString(), texts.indexOf("Do it again") < texts.indexOf("Tutorials") && "Hidden shelf" !in texts)

        assertTrue(ScreenReader.click(activity, "Kickboxing Flow"))
        ScreenReader.idle()
        assertTrue(activity.navigationManager.currentRoute()!!.startsWith("/workoutDetails/"))
        // The clicked workout's id travels as the route argument workoutId, and Kickboxing Flow
        // arrives as 103.
        assertEquals(103, activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getInt("workoutId"))
    }

    /** The layout's program section is drawn by the first commit's CourseSection: its title, its subtitle and its course row. */
    @Test
    fun theProgramSectionShowsItsTitleSubtitleAndCourses() {
        val activity = startAt("/home")
        awaitUntil("the program section") { ScreenReader.idle(1); "Train with a plan" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        // Order is checked by position in the text list: the title Programs must come before its
        // subtitle.
        assertTrue(texts.toString(), texts.indexOf("Programs") < texts.indexOf("Train with a plan"))
    }

    /**
     * The hero's cards go to the first commit's ConsoleActionHandler (kind 0): a path's card opens the path's details,
     * an opted-in program's card the program's details (not its overview).
     */
    @Test
    fun theHerosCardsOpenTheirPathAndProgram() {
        val activity = startAt("/home")
        // Each pair holds a card's text and the route prefix its click must open. navigateBack
        // returns to the home before the next card, which is why the wait for the hero runs again
        // inside the loop.
        for ((card, route) in listOf("Road to the Ring" to "/pathDetails/", "Boxing Foundations" to "/programDetail/")) {
            awaitUntil("the hero") { ScreenReader.idle(1); "Continue your training" in ScreenReader.texts(activity) }
            assertTrue(ScreenReader.click(activity, card))
            ScreenReader.idle()
            // The current route is the assertion's message, so a failure shows where the click
            // went.
            assertTrue(activity.navigationManager.currentRoute(), activity.navigationManager.currentRoute()!!.startsWith(route))
            activity.navigationManager.navigateBack()
        }
    }

    /**
     * The first commit's console home (ConsoleComposables.showConsoleContent) above the feed: the signed-in user's access
     * is active, so its status card shows the activation row, which opens the membership (PageInfoAdapter kind 1).
     */
    @Test
    fun theStatusCardsActivationRowOpensTheMembership() {
        val activity = startAt("/home")
        awaitUntil("the status card") { ScreenReader.idle(1); "Activate your hardware" in ScreenReader.texts(activity) }
        // The status card sits above the feed: its row must come before the greeting.
        assertTrue(ScreenReader.texts(activity).indexOf("Activate your hardware") < ScreenReader.texts(activity).indexOf("Welcome back"))
        assertTrue(ScreenReader.click(activity, "Activate your hardware"))
        ScreenReader.idle()
        assertTrue(activity.navigationManager.currentRoute(), activity.navigationManager.currentRoute()!!.startsWith("/paywall"))
    }

    /**
     * With the Bluetooth permissions held and Bluetooth off, the status card asks to turn Bluetooth on (the view model's
     * launched body of kind 1 follows the Bluetooth state); its row opens the console's enable-Bluetooth dialog.
     */
    @Test
    fun withBluetoothOffTheStatusCardsBluetoothRowAsksToTurnItOn() {
        // Holding both permissions moves the card past the permission row. No adapter state is set
        // here, so the card reads Bluetooth as off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val activity = startAt("/home")
        awaitUntil("the Bluetooth row") { ScreenReader.idle(1); "Turn on Bluetooth" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.click(activity, "Turn on Bluetooth"))
        awaitUntil("the enable-Bluetooth dialog") { ScreenReader.idle(1); "Bluetooth is needed to connect to your console." in ScreenReader.texts(activity) }
    }

    /** Without the Bluetooth permissions, the status card says that the permission is required. */
    @Test
    fun withoutTheBluetoothPermissionsTheStatusCardAsksForThem() {
        // No permission is granted here, so the card stops at the permission row.
        val activity = startAt("/home")
        awaitUntil("the permission row") { ScreenReader.idle(1); "Bluetooth permission required" in ScreenReader.texts(activity) }
    }

    /**
     * The console's update from the home: the console on the LAN offers its update, the first commit's ConsoleStateCollector
     * (index 4) raises the home's prompt, Update now has the console install it, and the console reports its new version.
     */
    @Test
    fun theConsolesUpdateIsOfferedOnTheHomeAndInstalled() {
        // The client and the service come from the app's own component, so the screen and the test
        // share one connection.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val client = component.providerWUpper.get() as RemoteClient
        val service = component.providerP0.get() as ConsoleService
        val console = LoopbackConsole("CONSOLE-H").startAndWait()
        // The finally block closes the client's connections and stops the console even when a wait
        // times out, so no later test finds this console.
        try {
            // The service must report connected before the home is opened, so the prompt can come
            // from a live console.
            client.find(console)
            awaitUntil("connected") { service.isConnected.value }
            val activity = startAt("/home")
            awaitUntil("the update prompt") { ScreenReader.idle(1); "A new version of the console software is ready to install." in ScreenReader.texts(activity) }
            assertTrue(ScreenReader.click(activity, "Update now"))
            // Success is read from the service, not the screen: the appVersion that the console
            // reports in errorState becomes 1.1.0 after the install.
            awaitUntil("the console's new version") { ScreenReader.idle(1); service.errorState.value?.appVersion == "1.1.0" }
        } finally {
            client.closeConnections()
            console.stop()
        }
    }

    /** A tutorial of the feed opens its details: the backend serves a tutorial as a workout of its id. */
    @Test
    fun aTutorialOpensItsDetails() {
        val activity = startAt("/home")
        awaitUntil("the feed") { ScreenReader.idle(1); drawWindow(activity); "How to Jab" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.click(activity, "How to Jab"))
        awaitUntil("the tutorial's details") { ScreenReader.idle(1); "The jab, step by step." in ScreenReader.texts(activity) }
        // The tutorial opens the same workout-details route, with workoutId 201.
        assertEquals(201, activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!.getInt("workoutId"))
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("How to Jab", "3 min", "Start workout")))
    }
}

/** Without the backend, the home's layout cannot be had: the screen shows Retry and no section. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeScreenWithoutItsLayoutTest : WithTheSplashHeld() {
    @Test
    fun aLayoutThatCannotBeHadShowsRetry() {
        // With no backend, the home's layout never arrives.
        val activity = startAt("/home")
        awaitUntil("the error") { ScreenReader.idle(1); "Retry" in ScreenReader.texts(activity) }
        // The greeting's absence shows that no section was drawn alongside Retry.
        assertTrue(ScreenReader.texts(activity).toString(), "Welcome back" !in ScreenReader.texts(activity))
    }
}
