/*
 * Acts as a single invokable object whose behaviour is fixed at construction by an integer branch.
 * Branches 0 to 2 look at a d6_2 state and, when it is revealed and the callback is enabled, hand
 * a CollapseDelayCoroutine with mode 1, 2 or 3 to d0_2.y together with the scope. Any other branch
 * builds a new d4_2 that starts Hidden. The second constructor passes the caller's branch through
 * unchanged. The first always selects branch 3 and stores the confirm callback and animation spec
 * in the scope and onComplete slots, which invoke casts back.
 */
package app.dismiss

import app.flow3.CollapseDelayCoroutine
import m3.c_2
import p00.b0_2
import p00.d0_2
import motion.i_2
import motion.u1_2
import app.compose.material.d4_2
import app.compose.material.d6_2
import app.compose.material.e4_2

class SwipeDismissCallback private constructor(
    private val branch: Int,
    private val target: Any,
    private val enabled: Boolean,
    private final val scope: Any?,
    private final val onComplete: Any?
) : Function0<Any> {

    constructor(density: c_2, confirmValueChange: (e4_2) -> Boolean, animationSpec: u1_2, enabled: Boolean) :
        this(3, density, enabled, confirmValueChange, animationSpec)

    constructor(state: d6_2, enabled: Boolean, scope: b0_2, onComplete: () -> Unit, branch: Int) :
        this(branch, state, enabled, scope, onComplete)

    override fun invoke(): Any {
        when (branch) {
            0 -> {
                val state = target as d6_2
                // Branch 0 hands off only when the state is FullyRevealedStart and enabled is
                // true. onComplete runs afterwards in either case.
                if (state.d() === ExperimentalFeatures.FullyRevealedStart && enabled) {
                    d0_2.y(scope as b0_2, null, null, CollapseDelayCoroutine(state, null, 1), 3)
                }
                @Suppress("UNCHECKED_CAST")
                val callback = onComplete as () -> Unit
                callback()
            }
            1 -> {
                val state = target as d6_2
                // Branch 1 mirrors branch 0 for FullyRevealedEnd and passes mode 2.
                if (state.d() === ExperimentalFeatures.FullyRevealedEnd && enabled) {
                    d0_2.y(scope as b0_2, null, null, CollapseDelayCoroutine(state, null, 2), 3)
                }
                @Suppress("UNCHECKED_CAST")
                val callback = onComplete as () -> Unit
                callback()
            }
            2 -> {
                val state = target as d6_2
                // Branch 2 hands off for any state other than Default, using mode 3. In that case
                // onComplete is skipped, so it runs only when nothing was handed off.
                if (state.d() !== ExperimentalFeatures.Default && enabled) {
                    d0_2.y(scope as b0_2, null, null, CollapseDelayCoroutine(state, null, 3), 3)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val callback = onComplete as () -> Unit
                    callback()
                }
            }
            else -> {
                // These casts assume the first constructor was used. A branch-3 instance built
                // through the second constructor fails here with ClassCastException.
                val density = target as c_2
                @Suppress("UNCHECKED_CAST")
                val shouldAnimate = scope as (e4_2) -> Boolean
                val animationSpec = onComplete as i_2
                return d4_2(e4_2.Hidden, density, shouldAnimate, animationSpec, enabled)
            }
        }
        // Branches 0 to 2 return Unit.
        return Unit
    }
}
