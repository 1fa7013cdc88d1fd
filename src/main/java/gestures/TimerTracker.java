/*
 * Shares one AppHelpers subclass instance through the static field and adds no members.
 */
package gestures;

import app.util.AppHelpers;

public final class TimerTracker extends AppHelpers {
    public static final TimerTracker instance = new TimerTracker();
}
