/*
 * Shares one StationExtKt subclass instance through the static field and adds no members.
 */
package gestures;

import station.StationExtKt;

public final class TouchEventA extends StationExtKt {
    public static final TouchEventA instance = new TouchEventA();
}
