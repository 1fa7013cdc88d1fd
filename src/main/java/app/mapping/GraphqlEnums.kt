/*
 * Turns the backend's enum values into the app's enums by their raw strings. Workout and tutorial
 * types must match a WorkoutType key exactly, while stances match a constant's name in any letter
 * case.
 */
package app.mapping

import api.enums.ComboLevelValue
import api.enums.Stance as ApiStance
import api.enums.TutorialType
import api.enums.WorkoutType as ApiWorkoutType
import app.session.ComboLevel
import app.session.Stance
import app.workout2.WorkoutType

// The backend's enum values as the app's; a value the app does not know gives null.

fun ApiWorkoutType.toWorkoutType(): WorkoutType? = WorkoutType.entries.firstOrNull { it.key == rawValue }

fun ComboLevelValue.toComboLevel(): ComboLevel? = ComboLevel.findByName(rawValue)

/**
 * Case-insensitive, unlike the key matches, so a raw value that differs only in letter case still
 * finds its constant.
 */
fun ApiStance.toStance(): Stance? = Stance.entries.firstOrNull { it.name.equals(rawValue, ignoreCase = true) }

// A tutorial's type is one of the workout types (boxing, kickboxing).
fun TutorialType.toTutorial(): WorkoutType? = WorkoutType.entries.firstOrNull { it.key == rawValue }
