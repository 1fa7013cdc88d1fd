/*
 * Picks a nav argument's type, and a default where one applies, by kind number.
 */
package consoleargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument builders of the console set-up and sign-in routes in the nav graph (app/navigation3/RouteLambda.kt kind 6),
 * one lambda class for several kinds: each sets its argument's type; an argument that a link may leave
 * out gets a default, as the view models read it with one.
 */
class ConsoleArgumentLambdas(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Any other number throws when the builder runs.
        when (kind) {
            // Default 0 when a route omits screenIndex.
            6 -> { builder.type = NavType.IntType; builder.defaultValue = 0 } // screenIndex
            // No default: an email must always be supplied.
            11 -> { builder.type = NavType.StringType } // email
            else -> throw IllegalArgumentException("no argument kind $kind")
        }
    }
}
