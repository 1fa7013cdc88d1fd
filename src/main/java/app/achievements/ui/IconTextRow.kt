/*
 * Lays out one tappable row: an optional tinted icon, then a weighted column holding a title and
 * an optional description (both string resources), then optional trailing content at the end.
 */
package app.achievements.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Written new (app/achievements/ui/UiComponentsKt.kt, which holds the first commit's form, cannot compile: see
 * left-out.txt): a clickable row of an optional icon, a title, an optional description and optional trailing content,
 * under the parameter names that its callers (app/console4/ConsoleComposables.kt) give.
 */
@Composable
fun IconTextRow(
    iconRes: Int? = null,
    title: Int,
    description: Int? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // One colour serves the icon tint and both texts, so they stay matched against the surface
    // background.
    val contentColor = MaterialTheme.colors.onSurface
    // clickable comes first in the chain, so the tap area covers the padding as well as the
    // content.
    Row(
        Modifier.clickable { onClick() }.fillMaxWidth().background(MaterialTheme.colors.surface)
            .padding(start = 24.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            // ColorFilter.tint replaces the image's own colours with contentColor; the null
            // description keeps the icon out of accessibility announcements.
            Image(painterResource(iconRes), null, Modifier.size(32.dp), colorFilter = ColorFilter.tint(contentColor))
        }
        // weight(1f) gives the column all the width left after the icon and the trailing content,
        // which pushes the trailing content to the far end. With no icon, the text still starts 24
        // + 12 = 36 dp in.
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(stringResource(title), color = contentColor, style = MaterialTheme.typography.subtitle1)
            if (description != null) Text(stringResource(description), color = contentColor, style = MaterialTheme.typography.body2)
        }
        trailing?.invoke()
    }
}
