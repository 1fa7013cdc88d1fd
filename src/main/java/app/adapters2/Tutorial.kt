package app.adapters2

import api.fragments.ApolloTutorial
import app.session.TutorialKind
import app.ui.helpers.ComposeHelpers
import app.workout2.WorkoutSummary
import mappers.CollectionUtils
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * Tutorial summary for the workout lists. trainerId is never set by toTutorial, so it stays null
 * there.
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
    private val description: String,
    val trainerName: String,
    val type: TutorialKind?,

    val trainerId: TrainerId? = null
) : WorkoutSummary {
    override fun isCompleted() = isCompleted
    override fun getDuration() = duration
    override fun getTitle() = title
    override fun getSubtitle(): String = imageUrl
    override fun getDescription(): String = videoUrl
    override fun getDate() = releaseDate
    override fun getWorkoutId() = identifier
}

/**
 * The override takes priority over the server's completion flag. Duration is divided by 60 and
 * rounded, so 150 becomes 3.
 */
fun toTutorial(apolloTutorial: ApolloTutorial, completedOverride: Boolean?): Tutorial {
    return Tutorial(
        id = apolloTutorial.id,
        identifier = apolloTutorial.identifier,
        title = apolloTutorial.title,
        videoUrl = apolloTutorial.signedVideoUrl,
        imageUrl = apolloTutorial.image.url,
        isCompleted = completedOverride ?: (apolloTutorial.isCompleted == true),
        releaseDate = apolloTutorial.releaseDate?.let(ComposeHelpers::parseUrl)?.date,
        duration = (apolloTutorial.duration / 60f).roundToInt(),
        description = apolloTutorial.description ?: "",
        trainerName = apolloTutorial.trainer?.nickname
            ?: listOfNotNull(
                apolloTutorial.trainer?.firstName,
                apolloTutorial.trainer?.lastName
            ).joinToString(" "),
        type = apolloTutorial.type?.let(CollectionUtils::toTutorialKind)
    )
}
