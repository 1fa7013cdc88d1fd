/*
 * Draws a card's name in white and aligns it by side, recomposing whenever the card's name flow
 * changes.
 */
package app.players

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.common.Side

/** A player's name on its [side] of the screen. */
@Composable
fun playerNameTag(card: PlayerCard, side: Side, style: TextStyle) {
    Text(
        card.name.collectAsState().value,
        color = Color.White,
        style = style,
        textAlign = if (side == Side.LEFT) TextAlign.Start else TextAlign.End
    )
}
