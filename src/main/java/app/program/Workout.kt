/*
 * A program's workout, exposed through WorkoutSummary. Its interface getters read constructor
 * fields directly: getCalories returns identifier, getDescription returns videoUrl, getSubtitle
 * returns imageUrl and getDate returns releaseDate. A special-type flag and a formatted trainer
 * name are computed once, at construction. Read-only aliases give the detail screen its own names
 * for some fields. Equality covers all thirteen constructor fields, and the hash and the text form
 * also include a constant false for isVideoOnly.
 */
package app.program

import app.workout2.WorkoutSummary
import java.time.LocalDate
import app.format.NameFormatter

class Workout(
    val id: String,
    val identifier: Int,
    private val title: String,
    val imageUrl: String,
    private val duration: Int,
    val videoUrl: String,
    private val isCompleted: Boolean,
    val releaseDate: LocalDate?,
    val numberOfRounds: Int,
    val comboLevel: String,
    val hasTrackers: Boolean,
    val trainer: Trainer,
    val type: String
) : WorkoutSummary {
    /**
     * title, duration and isCompleted are private, so callers reach them only through these
     * interface overrides and getCompleted.
     */
    override fun isCompleted() = isCompleted
    override fun getDuration() = duration
    override fun getTitle() = title
    /**
     * Computed once from type when the object is built, so a later change to WorkoutTypes.types
     * does not affect workouts that already exist.
     */
    val isSpecialType: Boolean = WorkoutTypes.types.contains(type)
    /**
     * Passes the trainer's first, last and nick names with null in the third position, and caches
     * the result so the formatter runs only once per workout.
     */
    val trainerDisplayName: String = NameFormatter.format(
        trainer.firstName,
        trainer.lastName,
        null,
        trainer.nickName
    )

    override fun getCalories(): Int {
        return identifier
    }

    // The program detail screen's names (app/compose5/ProgramScreenKt.kt) for the fields above; the loaded program
    // holds no lock of its own for a workout.
    val level: String get() = comboLevel
    val rounds: Int get() = numberOfRounds
    val trainerName: String get() = trainerDisplayName
    val isLocked: Boolean get() = false

    /**
     * Returns the same value as isCompleted(), for callers that use this name.
     */
    fun getCompleted(): Boolean {
        return isCompleted
    }

    /**
     * Returns null when the workout has no release date.
     */
    override fun getDate(): LocalDate? {
        return releaseDate
    }

    override fun getDescription(): String {
        return videoUrl
    }

    override fun getSubtitle(): String {
        return imageUrl
    }

    /**
     * Checks every constructor field, with the trainer compared through Trainer.equals. Workouts
     * that share an id but differ in any other field are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Workout) return false
        val otherWorkout = other as Workout
        if (this.id != otherWorkout.id) return false
        if (this.identifier != otherWorkout.identifier) return false
        if (this.title != otherWorkout.title) return false
        if (this.imageUrl != otherWorkout.imageUrl) return false
        if (this.duration != otherWorkout.duration) return false
        if (this.videoUrl != otherWorkout.videoUrl) return false
        if (this.isCompleted != otherWorkout.isCompleted) return false
        if (this.releaseDate != otherWorkout.releaseDate) return false
        if (this.numberOfRounds != otherWorkout.numberOfRounds) return false
        if (this.comboLevel != otherWorkout.comboLevel) return false
        if (this.hasTrackers != otherWorkout.hasTrackers) return false
        if (this.trainer != otherWorkout.trainer) return false
        if (this.type != otherWorkout.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = identifier.hashCode() + result * 31
        result = title.hashCode() + result * 31
        result = imageUrl.hashCode() + result * 31
        result = duration.hashCode() + result * 31
        result = videoUrl.hashCode() + result * 31
        result = isCompleted.hashCode() + result * 31
        // A null release date adds 0 at this step, so two workouts without dates still hash alike.
        result = (releaseDate?.hashCode() ?: 0) + result * 31
        result = numberOfRounds.hashCode() + result * 31
        result = comboLevel.hashCode() + result * 31
        result = hasTrackers.hashCode() + result * 31
        result = trainer.hashCode() + result * 31
        result = type.hashCode() + result * 31
        // isVideoOnly is always false
        result = false.hashCode() + result * 31
        return result
    }

    /**
     * The text form labels hasTrackers as "trackers" and always ends with isVideoOnly=false.
     */
    override fun toString(): String {
        val sb = StringBuilder("Workout(id=")
        sb.append(id)
        sb.append(", identifier=")
        sb.append(identifier)
        sb.append(", title=")
        sb.append(title)
        sb.append(", imageUrl=")
        sb.append(imageUrl)
        sb.append(", duration=")
        sb.append(duration)
        sb.append(", videoUrl=")
        sb.append(videoUrl)
        sb.append(", isCompleted=")
        sb.append(isCompleted)
        sb.append(", releaseDate=")
        sb.append(releaseDate)
        sb.append(", numberOfRounds=")
        sb.append(numberOfRounds)
        sb.append(", comboLevel=")
        sb.append(comboLevel)
        sb.append(", trackers=")
        sb.append(hasTrackers)
        sb.append(", trainer=")
        sb.append(trainer)
        sb.append(", type=")
        sb.append(type)
        sb.append(", isVideoOnly=")
        sb.append(false)
        sb.append(")")
        return sb.toString()
    }
}
