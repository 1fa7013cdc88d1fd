/*
 * Models a span with an optional start and stop. Elapsed seconds run to the stop or, while the
 * span is open, to now.
 */
package workout.periods

import dates.secondsBetween
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

interface Period {
    var startDate: Instant?
    var stopDate: Instant?

    val elapsed: Double
        get() = startDate?.let {
            (stopDate ?: Clock.System.now()).secondsBetween(it)
        } ?: 0.0

    val isActive: Boolean
        get() = isStarted && !isStopped

    val isStarted: Boolean
        get() = startDate != null

    val isStopped: Boolean

    fun startAt(date: Instant) {
        when {
            // Later calls keep the first start date.
            isStarted -> return
            else -> startDate = date
        }
    }

    fun extendTo(date: Instant) {
        startDate?.let {
            when {
                isActive && date > it -> stopDate = date
            }
        }
    }

    fun containsStartOf(period: Period): Boolean = period.startDate?.let {
        val stopDate = stopDate

        when {
            stopDate == null -> isActiveAt(it)
            else -> isActiveAt(it) && isActiveAt(stopDate)
        }
    } ?: false

    fun isActiveAt(date: Instant) = startDate?.let { start ->
        when {
            // The window is (start, stop]: the start instant is outside, the stop instant is
            // inside, and an open span covers every later date.
            stopDate?.let { date > start && date <= it } ?: (date > start) -> true
            else -> false
        }
    } ?: false
}
