/*
 * LiveWorkoutScreen creates one LiveNavigationManager for each time the screen enters composition
 * and passes it to OnboardingRoute.Content. NavGraphRegistrar objects, chosen by kind, act both as
 * the effect body that cleans up and as the nav graph builder, through unchecked casts. Content
 * starts its NavHost on the manager's current command route. It then follows the manager's command
 * flow and replaces the whole back stack with each later command's route.
 */
package app.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation4.NavGraphRegistrar
import app.ui.helpers.LiveWorkoutHolder
import navigation3.LiveNavigationManager

/**
 * The live workout's screen (`/liveWorkout`), as the first commit's screen table (app/navigation4/ScreenContentFactory.kt
 * kind 9, out) builds it: one LiveNavigationManager for as long as the screen stays, starting on the fight setup
 * for a punch-tracking workout, else on the drill (LiveWorkoutHolder's params); its routes' view models go when the
 * screen leaves (NavGraphRegistrar kind 0); and the live workout's own routes in [OnboardingRoute.Content].
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun LiveWorkoutScreen() {
    // With no stored params the safe call gives null, and null == true is false, so the manager
    // starts in its non-punch-tracking mode. remember keeps this one manager until the screen
    // leaves composition.
    val navigation = remember { LiveNavigationManager(LiveWorkoutHolder.params?.hasPunchTrackingWorkout == true) }
    // The cleanup is keyed on the manager, so a different manager would get its own cleanup
    // object.
    val cleanup = remember(navigation) { NavGraphRegistrar(navigation, 0) }
    // Because the key is Unit, the effect starts once when the screen enters and disposes once
    // when it leaves, not on each recomposition.
    DisposableEffect(Unit, cleanup as DisposableEffectScope.() -> DisposableEffectResult)
    OnboardingRoute.Content(navigation)
}

/** The host of the live workout's routes, under the name the screen table calls it by; it stands nowhere in the first commit. */
object OnboardingRoute {
    /**
     * A nav host of the routes NavGraphRegistrar registers (kind 1), on the manager's start route, which goes to
     * each route the manager is told to navigate to (its commands after the first). The back stack holds only the
     * shown route: the manager keeps the routes' view models and decides what comes next.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun Content(navigation: LiveNavigationManager) {
        val controller = rememberNavController()
        val routes = remember(navigation) { NavGraphRegistrar(navigation, 1) }
        // The start route is read once, from the flow's value at the first composition. Later
        // values reach the host only through the collector below.
        val start = remember(navigation) { navigation.commandFlow.value.route }
        NavHost(controller, start, builder = routes as NavGraphBuilder.() -> Unit)
        // The collection restarts if the manager or the controller changes. A command with
        // identifier 0 is skipped, and every other command replaces what is shown.
        LaunchedEffect(navigation, controller) {
            navigation.commandFlow.collect { command ->
                if (command.identifier != 0) {
                    // Popping up to the graph's own id, inclusive, clears every entry before the
                    // push. So start → A → B leaves only B, and back never returns to an earlier
                    // route.
                    controller.navigate(command.route) { popUpTo(controller.graph.id) { inclusive = true } }
                }
            }
        }
    }
}
