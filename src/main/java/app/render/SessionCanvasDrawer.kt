/*
 * Supplies Compose lambdas for drawing and placement: two highlight arcs clipped below a height
 * fraction, a progress ring over a circular track, and a vertical pixel offset. The drawing
 * lambdas read their colors from ThemeColors each time they run.
 */
package app.render

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.theme5.ThemeColorValues as ThemeColors
import kotlin.math.roundToInt

internal object SessionCanvasDrawer {

    /**
     * With fraction 0.5 on a 100-pixel height the clip starts at 50. The 2-pixel side margins keep
     * the edge strokes whole.
     */
    fun clippedArcs(fraction: Float): DrawScope.() -> Unit = {
        val top = size.height * fraction
        val right = size.width + 2f
        val bottom = size.height

        // Only the part below the given fraction of the height is drawn.
        clipRect(left = -2f, top = top, right = right, bottom = bottom) {
            // Angles run clockwise from 3 o'clock, so this arc covers -80° to 60° and the next
            // covers 120° to 260°.
            drawArc(
                color = ThemeColors.highlight,
                startAngle = -80f,
                sweepAngle = 140f,
                useCenter = false,
                style = Stroke(width = 4f)
            )
            drawArc(
                color = ThemeColors.highlight,
                startAngle = 120f,
                sweepAngle = 140f,
                useCenter = false,
                style = Stroke(width = 4f)
            )
        }
    }

    /**
     * The arc starts at 6 o'clock. A sweepAngle of 180 reaches 12 o'clock by way of the left side.
     */
    fun progressRing(sweepAngle: Float): DrawScope.() -> Unit = {
        drawCircle(
            color = ThemeColors.ringTrack,
            radius = size.width / 2f,
            style = Stroke(width = 6f)
        )
        drawArc(
            color = ThemeColors.ringProgress,
            startAngle = 90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(width = 6f)
        )
    }

    /**
     * An offsetY of 12.6 rounds to 13 pixels, and x stays 0.
     */
    fun verticalOffset(offsetY: Float): Density.() -> IntOffset = {
        IntOffset(0, offsetY.roundToInt())
    }
}
