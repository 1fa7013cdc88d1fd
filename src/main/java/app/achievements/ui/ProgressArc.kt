/*
 * Provides one ring-arc helper that draws on a given DrawScope.
 */
package app.achievements.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws a ring arc from the top, clockwise, over [fraction] of the circle (1 = whole ring), in
 * [color] (ARGB), inside a square of side [size] px at the draw area's top left; the stroke is a
 * tenth of the side and stays inside the square (ArcDrawAction's two arcs).
 */
fun drawProgressArc(canvas: DrawScope, fraction: Float, color: Long, size: Float) {
    // The stroke is 10% of the side, and the arc's box is inset by half a stroke. For size 100 the
    // box is 90 by 90 at (5, 5), and the stroke's outer edge meets the square.
    val stroke = size / 10f
    // Color(Long) reads the Long as ARGB, unlike the packed values the activation helpers take; a
    // fraction of 0.25 sweeps 90 degrees.
    canvas.drawArc(
        color = Color(color),
        startAngle = -90f,
        sweepAngle = 360f * fraction,
        useCenter = false,
        topLeft = Offset(stroke / 2, stroke / 2),
        size = Size(size - stroke, size - stroke),
        style = Stroke(width = stroke, cap = StrokeCap.Round),
    )
}
