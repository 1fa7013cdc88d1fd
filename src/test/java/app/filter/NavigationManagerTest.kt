/*
 * Tests NavigationManager against a real NavHostController on a Robolectric activity with four
 * composable routes. Navigation calls are posted to the main looper, so each test idles the looper
 * before it reads the route. The tests also cover popUpTo, the bottom-sheet callbacks behind
 * complete and clearPending, and a result written back into the saved state of an earlier screen
 * through runOnMain.
 */
package app.filter

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import feature.wifisetup.WifiPasswordViewModel
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationManagerTest {
    /**
     * Before a graph can be set, the controller needs a lifecycle owner, a view model store and a
     * ComposeNavigator for composable destinations. The graph starts on /home.
     */
    private fun manager(): NavigationManager {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = NavHostController(activity)
        controller.setLifecycleOwner(activity)
        controller.setViewModelStore(activity.viewModelStore)
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.graph = controller.createGraph(startDestination = "/home") {
            composable("/home") {}
            composable("/workouts") {}
            composable("/settings") {}
            composable("/wifiPassword") {}
        }
        return NavigationManager().also { it.navController = controller }
    }

    @Test
    fun navigateRunsOnTheMainLooperAndBackReturns() {
        val manager = manager()
        manager.navigate("/settings")
        // The route is still /home right after navigate, because the change waits on the main
        // looper until it is idled.
        assertEquals("/home", manager.currentRoute())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/settings", manager.currentRoute())
        assertTrue(manager.canNavigateBack.value)

        manager.navigateBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/home", manager.currentRoute())
        assertFalse(manager.canNavigateBack.value)
    }

    @Test
    fun popUpToKeepsTheNamedScreen() {
        val manager = manager()
        manager.navigate("/workouts")
        manager.navigate("/wifiPassword")
        // popUpTo /workouts removes /wifiPassword but keeps /workouts, so going back from
        // /settings lands on /workouts and not on /home.
        manager.navigate("/settings", popUpTo = "/workouts")
        shadowOf(Looper.getMainLooper()).idle()
        manager.navigateBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/workouts", manager.currentRoute())
    }

    @Test
    fun sheetContentIsShownOnlyWithAnActionAndDismissedOnce() {
        val manager = NavigationManager()
        // With no expand action set, complete does not mark anything pending.
        manager.complete {}
        assertFalse(manager.pendingState.value)
        var shown = 0
        var collapsed = 0
        manager.expandBottomSheetAction = { shown++ }
        manager.collapseBottomSheetAction = { collapsed++ }
        manager.complete {}
        assertTrue(manager.pendingState.value)
        // The second clearPending collapses nothing more: collapsed stays at 1, matching the
        // single show.
        manager.clearPending()
        manager.clearPending()
        assertEquals(1, shown)
        assertEquals(1, collapsed)
    }

    @Test
    fun resultGoesBackIntoTheSavedStateOfTheScreenBelow() {
        val manager = manager()
        manager.navigate("/wifiPassword")
        shadowOf(Looper.getMainLooper()).idle()
        // The view model is created while /wifiPassword is on top, with a URL-encoded network name
        // that it decodes to Home Net.
        val viewModel = WifiPasswordViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(mapOf("wifiName" to "Home%20Net")), manager)
        manager.navigate("/settings")
        shadowOf(Looper.getMainLooper()).idle()
        // The listener writes into its owner by key: KEY_BUNDLE_NAME names the target screen and
        // isPasswordError is the result. After idling, the manager is back on /wifiPassword, and
        // the view model created earlier shows the wrong-password message.
        manager.runOnMain(LifecycleListener { owner ->
            owner["KEY_BUNDLE_NAME"] = "WifiPassword"
            owner["isPasswordError"] = true
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/wifiPassword", manager.currentRoute())
        assertEquals("Home Net", viewModel.wifiName)
        assertEquals("The Wi-Fi password is incorrect.", viewModel.errorMessage.value)
    }
}
