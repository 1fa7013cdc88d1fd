/*
 * Describes one drill exercise as a serializable record whose JSON keys are renamed through
 * SerialName, and every field has a default, so missing keys decode to empty, false, Idle.INSTANCE
 * or null. The secondary constructor copies only the setup fields, so startDate, endDate,
 * fastForwardDuration and index start null again.
 */
package drill.info

import app.serialization.DrillStrikeTrackingSerializer
import app.serialization.ReferenceTimeInstantSerializer
import app.strike.Idle
import app.strike.PacketEvent
import kotlinx.datetime.Instant as StrikeSummary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Because drillExerciseIndex is declared in the class body, equals, hashCode and copy ignore it.
 * In the secondary constructor, when both _sounds and _sound are null, _sounds becomes an empty
 * list rather than null.
 */
@Serializable
data class DrillExerciseInfo(
    val designator: String = "",
    @SerialName("rest")
    @JvmField
    val isRest: Boolean = false,
    @SerialName("track")
    @Serializable(DrillStrikeTrackingSerializer::class)
    val tracking: PacketEvent = Idle.INSTANCE,
    @SerialName("starting_date")
    @Serializable(ReferenceTimeInstantSerializer::class)
    var startDate: StrikeSummary? = null,
    @SerialName("ending_date")
    @Serializable(ReferenceTimeInstantSerializer::class)
    var endDate: StrikeSummary? = null,
    var fastForwardDuration: Double? = null,
    @JvmField
    val time: Double? = null,
    @SerialName("output")
    val outputGoal: Double? = null,
    @SerialName("goal")
    val endsAtGoal: Boolean = false,
    val index: Int? = null,
    @SerialName("punch_count")
    val _punch_count: Int? = null,
    @SerialName("reps")
    val _reps: Int? = null,
    @SerialName("sounds")
    val _sounds: List<DrillSoundInfo>? = null,
    @SerialName("sound")
    val _sound: DrillSoundInfo? = null,
) {
    // Copies the exercise setup, folding reps into the punch count and a single sound into the sound list
    constructor(
        info: DrillExerciseInfo
    ) : this(
        designator = info.designator,
        isRest = info.isRest,
        tracking = info.tracking,
        time = info.time,
        outputGoal = info.outputGoal,
        endsAtGoal = info.endsAtGoal,
        _punch_count = info._punch_count ?: info._reps,
        _sounds = info._sounds ?: listOfNotNull(info._sound),
    )

    // The exercise's position in its round, numbered by DrillRoundInfo; not part of the payload.
    @Transient
    var drillExerciseIndex: Int? = null
}
