/*
 * Superman holds a stance as a ClosableKt subtype, and data class equality compares only the
 * stance.
 */
package gestures

import app.util2.CalendarSessionList
import specialpunch.ClosableKt

data class Superman(
    val stance: CalendarSessionList
) : ClosableKt() {
    override fun provideSpec(): CalendarSessionList {
        throw NullPointerException()
    }

}
