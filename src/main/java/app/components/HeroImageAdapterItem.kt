/*
 * A full-width, 160 dp tall clickable card with the theme's corner radius and a flat dark fill. It
 * stands where an image card is expected, and a tap runs the caller's onClick.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * A hero card that opens its item when clicked (the demo screen's three workouts). No image comes with the
 * sources: the card is a plain placeholder shape.
 */
@Composable
fun HeroImageAdapterItem(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first, so its sizing and padding combine with these. The clip
    // comes before the background and the clickable, so both the fill and the touch ripple follow
    // the rounded corners.
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp)
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(Color(0xFF3A3A3A))
            .clickable(onClick = onClick)
    )
}
