/*
 * Draws one fixed-width tile of a horizontal choice row, with icon, title and subtitle stacked and
 * centred. Selection changes only the outline colour, and tappability is a separate flag, so a
 * tile can be selected yet not tappable.
 */
package sx

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Written new (the music station list, app/music/ui/MusicItemContent.kt, names it; no file holds it): one entry of a
 * row of choices, its icon over its two texts; the entry that is [enabled] (the chosen one) is outlined in the
 * theme's primary colour, and [clickable] entries report a tap through [onClick].
 */
@Composable
fun StatusRow(
    iconResId: Int,
    primaryText: String,
    secondaryText: String,
    enabled: Boolean,
    clickable: Boolean,
    onClick: () -> Unit,
) {
    // A transparent border still takes its 2 dp, so selecting a tile never shifts its layout.
    val outline = if (enabled) MaterialTheme.colors.primary else Color.Transparent
    // Modifier order matters here: the outer padding spaces tiles apart outside the border, the
    // inner padding sits inside it, and the tap area matches the bordered box.
    Column(
        modifier = Modifier
            .width(100.dp)
            .padding(horizontal = 10.dp)
            .border(2.dp, outline, RoundedCornerShape(8.dp))
            .clickable(enabled = clickable, onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(iconResId), contentDescription = primaryText, modifier = Modifier.size(40.dp))
        // Both texts are held to one line, so long names never change the tile's height.
        Text(primaryText, style = MaterialTheme.typography.subtitle2, maxLines = 1)
        Text(secondaryText, style = MaterialTheme.typography.caption, maxLines = 1)
    }
}
