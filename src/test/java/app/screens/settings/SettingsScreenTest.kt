/*
 * Opens /settings through WithTheSplashHeld's startAt with frames paused. Each test clicks a row
 * by its visible text, idles, and then checks one effect: a stored preference, the current route,
 * or the intent handed to the system. Visible texts come from ScreenReader.texts, and the list's
 * toString is passed as the failure message, so a missing label shows what was actually on screen.
 * Preferences, permissions and the Bluetooth adapter are changed on the Robolectric application
 * between clicks, and the same row is clicked again to show that its behaviour depends on them.
 */
package app.screens.settings

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import app.console3.PunchTutorialPrefs
import android.content.Context
import app.devtools.DevToolsPrefs
import app.injection2.AppComponent
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings (the first commit's SettingsScreenKt parts) on their route from the program's start: their sections
 * and rows, the auto-stack row saving its switch, the console row opening the console settings once the permissions
 * and Bluetooth are there, the support rows of the first commit's HelpCenterItem (the logout row: SettingsLogoutTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SettingsScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun theSettingsShowTheirSectionsAndTheAutoStackRowSavesItsSwitch() {
        val activity = startAt("/settings")
        val texts = ScreenReader.texts(activity)
        // The row labels and the section titles have to be on screen together. containsAll ignores
        // order and any extra texts.
        assertTrue(texts.toString(), texts.containsAll(listOf("Settings", "Core workout after each workout", "Notifications", "Equipment", "Console settings", "Trackers", "Account", "Log out", "Support", "User manual")))
        // Google Fit's row is hidden, as its item says.
        assertTrue(texts.toString(), "Google Fit" !in texts)

        assertTrue(ScreenReader.click(activity, "Core workout after each workout"))
        ScreenReader.idle()
        // The row's switch writes to the SharedPreferences held by DevToolsPrefs, which the
        // component provides as providerB0.
        val prefs = (((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerB0.get() as DevToolsPrefs).prefs
        // getBoolean falls back to true here, so reading false proves the click actually wrote the
        // key. A missing key would make the assertion fail.
        assertEquals(false, prefs.getBoolean("KEY_CORE_WORKOUT_AUTO_STACK", true))
    }

    @Test
    fun theConsoleRowAsksForThePermissionsThenOpensTheConsoleSettings() {
        val activity = startAt("/settings")
        assertTrue(ScreenReader.click(activity, "Console settings"))
        ScreenReader.idle()
        // With neither permission granted and Bluetooth off, the first click leaves the app on
        // /settings.
        assertEquals("/settings", activity.navigationManager.currentRoute())

        val application = RuntimeEnvironment.getApplication()
        // Both BLUETOOTH_CONNECT and BLUETOOTH_SCAN are granted, and the shadow adapter is
        // enabled. Only with both conditions met does the second click on the same row navigate.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf((application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        assertTrue(ScreenReader.click(activity, "Console settings"))
        ScreenReader.idle()
        assertEquals("/consoleSettings", activity.navigationManager.currentRoute())
    }

    @Test
    fun theHelpCenterOpensTheWebViewerAndTheCommunityItsPageOrWhatsNewOnceAConsoleWasConnected() {
        val activity = startAt("/settings")
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Help center", "Join the community")))
        // The bug report's row is hidden, as its item says.
        assertTrue(texts.toString(), "Report a bug" !in texts)

        val application = RuntimeEnvironment.getApplication()
        assertTrue(ScreenReader.click(activity, "Join the community"))
        ScreenReader.idle()
        // nextStartedActivity returns the intent the click handed to the system. While no console
        // has been connected, the community row opens an ACTION_VIEW to a web page rather than an
        // in-app route.
        val opened = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://www.facebook.com/groups/"))

        // apply() updates the in-memory preferences at once, so the very next click already sees
        // the console as connected and takes the in-app route instead.
        PunchTutorialPrefs(application).getPreferences().edit().putBoolean("KEY_CONSOLE_WAS_CONNECTED", true).apply()
        assertTrue(ScreenReader.click(activity, "Join the community"))
        ScreenReader.idle()
        // currentRoute gives the route pattern with its placeholder, not the filled-in arguments.
        assertEquals("/whatsNew/{params}", activity.navigationManager.currentRoute())
        assertTrue(ScreenReader.texts(activity).toString(), "Northwind Beta Testers" in ScreenReader.texts(activity))

        // Going back returns to /settings, so the Help center row can be clicked on the same
        // activity.
        activity.navigationManager.navigateBack()
        ScreenReader.idle()
        assertTrue(ScreenReader.click(activity, "Help center"))
        ScreenReader.idle()
        // The web viewer's route carries its argument after the prefix, so only the prefix is
        // compared.
        assertTrue(activity.navigationManager.currentRoute()!!.startsWith("/webViewer/"))
    }
}
