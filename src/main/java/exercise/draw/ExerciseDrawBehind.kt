/*
 * Draws an exercise chip's background into a DrawScope from its display model's shape and style. A
 * NORMAL style or NORMAL shape draws nothing. An OUTLINED style strokes the shape with the given
 * Stroke, after an optional filled shadow layer underneath. The FILLED style fills it instead,
 * with no shadow. Round and capsule shapes always use the secondary color. Filled pointer and
 * parallelogram shapes switch to the primary color.
 */
package exercise.draw

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import exercise.draw.ExerciseShape.CAPSULE
import exercise.draw.ExerciseShape.NORMAL
import exercise.draw.ExerciseShape.PARALLELOGRAM
import exercise.draw.ExerciseShape.POINTER
import exercise.draw.ExerciseShape.ROUND

private class ExerciseDrawBehind(
    val primaryColor: Color,
    val secondaryColor: Color,
    val shadowBrush: Color?,
    val drawStyle: Stroke,
    val exercise: ExerciseDisplayModel
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val style = exercise
        if (style.style == ExerciseStyle.NORMAL) return
        // Any style other than NORMAL and OUTLINED is drawn as a fill.
        val drawStyle = if (style.style == ExerciseStyle.OUTLINED) this.drawStyle else Fill
        var brush: Brush = SolidColor(secondaryColor)
        val shadowBrush = this.shadowBrush?.let { SolidColor(it) }
        with(scope) {
            val width = size.width
            val height = size.height
            when (style.shape) {
                NORMAL -> {}
                ROUND -> {
                    // The shadow is drawn first so the outline lies on top of it; with no shadow
                    // color only the outline is drawn.
                    if (drawStyle is Stroke && shadowBrush != null) {
                        // drawCircle's defaults centre the circle in the draw area with radius
                        // half its smaller side.
                        drawCircle(shadowBrush, style = Fill)
                    }
                    drawCircle(brush, style = drawStyle)
                }

                CAPSULE -> {
                    if (drawStyle is Stroke && shadowBrush != null) {
                        // The corner radius is 82 px on both axes, so a chip exactly 164 px tall
                        // gets fully rounded ends.
                        drawRoundRect(shadowBrush, cornerRadius = CornerRadius(82f, 82f), style = Fill)
                    }
                    drawRoundRect(brush, cornerRadius = CornerRadius(82f, 82f), style = drawStyle)
                }

                POINTER -> {
                    if (drawStyle !is Stroke) brush = SolidColor(primaryColor)
                    // The arrow tip sits at mid-height on the right edge; for width 300 and height
                    // 90, diag is 30, so the edges turn at x=270 and meet at (300, 45).
                    val diag = height / 3f
                    val path = Path().apply {
                        moveTo(0f, 0f)
                        lineTo(width - diag, 0f)
                        lineTo(width, height / 2f)
                        lineTo(width - diag, height)
                        lineTo(0f, height)
                        close()
                    }
                    if (drawStyle is Stroke && shadowBrush != null) {
                        drawPath(path, shadowBrush, style = Fill)
                    }
                    drawPath(path, brush, style = drawStyle)
                }

                PARALLELOGRAM -> {
                    if (drawStyle !is Stroke) brush = SolidColor(primaryColor)
                    // Both slanted sides shift by 40% of the height. For height 100 the top edge
                    // runs from x=40 to width and the bottom from 0 to width-40, which keeps the
                    // sides parallel.
                    val diag = height * 0.4f
                    val path = Path().apply {
                        moveTo(diag, 0f)
                        lineTo(width, 0f)
                        lineTo(width - diag, height)
                        lineTo(0f, height)
                        close()
                    }
                    if (drawStyle is Stroke && shadowBrush != null) {
                        drawPath(path, shadowBrush, style = Fill)
                    }
                    drawPath(path, brush, style = drawStyle)
                }
            }
        }
    }
}
