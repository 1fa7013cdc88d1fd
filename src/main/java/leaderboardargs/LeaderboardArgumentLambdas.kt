/*
 * Configures one nav argument per instance: the constructor's kind picks which argument the
 * builder describes, sets its type, and sets the fallback value for arguments a link may omit.
 */
package leaderboardargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument builders of the leaderboard route in the nav graph (app/navigation3/RouteLambda.kt kind 6),
 * one lambda class for several kinds: each sets its argument's type; an argument that a link may leave
 * out gets a default, as the view models read it with one.
 */
class LeaderboardArgumentLambdas(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (kind) {
            // Only workoutId has no default, so every link must carry it; the other three fall
            // back to -1, false and 0.
            24 -> { builder.type = NavType.IntType } // workoutId
            25 -> { builder.type = NavType.IntType; builder.defaultValue = -1 } // userRank
            26 -> { builder.type = NavType.BoolType; builder.defaultValue = false } // pickOpponent
            27 -> { builder.type = NavType.IntType; builder.defaultValue = 0 } // opponentId
            else -> throw IllegalArgumentException("no argument kind $kind")
        }
    }
}
