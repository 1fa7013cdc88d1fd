/*
 * Keeps its dates in the exercise info and signals upward through them: a non-null start reports
 * ExerciseStartEvent to the drill's delegate through parent.parent, and a non-null end calls the
 * round's propagateEndDate while the round still runs. Strikes arrive through tryStrike, which
 * checks each strike's date against the running span before counting it. Because start, end and
 * completion live in info, a node rebuilt from saved info reads the same state.
 */
package app.drill2

import app.strike.Strike
import drill.info.DrillExerciseInfo
import time.StrikeSummary
import workout.periods.ChildPeriod
import workout.periods.Period
import workout.periods.date
import kotlin.math.roundToInt

/**
 * One exercise of a drill's round: it runs for its time, or until its punch count is thrown when it
 * ends at its goal, and counts the strikes thrown while it runs. When it stops, its round goes on to
 * the next exercise.
 */
class ExerciseNode(
    val info: DrillExerciseInfo,
    private val parent: DrillRound,
) : ChildPeriod {
    /**
     * Totals for this exercise alone, held in memory rather than in info.
     */
    override var strikeCount = 0
    override var averagePower = 0.0
    override var maxPower = 0.0
    override var totalPower = 0.0
    override var attempts = 0
    override var averageWeight = 0.0
    override var maxWeight = 0.0
    override var totalWeight = 0.0

    override val strikes = mutableListOf<Strike>()

    override var startDate: StrikeSummary?
        get() = info.startDate
        set(value) {
            info.startDate = value
            // Fires on every non-null write, including a repeated start.
            if (value != null) parent.parent.delegate?.onEvent(ExerciseStartEvent)
        }

    /** A stop while the round still runs hands on to the round's next exercise. */
    override var stopDate: StrikeSummary?
        get() = info.endDate
        set(value) {
            info.endDate = value
            // Once the round has stopped, an exercise end is only recorded and no next exercise is
            // started.
            if (value != null && !parent.isStopped) parent.propagateEndDate(this, value)
        }

    override val isStopped: Boolean get() = stopDate != null
    /**
     * A rest exercise counts as excluded.
     */
    override val isExcluded: Boolean get() = info.isRest
    override val targetDuration: Double? get() = info.targetDuration
    override val targetPower: Double? get() = info.outputGoal
    /**
     * As in DrillNode, a punch count of 0 stays 0 and does not fall back to reps.
     */
    override val strikeLimit: Int? get() = info._punch_count ?: info._reps
    override val isTimed: Boolean get() = (strikeLimit ?: 0) > 0
    override val isSuspended: Boolean get() = false
    override val isRepeating: Boolean get() = false
    /**
     * Completed means only stopped, whatever ended it: time, goal or an explicit complete.
     */
    override val isCompleted: Boolean get() = isStopped
    /**
     * Uses the round's pauses rather than keeping its own.
     */
    override val children: List<Period> get() = parent.children
    /** What a skip fast-forwarded of its time (the live workout's skipped warm-up): it ends that much earlier. */
    override val leadTime: Double get() = info.fastForwardDuration ?: 0.0

    val data: DrillExerciseInfo get() = info

    /** Starts the exercise at [date] (nothing without a date: its round has not started). */
    fun start(date: StrikeSummary?) {
        if (date != null) startAt(date)
    }

    fun complete(date: StrikeSummary?) {
        // A null date leaves the exercise running.
        if (date != null) extendTo(date)
    }

    /**
     * Remaining time while one is known, else the duration so far, rounded to the nearest whole
     * number with halves going up: 12.5 gives 13.0.
     */
    val roundedDuration: Double get() = (remainingTime ?: duration).roundToInt().toDouble()

    /** A strike while the exercise runs counts; one that reaches the goal of a goal exercise ends it there. */
    override fun tryStrike(strike: Strike, isDefense: Boolean): Boolean {
        // A strike outside the running span is refused and counted nowhere here; the drill's
        // strike() keeps only the accepted ones.
        if (!isActiveAt(strike.date)) return false
        strikes += strike
        // Defense strikes go through the path that also records weight; the others through the
        // plain one.
        if (isDefense) recordStrikeWithWeight(strike) else recordStrike(strike)
        // For a goal exercise, the strike that reaches the finished state ends it at that strike's
        // own date, not at the current time.
        if (info.endsAtGoal && isFinishedState) extendTo(strike.date)
        return true
    }

    override fun countStrikesBelow(power: Double): Int = filterStrikesBefore(power).size
}
