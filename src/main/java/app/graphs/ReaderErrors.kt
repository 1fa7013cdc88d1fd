/*
 * Draws one series into the plot area that LabelRenderer derives from the measured reference
 * label. drawLabelGroup maps each point's plot fractions to pixels and keeps only the points whose
 * x lies within the revealed fraction. It then draws them as dots, a solid line or a dashed line,
 * chosen by PathStyle.
 */
package app.graphs

import android.graphics.PointF
import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.labelrender.LabelRenderer
import app.render.PathStyle

/**
 * Written new (named only by app.labels.ScaleLabelDrawer): draws one series of the session graph in the plot area
 * that the measured label leaves. Points are fractions of the plot (x right, y up); only those up to the drawn
 * fraction are drawn, so an animated fraction reveals the series from the left.
 */
object ReaderErrors {
    fun drawLabelGroup(measured: Rect, scope: DrawScope, color: Color, points: List<PointF>, fraction: Float, type: PathStyle) {
        val left = LabelRenderer.plotLeft(measured)
        val top = LabelRenderer.plotTop(measured)
        val width = scope.size.width - left
        val height = scope.size.height - top
        // y is flipped because canvas y grows downward. On a 400 by 300 scope with plotLeft 40 and
        // plotTop 20, the point (0.5, 0.25) lands at x 40 + 0.5 × 360 = 220 and y 20 + 0.75 × 280
        // = 230.
        val shown = points.filter { it.x <= fraction }.map { Offset(left + it.x * width, top + (1f - it.y) * height) }
        // At fraction 0 only points with x equal to 0 survive the filter, and an empty list draws
        // nothing.
        if (shown.isEmpty()) return
        if (type == PathStyle.POINTS) {
            shown.forEach { scope.drawCircle(color, radius = 3f, center = it) }
            return
        }
        val path = Path()
        path.moveTo(shown[0].x, shown[0].y)
        // Points are joined in list order, so the line runs left to right only if the points come
        // sorted by x.
        shown.drop(1).forEach { path.lineTo(it.x, it.y) }
        // DASH draws 8-pixel dashes with 8-pixel gaps; every other line style is drawn solid.
        val effect = if (type == PathStyle.DASH) PathEffect.dashPathEffect(floatArrayOf(8f, 8f)) else null
        scope.drawPath(path, color, style = Stroke(width = 3f, pathEffect = effect))
    }
}
