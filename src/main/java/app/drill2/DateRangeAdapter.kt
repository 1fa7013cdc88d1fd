/*
 * Exposes a DrillPauseInfo as a Period: both dates read and write the info directly, and a pause
 * counts as stopped once it has a stop date.
 */
package app.drill2

import drill.info.DrillPauseInfo
import workout.periods.Period
import time.StrikeSummary

class DateRangeAdapter(
    private val info: DrillPauseInfo,
) : Period {
    override var startDate: StrikeSummary?
        get() = info.startDate
        set(startDate) {
            info.startDate = startDate
        }

    override var stopDate: StrikeSummary?
        get() = info.stopDate
        set(stopDate) {
            info.stopDate = stopDate
        }

    override val isStopped: Boolean get() =
        stopDate != null
}
