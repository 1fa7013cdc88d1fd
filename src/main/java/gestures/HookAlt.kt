/*
 * Holds a stance as a StationExtKt subtype, and its toString labels it Hook rather than HookAlt.
 */
package gestures

import app.util2.CalendarSessionList
import punch.StationExtKt

data class HookAlt(
    val stance: CalendarSessionList
) : StationExtKt() {
    override fun provideSpec(): CalendarSessionList {
        throw NullPointerException()
    }

    override fun toString(): String = "Hook(stance=$stance)"
}
