/*
 * Exposes the sound fields of drills, rounds and exercises under public names. Each is a plain
 * read of its underscored field, giving a list of sounds or a single one.
 */
package app.scheduler

import drill.info.DrillExerciseInfo
import drill.info.DrillInfo
import drill.info.DrillRoundInfo
import drill.info.DrillSoundInfo

// The sounds of a drill, a round and an exercise (a list, else a single sound), as the drill's tick reads them.
val DrillInfo.sounds: List<DrillSoundInfo?>? get() = _sounds
val DrillInfo.sound: DrillSoundInfo? get() = _sound
val DrillRoundInfo.sounds: List<DrillSoundInfo?>? get() = _sounds
val DrillRoundInfo.sound: DrillSoundInfo? get() = _sound
val DrillExerciseInfo.sounds: List<DrillSoundInfo?>? get() = _sounds
val DrillExerciseInfo.sound: DrillSoundInfo? get() = _sound
