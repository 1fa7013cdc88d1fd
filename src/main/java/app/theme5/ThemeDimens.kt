/*
 * Fixed shared sizes and two rounded shapes built from them.
 */
package app.theme5

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The app's shared sizes: corner radius of cards, sheets and shapes, the widest a content column
 * grows on large screens, the width of a primary button (and the widest the welcome screen's button grows),
 * and the medium spacing.
 */
object ThemeDimens {
    val cornerRadius = 8.dp
    val maxContentWidth = 600.dp
    /** The tallest a sheet's content grows. */
    val maxContentHeight = 720.dp
    val buttonWidth = 280.dp
    /**
     * Equal to buttonWidth, so a primary button's width and its widest size match.
     */
    val maxButtonWidth = 280.dp
    val medium = 16.dp
    /** The outline of the challenge's cards (levels, rules) and of its progress report's card. */
    val cardShape = RoundedCornerShape(cornerRadius)
    /**
     * Rounder than cardShape: 16dp corners against cornerRadius's 8dp.
     */
    val reportCardShape = RoundedCornerShape(16.dp)
}
