/*
 * Circle is a BleScannerBase, and its provideSpec returns the stance it was given.
 */
package gestures

import app.console2.BleScannerBase
import app.util2.CalendarSessionList

data class Circle(
    val stance: CalendarSessionList
) : BleScannerBase() {

    override fun provideSpec(): CalendarSessionList {
        return stance
    }
}
