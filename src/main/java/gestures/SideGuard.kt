/*
 * Holds a stance as a GuardBase subtype that prints as Side(stance=...).
 */
package gestures

import app.util2.CalendarSessionList
import app.util2.GuardBase

data class SideGuard(
    val stance: CalendarSessionList
) : GuardBase() {

    override fun toString(): String = "Side(stance=$stance)"
}
