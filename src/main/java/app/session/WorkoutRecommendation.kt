/*
 * Recommendation for a single workout, identified by workoutIdentifier. Duration, level, rounds,
 * trainer, type, release date and bookmark state are nullable, so a display must handle each one
 * being absent.
 */
package app.session

import app.workout2.WorkoutType
import java.time.LocalDate

data class WorkoutRecommendation(
    val duration: Int?,
    val imageUrl: String,
    val isBookmarked: Boolean?,
    val level: ComboLevel?,
    val numberOfRounds: Int?,
    val releaseDate: LocalDate?,
    val title: String,
    val trainerName: String?,
    val type: WorkoutType?,
    val workoutIdentifier: Int,
) : Recommendation
