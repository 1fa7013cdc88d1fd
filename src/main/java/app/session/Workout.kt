/*
 * Carries one workout's full data and presents part of it through WorkoutSummary. Title,
 * completion flag and duration are private, so other code reads them only through the overrides
 * below. Fields from stance onward have defaults, which are mostly null, with rounds at 0 and
 * isBookmarked and isVideoOnly false, so a workout can be built from the required fields alone.
 */
package app.session

import app.workout2.FcBotOld
import app.workout2.WorkoutSummary
import app.workout2.WorkoutType
import java.time.LocalDate

data class Workout(
    val id: String,
    val identifier: Int,
    private val title: String,
    val videoUrl: String,
    val imageUrl: String,
    private val isCompleted: Boolean,
    private val duration: Int,
    val releaseDate: LocalDate?,
    // getDescription() belongs to WorkoutSummary and returns the video URL
    @get:JvmName("getWorkoutDescription")
    val description: String,
    val trainerName: String,
    val type: WorkoutType?,
    val requireTrackers: Boolean,
    val stance: Stance? = null,
    val rounds: Int? = 0,
    val level: ComboLevel? = null,
    val isBookmarked: Boolean? = false,
    val drillData: String? = null,
    val trainerId: Int? = null,
    val bestSelfSession: SessionInfo? = null,
    val averageSession: SessionInfo? = null,
    val rankings: PartnerInvite? = null,
    val isVideoOnly: Boolean = false,
    val equipment: List<Any>? = null,
    val suggestedBot: FcBotOld? = null,
    val botSessionId: Int? = null,
    val botDrillData: String? = null,
    val botId: String? = null,
) : WorkoutSummary {
    /**
     * Each override returns a constructor value directly, so a summary always reflects the data
     * the workout was built from.
     */
    override fun isCompleted() = isCompleted
    override fun getDuration() = duration
    override fun getTitle() = title
    override fun getCalories(): Int = identifier
    override fun getSubtitle(): String = imageUrl
    override fun getDescription(): String = videoUrl
    override fun getDate(): LocalDate? = releaseDate
}
