/*
 * Configures one navigation argument per instance: the kind fixed at construction picks the
 * argument's NavType and, for optional arguments, its default.
 */
package sessionargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument builders of the session routes in the nav graph (app/navigation3/RouteLambda.kt kind 6),
 * one lambda class for several kinds: each sets its argument's type; an argument that a link may leave
 * out gets a default, as the view models read it with one.
 */
class SessionArgumentLambdas(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Kinds 4 to 9 are all handled, and any other kind throws, so registering an unknown kind
        // fails when the builder runs.
        when (kind) {
            9 -> { builder.type = NavType.IntType } // workoutId (an Int, as the overview's view model reads it)
            4 -> { builder.type = NavType.IntType } // sessionId
            // Kinds 5 to 8 carry defaults, so a route may leave them out. Kinds 7 and 8 are also
            // nullable, which a string argument needs before it can default to null.
            5 -> { builder.type = NavType.BoolType; builder.defaultValue = false } // showRatingPrompt
            6 -> { builder.type = NavType.IntType; builder.defaultValue = 0 } // trackerDisconnectsCount
            7 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // firmwareVersions
            8 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // stackIds
            else -> throw IllegalArgumentException("no argument kind $kind")
        }
    }
}
