/*
 * Rounds are built once, one per round info, and driven through PeriodGroup's helpers
 * (findCurrentChild, advanceToNextChild, startAt, extendTo). Control goes down on start and tick:
 * start starts the drill and its current round, and tick repeatedly ends whichever of the current
 * exercise or round is due first. Control comes back up through end dates: an exercise's stop date
 * makes its round move on, and propagateEndDate starts the next round or ends the drill. Because
 * the delegate is told from inside those setters, events fire in the order dates are written.
 */
package app.drill2

import app.strike.Strike
import drill.info.DrillInfo
import drill.info.DrillRoundInfo
import time.StrikeSummary
import util.DurationUtils
import workout.periods.ChildPeriod
import workout.periods.Period
import workout.periods.PeriodGroup

/**
 * A drill as it runs: its rounds play in order, each round's exercises in order, each for its time
 * (an exercise that ends at its goal runs until its punch count is thrown); the strikes thrown count
 * against the exercise, the round and the drill that run when they land. [delegate] hears the
 * drill's events and plays its sounds.
 */
class DrillNode(
    val info: DrillInfo,
    var delegate: DrillDelegate?,
) : PeriodGroup {
    /**
     * Plain in-memory totals that start at zero; unlike the dates, they are not kept in info.
     */
    override var strikeCount = 0
    override var averagePower = 0.0
    override var maxPower = 0.0
    override var totalPower = 0.0
    override var attempts = 0
    override var averageWeight = 0.0
    override var maxWeight = 0.0
    override var totalWeight = 0.0

    /**
     * Only accepted strikes land here, since strike() adds one only when tryStrike returns true.
     */
    override val strikes = mutableListOf<Strike>()

    /**
     * Filled once at construction; rounds added to info afterwards appear only through addChild.
     */
    override val childPeriods: ArrayList<ChildPeriod> =
        info.rounds.mapTo(ArrayList()) { DrillRound(it, this) }
    /**
     * Starts at the first round.
     */
    override var childIndex = 0
    /**
     * Built on first read from an empty DrillRoundInfo and reused from then on.
     */
    override val fallbackChild: ChildPeriod by lazy { DrillRound(DrillRoundInfo(), this) }

    /**
     * Holds while every child is a DrillRound; anything else passed to addChild fails only when
     * that element is read as a DrillRound.
     */
    @Suppress("UNCHECKED_CAST")
    val rounds: List<DrillRound> get() = childPeriods as List<DrillRound>

    /** The round that runs (else the last that ran, else the first). */
    val self: DrillRound get() = findCurrentChild() as DrillRound

    /**
     * Goes through the current round, so it follows both the round index and that round's own
     * exercise index.
     */
    fun currentExercise(): ExerciseNode = self.findCurrentChild()

    override var startDate: StrikeSummary?
        get() = info.startDate
        set(value) {
            // Writes through to info, so the saved record carries the start.
            info.startDate = value
        }

    override var stopDate: StrikeSummary?
        get() = info.endDate
        set(value) {
            info.endDate = value
            // Every non-null write fires EndEvent, a repeated one included; clearing to null fires
            // nothing.
            if (value != null) delegate?.onEvent(EndEvent)
        }

    /**
     * Derived from the stored end date, so a node rebuilt from saved info reads the same.
     */
    override val isStopped: Boolean get() = stopDate != null
    /**
     * An explicit drill time wins; otherwise DurationUtils.totalOf works one out from the rounds.
     */
    override val targetDuration: Double? get() = info.time ?: DurationUtils.totalOf(childPeriods)
    override val targetPower: Double? get() = info.outputGoal
    /**
     * The elvis falls back only on null: _punch_count 0 stays 0 and does not fall to _reps.
     */
    override val strikeLimit: Int? get() = info._punch_count ?: info._reps
    /**
     * True only for a positive limit: null or 0 gives false, while _reps 20 with no punch count
     * gives true.
     */
    override val isTimed: Boolean get() = (strikeLimit ?: 0) > 0
    override val isRepeating: Boolean get() = false
    override val leadTime: Double get() = 0.0

    /** The drill's pauses, whose time the periods take out of their own. */
    override val children: List<Period>
        get() = info.pauses.map { DateRangeAdapter(it) }

    /**
     * Appends without consulting canAddChild, which always answers false here.
     */
    override fun addChild(child: ChildPeriod) {
        childPeriods += child
    }

    override fun canAddChild(): Boolean = false

    /**
     * Builds a fresh round for info.rounds[index]; an index past the info's rounds throws.
     */
    override fun createChild(index: Int): ChildPeriod = DrillRound(info.rounds[index], this)

    override fun countStrikesBelow(power: Double): Int = filterStrikesBefore(power).size

    /** Seconds of the countdown before the drill that are left; null while none runs. */
    var countdown: Double? = null

    /** The drill's record, as it is saved and uploaded. */
    val data: DrillInfo get() = info

    /**
     * The same counter as strikeCount, under a second name.
     */
    val punchCount: Int get() = strikeCount

    /** The drill runs (started, not ended), paused or not. */
    fun isInProgress(): Boolean = isActive

    /**
     * Paused means running while at least one of the pause adapters reports itself active.
     */
    fun isPaused(): Boolean = isActive && hasOpenPeriod()

    /** The drill's own rounds (warm-up and cool-down aside). */
    fun roundCount(): Int = rounds.count { !it.isExcluded }

    /** How many of the drill's own rounds have started. */
    fun currentRound(): Int = rounds.count { !it.isExcluded && it.isStarted }

    /** The index of the round that runs, null before the drill. */
    fun currentRoundIndex(): Int? = if (isStarted) rounds.indexOf(self) else null

    /**
     * Same as strike() but drops the accepted or refused result.
     */
    fun onStrike(strike: Strike) {
        strike(strike)
    }

    /** Starts the drill, its first round and that round's first exercise at [date]. */
    fun start(date: StrikeSummary) {
        // A second start is ignored, so the first date and a single StartEvent stand.
        if (isStarted) return
        startAt(date)
        delegate?.onEvent(StartEvent)
        // StartEvent goes out after the drill's own start and before its first round starts.
        findCurrentChild().startAt(date)
    }

    /**
     * Brings the drill to [now]: each exercise whose time ran out by then ends at its end, and the
     * next one (or the next round's first) starts there; after the last round the drill ends.
     */
    fun tick(now: StrikeSummary) {
        // Loops so that one late tick can close several periods in a row: with two 30-second
        // exercises, a tick 65 seconds in ends both and starts the third.
        while (isActive) {
            val round = self
            val exercise = currentExercise()
            // An exercise that is not running contributes no end.
            val exerciseEnd = exercise.takeIf { it.isActive }?.estimateEndDate()
            // The round's own end competes only while the round runs and canAddChild answers true.
            val roundEnd = round.takeIf { it.isActive && it.canAddChild() }?.estimateEndDate()
            // The earliest pending end wins; with none, nothing can end by time, so tick returns.
            val end = listOfNotNull(exerciseEnd, roundEnd).minOrNull() ?: return
            // Nothing is due yet; a later tick will bring the drill forward.
            if (end > now) return
            // When the round's and the exercise's ends tie, this round branch is taken.
            if (end == roundEnd) {
                round.extendTo(end)
                // If extending did not stop the round, the same end would come back on the next
                // pass, so the loop stops instead of spinning.
                if (!round.isStopped) return
            } else {
                // An exercise fast-forwarded to its end (the live workout's skipped warm-up) ends at this tick.
                exercise.extendTo(if (end > exercise.startDate!!) end else now)
                // Same guard as for the round: an exercise that extendTo did not stop would yield
                // the same end again forever.
                if (!exercise.isStopped) return
            }
        }
    }

    /** A pause of the drill runs. */
    fun hasOpenPeriod(): Boolean = children.any { it.isActive }

    /** The drill runs, so its sounds play. */
    fun shouldScheduleSounds(): Boolean = isActive

    fun canStart(): Boolean = !isStarted

    /** Counts [strike] against the drill; false when no exercise runs at its time. */
    fun strike(strike: Strike): Boolean = tryStrike(strike, false).also { if (it) strikes += strike }

    /** A round ended: the next starts there; after the last the drill ends. */
    fun propagateEndDate(round: DrillRound, endDate: StrikeSummary) {
        // RoundEndEvent goes out before the next round starts.
        delegate?.onEvent(RoundEndEvent)
        val next = advanceToNextChild()
        // The next round starts exactly at the previous one's end, leaving no gap; after the last
        // round the drill is brought to that same end.
        if (next != null) next.startAt(endDate) else extendTo(endDate)
    }
}
