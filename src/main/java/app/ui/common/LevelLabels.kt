/*
 * Turns a ComboLevel into the WorkoutLabelState a card draws: a string resource per level plus
 * fixed colours from ThemeColors, the same for every level.
 */
package app.ui.common

import androidx.compose.ui.graphics.Color
import app.session.ComboLevel
import app.theme5.ThemeColors
import app.workout.state.WorkoutLabelState
import com.cynenix.android.R

/**
 * The workout's level as a card label: its name on a filled grey tag, dark text on light grey in
 * the light theme and light text on dark grey in the dark one.
 */
fun ComboLevel.toLevelInfo(): WorkoutLabelState {
    // An exhaustive when with no else branch, so adding a ComboLevel constant fails compilation
    // until it gets a label.
    val name = when (this) {
        ComboLevel.OPEN -> R.string.label_workout_level_open
        ComboLevel.BEGINNER -> R.string.label_workout_level_beginner
        ComboLevel.INTERMEDIATE -> R.string.label_workout_level_intermediate
        ComboLevel.ADVANCED -> R.string.label_workout_level_advanced
    }
    return WorkoutLabelState(
        name,
        false,
        Color(ThemeColors.outline.toULong()),
        Color(ThemeColors.navy.toULong()),
        Color(ThemeColors.onSurface.toULong()),
        Color(ThemeColors.outline.toULong()),
    )
}
