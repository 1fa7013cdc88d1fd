/*
 * Renders one of three pieces of content for an AnimatedVisibility block, chosen by the integer
 * kind given at construction: a white description line, a tinted square icon, or a rounded badge
 * that pairs a stats drawable with a caption. The class is itself a composable function of
 * AnimatedVisibilityScope, so an instance can be passed directly as the content argument of
 * AnimatedVisibility. Every size, spacing and font metric is read from the DimensionSource during
 * composition, so the layout follows whatever values that source reports.
 */
package app.callbacks2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import app.dimens.DimensionSource
import app.fonts.AppFonts
import app.resources.Drawables
import app.runtime.ComposerUtils
import app.text.TextComponents
import app.theme5.TextColor
import app.theme5.ThemeColors
import org.jetbrains.compose.resources.painterResource
import app.ui.helpers.l_2

/**
 * The class holds no state beyond its two constructor values, and invoke never reads the scope it
 * is given, so an instance draws the same content whatever animation wraps it.
 */
class StatsVisibilityContent(
    val state: DimensionSource,
    val kind: Int, // 0 = description text, 1 = tinted icon, other = "SEE YOUR STATS IN THE APP" badge
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Any kind other than 0 or 1, including negative values, falls through to the badge
        // branch; for example, kind 2 and kind -1 both draw the badge.
        when (kind) {
            0 -> TextComponents.BodyText(
                text = "Make sure they\u2019re fully charged and ready for the next workout",
                color = TextColor.WHITE,
                fontSize = state.descriptionTextSize(),
            )
            1 -> {
                // One Dp value sizes the image in both directions, so the icon is always square.
                val width = state.iconSize()
                ComposerUtils.scaledDp(width)
                Image(
                    imageVector = l_2.l(),
                    contentDescription = null,
                    modifier = Modifier.size(width),
                    colorFilter = ColorFilter.tint(ThemeColors.content),
                )
            }
            else -> {
                // Width and height are fixed values from the dimension source rather than measured
                // from the children, so the badge does not grow to fit its icon and caption.
                val badgeWidth = state.badgeWidth()
                ComposerUtils.scaledDp(badgeWidth)
                val badgeHeight = state.badgeHeight()
                ComposerUtils.scaledDp(badgeHeight)
                // The same radius builds the RoundedCornerShape that clips the badge background
                // fill.
                val cornerRadius = state.badgeCornerRadius()
                ComposerUtils.scaledDp(cornerRadius)
                Row(
                    modifier = Modifier
                        .width(badgeWidth)
                        .height(badgeHeight)
                        .background(ThemeColors.badgeBackground, RoundedCornerShape(cornerRadius)),
                    horizontalArrangement = b0.i_2.e,
                    verticalAlignment = o1.c_2.A,
                ) {
                    // The stats drawable is loaded through the Compose resources library, and only
                    // when the badge branch is composed.
                    val painter = painterResource(Drawables.statsIcon)
                    val iconSize = state.badgeIconSize()
                    ComposerUtils.scaledDp(iconSize)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        contentScale = m2.i_2.d,
                    )
                    // This spacer's width sets the gap between the badge icon and its caption.
                    val spacing = state.badgeIconSpacing()
                    ComposerUtils.scaledDp(spacing)
                    Spacer(Modifier.width(spacing))
                    // Font size and line height come from the dimension source and pass through
                    // scaledSp before they go into the TextStyle, and AppFonts supplies the font
                    // family.
                    val fontSize = ComposerUtils.scaledSp(state.badgeFontSize())
                    val lineHeight = ComposerUtils.scaledSp(state.badgeLineHeight())
                    val fontFamily = AppFonts.fontFamily()
                    Text(
                        text = "SEE YOUR STATS IN THE APP",
                        style = TextStyle(
                            color = ThemeColors.content,
                            fontSize = fontSize,
                            fontFamily = fontFamily,
                            lineHeight = lineHeight,
                        ),
                    )
                }
            }
        }
    }
}
