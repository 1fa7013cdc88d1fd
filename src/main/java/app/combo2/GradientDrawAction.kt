/*
 * Wraps one rounded-rectangle draw call as a function of a DrawScope, so it can be passed wherever
 * a draw lambda is expected.
 */
package app.combo2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

// Draws a rounded rectangle twice as tall as the canvas.
class GradientDrawAction(
    private val startColor: Color,
    private val endColor: CornerRadius,
    private val brush: DrawStyle
) : Function1<DrawScope, Unit> {
    /**
     * The size is the canvas width by twice the canvas height, drawn from the top-left origin: on
     * a 100 by 40 canvas the rectangle is 100 by 80, so its lower half lies below the canvas
     * bottom.
     */
    override fun invoke(drawScope: DrawScope) = drawScope.drawRoundRect(
        color = startColor,
        size = Size(drawScope.size.width, drawScope.size.height * 2),
        cornerRadius = endColor,
        style = brush
    )
}
