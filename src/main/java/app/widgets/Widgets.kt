/*
 * Holds two small composables: a grey round avatar placeholder and a footer text that recomposes
 * when the footer's text changes.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.drill.DrillFooter

/** A player's picture: a plain grey circle in its place (no image is loaded here; [imageUrl] is its address). */
@Composable
fun avatar(imageUrl: String?, size: Dp) {
    // The size sets both width and height, and CircleShape turns the grey fill into a disc.
    Box(Modifier.size(size).background(Color.Gray, CircleShape))
}

/** The footer's text (the move that runs), read again at each change of the drill. */
@Composable
fun footerBar(footer: DrillFooter, style: TextStyle) {
    // The collected value is thrown away. Reading it only subscribes this composable, so each
    // emission on changes recomposes it and read() runs again.
    footer.text.changes.collectAsState().value
    Text(footer.text.read(), color = Color.White, style = style)
}
