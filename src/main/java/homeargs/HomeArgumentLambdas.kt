/*
 * Picks an argument configuration by the kind code given at construction, and invoke applies it to
 * the NavArgumentBuilder that the nav graph passes in. A kind with no branch throws
 * IllegalArgumentException, so every code used in the graph must match one.
 */
package homeargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument builders of the home graph routes in the nav graph (app/navigation3/RouteLambda.kt kind 6),
 * one lambda class for several kinds: each sets its argument's type; an argument that a link may leave
 * out gets a default, as the view models read it with one.
 */
class HomeArgumentLambdas(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (kind) {
            24 -> { builder.type = NavType.StringType } // params
            17 -> { builder.type = NavType.StringType } // pathId
            // The nullable string kinds (18, 5, 6, 7 and 16) default to null, so a link that
            // leaves them out still matches the route.
            18 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // version
            21 -> { builder.type = NavType.StringType } // programId
            // The boolean kinds 22 and 20 default to false. The remaining string kinds have no
            // default, so the route must always supply them.
            22 -> { builder.type = NavType.BoolType; builder.defaultValue = false } // fromDeeplink
            19 -> { builder.type = NavType.StringType } // programId
            20 -> { builder.type = NavType.BoolType; builder.defaultValue = false } // previewing
            23 -> { builder.type = NavType.StringType } // progressReport
            5 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // code
            6 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // nextTrackersOnboardingStep
            7 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // viewedTrackersOnboardingStep
            16 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // source
            else -> throw IllegalArgumentException("no argument kind $kind")
        }
    }
}
