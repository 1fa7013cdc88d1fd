/*
 * Models one round of a drill as a node in a period tree. It wraps a DrillRoundInfo and keeps one
 * ExerciseNode child per stored exercise. Writing the start or stop date updates the info and
 * moves through the children. Stopping the round stretches the current exercise, then reports the
 * end to the parent. Exercises report their own end through propagateEndDate, which starts the
 * next exercise or closes the round. Strikes and child periods are not stored but filtered from
 * the parent's lists by this round's time span, and the parent's delegate is told of round starts
 * and exercise ends.
 */
package app.drill2

import logging.TagLogger
import drill.info.DrillExerciseInfo
import drill.info.DrillRoundInfo
import util.DurationUtils
import util.PeriodTotals
import kotlin.math.roundToInt
import common.CollectionUtils
import workout.periods.ActivePeriod
import workout.periods.Period
import workout.periods.PeriodGroup
import workout.periods.PeriodNode
import workout.periods.ChildPeriod
import workout.periods.date
import time.StrikeSummary
import app.strike.Strike
import android.support.v4.media.session.b_2

class DrillRound(
    val info: DrillRoundInfo,
    val parent: DrillNode,
) : PeriodGroup, PeriodNode, ActivePeriod {
    private val log = TagLogger("DrillRound", 16, false)

    override var totalPower = 0.0
    override var totalWeight = 0.0
    override var averagePower = 0.0
    override var averageWeight = 0.0
    override var maxPower = 0.0
    override var maxWeight = 0.0
    override var strikeCount = 0
    override var attempts = 0
    override var childIndex = 0

    /**
     * Any exception from recording this round's strikes is logged and dropped, so construction of
     * the round still completes.
     */
    init {
        try {
            recordStrikes(strikes)
        } catch (e: Exception) {
            log.e(e)
        }
    }

    /**
     * One ExerciseNode per stored exercise, in the same order, so child positions match positions
     * in info.exercises.
     */
    override val childPeriods: ArrayList<ChildPeriod> =
        info.exercises.mapTo(ArrayList()) { ExerciseNode(it, this) }

    override fun findCurrentChild(): ExerciseNode =
        super.findCurrentChild() as ExerciseNode

    /**
     * Only ExerciseNode children are accepted, since the cast throws otherwise. The node and its
     * info are appended together so childPeriods and info.exercises stay aligned.
     */
    override fun addChild(child: PeriodNode) {
        child as ExerciseNode
        childPeriods += child
        info.exercises += child.info
    }

    /**
     * Builds a new node from the exercise info at index but does not add it to the round; addChild
     * does that.
     */
    override fun createChild(index: Int): PeriodNode =
        ExerciseNode(
            DrillExerciseInfo(info.exercises[index]),
            this,
        )


    override var startDate: StrikeSummary?
        get() = info.startDate
        set(startDate) {
        // A null start is ignored. Otherwise the current exercise starts at the same moment before
        // the delegate gets the round-start event, together with the round's signal list or, if
        // that is null, its single signal as a list.
        if (startDate != null) {
            info.startDate = startDate
            findCurrentChild()!!.startAt(startDate)
            parent.delegate?.run {
                onEvent(RoundStartEvent)
                b_2.H(
                    this,
                    info.signals ?: CollectionUtils.asList(info.signal)
                )
            }
        }
    }




    /**
     * A new node on every read, built from a default DrillExerciseInfo.
     */
    override val fallbackChild: PeriodNode get() = ExerciseNode(DrillExerciseInfo(), this)

    /**
     * Sum of the children's lead times; 0.0 when there are no children.
     */
    override val leadTime: Double get() {
        return childPeriods.fold(0.0) { sum, child ->
            sum + child.leadTime
        }
    }




    override fun canAddChild(): Boolean {
        return info.extendable
    }

    override val targetPower: Double? get() = info.outputGoal

    /** Warm-up and cool-down rounds do not count among the drill's rounds. */
    override val isExcluded: Boolean get() = info.isWarmup || info.isCooldown

    override var stopDate: StrikeSummary?
        get() = info.stopDate
        set(stopDate) {
            // A null stop is ignored. The current exercise is stretched to the stop date first,
            // then the parent is told so it can move past this round.
            if (stopDate != null) {
                info.stopDate = stopDate
                val currentChild = findCurrentChild()
                currentChild!!.extendTo(stopDate)
                parent.propagateEndDate(this, stopDate)
            }
        }

    override val targetDuration: Double get() =
        info.targetDuration
            ?: DurationUtils.totalOf(childPeriods)



    /**
     * Recomputed on each read: the parent's strikes whose date lies within this round's active
     * span.
     */
    override val strikes: List<Strike>
        get() = parent.strikes.filter {
            isActiveAt(it.date)
        }


    override fun countStrikesBelow(minPower: Double): Int {
        var count = 0
        for (strike in filterStrikesBefore(minPower)) {
            count++
        }
        return count
    }



    override val isStopped: Boolean get() =
        stopDate != null

    override val isRepeating: Boolean get() =
        info.repeating


    /**
     * Called when the given exercise ends. The next exercise, if any, starts at endDate; if none
     * remains, the round itself is extended to endDate. Either way the delegate then gets the
     * exercise-end event with the ended exercise's signals, falling back to its single signal.
     */
    fun propagateEndDate(child: ExerciseNode, endDate: StrikeSummary) {
        val nextChild = advanceToNextChild()
        if (nextChild != null) {
            // The node returned by advanceToNextChild is the one that starts.
            nextChild.startAt(endDate)
        } else {
            extendTo(endDate)
        }

        parent.delegate?.run {
            onEvent(ExerciseEndEvent)
            b_2.G(this, child.info.signals ?: CollectionUtils.asList(child.info.signal))
        }
    }



    override val children: List<Period> get() {
        return parent.children.filter {
            containsStartOf(it)
        }
    }

    /**
     * The first non-null of the round's own limit, its default limit and the limit derived from
     * the children.
     */
    override val strikeLimit: Int? get() =
        info.strikeLimit
            ?: info.defaultStrikeLimit
            ?: PeriodTotals.strikeLimitOf(childPeriods)

    fun getRestDuration(): Double? =
        PeriodTotals.restDurationOf(childPeriods)

    /**
     * A null limit counts as 0, so the round is timed only when the limit is positive.
     */
    override val isTimed: Boolean get() =
        (strikeLimit ?: 0) > 0




    val parentNode: ExerciseNode
        get() = findCurrentChild()!!

    /**
     * Example: with remainingTime 95.4, a current exercise without fixed duration, and
     * fixed-duration children targeting 30 and 20, the result is 95.4 - 50 = 45.4, rounded to
     * 45.0. A null target counts as 0. A fixed current exercise uses its own roundedDuration
     * instead. With no remaining time, the group duration is rounded.
     */
    val roundedDuration: Double
        get() = (remainingTime?.let { time ->
            val timeLeft =
                if (parentNode.info.hasFixedDuration) {
                    parentNode.roundedDuration
                } else {
                    time - childPeriods.fold(0.0) { totalTime, child ->
                        totalTime +
                                if ((child as ExerciseNode).info.hasFixedDuration) {
                                    child.info.targetDuration ?: 0.0
                                } else {
                                    0.0
                                }
                    }
                }
            timeLeft.roundToInt()
        } ?: super<PeriodGroup>.duration.roundToInt()).toDouble()
}
