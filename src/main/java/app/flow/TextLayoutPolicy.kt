/*
 * Implements a measure policy with two modes chosen by policyKind. Kind 0 takes its width and
 * height from the constraints and defers placement of all children to a b0.t0_2 placement. Any
 * other kind measures only the child whose layout id is "text", and only when text is non-null.
 * Its width comes from that child, its height comes from scope.q0, and both baselines are handed
 * to the m6_2 placement.
 */
package app.flow

import u0.m6_2
import u0.n6_2

/**
 * Measure policy selected by [policyKind]: either a layout filling the incoming
 * constraints, or one sized to the optional child whose layout id is "text".
 */
class TextLayoutPolicy(val text: ax.e_2?, val policyKind: Int) : m2.o0_2 {

    override fun f(scope: m2.q0_2, list: List<m2.n0_2>, constraints: Long): m2.p0_2 = when (policyKind) {
        0 -> {
            // The size here comes from constraints alone, never from the children.
            val width = m3.a_2.h(constraints)
            val height = m3.a_2.g(constraints)
            val placement = b0.t0_2(14, list, this)
            scope.l0(width, height, emptyMap(), placement)
        }

        else -> {
            var textPlaceable: m2.a1_2? = null
            if (text != null) {
                val size = list.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        // When text is non-null, a child with layout id "text" must exist; without
                        // one this throws. When text is null, no child is measured and the width
                        // is 0.
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                    val measurable = list[index]
                    if (androidx.compose.ui.layout.a_2.a(measurable) == "text") {
                        textPlaceable = measurable.D(m3.a_2.a(constraints, 0, 0, 0, 0, 11))
                        break
                    }
                    index++
                }
            }
            // A missing placeable gives width 0, and max keeps the width from going below 0.
            val width = Math.max(textPlaceable?.q ?: 0, 0)
            // The height comes from scope.q0 rather than from the measured child.
            val height = scope.q0(n6_2.a_3)
            // Both baselines are null when no text child was measured.
            val firstBaseline = textPlaceable?.h0(m2.c_2.a)
            val lastBaseline = textPlaceable?.h0(m2.c_2.b)
            val placement = m6_2(textPlaceable, null, scope, width, height, firstBaseline, lastBaseline)
            scope.l0(width, height, emptyMap(), placement)
        }
    }
}
