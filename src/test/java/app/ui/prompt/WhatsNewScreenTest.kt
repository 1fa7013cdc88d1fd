package app.ui.prompt

import app.navigation2.WhatsNewDestination
import app.promo.Section
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import com.cynenix.base.navigation.params.WhatsNewParams
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** What's New on its route from the program's start: the prompt's texts, and its button goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WhatsNewScreenTest {
    companion object {
        private val tenants = listOf("cynenix.prod.authDomain", "cynenix.stage.authDomain")
        private val saved = mutableMapOf<String, String?>()

        @BeforeClass
        @JvmStatic
        fun holdTheSplash() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
            // Without a sign-in tenant the splash stays, so the route below is the one on screen (other tests'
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
    fun thePromptShowsItsSectionsAndItsButtonGoesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigationManager.navigate(WhatsNewDestination.buildPath(WhatsNewParams("n1", "Got it", null, "New in this version",
            listOf(Section("Rounds", "Track every round.", "https://img/rounds.png"))))!!)
        ScreenReader.idle()
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("New in this version", "Rounds", "Track every round.", "Got it")))

        assertTrue(ScreenReader.click(activity, "Got it"))
        ScreenReader.idle()
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
