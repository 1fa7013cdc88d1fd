package app.theme5

import androidx.compose.ui.unit.dp

/**
 * The app's shared sizes: corner radius of cards, sheets and shapes, the widest a content column
 * grows on large screens, the width of a primary button, and the medium spacing.
 */
object ThemeDimens {
    val cornerRadius = 8.dp
    val maxContentWidth = 600.dp
    /** The tallest a sheet's content grows. */
    val maxContentHeight = 720.dp
    val buttonWidth = 280.dp
    val medium = 16.dp
}
