/*
 * Fixed accent, handle and corner values for the workout stack, plus border and text colours taken
 * from the Material 3 scheme.
 */
package app.theme5

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Written new: the workout stack's (app/fenritor/WorkoutScreenParts.kt) colours and corners, which stand nowhere.

/** The stack's Edit / Done text. */
val AccentColor = Color(0xFF5AA9FF)

/** The drag handle of a row being reordered. */
val DragHandleColor = Color(0xFF9098A8)

val CardCornerRadius = 12.dp

val ImageCornerRadius = 8.dp

/** The outline of the stack's list and of its add button. */
val ColorScheme.borderColor: Color get() = outline

/**
 * Text follows onBackground, so it changes with the scheme in use.
 */
val ColorScheme.textPrimary: Color get() = onBackground
