/*
 * Carries a workout's identity, video URL, duration, title, image, trainer, round count, type,
 * combo level and stance.
 */
package app.graphql

import api.enums.ComboLevelValue
import api.enums.WorkoutType
import api.enums.Stance

/**
 * Only id, identifier, signedVideoURL, duration and workoutType are non-null, and every other
 * property accepts null.
 */
data class OnWorkout(
    val id: String,
    val identifier: Int,
    val isCompleted: Boolean?,
    val isBookmarked: Boolean?,
    val releaseDate: String?,
    val signedVideoURL: String,
    val workoutTitle: String?,
    val duration: Int,
    val workoutImage: WorkoutImage?,
    val description: String?,
    val trainer: Trainer3?,
    val numberOfRounds: Int?,
    val trackers: Boolean?,
    val workoutType: WorkoutType,
    val comboLevel: ComboLevelValue?,
    val stance: Stance?
)
