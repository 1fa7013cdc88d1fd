package app.render

import android.graphics.PointF
import androidx.compose.ui.graphics.Color

/**
 * Pairs one series style with its plotted points and the color used to draw them.
 */
data class SessionDetailsGraphData(
    val graphPoints: List<PointF>,
    val type: PathStyle,
    val color: Color
)
