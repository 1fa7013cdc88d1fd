/*
 * Fills a DrawScope's canvas with the given Paint, choosing the shape by variant. Variants 0 and 1
 * draw a filled circle whose diameter equals the area's width. Any other variant fills the whole
 * area with a rectangle that has 12 dp rounded corners. The secondary constructor passes variant
 * 2, which selects that rounded rectangle.
 */
package analytics.pipeline

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import pulse.PulseSizes

class CircleCanvasDrawer(val brush: Paint, val variant: Int) : Function1<DrawScope, Unit> {

    constructor(sizes: PulseSizes, brush: Paint) : this(brush, 2)

    override fun invoke(drawWithContent: DrawScope) {
        when (this.variant) {
            0 -> {
                val canvas = drawWithContent.drawContext.canvas
                val x = drawWithContent.size.width
                val half = x / 2
                // Both axes of the centre use half the width, so the circle only fits a square
                // area; for example, a 100 x 60 area gets a radius-50 circle centred at (50, 50)
                // that overflows the bottom edge.
                val center = Offset(half, half)
                canvas.drawCircle(center, half, brush)
            }

            1 -> {
                val canvas = drawWithContent.drawContext.canvas
                val x = drawWithContent.size.width
                val half = x / 2
                val center = Offset(half, half)
                canvas.drawCircle(center, half, brush)
            }

            else -> {
                val canvas = drawWithContent.drawContext.canvas
                val width = drawWithContent.size.width
                val height = drawWithContent.size.height
                val corner = 12.dp
                // toPx needs the Density that DrawScope provides, which is why the conversion runs
                // inside this with block.
                with(drawWithContent) {
                    canvas.drawRoundRect(0.0f, 0.0f, width, height, corner.toPx(), corner.toPx(), brush)
                }
            }
        }
    }
}
