/*
 * Label style with an optional resource id, outline flag, and separate light and dark colors.
 */
package app.workout.state

import androidx.compose.ui.graphics.Color

data class WorkoutLabelState(
    val labelResId: Int?,
    val outlined: Boolean,
    val colorLight: Color,
    val colorDark: Color,
    val textColorLight: Color,
    val textColorDark: Color,
)
