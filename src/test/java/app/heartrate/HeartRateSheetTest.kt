/*
 * Opens the workout control route through the app's real start and finds the screen's
 * LiveWorkoutViewModel on the current back stack entry. It then drives the view model's heart rate
 * setup: a click on its status text opens the sheet, and a value written into HrmManager's
 * heartRate shows as the sheet's reading. The calories info dialog is rendered alone in a separate
 * activity, with the same setup. Screen text is read through ScreenReader, and awaitUntil retries
 * until the expected texts appear.
 */
package app.heartrate

import android.bluetooth.BluetoothManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.console.setup.HardwareType
import app.dialogs.LiveWorkoutViewModel
import app.dialogs.TalbeRexRoute
import app.heartrate2.HrmManager
import app.injection2.AppComponent
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.screen.talberex.TalbeRexParams
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The workout setup's heart rate item, on its route from the program's start: its sheet shows the monitor's reading. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HeartRateSheetTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theHeartRateSheetSearchesAndShowsTheMonitorsReading() {
        val app = RuntimeEnvironment.getApplication() as App
        // Both Bluetooth permissions are granted and the adapter is enabled before the route
        // starts, and the sheet is then expected to show its searching text.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val params = TalbeRexParams(101, false, false, 15, trainerId = 1, selectedHardware = HardwareType.NO_HARDWARE, navigationSource = "test")
        val activity = startAt(TalbeRexRoute.createRoute(params))
        // ViewModelProvider on the back stack entry returns the instance already stored in that
        // entry. The test therefore drives the same setup the screen shows.
        val viewModel = ViewModelProvider(activity.navigationManager.navController!!.currentBackStackEntry!!)[LiveWorkoutViewModel::class.java]

        assertTrue(ScreenReader.click(activity, viewModel.heartRateSetup().statusText.value))
        // Each attempt idles before reading the screen, then checks for the sheet's title, its
        // empty reading, its unit and its searching text together.
        awaitUntil("the heart rate sheet on ${ScreenReader.texts(activity)}") {
            ScreenReader.idle(1)
            ScreenReader.texts(activity).containsAll(listOf("Connect heart rate monitor", "--", "BPM", "Searching for heart rate monitors…"))
        }

        // The monitor's measurement (HeartRateManager's onHeartRate) becomes the sheet's reading.
        ((app.generatedComponent() as AppComponent).providerL0.get() as HrmManager).heartRate.value = 72
        awaitUntil("the reading on ${ScreenReader.texts(activity)}") { ScreenReader.idle(1); "72" in ScreenReader.texts(activity) }
    }

    @Test
    fun theCaloriesInfoDialogShowsWithItsIcon() {
        val params = TalbeRexParams(101, false, false, 15, trainerId = 1, selectedHardware = HardwareType.NO_HARDWARE, navigationSource = "test")
        val activity = startAt(TalbeRexRoute.createRoute(params))
        val setup = ViewModelProvider(activity.navigationManager.navController!!.currentBackStackEntry!!)[LiveWorkoutViewModel::class.java].heartRateSetup()
        // The dialog gets an activity of its own, apart from the route's. The finally block
        // destroys that activity even when the assertion fails, then idles.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java)
        try {
            // The dialog's icon is a drawable of this build (a resource id written as a number fails here).
            screen.setup().get().setContent { CaloriesInfoDialog(setup) }
            ScreenReader.idle()
            assertTrue(ScreenReader.texts(screen.get()).containsAll(listOf("Add your info", "Not now", "Add my info")))
        } finally {
            screen.destroy()
            ScreenReader.idle()
        }
    }
}
