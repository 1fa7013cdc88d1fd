/*
 * Shares one ClosableKt subclass instance through the static field and adds no members.
 */
package gestures;

import util.ClosableKt;

public final class GestureSpecD extends ClosableKt {
    public static final GestureSpecD instance = new GestureSpecD();
}
