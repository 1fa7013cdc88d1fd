/*
 * Builds a clip outline chosen by kind: 0 gives a quadrilateral whose right edge slants from the
 * top-right corner to 10dp inward at the bottom, 1 gives a shape whose bottom edge is a downward
 * elliptical curve, and any other kind gives the whole bounding rectangle.
 */
package app.lambdas

import android.content.res.Resources
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

public class ArcShape(
    public val kind: Int,
) : Shape {
    /** The arc (kind 1), as the challenge's goal header clips its background. */
    constructor() : this(1)

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return when (kind) {
            0 -> {
                Outline.Generic(Path().apply {
                moveTo(0f, 0f)
                lineTo(0f, size.height)
                // Bottom edge stops 10dp short of the right side, giving a slanted edge
                val x = size.width - 10 * Resources.getSystem().displayMetrics.density
                lineTo(x, size.height)
                lineTo(size.width, 0f)
                close()
            })
            }
            1 -> {
                // Converted with the layout Density, so 100dp becomes 300px at density 3.
                val arcOverhang = with(density) { 100.dp.toPx() }
                val path = Path().apply {
                reset()
                lineTo(size.width, 0f)
                lineTo(size.width, size.height - arcOverhang)
                // This is the lower half of an ellipse centred on the top-edge midpoint, with
                // half-width width/2 + overhang and half-height equal to the height; forceMoveTo
                // false joins it to the path with a straight line. For 300×200 px and a 100 px
                // overhang, the curve meets both sides at y 160 and dips to 200 at x 150.
                arcTo(
                    rect = Rect(
                        0f - arcOverhang,
                        -size.height,
                        size.width + arcOverhang,
                        size.height,
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 180f,
                    forceMoveTo = false
                )
                lineTo(0f, 0f)
                close()
            }
                Outline.Generic(path)
            }
            else -> Outline.Rectangle(size.toRect())
        }
    }

    override fun toString(): String = when(kind) {
        2 -> "RectangleShape"
        else -> super.toString()
    }
}
