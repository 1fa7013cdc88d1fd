/*
 * Shares one ClosableKt subclass instance through the static field and adds no members.
 */
package gestures;

import util.ClosableKt;

public final class GestureSpecB extends ClosableKt {
    public static final GestureSpecB instance = new GestureSpecB();
}
