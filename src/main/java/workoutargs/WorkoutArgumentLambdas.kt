/*
 * Configures one navigation argument per instance: the kind number, fixed at construction, chooses
 * which argument the builder is set up for, and an unknown kind fails at once instead of leaving
 * the argument untyped.
 */
package workoutargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument builders of the workout details route in the nav graph (app/navigation3/RouteLambda.kt kind 6),
 * one lambda class for several kinds: each sets its argument's type; an argument that a link may leave
 * out gets a default, as the view models read it with one.
 */
class WorkoutArgumentLambdas(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    /**
     * Runs against the builder of a single argument; only kinds 8 through 13 are accepted.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        when (kind) {
            // WorkoutDetailsViewModel reads the ids as numbers, and -1 (what WorkoutDetailsRoute.buildRoute writes for
            // an absent id) as absent.
            8 -> { builder.type = NavType.IntType } // workoutId
            // Nullable is left unset because an int argument cannot be null, so the default -1 is
            // what a link without this query parameter yields.
            9 -> { builder.type = NavType.IntType; builder.defaultValue = -1 } // opponentUserId
            10 -> { builder.type = NavType.IntType; builder.defaultValue = -1 } // opponentSessionId
            11 -> { builder.type = NavType.IntType; builder.defaultValue = -1 } // collectionId
            // The only nullable argument: a missing string becomes null instead of a sentinel
            // value.
            12 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // navigationSource
            // A link without this flag opens the details outside view mode.
            13 -> { builder.type = NavType.BoolType; builder.defaultValue = false } // isViewMode
            else -> throw IllegalArgumentException("no argument kind $kind")
        }
    }
}
