/*
 * Each instance configures one nav argument, chosen by the constructor's kind, by setting its
 * NavType and a default for arguments a link may omit; kinds 6 and 29 both describe a required
 * string.
 */
package mediaargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument builders of the media routes (web viewer, video player, survey question) in the nav graph (app/navigation3/RouteLambda.kt kind 6),
 * one lambda class for several kinds: each sets its argument's type; an argument that a link may leave
 * out gets a default, as the view models read it with one.
 */
class MediaArgumentLambdas(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Any kind outside the listed ones throws IllegalArgumentException instead of leaving the
        // builder untyped.
        when (kind) {
            // Only the link is nullable and defaults to null, so a route may open with no link at
            // all.
            10 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null } // link
            11 -> { builder.type = NavType.StringType } // title
            12 -> { builder.type = NavType.BoolType; builder.defaultValue = false } // javaScriptEnabled
            13 -> { builder.type = NavType.BoolType; builder.defaultValue = false } // retry
            14 -> { builder.type = NavType.BoolType; builder.defaultValue = false } // ignoreErrors
            6 -> { builder.type = NavType.StringType } // params
            29 -> { builder.type = NavType.StringType } // params
            else -> throw IllegalArgumentException("no argument kind $kind")
        }
    }
}
