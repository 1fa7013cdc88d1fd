package app.filter

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationManagerTest {
    private fun manager(): NavigationManager {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = NavController(activity)
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.graph = controller.createGraph(startDestination = "/home") {
            composable("/home") {}
            composable("/workouts") {}
            composable("/settings") {}
        }
        return NavigationManager().also { it.navController = controller }
    }

    @Test
    fun navigateRunsOnTheMainLooperAndBackReturns() {
        val manager = manager()
        manager.navigate("/settings")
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
    fun popUpToTakesTheNamedScreenOff() {
        val manager = manager()
        manager.navigate("/workouts")
        manager.navigate("/settings", popUpTo = "/workouts")
        shadowOf(Looper.getMainLooper()).idle()
        manager.navigateBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/home", manager.currentRoute())
    }

    @Test
    fun sheetContentIsShownOnlyWithAnActionAndDismissedOnce() {
        val manager = NavigationManager()
        manager.complete {}
        assertFalse(manager.pendingState.value)
        var shown = 0
        var collapsed = 0
        manager.expandBottomSheetAction = { shown++ }
        manager.collapseBottomSheetAction = { collapsed++ }
        manager.complete {}
        assertTrue(manager.pendingState.value)
        manager.clearPending()
        manager.clearPending()
        assertEquals(1, shown)
        assertEquals(1, collapsed)
    }
}
