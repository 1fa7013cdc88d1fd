/*
 * Catch holds a stance as an AppHelpers subtype, and data class equality compares only the stance.
 */
package gestures

import app.util.AppHelpers
import app.util2.CalendarSessionList

data class Catch(
        val stance: CalendarSessionList
) : AppHelpers() {
    override fun provideSpec(): CalendarSessionList {
        throw NullPointerException()
    }

}
