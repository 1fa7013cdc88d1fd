/*
 * Shares one CalendarSessionList subclass instance through the static field and adds no members.
 */
package gestures;

import app.util2.CalendarSessionList;

public final class StateSpecB extends CalendarSessionList {
    public static final StateSpecB instance = new StateSpecB();
}
