/*
 * Shares one ClosableKt subclass instance through the static field and adds no members.
 */
package gestures;

import util.ClosableKt;

public final class GestureSpecA extends ClosableKt {
    public static final GestureSpecA instance = new GestureSpecA();
}
