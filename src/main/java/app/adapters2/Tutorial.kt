/*
 * Defines Tutorial, the WorkoutSummary built from a tutorial fragment, and toTutorial, which fills
 * it. Completion, release date and duration are derived the same way toVideo derives them. The
 * trainer's display name and the workout type are worked out from optional server fields.
 */
package app.adapters2

import api.fragments.ApolloTutorial
import util.DateTimeUtil
import java.time.ZoneId
import app.workout2.WorkoutSummary
import app.workout2.WorkoutType
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * title, isCompleted and duration are private, so Kotlin generates no getters that would clash
 * with the WorkoutSummary overrides below. The description getter is renamed to
 * getTutorialDescription for the same reason, since getDescription returns videoUrl.
 */
data class Tutorial(
    val id: String,
    val identifier: Int,
    private val title: String,
    val videoUrl: String,
    val imageUrl: String,
    private val isCompleted: Boolean,
    private val duration: Int,
    val releaseDate: LocalDate?,
    @get:JvmName("getTutorialDescription")
    val description: String,
    val trainerName: String,
    val type: WorkoutType?,

    val trainerId: Int? = null
) : WorkoutSummary {
    override fun isCompleted() = isCompleted
    override fun getDuration() = duration
    override fun getTitle() = title
    override fun getSubtitle(): String = imageUrl
    override fun getDescription(): String = videoUrl
    override fun getDate() = releaseDate
    override fun getCalories() = identifier
}

/**
 * The trainer name uses the nickname when there is one. Otherwise it joins the first and last
 * names with a space and skips any that are missing, so a first name alone gives just that name
 * and no trainer gives an empty string. trainerId is not set here and stays null.
 */
fun toTutorial(apolloTutorial: ApolloTutorial, completedOverride: Boolean?): Tutorial {
    return Tutorial(
        id = apolloTutorial.id,
        identifier = apolloTutorial.identifier,
        title = apolloTutorial.title,
        videoUrl = apolloTutorial.signedVideoURL,
        imageUrl = apolloTutorial.image.url,
        isCompleted = completedOverride ?: (apolloTutorial.isCompleted == true),
        releaseDate = apolloTutorial.releaseDate?.let { DateTimeUtil.parseDateInZone(it, ZoneId.systemDefault()) },
        duration = (apolloTutorial.duration / 60f).roundToInt(),
        description = apolloTutorial.description ?: "",
        trainerName = apolloTutorial.trainer?.nickname
            ?: listOfNotNull(
                apolloTutorial.trainer?.firstName,
                apolloTutorial.trainer?.lastName
            ).joinToString(" "),
        // The tutorial's type names the workout type with the same key (boxing, kickboxing).
        type = apolloTutorial.type?.let { t -> WorkoutType.entries.firstOrNull { it.key == t.rawValue } }
    )
}
