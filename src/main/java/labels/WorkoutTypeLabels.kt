/*
 * Maps six workout types to the string resources of their tab labels. Every other type yields
 * null, so a type that the picker's tabs do not show gets no label.
 */
package labels

import app.workout2.WorkoutType
import com.cynenix.android.R

/** The label of a workout picker's tab: the six types that the picker's tabs show (WorkoutTabRoute), else none. */
fun getWorkoutTypeLabel(type: WorkoutType): Int? = when (type) {
    WorkoutType.BOXING -> R.string.label_workout_type_boxing
    WorkoutType.KICKBOXING -> R.string.label_workout_type_kickboxing
    WorkoutType.STRENGTH -> R.string.label_workout_type_strength
    WorkoutType.CONDITIONING -> R.string.label_workout_type_conditioning
    WorkoutType.CORE -> R.string.label_workout_type_core
    WorkoutType.MOBILITY -> R.string.label_workout_type_mobility
    else -> null
}
