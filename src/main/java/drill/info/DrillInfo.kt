package drill.info

import app.strike.Idle
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any field still decodes. hasSpecialStrike is
 * computed once at construction from rounds and is not a constructor parameter, so it is never
 * read from the payload; pauses, startDate and endDate are var and can change after construction
 * while the value stays fixed.
 */
@Serializable
data class DrillInfo(
    val startTime: Double = 0.0,
    val rounds: List<DrillRoundInfo> = ArrayList(),
    val strikes: List<DrillExerciseInfo> = ArrayList(),
    val opponentStrikes: List<DrillExerciseInfo> = ArrayList(),
    val heartRateReadings: List<DrillHeartRateReading> = ArrayList(),
    val opponentHeartRateReadings: List<DrillHeartRateReading> = ArrayList(),
    val uiInfo: DrillUIInfo = DrillUIInfo.DEFAULT,
    val musicSource: MusicSource = MusicSource.RADIO,
    var pauses: List<DrillPauseInfo> = emptyList(),
    val shouldRollOver: Boolean = false,
    var startDate: Instant? = null,
    var endDate: Instant? = null,
    val time: Double? = null,
    val outputGoal: Double? = null,
    val endsAtGoal: Boolean = false,
    val _punch_count: Int? = null,
    val _reps: Int? = null,
    val _sounds: List<DrillSoundInfo>? = null,
    val _sound: DrillSoundInfo? = null,
) {
    // True when any exercise of any round tracks something other than Idle.
    val hasSpecialStrike: Boolean = rounds.flatMap { it.exercises }.any { it.tracking !is Idle }
}
