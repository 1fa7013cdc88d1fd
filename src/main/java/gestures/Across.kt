/*
 * Holds a stance as a Composables subtype, and equals and hashCode use only that stance.
 */
package gestures

import app.util2.CalendarSessionList
import app.util2.Composables

data class Across(
    val stance: CalendarSessionList
) : Composables(25) {
    override fun provideSpec(): CalendarSessionList {
        throw NullPointerException()
    }

}
