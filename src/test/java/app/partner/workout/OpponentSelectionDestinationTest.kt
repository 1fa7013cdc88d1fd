/*
 * Checks that OpponentSelectionDestination's route carries a Params value through real navigation
 * and reads it back out. A bare NavController gets a Compose navigator and a two-destination graph
 * whose second entry is the pattern from getRoute. Navigating to the string from buildRoute must
 * match that pattern, and the title and subtitle getters then read the resulting back-stack
 * arguments.
 */
package app.partner.workout

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.workout2.BotDifficulty
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talberex.SetupMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpponentSelectionDestinationTest {
    @Test
    fun paramsTravelThroughTheRoute() {
        val controller = NavController(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        // composable() destinations need ComposeNavigator registered before the graph is set, or
        // setting the graph fails.
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.graph = controller.createGraph(startDestination = "/home") {
            composable("/home") {}
            composable(OpponentSelectionDestination.getRoute()) {}
        }
        // The fourth value holds a slash and braces, which have meaning in a route, so the built
        // route must still match the registered pattern.
        val params = Params(42, null, null, "A/B {x}", null, SetupMode.SELF, listOf(SetupMode.SOLO, SetupMode.SELF),
            null, null, false, false, BotDifficulty.HARD, "bot-1")
        controller.navigate(OpponentSelectionDestination.buildRoute(params))
        val args = controller.currentBackStackEntry!!.arguments
        assertEquals("42", OpponentSelectionDestination.getTitle(args))
        assertEquals("personalRecord", OpponentSelectionDestination.getSubtitle(args))
        // A missing argument bundle gives a null subtitle rather than an error.
        assertEquals(null, OpponentSelectionDestination.getSubtitle(null))
    }
}
