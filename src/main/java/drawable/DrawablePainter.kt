/*
 * Adapts an Android Drawable into a Compose Painter that also tracks whether it is remembered.
 * Drawing sets the drawable's bounds to the draw size and renders onto the native canvas. A
 * CallbackDelegate reports drawable invalidations by bumping invalidateCount, and onDraw reads
 * that counter so Compose redraws. onRemembered attaches that callback, makes the drawable visible
 * and starts any animation; onForgotten and onAbandoned undo this in reverse order.
 */
package drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {

    val invalidateCount = mutableStateOf(0)
    val intrinsicSizeState = mutableStateOf(
        drawable.let {
            val iw = it.intrinsicWidth
            val ih = it.intrinsicHeight
            if (iw >= 0 && ih >= 0) Size(iw.toFloat(), ih.toFloat()) else Size.Unspecified
        }
    )

    /**
     * Kept in a field because a Drawable holds its callback only through a weak reference.
     */
    val callbackHolder = lazy { CallbackDelegate(0, this) }

    init {
        // A negative intrinsic dimension means the drawable has none; in that case the bounds stay
        // unset until the first draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size get() = intrinsicSizeState.value

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255: for example, 0.5 becomes 127.5 and rounds to 128, and the clamp
        // covers out-of-range input. Returning true tells Painter that alpha is handled here.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when(layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
        return true
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Read only so that this draw subscribes to the counter.
        invalidateCount.value
        val width = size.width.roundToInt()
        val height = size.height.roundToInt()
        drawable.setBounds(0, 0, width, height)
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onRemembered() {
        val callback = callbackHolder.value
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        onForgotten()
    }
}
