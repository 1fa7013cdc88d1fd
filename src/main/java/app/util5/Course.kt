/*
 * Holds one course as shown in listings: its images, text, schedule, opt-in state, progress and
 * next workout. Two flags are derived from the fields at construction: completion from progress,
 * and path membership from the type.
 */
package app.util5

import api.enums.BoxingCategory
import app.session.Workout
import java.time.LocalDateTime

data class Course(
    val id: String,
    val identifier: Int,
    val title: String,
    val subtitle: String,
    val details: String? = null,
    val cardImageUrl: String,
    val heroImageUrl: String,
    val skillLevel: String?,
    val numberOfWeeks: Int?,
    val numberOfActiveDays: Int,
    val cardPosition: Int?,
    val progress: Float,
    val isOptedIn: Boolean,
    val optInDate: LocalDateTime? = null,
    val optOutDate: LocalDateTime? = null,
    val lastSessionDate: LocalDateTime?,
    val nextContentTitle: String?,
    val type: EdgeAdapter,
    val programType: ArrayList<BoxingCategory>,

    val minutesPerDayMin: Int? = null,
    val minutesPerDayMax: Int? = null,

    val nextWorkout: Workout? =null
) {

    /**
     * Progress is a fraction, so 1.0 or above counts as complete and 0.99 does not.
     */
    val isComplete = progress >= 1.0f
    val isPathCourse = type == EdgeAdapter.PATH

    /**
     * Lists every constructor field in declaration order, so any field added to the class must
     * also be added here.
     */
    override fun toString(): String {
        return "Course(id=$id, identifier=$identifier, title=$title, subtitle=$subtitle, details=$details, cardImageUrl=$cardImageUrl, heroImageUrl=$heroImageUrl, skillLevel=$skillLevel, numberOfWeeks=$numberOfWeeks, numberOfActiveDays=$numberOfActiveDays, cardPosition=$cardPosition, progress=$progress, isOptedIn=$isOptedIn, optInDate=$optInDate, optOutDate=$optOutDate, lastSessionDate=$lastSessionDate, nextContentTitle=$nextContentTitle, type=$type, programType=$programType, minutesPerDayMin=$minutesPerDayMin, minutesPerDayMax=$minutesPerDayMax, nextWorkout=$nextWorkout)"
    }
}
