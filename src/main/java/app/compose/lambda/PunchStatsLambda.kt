/*
 * Draws the punch-hold overlays for the onboarding screen: a prompt with a progress bar, a READY
 * label, or a glow that fills the parent. `invoke` is an extension on `BoxScope` that picks the
 * piece by `slot`, takes sizes from `DimensionTokens`, and reads `p1` as a Float in the progress
 * and glow cases.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.tokens.DimensionTokens
import app.dimens.DimensionChecks
import app.ui.onboarding.punchGlow
import app.ui.onboarding.punchLabelModifier
import app.ui.theme.ChartPalette
import app.theme5.ThemeColors
import app.ui.theme.displayFontFamily

/**
 * `state` provides only the font sizes, offsets, bar height and modifier inputs; all of the
 * dynamic values arrive through `p1`.
 */
internal class PunchStatsLambda(
    private val state: DimensionTokens,
    private val slot: Int
) {
    @Composable
    operator fun BoxScope.invoke(p1: Any?) {
        when (slot) {
            0 -> {
                // `p1` is used as the bar's fill fraction, so 0.25f fills a quarter of the track's
                // width.
                val progress = p1 as Float
                Column(
                    modifier = punchLabelModifier(state),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "HOLD",
                        color = ChartPalette.labelText,
                        fontFamily = displayFontFamily(),
                        fontSize = state.largeFontSize()
                    )
                    Text(
                        "YOUR PUNCHES",
                        modifier = Modifier.offset(y = state.labelOffset()),
                        color = ChartPalette.labelText,
                        fontFamily = displayFontFamily(),
                        fontSize = state.smallFontSize()
                    )
                    val barOffset = (-4).dp
                    DimensionChecks.register(barOffset)
                    // The bar is moved up by 4.dp toward the text above it, spans the full column
                    // width, and takes its height from the tokens.
                    val barModifier = Modifier.fillMaxWidth().offset(y = barOffset).height(state.barHeight())
                    val cornerRadius = 32.dp
                    DimensionChecks.register(cornerRadius)
                    // Progress track with the filled part on top
                    Box(barModifier.background(ThemeColors.trackBackground, RoundedCornerShape(cornerRadius))) {
                        // The fill takes the track's full height and a share of its width equal to
                        // `progress`, and it uses the same 32.dp corner radius so its ends match
                        // the track.
                        val fillModifier = Modifier.fillMaxWidth(progress).fillMaxHeight(1.0f)
                        DimensionChecks.register(cornerRadius)
                        Box(fillModifier.background(ThemeColors.ivory, RoundedCornerShape(cornerRadius)))
                    }
                }
            }
            1 -> {
                Text(
                    "READY!",
                    modifier = punchLabelModifier(state),
                    color = ChartPalette.readyText,
                    fontFamily = displayFontFamily(),
                    fontSize = state.largeFontSize()
                )
            }
            else -> {
                val padding = p1 as Float
                // The glow's alpha scales with `p1`: at 0.6f the first colour has alpha 0.3 and
                // the second 0.6, so the first is always half as opaque as the second.
                val color1 = ThemeColors.ivory.copy(alpha = 0.5f * padding)
                val color2 = ThemeColors.ivory.copy(alpha = padding)
                // The spacer draws nothing of its own; `matchParentSize` makes it cover the Box
                // without changing the Box's measured size, and `punchGlow` paints over that area.
                Spacer(Modifier.matchParentSize().punchGlow(color1, color2, state))
            }
        }
    }
}
