/*
 * Static facades, callable from Java under short names, for adding a bottom-sheet destination and
 * for rounding to Int. roundToInt rounds halves up, so 2.5 gives 3, and it throws on NaN.
 */
package sx

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import kotlin.math.roundToInt

/**
 * Accompanist navigation-material's `bottomSheet(...)` under the name the shrinker gave it (the nav
 * graph in app/navigation3/RouteLambda.kt calls it so): adds a bottom sheet destination to the graph.
 */
object b_2 {
    /**
     * The opt-in is needed because bottomSheet is marked experimental; content is passed by name
     * so that deepLinks keeps its default.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @JvmStatic
    fun w(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>,
        content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) = builder.bottomSheet(route, arguments, content = content)

    /** kotlin.math's roundToInt, under the shrinker's name (the drill's tick reads its seconds so). */
    @JvmStatic
    fun K(value: Double): Int = value.roundToInt()
}
