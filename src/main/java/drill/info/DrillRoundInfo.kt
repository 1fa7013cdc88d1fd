/*
 * Describes one round of a drill, with its exercises, timing, goal and sound settings under the
 * serialized names given. The total duration is added up once from the exercises' times when the
 * round is built, so later changes to the list do not update it. The private indexed view numbers
 * each exercise the first time it is read.
 */
package drill.info

import app.serialization.ReferenceTimeInstantSerializer as InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

/**
 * A round of an interval drill and it's associated exercises
 */
@Serializable
@SerialName("com.cynenix.drill.info.DrillRoundInfo")
data class DrillRoundInfo(
    @SerialName("warmup")
    val isWarmup: Boolean = false,
    @SerialName("cooldown")
    val isCooldown: Boolean = false,
    @JvmField
    val exercises: MutableList<DrillExerciseInfo> = mutableListOf(),
    @SerialName("roll")
    val shouldRollOver: Boolean = false,
    @SerialName("starting_date")
    @Serializable(with = InstantSerializer::class)
    var startDate: Instant? = null,
    @SerialName("ending_date")
    @Serializable(with = InstantSerializer::class)
    var endDate: Instant? = null,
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
    val _sound: DrillSoundInfo? = null
) {
    /**
     * EMPTY is one shared instance, so its mutable exercise list is shared by everything that uses
     * it.
     */
    companion object {
        /**
         * An empty DrillRoundInfo.
         */
        val EMPTY = DrillRoundInfo(exercises = mutableListOf())
    }

    // Numbers each exercise by its position in this round, on first access
    private val indexedExercises by lazy {
        // Numbering starts at zero and is written onto the exercise objects themselves; exercises
        // added after the first read are not numbered.
        exercises.forEachIndexed { exerciseIndex, it ->
            it.drillExerciseIndex = exerciseIndex
        }
        // Returns the same list rather than a copy.
        exercises
    }

    /**
     * Example: times 30.0, 45.4 and null add up to 75.4, which rounds to 75.
     */
    @SerialName("totalDuration")
    val totalDuration: Int = exercises.sumOf {
        // An exercise with no time counts as zero seconds.
        it.time ?: 0.0
    }.roundToInt()
}
