/*
 * A static wrapper around navigation-compose's composable builder, so Java code can add a
 * destination from a route string and a list of arguments.
 */
package u20

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * navigation-compose's `composable(...)` under the name the shrinker gave it (the nav graph in
 * app/navigation3/RouteLambda.kt calls it so): adds a screen destination to the graph.
 */
object d_2 {
    /**
     * JvmStatic allows a plain d_2.C(...) call from Java. Content is passed by name, so
     * composable's other parameters, such as the transitions, keep their defaults.
     */
    @JvmStatic
    fun C(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) = builder.composable(route, arguments, content = content)
}
