package com.cynenix.android.app

import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import app.braveren.LiveSettingsRoute
import com.cynenix.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import screens.ScreenRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun setTheErrorReportingKey() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
        }
    }

    @After
    fun stopTheApplicationsKoin() {
        stopKoin()
        // A process-wide flag: a test's last configuration change is not the next test's.
        MainActivity.changingConfigurations = false
    }


    private fun start(link: String? = null): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { ScreenReader.idle() }
    }

    @Test
    fun theProgramStartsOnTheSplashScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("/splash", activity.navigationManager.currentRoute())
        assertTrue(ScreenReader.texts(activity).contains(activity.getString(R.string.app_name)))
        ScreenReader.idle()
        assertTrue(activity.navigationManager.isNavHostReady)
    }

    @Test
    fun aKnownDeepLinkOpensItsScreenAndAnUnknownOneGoesToTheSystem() {
        val controller = start()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/settings")))
        ScreenReader.idle()
        assertEquals("/settings", controller.get().navigationManager.currentRoute())

        val other = start("https://elsewhere.example/page").get()
        val handedOn = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handedOn.action)
        assertEquals("https://elsewhere.example/page", handedOn.dataString)
        assertTrue(other.isFinishing)
    }

    @Test
    fun backGoesThroughTheAppsNavigationWhileItCanElseTheSystemDefault() {
        val activity = start().get()
        val first = activity.navigationManager.currentRoute()
        activity.navigationManager.navigate("/settings")
        ScreenReader.idle()
        activity.onBackPressed()
        ScreenReader.idle()
        assertEquals(first, activity.navigationManager.currentRoute())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theAppIsBackgroundedOnPauseButNotOnAConfigurationChange() {
        val controller = start()
        controller.pause()
        assertTrue(controller.get().appState.isBackgrounded.value)
        controller.resume()
        assertFalse(controller.get().appState.isBackgrounded.value)
        // A configuration change pauses and stops the activity with isChangingConfigurations set.
        ReflectionHelpers.setField(controller.get(), "mChangingConfigurations", true)
        controller.pause().stop()
        // The stop of a configuration change is recorded, so the next start does not tell the console.
        assertTrue(MainActivity.changingConfigurations)
        assertFalse(controller.get().appState.isBackgrounded.value)
    }

    @Test
    fun eachScreenStylesTheWindowFromItsRoute() {
        val activity = start().get()
        activity.navigationManager.navigate("/liveSettings/value")
        ScreenReader.idle()
        assertEquals(LiveSettingsRoute, ScreenRegistry.fromRoute(activity.navigationManager.currentRoute()))
        val flags = activity.window.attributes.flags
        assertTrue(flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        activity.onBackPressed()
        ScreenReader.idle()
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
