/*
 * Applies a navigate call's options to Navigation's options builder. It pops back to the named
 * route when one is given, and it sets fade-in and fade-out animations when the navigate is
 * animated.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Options of a plain navigate (kind 1): the screens above the one named by popUpTo are taken
 * off the stack first (it stays, as Navigation's popUpTo keeps it), and an animated navigate
 * fades the screens over.
 */
class NavigateOptionsLambda(
    private val popUpTo: String?,
    private val animated: Boolean,
    private val kind: Int
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        // With no route the back stack is left as it is.
        if (popUpTo != null) {
            builder.popUpTo(popUpTo)
        }
        if (animated) {
            builder.anim {
                enter = android.R.anim.fade_in
                exit = android.R.anim.fade_out
            }
        }
    }
}
