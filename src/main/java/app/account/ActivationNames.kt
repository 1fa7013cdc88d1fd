/*
 * Lets the activation screens pass colours as Long. Each wrapper turns the Long into a ULong,
 * builds a Color from that packed value and hands it to Compose's own background, Icon or Text. So
 * the Long must be a Color's value read as a Long (Color.value.toLong()), not a 0xAARRGGBB
 * literal.
 */
package app.account

import android.support.v4.media.session.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

// The activation screens give the theme's colours (app.theme5.ThemeColors) as they are stored: packed colour values.

internal fun Modifier.background(color: Long): Modifier = background(Color(color.toULong()))

/**
 * This calls Compose's Material Icon, because the tint passed there is a Color; a null
 * contentDescription marks the icon as decorative.
 */
@Composable
internal fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) =
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))

/** A text link: the text in the link's colour, underlined or not, that runs [onClick] when tapped. */
@Composable
internal fun b_2.e(text: String, style: TextStyle, onClick: () -> Unit, color: Long, underline: Boolean) = Text(
    text = text,
    modifier = Modifier.clickable(onClick = onClick),
    color = Color(color.toULong()),
    style = style,
    textDecoration = if (underline) TextDecoration.Underline else null,
)
