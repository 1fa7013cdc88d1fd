/*
 * Base classes and helpers shared by the Robolectric tests of the app. The abstract classes put
 * process-wide setup in companion @BeforeClass and @AfterClass methods: the system properties App
 * reads at start, the StandIns servers, and the saved sign-in tenants. Per-test teardown lives in
 * @After, where Koin is stopped because each test's application starts it again. The free
 * functions drive the main looper from the test's thread: idleMain runs due work, while awaitUntil
 * and await turn it until a condition holds or a coroutine completes. find and openOnAScreen feed
 * NSD callbacks or a bare nav controller to the app's objects.
 */
package com.cynenix.android.app

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.nsd.NsdManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.filter.NavigationManager
import app.remote3.RemoteClient
import backend.StandIns
import console.device.LoopbackConsole
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The setup of a test class that starts App: the keys that App's start needs. Each test's application starts Koin: it is stopped after each test. */
abstract class WithTheAppsKeys {
    companion object {
        @BeforeClass
        @JvmStatic
        fun setTheAppsKeys() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
        }
    }

    @After
    fun stopTheApplicationsKoin() = stopKoin()
}

/**
 * The setup of a test class that starts App against the stand-ins of stubs/ (the GraphQL backend and the sign-in
 * tenant): they start before the application is made (its GraphQL client takes their addresses then), with the keys
 * that App's start needs, and stop after the class, taking their settings back so that later tests in this JVM see
 * none. Each test's application starts Koin: it is stopped after each test.
 */
abstract class WithTheStandIns : WithTheAppsKeys() {
    companion object {
        lateinit var standIns: StandIns

        @BeforeClass
        @JvmStatic
        fun startTheStandIns() {
            standIns = StandIns.start(0, 0)
        }

        @AfterClass
        @JvmStatic
        fun stopTheStandIns() {
            standIns.stop()
            // The settings' keys are the properties to clear, so the servers are stopped first and
            // then their entries go.
            standIns.settings().keys.forEach(System::clearProperty)
        }
    }
}

/**
 * The setup of a test class that starts MainActivity and keeps it on the splash: with no sign-in tenant set
 * (other tests' stand-ins leave theirs set in this JVM) the session check fails and the splash stays, so the
 * routes that a test opens are the ones on screen. The tenants are taken back after the class. With pausedFrames,
 * frames come as the clock goes on in each test (the splash's endless animation would otherwise keep an idle
 * from ending).
 */
abstract class WithTheSplashHeld(private val pausedFrames: Boolean = false) {
    /**
     * JUnit makes a new instance for each test, so this list holds only one test's activities;
     * teardown destroys each one that is not already destroyed.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /** This activity ends with the test (see stopTheApplicationsKoin). */
    protected fun <C : ActivityController<*>> C.endingWithTheTest(): C = also { started += it }

    companion object {
        private val tenants = listOf("cynenix.prod.authDomain", "cynenix.stage.authDomain")
        /**
         * Holds what clearProperty returned for each key: the earlier value, or null when it was
         * unset, so restoreTheTenant sets back only the tenants that were there.
         */
        private val saved = mutableMapOf<String, String?>()

        @BeforeClass
        @JvmStatic
        fun holdTheSplash() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
            tenants.forEach { saved[it] = System.clearProperty(it) }
        }

        @AfterClass
        @JvmStatic
        fun restoreTheTenant() {
            saved.forEach { (key, value) -> if (value != null) System.setProperty(key, value) }
        }
    }

    @Before
    fun pauseTheFrames() {
        // Frames are paused before the test starts any activity; teardown undoes it only when this
        // flag set it.
        if (pausedFrames) ScreenReader.pauseFrames()
    }

    @After
    fun stopTheApplicationsKoin() {
        // Compose's frame dispatcher is one per process: a frame that a screen still asks for (an endless animation always
        // does) when Robolectric clears the main looper at a test's end never comes, and the dispatcher, waiting for it,
        // asks for none again, so no later test's screen would recompose. The activities end (their compositions go) and
        // the looper runs the frame that was asked for last.
        started.forEach { if (!it.get().isDestroyed) it.destroy() }
        ScreenReader.idle()
        stopKoin()
        // Unpaused after the idle, so the shared Choreographer runs frames again for the next
        // test.
        if (pausedFrames) ShadowChoreographer.setPaused(false)
        // Cleared rather than restored here; restoreTheTenant puts the saved values back only once
        // the class ends.
        tenants.forEach(System::clearProperty)
        // A process-wide flag: a test's last configuration change is not the next test's.
        MainActivity.changingConfigurations = false
    }

    /** MainActivity started on the held splash, then gone to path. */
    protected fun startAt(path: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).endingWithTheTest().setup().get().also {
            // navigate runs on the activity's own NavigationManager right after setup; the idle
            // lets the new route compose before the caller reads the screen.
            it.navigationManager.navigate(path)
            ScreenReader.idle()
        }
}

/** As [WithTheSplashHeld], with the backend's stand-in started before the class (its sign-in tenant unset, so the splash stays). */
abstract class WithTheBackendAndTheSplashHeld(pausedFrames: Boolean = false) : WithTheSplashHeld(pausedFrames) {
    companion object {
        lateinit var standIns: StandIns

        /**
         * JUnit runs the superclass's holdTheSplash first, so the saved map holds the tenants from
         * before these servers started.
         */
        @BeforeClass
        @JvmStatic
        fun startTheBackend() {
            standIns = StandIns.start(0, 0)
            // Cleared after the start, so any tenant the start set is gone before the app reads
            // it, and the session check fails.
            listOf("cynenix.prod.authDomain", "cynenix.stage.authDomain").forEach(System::clearProperty)
        }

        @AfterClass
        @JvmStatic
        fun stopTheBackend() {
            standIns.stop()
            standIns.settings().keys.forEach(System::clearProperty)
        }
    }
}

/**
 * Draws the activity's window into a bitmap (a test class with NATIVE graphics): the drawing lays the Compose content
 * out, which the tests' idles alone do not, and a lazy list composes its rows only when it is laid out.
 */
fun drawWindow(activity: Activity) {
    val decor = activity.window.decorView
    // The bitmap takes the decor's current size; a width or height of zero makes createBitmap
    // throw, so the window must already have a size.
    decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
}

/** Runs the main looper's work that is due. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [condition] holds, for at most 15 s. */
fun awaitUntil(what: String, condition: () -> Boolean) {
    // Wall-clock deadline checked only after a failed condition, so the condition is always tried
    // once; at the limit it throws IllegalStateException with "timed out: " and what. The 20 ms
    // sleeps let other threads' work arrive.
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out: $what" }
        idleMain()
        Thread.sleep(20)
    }
}

/** The app's console client looks for consoles (as the consoles list starts it) and finds [console] on the LAN. */
fun RemoteClient.find(console: LoopbackConsole) {
    // connect comes first so the client can register its discovery listener; the idle runs that
    // registration before the shadow's listeners are read, and the !! throws if none is registered
    // for the service type.
    connect()
    val nsd = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE) as NsdManager)
    val info = console.serviceInfo()
    idleMain()
    // Every discovery listener for the service type hears the find, then every resolve listener
    // for that info hears the resolve, in that order.
    nsd.getDiscoveryListeners(info.serviceType)!!.forEach { it.onServiceFound(info) }
    nsd.getResolveListeners(info)!!.forEach { it.onServiceResolved(info) }
}

/** The app's navigation on a screen of its own (an activity's nav controller) with these routes, on the first. */
fun NavigationManager.openOnAScreen(vararg routes: String) {
    // A bare ComponentActivity, not MainActivity, so no app screen runs; its lifecycle and view
    // model store back the controller.
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    navController = NavHostController(activity).apply {
        setLifecycleOwner(activity)
        setViewModelStore(activity.viewModelStore)
        navigatorProvider.addNavigator(ComposeNavigator())
        // Each route is an empty composable and the first one is the start destination; with no
        // routes, first() throws NoSuchElementException.
        graph = createGraph(startDestination = routes.first()) { routes.forEach { composable(it) {} } }
    }
}

/** Runs a call whose callbacks come on the main looper, which the test's thread is: the looper turns until it is done. */
fun <T> await(call: suspend () -> T): T {
    @Suppress("OPT_IN_USAGE")
    val result: Deferred<T> = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { call() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // getCompleted rethrows the call's exception if it failed, so a failure surfaces here.
    @Suppress("OPT_IN_USAGE")
    return result.getCompleted()
}
