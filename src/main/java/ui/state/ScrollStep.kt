/*
 * Runs one frame of a scroll-to-item animation. While the target index is off screen it scrolls by
 * the frame's progress and cancels or snaps when needed, and it ends once the target is visible or
 * has been passed. previousValue, keepLooping and loops are references shared across frames and
 * with the caller, and animationRef supplies the progress that is carried out when the item is
 * found.
 */
package ui.state

import animation.AnimationProgress
import animation.AnimationRun
import kotlin.jvm.internal.Ref
import lazyitems.AnimateScrollScope
import lazyitems.ListState
import scrolling.ScrollHandle

class ScrollStep(
    val scrollScope: AnimateScrollScope,
    val index: Int,
    val target: Float,
    val previousValue: Ref.FloatRef,
    val keepLooping: Ref.BooleanRef,
    val forward: Boolean,
    val boundDistance: Float,
    val loops: Ref.IntRef,
    val teleportCount: Int,
    val animationRef: Ref.ObjectRef<*>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val run = p1 as AnimationRun

        val listState = scrollScope.listState as ListState
        val i = index

        if (!ScrollChecks.isItemVisible(scrollScope, i)) {
            val f = target
            // The animated value is capped at the signed target, so target -300 with value -350
            // gives -300.
            val coerced = if (f > 0.0f) {
                val value = (run.valueState.value as Number).toFloat()
                if (!(value > f)) value else f
            } else {
                val value = (run.valueState.value as Number).toFloat()
                if (!(value < f)) value else f
            }

            val previous = previousValue
            val delta = coerced - previous.element
            val consumed = (scrollScope.scroller as ScrollHandle).scrollBy(delta)
            if (!ScrollChecks.isItemVisible(scrollScope, i) && !ScrollChecks.isOvershot(forward, scrollScope, i)) {
                // A partial scroll means the list moved less than asked, so both this run and the
                // outer loop stop.
                if (delta != consumed) {
                    run.cancelAnimation()
                    keepLooping.element = false
                    return
                }

                previous.element += delta
                // Passing boundDistance ends only this run; keepLooping stays set.
                val bound = boundDistance
                if (forward) {
                    val value = (run.valueState.value as Number).toFloat()
                    if (value > bound) {
                        run.cancelAnimation()
                    }
                } else {
                    val value = (run.valueState.value as Number).toFloat()
                    if (value < -bound) {
                        run.cancelAnimation()
                    }
                }

                val loopCount = loops
                val teleport = teleportCount
                if (forward) {
                    // Once loops is at least 2, a target more than teleportCount items beyond the
                    // visible edge is jumped to from teleportCount items short of it; for example,
                    // index 100 with last visible 20 and teleport 30 snaps to 70.
                    if (loopCount.element >= 2 && i - scrollScope.lastVisibleIndex() > teleport) {
                        listState.snapToItem((i - teleport), 0, true)
                    }
                } else {
                    if (loopCount.element >= 2 && scrollScope.firstVisibleIndex() - i > teleport) {
                        listState.snapToItem((teleport + i), 0, true)
                    }
                }
            }
        }

        // Passing the target snaps exactly to it. Reaching it throws ItemFoundInScroll with the
        // remaining distance, ending the frame by exception rather than by returning.
        if (ScrollChecks.isOvershot(forward, scrollScope, i)) {
            listState.snapToItem(i, 0, true)
            keepLooping.element = false
            run.cancelAnimation()
        } else if (ScrollChecks.isItemVisible(scrollScope, i)) {
            val distance = AnimateScrollScope.distanceTo(scrollScope, i)
            throw ItemFoundInScroll(distance, animationRef.element as AnimationProgress)
        }
    }
}
