/*
 * Mutable scroll target fields, plus findNextIndex. It takes the item bx.p_2.P0 picks from
 * info.items and adds one when isUp is true, or the item G0 picks and subtracts one otherwise.
 * items must hold ItemInfo objects.
 */
package app.lazylist;

import e0.k0_2;

import java.util.List;

public final class ScrollTarget {
    public boolean isVertical;
    public int index;
    public k0_2 state;
    public int offset;
    public float fraction;

    public static int findNextIndex(ExperimentalFeatures info, boolean isUp) {
        if (isUp) {
            List items = (List) info.items;
            return ((ItemInfo) bx.p_2.P0(items)).index + 1;
        } else {
            List items = (List) info.items;
            return ((ItemInfo) bx.p_2.G0(items)).index - 1;
        }
    }
}
