/*
 * Wraps a caller's modifier in card styling: a rounded clip, the card background and a 1dp border
 * whose colour follows the theme. paddingDp serves as the corner radius. It has to be composable
 * because it reads MaterialTheme colours.
 */
package app.achievements.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.cardBackground

class ComposedPaddingModifier(
    val paddingDp: Dp
) {
    @Composable
    fun apply(content: Modifier): Modifier {
        val colors = MaterialTheme.colors
        // Appended after the incoming modifier, so the caller's modifiers apply outside the clip.
        // The clip also rounds the rectangular background.
        return content.then(
            Modifier
                .clip(RoundedCornerShape(paddingDp))
                .background(colors.cardBackground, RectangleShape)
                .border(
                    1.dp,
                    if (colors.isLight) AppColors.borderLight else AppColors.outlineDark,
                    RoundedCornerShape(paddingDp)
                )
        )
    }
}
