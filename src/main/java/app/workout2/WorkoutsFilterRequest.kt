/*
 * Describes a serializable workout query filter, with nullable criteria and defaults for visible,
 * available, non-tutorial workouts released before the current UTC day.
 */
package app.workout2

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable

/**
 * The releaseDateLessThan default is recomputed each time a request is built without one, so one
 * created at 15:30 UTC gets that day's midnight as an ISO offset string ending in Z.
 */
@Serializable
data class WorkoutsFilterRequest(
    val limit: Int? = 0,
    val isCompleted: Boolean? = null,
    val isBookmarked: Boolean? = null,
    val workoutTagIds: List<Long>? = null,
    val workoutTypes: Set<WorkoutType>? = null,
    val rounds: List<Int>? = null,
    val durations: List<Int> = listOf(),
    val trainerIds: List<Long>? = null,
    val workoutLevels: List<String>? = null,
    val workoutSubtypes: List<String>? = null,
    val areTrackersRequired: Boolean? = null,
    val isTutorial: Boolean = false,
    val workoutIds: List<Long>? = null,
    val excludedWorkoutIds: List<Long>? = null,
    val visible: Boolean? = true,
    val available: Boolean = true,
    val releaseDateGreaterThan: String? = null,
    // Defaults to the start of the current day in UTC.
    val releaseDateLessThan: String? = ZonedDateTime.now(ZoneOffset.UTC).minusDays(0).toLocalDate().atStartOfDay(
        ZoneOffset.UTC
    )
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
    val equipment: List<String>? = null
)
