/*
 * Picks a nav argument's type by kind number.
 */
package companionargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument builders of the punch-to-start companion route in the nav graph (app/navigation3/RouteLambda.kt kind 6),
 * one lambda class for several kinds: each sets its argument's type; an argument that a link may leave
 * out gets a default, as the view models read it with one.
 */
class CompanionArgumentLambdas(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Any kind but 29 throws when the builder runs, so a wrong number fails at graph setup.
        when (kind) {
            // No default value is set, so params must always be supplied.
            29 -> { builder.type = NavType.StringType } // params
            else -> throw IllegalArgumentException("no argument kind $kind")
        }
    }
}
