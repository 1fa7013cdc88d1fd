/*
 * Uppercut holds a stance as a StationExtKt subtype, and data class equality compares only the
 * stance.
 */
package gestures

import app.util2.CalendarSessionList
import punch.StationExtKt

data class Uppercut(
    val stance: CalendarSessionList
) : StationExtKt()  {
    override fun provideSpec(): CalendarSessionList {
        throw NullPointerException()
    }

}
