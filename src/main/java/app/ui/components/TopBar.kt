/*
 * Builds a Material TopAppBar from plain parameters. Colours given as packed Longs are resolved
 * first, then passed to the bar as background and content colour. The title, subtitle and icon
 * inherit that content colour, since none sets its own.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.helpers.fontFamily

/**
 * The app's top bar: a title with an optional subtitle under it, a navigation button (the given icon, a back
 * arrow when there is none) and optional actions at the end. Colours are packed colour values; 0 (no colour)
 * takes the theme's surface colours. An elevated bar casts the material top bar's shadow, a flat one none.
 */
@Composable
fun topBar(
    title: String,
    subtitle: String? = null,
    navigationIcon: ImageVector? = null,
    onNavigationClick: () -> Unit = {},
    contentColor: Long = 0L,
    backgroundColor: Long = 0L,
    elevated: Boolean = false,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // 0 selects the theme colour, so the packed value 0, which is Color.Transparent, cannot be
    // passed as an explicit colour. Any other Long is read bit for bit as the Color's ULong.
    val content = if (contentColor == 0L) MaterialTheme.colors.onSurface else Color(contentColor.toULong())
    val background = if (backgroundColor == 0L) MaterialTheme.colors.surface else Color(backgroundColor.toULong())
    TopAppBar(
        title = {
            Column {
                Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily())
                // A null subtitle leaves only the 16 sp title, so the title area holds a single
                // line.
                if (subtitle != null) {
                    Text(subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis, fontSize = 12.sp, fontFamily = fontFamily())
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                // contentDescription is null, so accessibility services get no label for this
                // button.
                Icon(navigationIcon ?: Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = { actions?.invoke(this) },
        backgroundColor = background,
        contentColor = content,
        elevation = if (elevated) 4.dp else 0.dp,
    )
}
