/*
 * Models one recorded drill for kotlinx.serialization: its rounds, own and opponent strikes,
 * heart-rate readings, pauses, timing, goal and sound settings. Every constructor parameter has a
 * default, so decoding accepts input that lacks any key. Several properties are mapped to
 * snake_case keys, while the others keep their Kotlin names.
 */
package drill.info

import app.drill2.TimedValue as DrillHeartRateReading
import app.serialization.HeartRateSerializer
import app.serialization.ReferenceTimeInstantSerializer
import app.strike.Idle
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Each heart-rate element is encoded by HeartRateSerializer, and both dates by
 * ReferenceTimeInstantSerializer. hasSpecialStrike is declared in the body, so equals, hashCode,
 * toString and copy leave it out. copy recomputes it from the new rounds. pauses, startDate and
 * endDate are var and can change after construction.
 */
@Serializable
data class DrillInfo(
    @SerialName("start_time")
    val startTime: Double = 0.0,
    val rounds: List<DrillRoundInfo> = ArrayList(),
    val strikes: List<DrillExerciseInfo> = ArrayList(),
    val opponentStrikes: List<DrillExerciseInfo> = ArrayList(),
    @SerialName("heart_rate")
    val heartRateReadings: List<@Serializable(with = HeartRateSerializer::class) DrillHeartRateReading> = ArrayList(),
    val opponentHeartRateReadings: List<@Serializable(with = HeartRateSerializer::class) DrillHeartRateReading> = ArrayList(),
    @SerialName("ui")
    val uiInfo: DrillUIInfo = DrillUIInfo.DEFAULT,
    @SerialName("music_source")
    val musicSource: MusicSource = MusicSource.RADIO,
    var pauses: List<DrillPauseInfo> = emptyList(),
    @SerialName("roll")
    val shouldRollOver: Boolean = false,
    @SerialName("starting_date")
    @Serializable(with = ReferenceTimeInstantSerializer::class)
    var startDate: Instant? = null,
    @SerialName("ending_date")
    @Serializable(with = ReferenceTimeInstantSerializer::class)
    var endDate: Instant? = null,
    val time: Double? = null,
    @SerialName("output")
    val outputGoal: Double? = null,
    @SerialName("goal")
    val endsAtGoal: Boolean = false,
    @SerialName("punch_count")
    val _punch_count: Int? = null,
    @SerialName("reps")
    val _reps: Int? = null,
    @SerialName("sounds")
    val _sounds: List<DrillSoundInfo>? = null,
    @SerialName("sound")
    val _sound: DrillSoundInfo? = null,
) {
    // True when any exercise of any round tracks something other than Idle.
    @Transient
    val hasSpecialStrike: Boolean = rounds.flatMap { it.exercises }.any { it.tracking !is Idle }
}
