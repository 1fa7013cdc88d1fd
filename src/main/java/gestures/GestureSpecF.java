/*
 * Shares one ClosableKt subclass instance through the static field and adds no members.
 */
package gestures;

import util.ClosableKt;

public final class GestureSpecF extends ClosableKt {
    public static final GestureSpecF instance = new GestureSpecF();
}
