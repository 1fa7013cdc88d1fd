/*
 * A BleScannerBase whose provideSpec returns its stance, and whose toString labels it Normal
 * rather than NormalAttack.
 */
package gestures

import app.console2.BleScannerBase
import app.util2.CalendarSessionList

data class NormalAttack(
    val stance: CalendarSessionList
) : BleScannerBase() {

    override fun provideSpec(): CalendarSessionList {
        return stance
    }

    override fun toString(): String = "Normal(stance=$stance)"
}
