/*
 * Acts by the kind fixed at construction: kind 29 casts its argument to PopUpToBuilder and throws
 * on anything else, and other kinds do nothing.
 */
package app.lambdas

import androidx.navigation.PopUpToBuilder

/**
 * Small lambdas chosen by kind. Kind 29 keeps the state of the screens it pops, so a tab comes
 * back as it was left.
 */
class KindLambda(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            29 -> (p1 as PopUpToBuilder).saveState = true
        }
    }
}
