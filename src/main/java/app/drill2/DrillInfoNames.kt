/*
 * Extension properties that only forward to fields of the drill info classes, so reading or
 * writing one reads or writes the info object itself; the drill nodes read the info through these
 * names.
 */
package app.drill2

import drill.info.DrillExerciseInfo
import drill.info.DrillPauseInfo
import drill.info.DrillRoundInfo
import drill.info.DrillSoundInfo
import time.StrikeSummary

// The names under which the drill's rounds read their info's fields.

/** The round's sounds; a single sound where it has no list. */
val DrillRoundInfo.signals: List<DrillSoundInfo>? get() = _sounds
/**
 * Read from _sound as it stands; nothing here chooses between it and signals.
 */
val DrillRoundInfo.signal: DrillSoundInfo? get() = _sound

/** When the round ended. */
var DrillRoundInfo.stopDate: StrikeSummary?
    get() = endDate
    set(value) {
        // Writes straight through to endDate, so the round's end is kept with its saved info.
        endDate = value
    }

/** A round that rolls over repeats its exercises (copies of them) until its time is up. */
val DrillRoundInfo.extendable: Boolean get() = shouldRollOver
/**
 * The same flag as extendable, under a second name.
 */
val DrillRoundInfo.repeating: Boolean get() = shouldRollOver

/**
 * The round's own time; null when the info sets none.
 */
val DrillRoundInfo.targetDuration: Double? get() = time

/** The punch count that the round asks for; its reps where it gives no punch count. */
val DrillRoundInfo.strikeLimit: Int? get() = _punch_count
/**
 * The round's reps, read on their own; strikeLimit does not consult them, so any fallback is up to
 * the caller.
 */
val DrillRoundInfo.defaultStrikeLimit: Int? get() = _reps

val DrillExerciseInfo.signals: List<DrillSoundInfo>? get() = _sounds
val DrillExerciseInfo.signal: DrillSoundInfo? get() = _sound
/**
 * Null for an exercise that runs until its strike goal; hasFixedDuration tests exactly this null.
 */
val DrillExerciseInfo.targetDuration: Double? get() = time

/** An exercise of a set time (others run until their strike goal is reached). */
val DrillExerciseInfo.hasFixedDuration: Boolean get() = time != null

/** When the pause ended. */
var DrillPauseInfo.stopDate: StrikeSummary?
    get() = endDate
    set(value) {
        // Writes straight through to the pause's endDate.
        endDate = value
    }
