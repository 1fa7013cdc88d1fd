/*
 * Stores every argument of one SwipeToDismiss call so that the call can be made again later as a
 * (Composer, Int) -> Unit function taking the current composer. invoke passes the stored values
 * through unchanged and in the same order. The only exceptions are the incoming changed value,
 * which is dropped, and the first flag word, which has its lowest bit set.
 */
package app.dismiss

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.animation.SwipeAnimation
import app.content.ContentScope
import app.tasks.TaskScope

internal class SwipeToDismissCall(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onDismissStart: () -> Unit,
    private val onDismissEnd: () -> Unit,
    private val onDismissReset: () -> Unit,
    private val initiallyVisible: Boolean,
    private val show: Boolean,
    private val flag7: Boolean,
    private val contentScope: ContentScope,
    private val animation: SwipeAnimation,
    private val value: Float,
    private val long: Float,
    private val directions: Set<DismissDirection>,
    private val backgroundColor: Long,
    private val overlayModifier: Modifier,
    private val elevation2: Float,
    private val color1: Long,
    private val color2: Long,
    private val color3: Long,
    private val scope: TaskScope,
    private val swipeState: SwipeableState<*>,
    private val content: @Composable ContentScope.() -> Unit,
    private val backgroundContent: @Composable RowScope.() -> Unit,
    private val contentOverlay: @Composable RowScope.() -> Unit,
    private val flags: Int,
    private val flags2: Int,
    private val flags3: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed parameter is never used. Only flags gets bit 1 ORed in, while flags2, flags3 and
     * defaults pass through exactly as stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are passed by position, so the order here must match SwipeToDismiss's
        // parameter list. Swapping values of the same type, such as the three callbacks or the
        // colour Longs, would still compile but would silently mix them up.
        SwipeToDismiss(
            modifier,
            enabled,
            onDismissStart,
            onDismissEnd,
            onDismissReset,
            initiallyVisible,
            show,
            flag7,
            contentScope,
            animation,
            value,
            long,
            directions,
            backgroundColor,
            overlayModifier,
            elevation2,
            color1,
            color2,
            color3,
            scope,
            swipeState,
            content,
            backgroundContent,
            contentOverlay,
            composer,
            flags or 1,
            flags2,
            flags3,
            defaults,
        )
    }
}
