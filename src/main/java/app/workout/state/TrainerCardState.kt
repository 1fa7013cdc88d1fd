/*
 * Trainer card state that extends ContentCardState with workout, trainer, duration and round
 * details and also acts as a ListItem. Base fields are forwarded unchanged, isLocked defaults to
 * false, and isFeatured is the only mutable field.
 */
package app.workout.state

import app.workout2.WorkoutType
import util.checkFlag

class TrainerCardState(
    identifier: Int,
    badge: Badge?,
    title: String,
    subtitle: String,
    imageUrl: String,
    items: List<Any>?,
    isEnabled: Boolean,
    isSelected: Boolean,
    isVisible: Boolean,
    workoutType: WorkoutType?,
    isLocked: Boolean = false,
    val workoutId: String?,
    val workoutName: String?,
    val trainerName: String,
    val durationSeconds: Int,
    val maxRounds: Int,
    val isCompleted: Boolean,
    var isFeatured: Boolean = false,
) : ContentCardState(
    identifier,
    badge,
    title,
    subtitle,
    imageUrl,
    items,
    isEnabled,
    isSelected,
    isVisible,
    workoutType,
    isLocked,
), ListItem {
    /**
     * Passes isSelected to checkFlag once per construction, after the base class fields are set.
     */
    init {
        checkFlag(isSelected)
    }
}
