/*
 * Each instance configures one nav argument, chosen by the constructor's kind, for the routes that
 * share this class; a kind that is not listed throws IllegalArgumentException.
 */
package opponent

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument builders of the opponent, calendar and survey result routes in the nav graph (app/navigation3/RouteLambda.kt kind 6),
 * one lambda class for several kinds: each sets its argument's type; an argument that a link may leave
 * out gets a default, as the view models read it with one.
 */
class OpponentArgumentLambdas(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (kind) {
            1 -> { builder.type = NavType.StringType } // params
            // Only the date has a default, 0, so a link may leave it out; both params kinds must
            // always be present.
            12 -> { builder.type = NavType.IntType; builder.defaultValue = 0 } // date
            3 -> { builder.type = NavType.StringType } // params
            else -> throw IllegalArgumentException("no argument kind $kind")
        }
    }
}
