/*
 * One Function1 class stands in for many navigation and animation lambdas, and its constructor's
 * type code chooses the body. Codes configure NavOptions, set argument types, supply transitions,
 * draw a pointed shape or do Int arithmetic. Codes 0 and 28 create further instances, so codes 1
 * and 29 act as their nested lambdas.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.filter

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavigator
import app.lambdas.KindLambda
import app.theme5.ThemeColors
import kotlinx.serialization.json.JsonBuilder

class NavigationBuilderLambda(type: Int) : Function1<Any?, Any?> {
    private val type: Int = type
    
    override fun invoke(p1: Any?): Any? {
        val stringType = NavType.StringType
        val intType = NavType.IntType
        val boolType = NavType.BoolType
        when (type) {
            // Navigates with one copy of the destination on top and its saved state restored, and
            // pops everything above /home, saving its state through code 1.
            0 -> {
                val builder: NavOptionsBuilder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.restoreState = true
                // The cast succeeds because a lambda with receiver PopUpToBuilder is, at runtime,
                // a Function1 taking the builder, so this instance's invoke receives the
                // PopUpToBuilder.
                @Suppress("UNCHECKED_CAST")
                builder.popUpTo("/home", NavigationBuilderLambda(1) as PopUpToBuilder.() -> Unit)
            }
            1 -> {
                (p1 as PopUpToBuilder).saveState = true
            }
            // Same as code 0, but pops to /homeRoot, with the pop options coming from
            // KindLambda(29).
            2 -> {
                val builder: NavOptionsBuilder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.restoreState = true
                @Suppress("UNCHECKED_CAST")
                builder.popUpTo("/homeRoot", KindLambda(29) as PopUpToBuilder.() -> Unit)
            }
            // Codes 3 and 4 turn animation off for a destination's enter and exit.
            3 -> {
                return EnterTransition.None
            }
            4 -> {
                return ExitTransition.None
            }
            // Codes 5, 6, 16, 17, 19, 21, 23 and 24 all mark an argument as boolean, 7 and 18 as
            // string, and 20 and 22 as int.
            5 -> {
                val builder: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder.type = boolType
            }
            6, 16, 17 -> {
                val builder2: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder2.type = boolType
            }
            7 -> {
                val builder3: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder3.type = stringType
            }
            8 -> {
                return (p1 as Sequence<*>).iterator()
            }
            // Null-check predicate that returns true only for a null argument.
            9 -> return (p1 == null)
            10 -> {
                // Builds the per-entry ViewModel from a SavedStateHandle derived from the creation
                // extras.
                return BackStackEntryIdViewModel((p1 as CreationExtras).createSavedStateHandle())
            }
            11 -> {
                // Codes 11 and 13 give 700 ms fades for entering and leaving screens.
                return fadeIn(tween(700))
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val scope: AnimatedContentTransitionScope<NavBackStackEntry> = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                val entry: NavBackStackEntry = scope.targetState
                val destination: ComposeNavigator.Destination = entry.destination as ComposeNavigator.Destination
                for (parent in destination.hierarchy) {
                }
                return null
            }
            13 -> {
                return fadeOut(tween(700))
            }
            14 -> {
                val id: String = (p1 as NavBackStackEntry).id
                return id
            }
            15 -> {
                // Fills the canvas with a pointed shape: the path starts at the origin, since no
                // moveTo precedes it, and ends 20 px short of the right edge before meeting at
                // mid-height. For a 200 by 40 canvas the points are (0,0), (0,40), (180,40),
                // (200,20), (180,0), then closed.
                val scope: DrawScope = p1 as DrawScope
                val path: Path = Path()
                val w: Float = scope.size.width
                val h: Float = scope.size.height
                path.lineTo(0f, h)
                path.lineTo(w - 20f, h)
                path.lineTo(w, h / 2)
                path.lineTo(w - 20f, 0f)
                path.close()
                scope.drawPath(path, androidx.compose.ui.graphics.Color(ThemeColors.pink.toULong()))
            }
            18 -> {
                val builder4: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder4.type = stringType
            }
            19 -> {
                val builder5: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder5.type = boolType
            }
            20 -> {
                val builder6: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder6.type = intType
            }
            21 -> {
                val builder7: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder7.type = boolType
            }
            22 -> {
                val builder8: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder8.type = intType
            }
            23 -> {
                val builder9: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder9.type = boolType
            }
            24 -> {
                val builder10: NavArgumentBuilder = p1 as NavArgumentBuilder
                builder10.type = boolType
            }
            25 -> {
                val json: JsonBuilder = p1 as JsonBuilder
                return Unit
            }
            // Codes 26 and 27 negate an Int, so a width of 1080 gives -1080.
            26 -> return -(p1 as Int)
            27 -> return -(p1 as Int)
            28 -> {
                val enter: EnterTransition = slideInHorizontally() + fadeIn()
                // The exit offset comes from code 29, which reaches the else branch and halves the
                // width: a 1080 px wide screen slides out 540 px to the right while fading.
                val exit: ExitTransition = @Suppress("UNCHECKED_CAST") slideOutHorizontally(targetOffsetX = NavigationBuilderLambda(29) as (Int) -> Int) + fadeOut()
                return ContentTransform(enter, exit)
            }
            else -> return (p1 as Int) / 2
        }
        return Unit
    }
}
