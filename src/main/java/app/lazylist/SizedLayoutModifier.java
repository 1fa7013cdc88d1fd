/*
 * A layout modifier that sizes its child from two optional integer states scaled by fraction. A
 * dimension whose state is set and not 0x7FFFFFFF is fixed to round(value × fraction) as both its
 * lower and upper bound. Otherwise both bounds are read from the incoming constraints. The child's
 * D result supplies the width and height given to l0.
 */
package app.lazylist;

import app.runtime.w2_2;

import m2.a1_2;
import m2.n0_2;
import m2.p0_2;
import m2.q0_2;

public final class SizedLayoutModifier extends o1.p_2 implements o2.y_2 {
    public w2_2 widthState;
    public w2_2 heightState;
    public float fraction;

    @Override
    public final p0_2 c(q0_2 receiver, n0_2 receiver2, long constraints) {
        // 0x7FFFFFFF marks a dimension that takes its bounds from the incoming constraints.
        w2_2 width$delegate = this.widthState;
        int widthPx;

        if (width$delegate != null && ((Number) width$delegate.getValue()).intValue() != 0x7FFFFFFF) {
            // For example, width 200 with fraction 0.5 gives 100, used as both the minimum and
            // maximum width.
            widthPx = Math.round(((Number) width$delegate.getValue()).floatValue() * this.fraction);
        } else {
            widthPx = 0x7FFFFFFF;
        }

        w2_2 height$delegate = this.heightState;
        int heightPx;

        if (height$delegate != null && ((Number) height$delegate.getValue()).intValue() != 0x7FFFFFFF) {
            heightPx = Math.round(((Number) height$delegate.getValue()).floatValue() * this.fraction);
        } else {
            heightPx = 0x7FFFFFFF;
        }

        int minWidth = widthPx != 0x7FFFFFFF ? widthPx : m3.a_2.j(constraints);

        int minHeight = heightPx != 0x7FFFFFFF ? heightPx : m3.a_2.i(constraints);

        n0_2 measurable = receiver2;

        // Each fixed dimension uses the same value for both bounds, which leaves the child no
        // choice in that direction.
        long constraintsValue = m3.b_2.a(minWidth,
                widthPx == 0x7FFFFFFF ? m3.a_2.h(constraints) : widthPx,
                minHeight,
                heightPx == 0x7FFFFFFF ? m3.a_2.g(constraints) : heightPx);

        a1_2 placeable = measurable.D(constraintsValue);

        int measuredWidth = placeable.q;
        int measuredHeight = placeable.r_3;
        b0.j placement = new b0.j(placeable, 6);

        p0_2 result = receiver.l0(measuredWidth, measuredHeight, bx.x_2.q, placement);
        return result;
    }
}
