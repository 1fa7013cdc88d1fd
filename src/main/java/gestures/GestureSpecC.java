/*
 * Shares one ClosableKt subclass instance through the static field and adds no members.
 */
package gestures;

import util.ClosableKt;

public final class GestureSpecC extends ClosableKt {
    public static final GestureSpecC instance = new GestureSpecC();
}
