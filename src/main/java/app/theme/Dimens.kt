/*
 * The shared corner radius and the maximum content column width.
 */
package app.theme

import androidx.compose.ui.unit.dp

/**
 * The app's shared dimensions.
 */
object Dimens {
    val cornerRadius = 8.dp
    /** The widest a screen's content column grows on a large screen. */
    val contentMaxWidth = 600.dp
}
