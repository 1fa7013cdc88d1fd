/*
 * One function class stands in for several navigation argument builders: the kind given at
 * construction picks which setup invoke applies to the NavArgumentBuilder.
 */
package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument builders of the live workout and onboarding step routes in the nav graph (app/navigation3/RouteLambda.kt kind 6),
 * one lambda class for several kinds: each sets its argument's type; an argument that a link may leave
 * out gets a default, as the view models read it with one.
 */
class LiveArgumentLambdas(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // An unknown kind throws when the nav graph builds the argument, so every kind in use
        // needs a branch here.
        when (kind) {
            // No default is set, so params must always be present in the route.
            22 -> { builder.type = NavType.StringType } // params
            // Nullable with a null default, so the route still matches when the step is left out.
            10 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // step
            // A missing maxViewedStep reads as 0, and a missing isError below reads as false.
            11 -> { builder.type = NavType.IntType; builder.defaultValue = 0 } // maxViewedStep
            3 -> { builder.type = NavType.BoolType; builder.defaultValue = false } // isError
            else -> throw IllegalArgumentException("no argument kind $kind")
        }
    }
}
