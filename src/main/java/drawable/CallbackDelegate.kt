/*
 * Forwards a Drawable's redraw and scheduling requests to a DrawablePainter when kind is 0, and
 * for any other kind to a ChooseOpponentHolder's invalidateSelf, scheduleSelf and unscheduleSelf.
 */
package drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size
import app.views.ChooseOpponentHolder

class CallbackDelegate(@JvmField val kind: Int, @JvmField val target: Any) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> {
                val painter = target as DrawablePainter
                // Bumping this state counter makes the painter redraw, because its onDraw reads
                // the counter; the intrinsic size is refreshed too, since the drawable may report
                // a new one.
                painter.invalidateCount.value = painter.invalidateCount.value + 1
                val drawable = painter.drawable
                painter.intrinsicSizeState.value = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()) else Size.Unspecified
            }
            else -> {
                val view = target as ChooseOpponentHolder
                view.invalidateSelf()
            }
        }
    }
    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> {
                (HandlerHolder.mainHandler as Lazy<Handler>).value.postAtTime(what, `when`)
            }
            else -> {
                val view = target as ChooseOpponentHolder
                view.scheduleSelf(what, `when`)
            }
        }
    }
    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            // Removes every pending post of this runnable from that Handler.
            0 -> (HandlerHolder.mainHandler as Lazy<Handler>).value.removeCallbacks(what)
            else -> {
                val view = target as ChooseOpponentHolder
                view.unscheduleSelf(what)
            }
        }
    }
}
