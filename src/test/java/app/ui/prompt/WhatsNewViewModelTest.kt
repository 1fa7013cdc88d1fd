/*
 * Builds a minimal NavHostController graph holding /home, the What's New route and /settings. The
 * test navigates to What's New through a NavigationManager and constructs WhatsNewViewModel from
 * the arguments on the resulting back stack entry, just as the route decoded them. Tests then call
 * onConfirm or onCancel and read where the controller ended up, or which activity the application
 * was asked to start. Navigation is run on the main looper, so each step is followed by idling it.
 */
package app.ui.prompt

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.filter.NavigationManager
import app.navigation2.WhatsNewDestination
import app.promo.Section
import com.cynenix.android.app.DeepLinkResolver
import com.cynenix.base.navigation.params.WhatsNewParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What's New, opened on its route with the params its destination encodes, as the nav graph hands them to the view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhatsNewViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sections = listOf(Section("Rounds", "Track every round.", "https://img/rounds.png"))

    /**
     * Returns the view model together with its controller so each case can read the destination it
     * reached. A fresh activity and graph per call keeps the three cases in one test apart.
     */
    private fun open(deepLink: String?): Pair<WhatsNewViewModel, NavHostController> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A NavHostController needs a lifecycle owner, a ViewModelStore and a ComposeNavigator
        // before a graph of composable destinations can be set.
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(ComposeNavigator())
            // /home is the start destination, so going back from What's New in this graph lands
            // there.
            graph = createGraph(startDestination = "/home") {
                composable("/home") {}
                composable(WhatsNewDestination.getRoute()) {}
                composable("/settings") {}
            }
        }
        val navigation = NavigationManager().also { it.navController = controller }
        // The deep link is the third WhatsNewParams argument; null is allowed and covered by the
        // last case below.
        navigation.navigate(WhatsNewDestination.buildPath(WhatsNewParams("n1", "Got it", deepLink, "New in this version", sections))!!)
        shadowOf(Looper.getMainLooper()).idle()
        val entry = controller.currentBackStackEntry!!
        // Confirms navigation really reached What's New before its arguments are used.
        assertEquals(WhatsNewDestination.getRoute(), entry.destination.route)
        // createHandle(null, arguments) fills the handle from the entry's bundle, which is how the
        // route's encoded params reach title, message and options.
        return WhatsNewViewModel(app, SavedStateHandle.createHandle(null, entry.arguments), navigation, DeepLinkResolver()) to controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRoutesParamsAreShownAndConfirmGoesBack() {
        val (vm, controller) = open("https://app.example/settings")
        // Triple compares all three at once: options holds the sections, title holds the button
        // label "Got it", and message holds the heading.
        assertEquals(Triple(sections, "Got it", "New in this version"), Triple(vm.options, vm.title, vm.message))
        vm.onConfirm()
        idle()
        assertEquals("/home", controller.currentDestination?.route)
    }

    @Test
    fun cancelFollowsAnAppLinkInsideAndOpensAnyOtherOutside() {
        val (inApp, controller) = open("https://app.example/settings")
        // The link on the app's own host resolves through DeepLinkResolver to the in-app /settings
        // destination.
        inApp.onCancel()
        idle()
        assertEquals("/settings", controller.currentDestination?.route)

        val (outside, controller2) = open("https://example.org/news")
        outside.onCancel()
        idle()
        // The started activity is read from the application's shadow; an outside link is expected
        // as an ACTION_VIEW intent carrying the URL.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/news", opened.action to opened.dataString)
        // After opening the outside link, What's New is still left, back to /home.
        assertEquals("/home", controller2.currentDestination?.route)

        val (noLink, controller3) = open(null)
        noLink.onCancel()
        idle()
        assertEquals("/home", controller3.currentDestination?.route)
        // With no link, cancel only goes back and starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
