/*
 * Supplies two shared transition functions. Index 0 returns g0_2.c and any other index returns
 * g0_2.d, both built from the same c_2.r call, and the scope argument is ignored.
 */
package navigation3

import app.animation2.g0_2
import app.animation2.n_2
import u.c_2
import u.w_2

internal class ComposableTransitions(private val index: Int) : (n_2) -> Any {
    companion object {
        val enterTransition = ComposableTransitions(0)
        val exitTransition = ComposableTransitions(1)
    }

    override fun invoke(scope: n_2): Any = when (index) {
        0 -> g0_2.c(c_2.r(300, 0, w_2.d, 2), 2)
        else -> g0_2.d(c_2.r(300, 0, w_2.d, 2), 2)
    }
}
