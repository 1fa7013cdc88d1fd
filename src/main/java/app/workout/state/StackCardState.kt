/*
 * Immutable stack card state usable as a ListItem; level, workout type, trainer name and
 * completion count may be null.
 */
package app.workout.state

import app.session.ComboLevel
import app.workout2.WorkoutType

data class StackCardState(
    val id: String,
    val title: String,
    val imageUrl: String,
    val level: ComboLevel?,
    val workoutType: WorkoutType?,
    val trainerName: String?,
    val membersCompletedCount: Int?,
    val isNew: Boolean,
) : ListItem
