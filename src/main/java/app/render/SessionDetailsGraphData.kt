package app.render

import androidx.compose.ui.graphics.Color

/**
 * Pairs one series style with its plotted points and the color used to draw them.
 */
internal data class SessionDetailsGraphData(
    val graphPoints: List<Float>,
    val type: PathStyle,
    val color: Color
)
