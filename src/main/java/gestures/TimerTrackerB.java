/*
 * Shares one AppHelpers subclass instance through the static field and adds no members.
 */
package gestures;

import app.util.AppHelpers;

public final class TimerTrackerB extends AppHelpers {
    public static final TimerTrackerB instance = new TimerTrackerB();
}
