/*
 * Draws a foreground box over the caller's content that can be clicked and, when enabled, dragged
 * sideways, and it reports the available width back through a shared state. When enabled, the
 * foreground is moved by the swipe state's current offset and gets a swipe gesture bounded by
 * minAnchor and maxAnchor. When disabled, only the click remains. A second box matching the
 * parent's size writes its maximum width into widthState.
 */
package app.dismiss

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.content.ContentScope

@Suppress("UNCHECKED_CAST")
@Composable
internal fun BoxScope.DismissBox(
    modifier: Modifier,
    enabled: Boolean,
    swipeState: SwipeableState<*>,
    minAnchor: Float,
    maxAnchor: Float,
    directions: Set<DismissDirection>,
    onClick: ArcShape,
    content: @Composable ContentScope.() -> Unit,
    contentScope: ContentScope,
    widthState: MutableState<Float>,
) {
    // Apply the live drag offset and the swipe gesture to the foreground.
    val foregroundModifier = if (enabled) {
        // Keyed on swipeState, so the same lambda is reused across recompositions until a
        // different state object is passed. Variant 0 turns the offset into an IntOffset with x
        // rounded and y fixed at zero.
        val offsetLambda = remember(swipeState) { DismissOffsetLambda(0, swipeState) }
        Modifier
            .offset(offsetLambda as Density.() -> IntOffset)
            .composed(factory = DismissSwipeModifier(directions, minAnchor, swipeState, maxAnchor))
    } else {
        Modifier
    }

    Box(
        modifier
            .then(foregroundModifier)
            .clickable(enabled = true, onClick = remember(onClick) { { onClick() } }),
    ) {
        contentScope.content()
    }
    BoxWithConstraints(Modifier.matchParentSize()) {
        // matchParentSize gives this box the surrounding BoxScope's size, so maxWidth is the
        // parent's width in pixels.
        widthState.value = constraints.maxWidth.toFloat()
    }
}
