/*
 * Measures and draws the session graph's axis labels, and derives the plot's origin from the
 * measured reference label. ReaderErrors uses the same origin to place its series. measureLabel
 * has to run first, because its Rect feeds plotLeft, plotTop and both draw methods.
 */
package app.labelrender

import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import app.labels.LabelStyle
import app.labels.endPaint

/**
 * Written new (named only by app.labels.ScaleLabelDrawer): the session graph's axis labels. The reference label's
 * bounds set the plot's margins: its width the left margin, twice its height the top band.
 */
object LabelRenderer {
    fun measureLabel(paint: Paint, text: String, textSize: Float): Rect {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // Half the text size is added as a gap. Bounds 0 to 60 at size 24 give right = 0 + 60 + 12
        // = 72, so plotLeft is 72.
        bounds.right = bounds.left + bounds.width() + textSize.toInt() / 2
        return bounds
    }

    /** The plot area under the top band and right of the value labels. */
    fun plotLeft(measured: Rect): Float = measured.width().toFloat()

    /**
     * Twice the label's height leaves a band for the top labels: a label 20 high puts the plot's
     * top at 40.
     */
    fun plotTop(measured: Rect): Float = measured.height() * 2f

    /** The labels across the top band, one centred over each equal column of the plot. */
    fun drawTopLabels(measured: Rect, scope: DrawScope, labels: List<String>, style: LabelStyle, textSize: Float) {
        if (labels.isEmpty()) return
        val left = plotLeft(measured)
        // Each label is anchored at the centre of its column. With left 72 on a 372-wide scope,
        // three labels get 100-wide columns and sit at x 122, 222 and 322, on a baseline equal to
        // the label's height.
        val column = (scope.size.width - left) / labels.size
        scope.drawIntoCanvas { canvas ->
            labels.forEachIndexed { index, label ->
                canvas.nativeCanvas.drawText(label, left + column * (index + 0.5f), measured.height().toFloat(), style.textPaint)
            }
        }
    }

    /** The value labels up the left margin, end-aligned, the first at the bottom and the last at the top. */
    fun drawBottomLabels(measured: Rect, scope: DrawScope, labels: List<String>, style: LabelStyle, textSize: Float) {
        if (labels.isEmpty()) return
        val top = plotTop(measured)
        // With one label the step is 0, so that label sits at the bottom. Four labels over a
        // 300-high plot give a step of 100, so their baselines fall at height, height − 100,
        // height − 200, and height − 300, which is the plot's top.
        val step = if (labels.size > 1) (scope.size.height - top) / (labels.size - 1) else 0f
        // x is a quarter of the text size left of the plot edge, and endPaint anchors each label
        // there so it ends just before the plot.
        val x = plotLeft(measured) - textSize / 4
        scope.drawIntoCanvas { canvas ->
            labels.forEachIndexed { index, label ->
                canvas.nativeCanvas.drawText(label, x, scope.size.height - step * index, style.endPaint)
            }
        }
    }
}
