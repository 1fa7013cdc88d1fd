/*
 * Extension properties and functions that give the drill's round, exercise and drill records the
 * view model's names. Most are plain renames; start and complete skip their work when the date is
 * null.
 */
package app.drill

import app.drill2.DrillRound
import app.drill2.ExerciseNode
import drill.info.DrillExerciseInfo
import drill.info.DrillInfo
import drill.info.DrillPauseInfo
import drill.info.DrillRoundInfo
import kotlinx.datetime.Instant

// What the live workout's view model reads of the drill's rounds and records, under its names.

val DrillRound.data: DrillRoundInfo get() = info

/**
 * Keeps only the round's child periods that are ExerciseNode and drops every other kind of child.
 */
val DrillRound.exercises: List<ExerciseNode> get() = childPeriods.filterIsInstance<ExerciseNode>()

/** The round's time, null for a round without one. */
fun DrillRound.duration(): Double? = targetDuration

/** Starts the round at [date] (nothing without a date: the drill has not started). */
fun DrillRound.start(date: Instant?) {
    if (date != null) startAt(date)
}

/**
 * As with start, a null date leaves the round untouched; otherwise the date goes to extendTo.
 */
fun DrillRound.complete(date: Instant?) {
    if (date != null) extendTo(date)
}

val DrillRoundInfo.startedAt: Instant? get() = startDate

val DrillExerciseInfo.duration: Double? get() = time

/** The time of the exercise that was skipped over (fast-forwarded). */
var DrillExerciseInfo.elapsed: Double?
    get() = fastForwardDuration
    set(value) {
        // Writes straight through to fastForwardDuration, so setting elapsed to null clears the
        // skipped time.
        fastForwardDuration = value
    }

/** Seconds of intro video before the drill starts. */
val DrillInfo.introDuration: Double get() = startTime

val DrillInfo.startedAt: Instant? get() = startDate

var DrillInfo.events: List<DrillPauseInfo>
    get() = pauses
    set(value) {
        pauses = value
    }
