/*
 * Header for a bubble: a one-line row of optional icon and title, then an optional accent-coloured
 * subtitle.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import dimens.HeaderStyle

/** A bubble's header: the title, with an optional icon in the accent colour, and the subtitle below it. */
@Composable
fun SectionHeader(
    modifier: Modifier,
    title: String,
    subtitle: String,
    icon: ImageVector?,
    style: HeaderStyle,
    accent: Color,
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // No icon means the title alone, with no space kept for the icon.
            if (icon != null) {
                Icon(icon, null, Modifier.size(20.dp), tint = accent)
            }
            // maxLines 1 keeps the header one row high; longer titles are cut off.
            Text(title, style = style.title, maxLines = 1)
        }
        // An empty subtitle drops the second line, so the header shrinks to one row.
        if (subtitle.isNotEmpty()) {
            Text(subtitle, style = style.subtitle, color = accent, maxLines = 1)
        }
    }
}
