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
import time.StrikeSummary
import app.strike.Strike
import android.support.v4.media.session.b_2

class DrillRound(
    private val info: DrillRoundInfo,
    private val parent: DrillNode,
) : PeriodGroup, PeriodNode, ActivePeriod {
    private val log = TagLogger("DrillRound", 16, false)

    private var totalPower = 0.0
    private var totalWeight = 0.0
    private var averagePower = 0.0
    private var averageWeight = 0.0
    private var maxPower = 0.0
    private var maxWeight = 0.0
    private var strikeCount = 0
    private var attempts = 0
    private var childIndex = 0

    /**
     * Strikes are read through the parent's strike list; a failure here is logged so construction
     * still completes.
     */
    init {
        try {
            recordStrikes(strikes)
        } catch (e: Exception) {
            log.e(e)
        }
    }

    override val childPeriods: MutableList<ExerciseNode> =
        info.exercises.map { ExerciseNode(it, this) }.toMutableList()

    /**
     * The cast assumes every child is an ExerciseNode, which addChild and createChild keep true.
     */
    override fun findCurrentChild(): ExerciseNode? =
        super.findCurrentChild() as ExerciseNode?

    override fun addChild(child: PeriodNode) {
        // Throws ClassCastException for any other node type before either list is touched, so both
        // lists stay the same length.
        child as ExerciseNode
        childPeriods += child
        info.exercises += child.info
    }

    override fun createChild(index: Int): PeriodNode =
        ExerciseNode(
            DrillExerciseInfo(info.exercises[index]),
            this,
        )

    override fun getAveragePower(): Double {
        return averagePower
    }

    /**
     * A null start date is ignored, so the start cannot be cleared through this setter.
     */
    override fun setStartDate(startDate: StrikeSummary?) {
        if (startDate != null) {
            info.startDate = startDate
            // Needs a current child; throws if the round has no exercises.
            findCurrentChild()!!.startAt(startDate)
            // The start event and signals fire only when the parent has a delegate; the single
            // signal is wrapped in a list when no list is given.
            parent.delegate?.run {
                onEvent(RoundStartEvent)
                b_2.H(
                    this,
                    info.signals ?: CollectionUtils.asList(info.signal)
                )
            }
        }
    }

    override fun getChildIndex(): Int {
        return childIndex
    }

    override fun setTotalWeight(totalWeight: Double) {
        this.totalWeight = totalWeight
    }

    override fun getMaxPower(): Double {
        return maxPower
    }

    override fun getFallbackChild(): PeriodNode = ExerciseNode(DrillExerciseInfo(), this)

    override fun getLeadTime(): Double {
        return childPeriods.fold(0.0) { sum, child ->
            sum + child.getLeadTime()
        }
    }

    override fun setChildIndex(value: Int) {
        childIndex = value
    }

    override fun getStrikeCount(): Int {
        return strikeCount
    }

    override fun setStrikeCount(value: Int) {
        strikeCount = value
    }

    override fun canAddChild(): Boolean {
        return info.extendable
    }

    override var stopDate: StrikeSummary?
        get() = info.stopDate
        set(stopDate) {
            // Null is ignored: the stop date cannot be cleared, and the current exercise and
            // parent are only told about a real stop.
            if (stopDate != null) {
                info.stopDate = stopDate
                val currentChild = findCurrentChild()
                currentChild!!.extendTo(stopDate)
                parent.propagateEndDate(this, stopDate)
            }
        }

    override fun getTargetDuration(): Double =
        info.targetDuration
            ?: DurationUtils.totalOf(childPeriods)

    override fun setTotalPower(totalPower: Double) {
        this.totalPower = totalPower
    }

    override fun getTotalPower(): Double {
        return totalPower
    }

    /**
     * Holds only the parent's strikes whose time falls inside this round; empty when the parent
     * has none.
     */
    override val strikes: List<Strike>
        get() = parent.info.strikes.orEmpty().filter {
            contains(it.time)
        }

    override fun setAverageWeight(averageWeight: Double) {
        this.averageWeight = averageWeight
    }

    override fun countStrikesBelow(minPower: Double): Int {
        var count = 0
        for (strike in filterStrikesBefore(minPower)) {
            count++
        }
        return count
    }

    override fun getTotalWeight(): Double {
        return totalWeight
    }

    override fun setMaxPower(maxPower: Double) {
        this.maxPower = maxPower
    }

    override fun isStopped(): Boolean =
        stopDate != null

    override fun isRepeating(): Boolean =
        info.repeating

    override fun isFinished(): Boolean =
        info.completed || info.skipped

    override val startDate: StrikeSummary?
        get() = info.startDate

    override fun setMaxWeight(maxWeight: Double) {
        this.maxWeight = maxWeight
    }

    /**
     * The next exercise starts exactly at the finished one's end; with no next exercise the round
     * itself ends there.
     */
    fun propagateEndDate(child: ExerciseNode, endDate: StrikeSummary) {
        if (advanceToNextChild() != null) {
            // advanceToNextChild is called a second time here, so the node that starts is whatever
            // that second call returns.
            advanceToNextChild()?.startAt(endDate)
        } else {
            extendTo(endDate)
        }

        parent.delegate?.run {
            onEvent(ExerciseEndEvent)
            b_2.G(this, child.info.signals ?: CollectionUtils.asList(child.info.signal))
        }
    }

    override fun getMaxWeight(): Double {
        return maxWeight
    }

    override fun getAverageWeight(): Double {
        return averageWeight
    }

    override fun getChildren(): List<Period> {
        return parent.getChildren().filter {
            containsStartOf(it)
        }
    }

    /**
     * An explicit limit wins, then the default, then a total worked out from the exercises.
     */
    override fun getStrikeLimit(): Int? =
        info.strikeLimit
            ?: info.defaultStrikeLimit
            ?: PeriodTotals.strikeLimitOf(childPeriods)

    override fun getRestDuration(): Double? =
        info.restDuration
            ?: PeriodTotals.restDurationOf(childPeriods)

    /**
     * A missing or zero strike limit means untimed.
     */
    override fun isTimed(): Boolean =
        (getStrikeLimit() ?: 0) > 0

    override fun setAveragePower(averagePower: Double) {
        this.averagePower = averagePower
    }

    override fun getAttempts(): Int {
        return attempts
    }

    override fun setAttempts(attempts: Int) {
        this.attempts = attempts
    }

    val parentNode: ExerciseNode
        get() = findCurrentChild()!!

    /**
     * With a remaining time, exercises of fixed length are taken out of it, e.g. 120 s left with
     * fixed 30 and 20 gives 70. When the current exercise is fixed, its own rounded duration is
     * used. Without a remaining time, the base duration rounded is used.
     */
    val roundedDuration: Double
        get() = (remainingTime?.let { time ->
            val timeLeft =
                if (parentNode.info.hasFixedDuration) {
                    parentNode.roundedDuration
                } else {
                    time - childPeriods.fold(0.0) { totalTime, child ->
                        totalTime +
                                if (child.info.hasFixedDuration) {
                                    child.info.targetDuration ?: 0.0
                                } else {
                                    0.0
                                }
                    }
                }
            timeLeft.roundToInt()
        } ?: super.duration.roundToInt()).toDouble()
}
