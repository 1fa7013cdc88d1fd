/*
 * Draws one horizontal line across the full width at the top edge (y = 0), using the given color
 * and path effect.
 */
package app.labels

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

class ScaleLineDrawer(
    private val color: Color,
    private val brush: PathEffect,
    private val variant: Int
) : (DrawScope) -> Unit {
    // Every variant draws the same line along the top edge.
    override fun invoke(scope: DrawScope) {
        scope.run {
            // No strokeWidth is passed, so drawLine uses its hairline default.
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                pathEffect = brush,
            )
        }
    }
}
