/*
 * Sizes and palette-dependent colours for the challenge result. AppTheme picks each colour by
 * Colors.isLight, takes packed longs from ThemeColors and wraps them as Compose colours.
 */
package app.theme5

import androidx.compose.ui.graphics.Color
import androidx.compose.material.Colors
import androidx.compose.ui.unit.dp

// Written new: the theme values that the challenge result (app/challenge/summary/GoalReachedKt.kt) names.
object AppDimens {
    val maxContentWidth = 600.dp
    val cornerRadius = 8.dp
}

/** A palette's colours as the screens read them, light or dark ([Colors.isLight]): the challenge result's background, the setup sheets' text, cards and dividers. */
object AppTheme {
    /**
     * The palette's own background, unchanged.
     */
    fun getBackgroundColor(colors: Colors) = colors.background

    fun primaryText(colors: Colors): Color = if (colors.isLight) ThemeColorValues.black else ThemeColorValues.white

    /**
     * Each packed long is reinterpreted as the ULong that a Compose Color wraps, so no bits
     * change.
     */
    fun secondaryText(colors: Colors): Color = Color((if (colors.isLight) ThemeColors.onSurface else ThemeColors.grey).toULong())

    fun cardBackground(colors: Colors): Color = Color((if (colors.isLight) ThemeColors.backgroundLight else ThemeColors.backgroundDark).toULong())

    fun divider(colors: Colors): Color = Color((if (colors.isLight) ThemeColors.borderLight else ThemeColors.borderDark).toULong())
}
