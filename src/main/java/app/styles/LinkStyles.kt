/*
 * A link style: the theme's body2 with bold weight. It reads MaterialTheme, so it must be called
 * from composition.
 */
package app.styles

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style of a text link. */
object LinkStyles {
    @Composable
    fun link(): TextStyle = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
}
