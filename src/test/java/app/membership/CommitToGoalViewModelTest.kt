/*
 * Drives the commit-to-goal prompt's view model through a real NavHostController inside a
 * Robolectric activity, with ConsoleOnLan supplying the context, client and navigation. The
 * controller's graph has three routes, and the controller hands itself to the console's
 * navigation, so the view model's navigate calls move this controller. console.idle() follows each
 * step so queued navigation work settles before a route is read. At the end the view model is
 * placed in a ViewModelStore and cleared, and that clearing must send a user-info refresh request.
 */
package app.membership

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.console.ConsoleOnLan
import com.cynenix.remote.common.message.request.RefreshUserInfoRemoteRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The commit-to-your-goal prompt of the membership upgrade, with the console on the LAN. No purchase is made here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommitToGoalViewModelTest {
    /**
     * JUnit creates a fresh test instance for each test, so every test gets its own console.
     */
    private val console = ConsoleOnLan(RuntimeEnvironment.getApplication())

    private fun controller(): NavHostController {
        // setup() takes the activity through create, start and resume, so it can act as the
        // controller's lifecycle owner.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            // Composable destinations need the ComposeNavigator, so it is registered before the
            // graph is assigned.
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "/home") {
                composable("/home") {}
                composable("/commitToGoal") {}
                composable("/annualUpgradeBottomSheet") {}
            }
            // From here on, navigation requests made through the console are carried out by this
            // controller.
            console.navigation.navController = this
        }
    }

    @Test
    fun thePromptOffersTheAnnualUpgradeAndTheConsoleReloadsTheUserWhenItCloses() {
        val controller = controller()
        val vm = CommitToGoalViewModel(console.context, console.client, console.navigation)
        // The title and message are fixed strings, and the prompt offers exactly one option.
        assertEquals("Continue" to "Commit to your goal", vm.title to vm.message)
        assertEquals(listOf("Commit to your goal"), vm.options.map { it.title })

        console.navigation.navigate("/commitToGoal")
        console.idle()
        // onCancel moves to the annual upgrade sheet, and onConfirm returns to the prompt's route.
        vm.onCancel()
        console.idle()
        assertEquals("/annualUpgradeBottomSheet", controller.currentDestination?.route)
        vm.onConfirm()
        console.idle()
        assertEquals("/commitToGoal", controller.currentDestination?.route)

        // Clearing the view model (the prompt leaves the back stack) asks the console for the user's info again.
        val store = ViewModelStore()
        // The factory hands back the existing view model, so the store owns that instance. The
        // unchecked cast holds because only CommitToGoalViewModel is requested.
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        })[CommitToGoalViewModel::class.java]
        // Clearing the store calls the view model's onCleared.
        store.clear()
        // awaitSent waits until a request matching the predicate has been sent.
        console.awaitSent { it is RefreshUserInfoRemoteRequest }
    }
}
