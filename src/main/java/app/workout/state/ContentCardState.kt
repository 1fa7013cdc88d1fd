/*
 * Abstract base for content card state; subclasses such as TrainerCardState forward every shared
 * field through this constructor, and items is untyped.
 */
package app.workout.state

import app.workout2.WorkoutType

abstract class ContentCardState(
    val identifier: Int,
    val badge: Badge?,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val items: List<Any>?,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val isVisible: Boolean,
    val workoutType: WorkoutType?,
    val isLocked: Boolean,
)
