/*
 * Declares provideSpec, one method that returns a CalendarSessionList chosen by the
 * implementation.
 */
package gestures;

import app.util2.CalendarSessionList;

public interface SpecProvider {
    CalendarSessionList provideSpec();
}
