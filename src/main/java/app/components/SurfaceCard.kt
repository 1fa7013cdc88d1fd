/*
 * Two small surface helpers: a full-width card with 12 dp corners and padded, centred content, and
 * a divider. The divider's colour arrives as a Long and is reinterpreted as Compose's packed ULong
 * colour value, not as an ARGB int.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A rounded card on the theme's surface, its content centred (the rating sheet's stars and review). */
@Composable
fun SurfaceCard(content: @Composable () -> Unit) {
    // The card's second positional argument is its shape, so the 12 dp rounding applies to the
    // card itself.
    Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp)) {
        // The 16 dp padding sits inside the card, between its edge and the centred content.
        Box(Modifier.padding(16.dp), contentAlignment = Alignment.Center) { content() }
    }
}

/** A thin line in the given colour, one of the theme's packed colours ([app.theme5.ThemeColors]). */
@Composable
fun AppDivider(modifier: Modifier = Modifier, color: Long) = Divider(modifier, Color(color.toULong()))
