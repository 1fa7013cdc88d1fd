/*
 * Draws the workout music card: square artwork with an optional background and centered icon, then
 * a primary label and an optional secondary line. Both labels are single-line texts in a box whose
 * right side fades out through a shared offscreen mask. The primary label scrolls to its end once
 * each time its text changes. The secondary label is never scrolled, so long text simply fades at
 * the edge.
 */
package workout.music

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import app.theme5.ThemeColorValues as ThemeColors
import app.ui.dimens.scaled
import app.ui.dimens.scaledSp

// Fades out the trailing edge of single-line scrolling labels.
val fadingEdgeModifier = Modifier
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        // The content must be drawn before the mask rect, because DstIn keeps only the pixels
        // already drawn, weighted by the mask's alpha. The offscreen layer above keeps the blend
        // inside this layer, so it cannot clear what lies behind it.
        drawContent()
        // Colors are spaced evenly, so the label stays fully opaque over the left half and fades
        // to transparent across the right half.
        drawRect(
            brush = Brush.horizontalGradient(listOf(Color.Black, Color.Black, Color.Transparent)),
            blendMode = BlendMode.DstIn
        )
    }

@Composable
fun StyledLabel(text: String, style: WorkoutMusicStyle) {
    // Remembered, so the scroll position survives recomposition and is reset only by the effect
    // below.
    val scrollState = remember { ScrollState(0) }
    // Scrolls the label through once whenever the text changes.
    LaunchedEffect(text) {
        // Jumping back to 0 first makes each new text start at its beginning, not at the previous
        // text's offset.
        scrollState.scrollTo(0)
        // When the text fits, maxValue is 0 and nothing moves. A longer text slides once to its
        // end and stays there.
        scrollState.animateScrollTo(scrollState.maxValue)
    }
    Box(modifier = fadingEdgeModifier.fillMaxWidth()) {
        // Scrolling is disabled for touch, so the label moves only under the effect above. The end
        // padding sits inside the scroll and adds 16 scaled dp of blank space after the last
        // character.
        Text(
            text = text,
            color = style.primaryColor,
            fontSize = 16.dp.scaledSp(),
            modifier = Modifier
                .horizontalScroll(scrollState, enabled = false)
                .padding(end = 16.dp.scaled()),
            overflow = TextOverflow.Visible,
            maxLines = 1
        )
    }
}

@Composable
fun WorkoutMusicContent(
    state: WorkoutMusicState,
    compacted: Boolean = false,
    styler: WorkoutMusicStyle = WorkoutMusicStyle.DARK
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The compact layout shrinks the artwork, the icon and the text column together.
        val artworkSize = if (compacted) 40.dp.scaled() else 72.dp.scaled()

        Box(
            modifier = Modifier
                .size(artworkSize)
                .clip(RoundedCornerShape(4.dp.scaled()))
                .background(ThemeColors.artworkBackground),
            contentAlignment = Alignment.Center
        ) {
            // The background image fills the artwork box, and the icon, composed after it, is
            // drawn on top in the center.
            state.bgResId?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
            state.iconResId?.let {
                val iconSize = if (compacted) 28.dp.scaled() else 40.dp.scaled()
                Image(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize)
                )
            }
        }

        // The horizontal padding is applied inside this width, so the compact text area is 240
        // minus 2 × 16, about 208 before scaling.
        val textWidth = if (compacted) 240.dp.scaled() else 290.dp.scaled()

        Column(modifier = Modifier.width(textWidth).padding(horizontal = 16.dp.scaled())) {
            // An empty primary label is hidden with an animation instead of taking space as a
            // blank line.
            androidx.compose.animation.AnimatedVisibility(visible = state.labelPrimary.isNotEmpty()) {
                StyledLabel(state.labelPrimary, styler)
            }

            // The whole secondary row is dropped when the label is null, but an empty string still
            // takes a row.
            if (state.labelSecondary != null) {
                Row(
                    modifier = Modifier.padding(top = 6.dp.scaled()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    state.labelIconResId?.let {
                        // The tint makes the icon match the secondary text color of the chosen
                        // style.
                        Image(
                            imageVector = it,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 4.dp.scaled())
                                .size(16.dp.scaled()),
                            colorFilter = ColorFilter.tint(styler.secondaryColor)
                        )
                    }
                    Box(modifier = fadingEdgeModifier.fillMaxWidth()) {
                        // This scroll state is never driven, so the offset stays 0 and text past
                        // the width is only faded out.
                        Text(
                            text = state.labelSecondary,
                            color = styler.secondaryColor,
                            fontSize = 16.dp.scaledSp(),
                            modifier = Modifier.horizontalScroll(rememberScrollState(), enabled = false),
                            overflow = TextOverflow.Visible,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
