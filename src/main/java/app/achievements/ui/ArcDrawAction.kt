/*
 * Draws a progress arc at the canvas height. The first pass always uses arcColor with 1.0f. A
 * second pass in trackColor runs only when strokeWidth is positive, and it passes strokeWidth in
 * the same argument place.
 */
package app.achievements.ui

import androidx.compose.ui.graphics.drawscope.DrawScope

class ArcDrawAction(
    val strokeWidth: Float,
    val arcColor: Long,
    val trackColor: Long
) : Function1<DrawScope, Unit> {

    override operator fun invoke(canvas: DrawScope) {
        val size = canvas.size.height
        drawProgressArc(
            canvas,
            1.0f,
            arcColor,
            size
        )
        if (strokeWidth > 0.0f) {
            drawProgressArc(
                canvas,
                strokeWidth,
                trackColor,
                size
            )
        }
    }
}
