package app.render

import androidx.compose.ui.graphics.Color

/**
 * Pairs one badge type with its plotted points and the color used to draw them.
 */
internal data class SessionDetailsGraphData(
    val graphPoints: List<Float>,
    val type: BadgeType,
    val color: Color
)
