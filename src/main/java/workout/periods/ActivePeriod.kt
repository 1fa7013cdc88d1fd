/*
 * Extends Period with strike statistics, power and strike targets, and nested child periods. From
 * these it derives finish state, remaining time and progress. recordStrike and
 * recordStrikeWithWeight keep two separate sets of running totals. Timing subtracts the elapsed
 * time of children that start inside this period and adds leadTime.
 */
package workout.periods

import app.strike.Strike
import dates.secondsBetween
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import unnamed.power

interface ActivePeriod : Period {
    var strikeCount: Int
    var averagePower: Double
    var maxPower: Double
    var totalPower: Double

    var attempts: Int
    var averageWeight: Double
    var maxWeight: Double
    var totalWeight: Double

    val targetDuration: Double?
    val targetPower: Double?
    val strikeLimit: Int?

    val isTimed: Boolean
    val isSuspended: Boolean
    val isRepeating: Boolean

    val isCompleted: Boolean

    val isTargetMet: Boolean
        get() = targetPower?.takeIf { it > 0.0 }?.let { totalPower >= it } ?: false

    val isLimitReached: Boolean
        get() = strikeLimit?.takeIf { it > 0 }?.let { strikeCount >= it } ?: false

    val strikes: List<Strike>
    val children: List<Period>
    val leadTime: Double

    fun tryStrike(strike: Strike, isDefense: Boolean): Boolean

    fun recordStrike(strike: Strike) {
        totalPower += strike.power
        strikeCount += 1
        // The count rises before the division, so the first strike sets the mean to its speed. A
        // mean of 10 and a new speed of 20 give 10 + (20 - 10) / 2 = 15. The mean and maxPower
        // track strike.speed, while totalPower sums strike.power.
        averagePower += (strike.speed - averagePower) / strikeCount
        if (strike.speed > maxPower) {
            maxPower = strike.speed
        }
    }

    fun recordStrikeWithWeight(strike: Strike) {
        totalWeight += strike.power
        attempts += 1
        averageWeight += (strike.speed - averageWeight) / attempts
        if (strike.speed > maxWeight) {
            maxWeight = strike.speed
        }
    }

    fun countStrikesBelow(power: Double): Int

    val duration: Double get() = elapsed - sumChildDurations() + leadTime

    val isFinishedState: Boolean
        get() = when {
            // Timed periods with a positive power target need both the target and the strike
            // limit. A null or zero limit never counts as reached.
            isTimed && targetPower?.takeIf { it > 0 } != null -> isTargetMet && isLimitReached
            isTimed -> isLimitReached
            targetPower?.takeIf { it > 0 } != null -> isTargetMet
            else -> false
        }

    val remainingTime: Double?
        get() = when {
            isStopped -> 0.0
            // Not active and not stopped means not started, so the whole target duration remains.
            !isActive -> targetDuration
            else -> estimateEndDate()?.let { maxOf(it.secondsBetween(Clock.System.now()), 0.0) }
        }

    val progress: Double
        get() = when {
            isCompleted -> 1.0
            else -> targetDuration?.takeIf { it > 0.0 }?.let { target ->
                when {
                    !isStarted -> 0.0
                    // A target of 60 and a duration of 15 give 0.25, and progress is capped at 1.
                    duration >= target -> 1.0
                    else -> duration / target
                }
            } ?: 0.0
        }

    fun sumChildDurations(): Double = activeChildren.sumOf { it.elapsed }

    fun getElapsedAt(date: Instant): Double? = startDate?.takeIf { isActiveAt(date) }?.let { start ->
        val time = date.secondsBetween(start)
        // Subtracts the full elapsed time of each active child that started before date. The
        // result is null when this period is not running at date.
        time - activeChildren.filter {
            val startDate = it.startDate

            when {
                startDate != null -> date > startDate
                else -> false
            }
        }.sumOf { it.elapsed }
    }

    fun filterStrikesBefore(remainingTime: Double): ArrayList<Strike> = strikes.filter {
        val elapsed = getElapsedAt(it.date)

        when {
            elapsed != null && elapsed <= remainingTime -> true
            else -> false
        }
    }.toCollection(arrayListOf())

    fun recordStrikes(strikes: List<Strike>) = strikes.forEach { recordStrike(it) }

    fun estimateEndDate(): Instant? {
        return when  {
            (targetDuration ?: 0.0) <= 0.0 || isStopped -> null
            else -> startDate?.let {
                // A 60 s target, 5.5 s of child time and a leadTime of 2 s give start + 63.5 s.
                // Each part is truncated to whole milliseconds.
                val time = ((targetDuration ?: 0.0) * 1000).toLong() + (sumChildDurations() * 1000).toLong()
                it.plus(time, DateTimeUnit.MILLISECOND)
                    .minus((leadTime * 1000).toLong(), DateTimeUnit.MILLISECOND)
            }
        }
    }

    // Every child is expected to have been started here.
    val activeChildren: ArrayList<Period>
        get() = children.filter { period ->
            val startDate = period.startDate!!

            // isActiveAt needs a date strictly after startDate, so a child starting at the same
            // instant as this period is left out.
            isActiveAt(startDate)
        }.toCollection(arrayListOf())

    fun findFirstActiveChild() = activeChildren.find { it.isActive }
}
