/*
 * Indices 0 and 2 pick the fade or scale spec for a segment. They use the enter side for PreEnter
 * to Visible and the exit side for Visible to PostExit, and fall back to
 * DefaultAlphaAndScaleSpring when that side has none or the segment runs any other way. Index 1
 * and every other index map a state to a target alpha or scale, with Visible always at 1.
 */
package app.animation2

import motion.TransitionSegment

// Supplies the fade and scale animation specs and target values of an enter/exit transition pair, selected by index
class TransitionSpecLambda(
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (index) {
            0 -> {
                val segment = it as TransitionSegment<EnterExitState>
                when {
                    segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible) -> {
                        enter.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                    }
                    segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit) -> {
                        exit.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                    }
                    else -> DefaultAlphaAndScaleSpring
                }
            }
            1 -> when (it as EnterExitState) {
                // Without a fade, PreEnter targets 1 just like Visible, so alpha never changes;
                // with a fade it starts at 0.
                EnterExitState.PreEnter -> if (enter.data.fade == null) 1.0f else 0.0f
                EnterExitState.Visible -> 1.0f
                EnterExitState.PostExit -> if (exit.data.fade == null) 1.0f else 0.0f
            }
            2 -> {
                val segment = it as TransitionSegment<EnterExitState>
                when {
                    segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible) -> {
                        enter.data.scale?.animationSpec ?: DefaultAlphaAndScaleSpring
                    }
                    segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit) -> {
                        exit.data.scale?.animationSpec ?: DefaultAlphaAndScaleSpring
                    }
                    else -> DefaultAlphaAndScaleSpring
                }
            }
            else -> when (it as EnterExitState) {
                // A missing scale falls back to 1, while a set scale of 0.8 starts the content at
                // 0.8 and targets 1 at Visible.
                EnterExitState.PreEnter -> enter.data.scale?.scale ?: 1.0f
                EnterExitState.Visible -> 1.0f
                EnterExitState.PostExit -> exit.data.scale?.scale ?: 1.0f
            }
        }
    }
}
