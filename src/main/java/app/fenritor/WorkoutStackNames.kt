package app.fenritor

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

// Written new: the names that the workout stack's composables (WorkoutScreenParts.kt) use and that stand nowhere.

/**
 * The stack list's scroll connection (its decompiled form is ScreenSpacing.java): it consumes nothing before or
 * after a scroll and no fling velocity, so the page around the list scrolls as usual.
 */
class WorkoutListScrollConnection : NestedScrollConnection

/** A row's second line. */
val ColorScheme.textSecondary: Color get() = onSurfaceVariant

/** A row's key in the list: the workout's id. */
val StackedWorkout.id: Int get() = workoutId
