/*
 * Holds a workout path as the response delivers it, with one nested type for each level. The path
 * has Image and Stats values and a list of Chapter. Each Chapter holds a list of Content, and each
 * Content carries one of OnWorkout, OnTutorial or OnVideo. Code that reads an item finds its kind
 * by checking which of the three fields is non-null.
 */
package app.graphql

import api.enums.ComboLevelValue
import api.enums.Stance
import api.enums.TutorialType
import api.enums.WorkoutType

/**
 * A workout path as the backend sends it: its chapters hold workouts, tutorials and videos (one of
 * onWorkout, onTutorial, onVideo is set, by the item's type). contentIds are the ids the user has
 * completed, allContentIds every id of the path.
 */
data class WorkoutPath2(
    val id: Int,
    val identifier: String,
    val name: String,
    val shortDescription: String,
    val longDescription: String?,
    val heroImage: Image,
    val cardImage: Image,
    val progress: Double,
    val stats: Stats,
    val contentIds: List<String>,
    val allContentIds: List<String>,
    val chapters: List<Chapter>,
) {
    /**
     * Image carries only a url. heroImage and cardImage are required, while a workout's or a
     * video's image may be absent.
     */
    data class Image(val url: String)

    /**
     * Both of Stats' values are nullable, unlike the path's own progress, which is a required
     * Double.
     */
    data class Stats(val hours: Int?, val progress: Int?)

    data class Chapter(val title: String?, val subtitle: String?, val content: List<Content>)

    /**
     * Nothing in the type forces exactly one field to be set, so code reading a Content has to
     * handle every field being null.
     */
    data class Content(val onWorkout: OnWorkout?, val onTutorial: OnTutorial?, val onVideo: OnVideo?)

    /**
     * Every part of a trainer's name is nullable, so a display name has to cope with any part
     * missing.
     */
    data class Trainer(val firstName: String?, val lastName: String?, val nickname: String?)

    /**
     * Only a workout carries the type, rounds, stance, combo level, trackers flag and bookmark
     * state. A tutorial or a video has none of these.
     */
    data class OnWorkout(
        val id: String,
        val identifier: Int,
        val workoutTitle: String?,
        val signedVideoURL: String,
        val workoutImage: Image?,
        val duration: Int,
        val releaseDate: String?,
        val description: String?,
        val trainer: Trainer?,
        val comboLevel: ComboLevelValue?,
        val trackers: Boolean?,
        val workoutType: WorkoutType,
        val numberOfRounds: Int?,
        val stance: Stance?,
        val isBookmarked: Boolean?,
    )

    data class OnTutorial(
        val id: String,
        val identifier: Int,
        val tutorialTitle: String,
        val signedVideoURL: String,
        val tutorialImage: Image,
        val duration: Int,
        val releaseDate: String?,
        val description: String?,
        val trainer: Trainer?,
        val tutorialType: TutorialType?,
    )

    data class OnVideo(
        val id: String,
        val identifier: Int,
        val videoTitle: String,
        val signedVideoURL: String,
        val videoImage: Image?,
        val releaseDate: String?,
        val duration: Int,
    )
}
