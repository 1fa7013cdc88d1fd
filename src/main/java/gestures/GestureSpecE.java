/*
 * Shares one ClosableKt subclass instance through the static field and adds no members.
 */
package gestures;

import util.ClosableKt;

public final class GestureSpecE extends ClosableKt {
    public static final GestureSpecE instance = new GestureSpecE();
}
