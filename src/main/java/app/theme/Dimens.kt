package app.theme

import androidx.compose.ui.unit.dp

/**
 * The app's shared dimensions.
 */
object Dimens {
    val cornerRadius = 8.dp
}
