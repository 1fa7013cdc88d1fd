/*
 * Converts the GraphQL path query's Path2 into the app's WorkoutPath in a single pass with no I/O.
 * Scalars map directly, and progress becomes a rounded percentage. Each chapter's content items
 * become a Workout, Tutorial or Video, depending on which inline fragment is present; items of any
 * other kind are dropped. Missing optional strings become empty strings, and trainer names go
 * through NameFormatter.
 */
package app.path2

import app.adapters2.Tutorial
import app.adapters2.Video
import app.format.NameFormatter
import app.graphql.Path2
import app.mapping.toComboLevel
import app.mapping.toStance
import app.mapping.toTutorial
import app.mapping.toWorkoutType
import app.session.Workout
import app.util.parseLocalDate
import com.cynenix.base.model.WorkoutPath
import com.cynenix.base.model.WorkoutPathChapter
import kotlin.math.roundToInt

/** The path service's class under the name that its users (ServiceProvider, the path details view model) give it. */
typealias PathService = PathServiceImpl

/** The mapper as the path service names it. */
val pathMapper = PathMapper

/**
 * Turns the path query's path into the app's [WorkoutPath], as the course list's paths are turned
 * (SubtitleFormatHandler): the progress in percent, the user's totals from the path's stats, and each
 * chapter's workouts, tutorials and videos with their completion (a chapter is completed when all its items are).
 */
object PathMapper {
    fun map(path: Path2): WorkoutPath {
        // version is always 0 and previouslyCompleted is always false, whatever the query returns.
        // progress is a fraction, so 0.456 becomes 45.6, which rounds to 46. totalWorkouts and
        // completedWorkouts count the content id lists, not the chapter items.
        return WorkoutPath(
            id = path.identifier,
            uuid = path.id,
            version = 0,
            name = path.name,
            description = path.shortDescription,
            descriptionDetail = path.longDescription,
            previouslyCompleted = false,
            imageUrl = path.heroImage.url,
            badgeImageUrl = path.badgeImage.url,
            userProgress = (path.progress * 100).roundToInt(),
            userTotalRounds = path.stats.totalCompletedRounds,
            userTotalPunches = path.stats.totalPunchCount,
            totalWorkouts = path.contentIds.size,
            completedWorkouts = path.completedContentIds.size,
            chapters = path.chapters.map { chapter ->
                val items = chapter.content.mapNotNull { item ->
                    val workout = item.onWorkout
                    // The fragments are checked in order: workout, then tutorial, then video. An
                    // item that carries more than one fragment therefore becomes the first of
                    // these.
                    val tutorial = item.onTutorial
                    val video = item.onVideo
                    when {
                        // The comparison isCompleted == true turns a null flag into false, and
                        // trackers is handled the same way.
                        workout != null -> Workout(
                            id = workout.id,
                            identifier = workout.identifier,
                            title = workout.workoutTitle ?: "",
                            videoUrl = workout.signedVideoURL,
                            imageUrl = workout.workoutImage?.url ?: "",
                            isCompleted = workout.isCompleted == true,
                            duration = workout.duration,
                            releaseDate = workout.releaseDate.parseLocalDate(),
                            description = workout.description ?: "",
                            trainerName = NameFormatter.format(
                                firstName = workout.trainer?.firstName ?: "",
                                lastName = workout.trainer?.lastName ?: "",
                                fullName = null,
                                nickName = workout.trainer?.nickname ?: ""
                            ),
                            level = workout.comboLevel?.toComboLevel(),
                            requireTrackers = workout.trackers == true,
                            type = workout.workoutType.toWorkoutType(),
                            rounds = workout.numberOfRounds,
                            stance = workout.stance?.toStance(),
                            isBookmarked = workout.isBookmarked
                        )
                        // Unlike for workouts, the tutorial's title and image URL are read as
                        // non-null, and type is null whenever tutorialType is null.
                        tutorial != null -> Tutorial(
                            id = tutorial.id,
                            identifier = tutorial.identifier,
                            title = tutorial.tutorialTitle,
                            videoUrl = tutorial.signedVideoURL,
                            imageUrl = tutorial.tutorialImage.url,
                            isCompleted = tutorial.isCompleted == true,
                            duration = tutorial.duration,
                            releaseDate = tutorial.releaseDate.parseLocalDate(),
                            description = tutorial.description ?: "",
                            trainerName = NameFormatter.format(
                                firstName = tutorial.trainer?.firstName ?: "",
                                lastName = tutorial.trainer?.lastName ?: "",
                                fullName = null,
                                nickName = tutorial.trainer?.nickname ?: ""
                            ),
                            type = tutorial.tutorialType?.toTutorial()
                        )
                        // A video has no trainer, level or type, and a missing image becomes an
                        // empty URL.
                        video != null -> Video(
                            id = video.id,
                            identifier = video.identifier,
                            title = video.videoTitle,
                            videoUrl = video.signedVideoURL,
                            imageUrl = video.videoImage?.url ?: "",
                            isCompleted = video.isCompleted == true,
                            releaseDate = video.releaseDate.parseLocalDate(),
                            duration = video.duration
                        )
                        else -> null
                    }
                }
                // all() on an empty list is true, so a chapter whose items were all dropped counts
                // as completed. For example, items [done, not done] give false, and [] gives true.
                WorkoutPathChapter(chapter.title, chapter.subtitle, items.all { it.isCompleted }, items)
            }
        )
    }
}
