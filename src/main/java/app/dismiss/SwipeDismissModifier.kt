/*
 * Builds a horizontal swipe modifier for a d6_2 state inside a composer group opened by d0 and
 * closed by q(false). It reads density and layout direction from the composer and maps pixel
 * offsets to anchor states for each allowed direction. It then passes the anchors, thresholds and
 * resistance range to c2_2.C.
 */
package app.dismiss

import app.runtime.t_2
import m3.c_2
import m3.m_2
import o1.n_2
import o1.q
import p2.l1_2
import app.compose.material.c2_2
import app.compose.material.d6_2
import app.compose.material.z4_2
import y.t0_2

class SwipeDismissModifier(
    private val directions: Set<DismissDirection>,
    private val offsetPx: Float,
    private val state: d6_2,
    private final val resistance: Float
) : Function3<q, t_2, Int, q> {

    override operator fun invoke(composed: q, composer: t_2, changed: Int): q {
        composer.d0(585676771)
        val density = composer.j(l1_2.h) as c_2
        val resistanceRange = density.e0(resistance)
        val isRtl = composer.j(l1_2.n) === m_2.Rtl

        // Anchor 0 is always Default. StartToEnd adds +offsetPx as FullyRevealedEnd and EndToStart
        // adds -offsetPx as FullyRevealedStart. For example, offsetPx 200 with both directions
        // gives anchors at 0, 200 and -200.
        val anchors = mutableMapOf<Float, ExperimentalFeatures>(
            0f to ExperimentalFeatures.Default
        )
        if (directions.contains(DismissDirection.StartToEnd)) {
            anchors[offsetPx] = ExperimentalFeatures.FullyRevealedEnd
        }
        if (directions.contains(DismissDirection.EndToStart)) {
            anchors[-offsetPx] = ExperimentalFeatures.FullyRevealedStart
        }

        // An allowed direction gets 10f and a disallowed one gets 20f.
        val velocityThresholdBackward = if (directions.contains(DismissDirection.EndToStart)) 10f else 20f
        val velocityThresholdForward = if (directions.contains(DismissDirection.StartToEnd)) 10f else 20f

        val onSwipeDismiss = z4_2(resistanceRange, velocityThresholdBackward, velocityThresholdForward)

        val modifier = c2_2.C(
            n_2.a,
            state,
            anchors,
            t0_2.Horizontal,
            isRtl,
            AggregateAdapter.thresholds,
            onSwipeDismiss,
            288
        )
        // This closes the group opened by d0 at the start, and the two calls must stay paired.
        composer.q(false)
        return modifier
    }
}
