package com.cynenix.android.app

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.nsd.NsdManager
import backend.StandIns
import console.device.LoopbackConsole
import java.io.File
import java.lang.reflect.Method
import java.security.Security
import org.conscrypt.OpenSSLProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * The start command (build-tools/start; not a test: surefire runs *Test classes only). Starts App and
 * MainActivity under Robolectric, on a deep link (-Dstart.link) and/or a route (-Dstart.route), prints the
 * route and the texts on the screen (a dialog's too), writes a screenshot (-Dstart.shot), then takes each line of
 * -Dstart.steps in turn ("click TEXT": clicks by visible text, "type TEXT": types into a text field) and prints and
 * screenshots the screen that follows (FILE-1.png, ...).
 * The stand-ins of stubs/ run beside it on loopback: the GraphQL backend (serving the feature flags of -Dstart.flags)
 * and sign-in tenant (their settings point the app at them) and the console, whose NSD service is handed to the app's discovery listeners
 * (none with -Dstart.no-console; with -Dstart.hdmi it has a screen plugged in, which it tells each app that connects).
 * A "back" step presses the system's Back, "tap N" clicks the N-th clickable element that shows no text; the workouts that the app starts on the console are printed.
 * A "one-two" step has the user throw a one-two at the console (its trackers feel it), "pick-up N" and "dock N" take the console's
 * tracker N (its dock position, 0-3) from its dock and put it back; the sessions that the console uploads are printed.
 * With -Dstart.partner the data file's other account's phone is on the console too (-Dstart.partner-declines: a partner who
 * declines invites; as a step, "partner accepts" or "partner declines", it joins then); "partner-invites",
 * "console-app-update" and "console-app-update-fails" steps are the console's; its invites are printed.
 *
 * The command plays the device's part at a start: [TheDevicesStart] creates the manifest's content providers (Firebase's
 * FirebaseInitProvider makes the default FirebaseApp) before App.onCreate.
 */
@RunWith(TheDevicesStart::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    /**
     * Unset and blank properties both give null, so -Dstart.shot= with no value acts as if the
     * option were absent; the companion instead reads its options with System.getProperty, where
     * presence alone counts.
     */
    private fun property(name: String) = System.getProperty(name)?.takeIf { it.isNotBlank() }

    /** The started MainActivity's controller (a test ends it). */
    var started: ActivityController<MainActivity>? = null

    @Test
    fun start() {
        ScreenReader.pauseFrames()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        property("start.link")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        // setup runs the activity through create, start, postCreate, resume and visible. The
        // controller is kept in started so that awayInTheSystem can pause and resume it later.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started = it }.get()
        ScreenReader.idle()
        // Both catch-ups run once before any settling, since the app's discovery and connections
        // may already have begun during setup.
        showConsoleOnTheLan()
        tellTheScreen()
        // Navigation to the route happens only after the deep-linked activity has started and
        // idled.
        property("start.route")?.let { activity.navigationManager.navigate(it); ScreenReader.idle() }
        settle(activity)
        val shot = property("start.shot")?.let(::File)
        show(activity, shot)
        // Blank lines are dropped before numbering, so screenshot suffixes count real steps only.
        // In a script whose second line is blank, the steps on lines one and three write
        // FILE-1.png and FILE-2.png.
        property("start.steps")?.lines()?.filter { it.isNotBlank() }?.forEachIndexed { index, step ->
            val (kind, text) = step.split(' ', limit = 2)
            // Any kind not listed, such as click, counts as a click by text. Because && stops at a
            // disabled control, the click is never performed on one.
            val done = when (kind) {
                "type" -> ScreenReader.type(activity, text)
                "route" -> true.also { activity.navigationManager.navigate(text) } // as an icon's click navigates
                "back" -> true.also { activity.onBackPressedDispatcher.onBackPressed() }
                "tap" -> ScreenReader.clickUnlabelled(activity, text.toInt() - 1)
                "one-two" -> true.also { console?.throwOneTwo() } // the user's punches, which the console's trackers feel
                "pick-up", "dock" -> true.also { console?.pickUpTracker(text.toInt(), kind == "pick-up") }
                "partner", "partner-invites", "console-app-update", "console-app-update-fails" -> true.also { theConsoleDoes(kind, text) }
                else -> ScreenReader.enabled(activity, text) && ScreenReader.click(activity, text) // a tap on a disabled control does nothing
            }
            // Only type, tap and text clicks can fail; every other kind always reports done,
            // whatever it changed.
            println("== $kind: $text" + if (done) "" else if (kind == "type") " (no text field shows)" else if (kind == "tap") " (no such element)" else " (no enabled clickable element shows it)")
            settle(activity)
            // Prompts are answered only after settling, so that a permission or Bluetooth request
            // the step caused has been made by then.
            answerTheSystem(activity)
            // Each catch-up settles again only when it did something, since an answered browse or
            // a reported screen can change what the app shows.
            if (showConsoleOnTheLan()) settle(activity)
            if (tellTheScreen()) settle(activity)
            // Only the workouts started since the last step are printed. The size saved after
            // printing is where the next step's print resumes, and uploads below follow the same
            // scheme.
            console?.startedWorkouts?.drop(startedOnTheConsole)?.forEach { println("== the console starts workout ${it.primaryWorkoutId}" + if (it.isDemoMode == true) " (demo mode)" else "") }
            startedOnTheConsole = console?.startedWorkouts?.size ?: 0
            console?.uploadedSessions?.drop(uploadedByTheConsole)?.forEach { (id, user, workout) -> println("== the console uploads session $id (user $user, workout $workout)") }
            uploadedByTheConsole = console?.uploadedSessions?.size ?: 0
            tellTheInvites()
            // Each step's shot goes beside the first with "-N" before ".png": out/home.png gives
            // out/home-1.png for step one. A name without ".png" keeps its whole name, so "shot"
            // gives "shot-1.png".
            show(activity, shot?.let { File(it.path.removeSuffix(".png") + "-${index + 1}.png") })
        }
    }

    /**
     * Runs the main looper until the screen (its route and texts) has stayed the same for a second, at most 15 s: a click
     * may start calls to the stand-ins, whose answers come on other threads.
     */
    private fun settle(activity: MainActivity) {
        val end = System.currentTimeMillis() + 15_000
        var seen: Any? = null
        var since = System.currentTimeMillis()
        // With 50 ms of sleep a pass, a stable second takes about 20 passes, each advancing the
        // looper clock by 100 ms. A screen that keeps changing always uses the full 15 s.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - since < 1_000) {
            ScreenReader.idle(1)
            Thread.sleep(50)
            val now = activity.navigationManager.currentRoute() to ScreenReader.texts(activity)
            // The route-and-texts pair compares by value, so any change of route or of any single
            // text restarts the one-second wait.
            if (now != seen) { seen = now; since = System.currentTimeMillis() }
        }
    }

    /**
     * The permission request answered last, compared by identity. The same request object is never
     * answered twice, while a new request is answered even when it asks for the same permissions.
     */
    private var answered: Any? = null

    /**
     * What the system asks the user outside the app after a click, answered as a user who agrees would: the permissions
     * that the app requests are granted, Bluetooth asked to turn on is on. The system's dialog is an activity of its own,
     * so MainActivity pauses while it shows and resumes after the answer, as on a device.
     */
    private fun answerTheSystem(activity: MainActivity) {
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let { asked ->
            answered = asked
            println("== the system asks for ${asked.requestedPermissions.joinToString()}: granted")
            awayInTheSystem {
                shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
                // An IntArray of zeros is all PERMISSION_GRANTED, since that constant is 0, so
                // every requested permission is reported as granted.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            }
        }
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // A peek comes first, so an activity started for any other reason stays queued; only a
        // Bluetooth enable request is taken off with nextStartedActivity.
        if (application.peekNextStartedActivity()?.action == BluetoothAdapter.ACTION_REQUEST_ENABLE) {
            application.nextStartedActivity
            println("== the system asks to turn Bluetooth on: on")
            awayInTheSystem { shadowOf((activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true) }
        }
    }

    private fun awayInTheSystem(answer: () -> Unit) {
        // Pausing before the answer and resuming after it runs the activity's onPause and onResume
        // around the change, so code that checks again on resume sees the granted permission or
        // the enabled adapter. With no controller, the answer runs without the pause.
        started?.pause()
        ScreenReader.idle()
        answer()
        started?.resume()
        ScreenReader.idle()
    }

    private var startedOnTheConsole = 0
    private var uploadedByTheConsole = 0

    /** The console's connections that it has told of its screen. */
    private val toldOfTheScreen = mutableSetOf<Any>()

    /** With -Dstart.hdmi, the console tells each app connection that has opened since of its screen. Tells whether it told one. */
    private fun tellTheScreen(): Boolean {
        val console = console?.takeIf { property("start.hdmi") != null } ?: return false
        if (console.connections.filter(toldOfTheScreen::add).isEmpty()) return false
        // plugHdmi runs once per call, however many new connections were found.
        console.plugHdmi(true)
        ScreenReader.idle()
        return true
    }

    /** The browses and resolves that the LAN has answered (an answer once each, as the console's one service). */
    private val answeredOnTheLan = mutableSetOf<Any>()

    /**
     * Robolectric's NsdManager keeps advertised and browsed services apart: this plays the LAN between them, at the start
     * and after each step, for each browse and resolve that the app has started since (a sign-in stops the browse; the
     * app browses again as it resumes). Tells whether it answered.
     */
    private fun showConsoleOnTheLan(): Boolean {
        val console = console ?: return false
        val nsd = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE) as NsdManager)
        val info = console.serviceInfo()
        val browses = nsd.getDiscoveryListeners(info.serviceType).orEmpty()
        // Browse listeners that have stopped are forgotten, so a browse that the app starts again
        // with the same listener is answered again. Resolve listeners are never dropped, so each
        // one is answered at most once.
        answeredOnTheLan.retainAll { it !is NsdManager.DiscoveryListener || it in browses } // a stopped browse may start again
        // A browse answered at an earlier step is skipped, while a new one is recorded and
        // receives onServiceFound now.
        val found = browses.filter(answeredOnTheLan::add).onEach { it.onServiceFound(info) }
        val resolved = nsd.getResolveListeners(info).orEmpty().filter(answeredOnTheLan::add).onEach { it.onServiceResolved(info) }
        ScreenReader.idle()
        return found.isNotEmpty() || resolved.isNotEmpty()
    }

    // The users on the console: a partner, invites, and the console's own app update.

    /** What the console's step did, printed after the step's line. */
    private val consoleNotes = mutableListOf<String>()

    /**
     * A step that the console takes: "partner accepts" (or "declines") has the partner's phone join it, "partner-invites"
     * has the partner invite the app's user to the data's partner workout (its first stack), "console-app-update" has the
     * console download its own app's update, "console-app-update-fails" has that download fail.
     */
    private fun theConsoleDoes(kind: String, text: String) {
        // Without a console, every console step only records a note, which tellTheInvites prints
        // after the step's line.
        val console = console ?: return Unit.also { consoleNotes += "== no console" }
        // start routes only the four console kinds here, so the else branch is reached by
        // console-app-update-fails alone.
        when (kind) {
            "partner" -> consoleNotes += thePartnerJoins(console, declines = text == "declines")
            "partner-invites" -> {
                val (workoutId, stack) = standIns.partnerWorkout()
                if (console.partner == null) consoleNotes += "== no partner on the console"
                else if (console.partnerInvites(workoutId, stack).isEmpty()) consoleNotes += "== no other user on the console"
            }
            "console-app-update" -> console.updateItsApp()
            else -> if (!console.failItsAppUpdate()) consoleNotes += "== the console downloads no update of its app"
        }
    }

    /**
     * Counts invites already printed by position: the next print starts after this many entries of
     * the console's list.
     */
    private var toldInvites = 0

    /** What the console's step did, and the console's invites that changed since the last step, by its users' names. */
    private fun tellTheInvites() {
        consoleNotes.forEach(::println)
        consoleNotes.clear()
        // toList takes a copy, so the size saved after printing matches the list that was printed.
        val invites = console?.invites?.toList() ?: return
        invites.drop(toldInvites).forEach {
            val host = standIns.userName(it.hostUserId)
            val invited = standIns.userName(it.invitedUserId)
            // The when covers every InviteState as an expression, so an enum constant not named
            // here stops this from compiling.
            println("== the console: " + when (it.state) {
                LoopbackConsole.InviteState.SENT -> "$host invites $invited to partner workout ${it.workoutId}"
                LoopbackConsole.InviteState.ACCEPTED -> "$invited accepts $host's invite to partner workout ${it.workoutId}"
                LoopbackConsole.InviteState.DECLINED -> "$invited declines $host's invite to partner workout ${it.workoutId}"
                LoopbackConsole.InviteState.REVOKED -> "$host revokes $invited's invite to partner workout ${it.workoutId}"
            })
        }
        toldInvites = invites.size
    }

    private fun show(activity: MainActivity, shot: File?) {
        if (shot == null) drawWindow(activity) // a frame, as the device draws one: some content shows only once laid out
        println("== screen: ${activity.navigationManager.currentRoute()}")
        ScreenReader.texts(activity).forEach(::println)
        // With a shot, the window is drawn into the PNG only after its route and texts are
        // printed.
        if (shot != null) {
            ScreenReader.screenshot(activity, shot)
            println("== screenshot: $shot")
        }
    }

    companion object {
        /**
         * Companion fields outlive each test instance: JUnit creates a new StartCommand for each
         * test method, while what BeforeClass starts belongs to the class.
         */
        private lateinit var standIns: StandIns
        private var console: LoopbackConsole? = null

        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            // The device's TLS is Conscrypt, which Robolectric puts first among this JVM's security providers as each test
            // starts. The sign-in stand-in makes its server's TLS context now, before that: on the same provider, as in the
            // tests that start it later. (On the JDK's, its first connection would fail once Conscrypt is first: the JDK's
            // TLS then asks Conscrypt for curve parameters that it cannot make, ECFieldF2m.)
            if (Security.getProvider("Conscrypt") == null) Security.insertProviderAt(OpenSSLProvider(), 1)
            standIns = StandIns.start(0, 0)
            // With -Dstart.no-console set, even to an empty value, console stays null, and every
            // console step and catch-up then does nothing or records a note.
            if (System.getProperty("start.no-console") == null) console = LoopbackConsole().startAndWait()
            // The feature flags that the stand-ins serve for the run (-Dstart.flags: a KEY=VALUE a line), as an operator sets them.
            System.getProperty("start.flags").orEmpty().lines().filter { it.isNotBlank() }.forEach { flag ->
                val (key, value) = flag.split('=', limit = 2)
                // Values are typed strictly: "true" becomes a Boolean, "30" an Int, and anything
                // else, such as "True" or "1.5", stays a String. Each line needs an "=" for the
                // destructuring.
                standIns.backend.flags[key] = value.toBooleanStrictOrNull() ?: value.toIntOrNull() ?: value
            }
            // The flag list is added only when flags exist; otherwise takeIf gives null and
            // orEmpty an empty string.
            println("== stand-ins: GraphQL ${standIns.graphqlUrl}, sign-in ${standIns.authDomain}, console ${console?.serialNumber ?: "none"}" +
                standIns.backend.flags.entries.joinToString(prefix = ", flags ").takeIf { standIns.backend.flags.isNotEmpty() }.orEmpty())
            console?.let(::theUsersItKnows)
        }

        /**
         * The console knows its users as the backend would tell it (a phone's by its refresh token); with -Dstart.partner
         * the data file's other account's phone is on it from the start, the partner (-Dstart.partner-declines: one who
         * declines invites).
         */
        private fun theUsersItKnows(console: LoopbackConsole) {
            console.knowingTheUsersOf(standIns)
            // Either property makes the partner join, and -Dstart.partner-declines alone is enough
            // while also setting declines.
            if (System.getProperty("start.partner") != null || System.getProperty("start.partner-declines") != null)
                println(thePartnerJoins(console, declines = System.getProperty("start.partner-declines") != null))
        }

        /** The data file's other account's phone joins the console: the partner, who accepts invites or declines them. Tells so. */
        private fun thePartnerJoins(console: LoopbackConsole, declines: Boolean): String {
            // Set before partnerJoins, so the partner's answer to invites is in place when the
            // partner arrives.
            console.partnerDeclines = declines
            console.partnerJoins(standIns.theOtherAccount())
            return "== on the console: the partner ${console.partner?.userName} (user ${console.partner?.userId})" +
                if (declines) ", who declines invites" else ""
        }

        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            console?.stop()
            standIns.stop()
            standIns.settings().keys.forEach(System::clearProperty)
        }
    }
}

/** Robolectric's runner, with the manifest's content providers created before the application's onCreate, as a device does. */
class TheDevicesStart(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * The flag is on only for the span of super.beforeTest, where the application is created, and
     * the finally block resets it even when setup throws. getMethod on the object's own class
     * avoids naming the sandbox-loaded type here.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // AndroidTestEnvironment, loaded in the sandbox, leaves them out unless told; the sandbox serves later test classes too.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        val installProviders = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        installProviders.invoke(environment, true)
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            installProviders.invoke(environment, false)
        }
    }
}
