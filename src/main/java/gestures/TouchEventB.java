/*
 * Shares one StationExtKt subclass instance through the static field and adds no members.
 */
package gestures;

import station.StationExtKt;

public final class TouchEventB extends StationExtKt {
    public static final TouchEventB instance = new TouchEventB();
}
