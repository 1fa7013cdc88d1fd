package app.braveren

import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.screen.livesettings.DalmeVioParams
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The live settings' screen on its route from the program's start (no console connected). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LiveSettingsScreenTest {
    companion object {
        private val tenants = listOf("cynenix.prod.authDomain", "cynenix.stage.authDomain")
        private val saved = mutableMapOf<String, String?>()

        @BeforeClass
        @JvmStatic
        fun holdTheSplash() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
            // Without a sign-in tenant the splash stays, so the routes below are the ones on screen (other tests'
            // stand-ins leave theirs set in this JVM).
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
        // The splash's endless animation would otherwise keep an idle from ending.
        ScreenReader.pauseFrames()
    }

    @After
    fun tearDown() {
        ScreenReader.idle()
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aVideoOnTheTvShowsItsTitleAndCanMoveToThePhonesPlayer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigationManager.navigate(LiveSettingsRoute.buildPath(DalmeVioParams(workoutId = 7, isPunchTracking = false,
            isTutorial = false, title = "Boxing Basics", isPlaying = true, isConsoleDriven = true, navigationSource = "workoutDetails")))
        ScreenReader.idle()
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Boxing Basics", "The video is playing on your TV", "Play on this phone instead")))

        assertTrue(ScreenReader.click(activity, "Play on this phone instead"))
        ScreenReader.idle()
        assertEquals("/videoPlayer/{params}", activity.navigationManager.currentRoute())
    }

    @Test
    fun aPunchTrackingWorkoutWithoutTheConsoleWaitsForIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigationManager.navigate(LiveSettingsRoute.buildPath(DalmeVioParams(workoutId = 7, isPunchTracking = true,
            isTutorial = false, title = "Power Hooks", isPlaying = true, navigationSource = "workoutDetails")))
        ScreenReader.idle()
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Power Hooks", "Not connected to the console", "Waiting for the console to connect")))
    }
}
