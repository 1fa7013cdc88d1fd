/*
 * Shares one CalendarSessionList subclass instance, the object the provider classes return.
 */
package gestures;

import app.util2.CalendarSessionList;

public final class StateSpecA extends CalendarSessionList {
    public static final StateSpecA instance = new StateSpecA();
}
