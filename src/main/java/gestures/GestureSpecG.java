/*
 * Shares one ClosableKt subclass instance through the static field and adds no members.
 */
package gestures;

import util.ClosableKt;

public final class GestureSpecG extends ClosableKt {
    public static final GestureSpecG instance = new GestureSpecG();
}
