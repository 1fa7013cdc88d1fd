/*
 * Packs five frame-level callbacks into one function object: kind chooses which one runs, and
 * amount, subject and extra are cast to suit that kind. Kind 0 advances a scroll animation toward
 * a signed distance. Kind 1 draws content with a shape shifted and rotated over it. Kinds 2 and 3
 * emit one list item per element of a group or a list. Any other kind steps a scroll animator by
 * one frame and reports the distance moved.
 */
package ui.state

import animation.AnimationRun
import animation.Vector1
import canvas.CanvasScope
import core.ComposableBlock
import core.DrawContext
import drawing.LayoutDrawScope
import drawutil.CanvasRestore
import graphics.PaintStyle
import graphics.ShapePath
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import lazyitems.AnimateScrollScope
import lazyitems.ListScopeBuilder
import model.ItemGroup
import rows.RowItemContent
import scrolling.ScrollAnimator
import scrolling.ScrollHandle
import transforms.DrawTransform

class AnimationStep : (Any?) -> Unit {
    val kind: Int
    val amount: Float
    val subject: Any?
    val extra: Any?

    constructor(amount: Float, subject: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.amount = amount
        this.subject = subject
        this.extra = extra
    }

    constructor(subject: Any?, amount: Float, extra: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.amount = amount
        this.extra = extra
    }

    override fun invoke(p1: Any?) {
        val i = kind
        if (i == 0) {
            val previous = this.subject as Ref.FloatRef
            val scope = this.extra as AnimateScrollScope
            val run = p1 as AnimationRun

            // amount is the signed distance to cover, and the animated value is capped at it:
            // amount 100 with value 120 gives 100, and amount 0 always gives 0.
            val r = this.amount
            val clamped = if (r > 0.0f) {
                val value = (run.valueState.value as Number).toFloat()
                if (!(value > r)) value else r
            } else if (r < 0.0f) {
                val value = (run.valueState.value as Number).toFloat()
                if (!(value < r)) value else r
            } else {
                0.0f
            }

            val delta = clamped - previous.element
            // Cancels when the scroller consumed less than asked, or when the cap was applied.
            // Example: previous 90 and capped value 100 ask for 10, and if the raw value was 120
            // the run is cancelled.
            if (delta != (scope.scroller as ScrollHandle).scrollBy(delta) || clamped != (run.valueState.value as Number).toFloat()) {
                run.cancelAnimation()
            }
            previous.element += delta
        } else if (i == 1) {
            val offset = this.amount
            val path: ShapePath = this.subject as ShapePath
            val style: PaintStyle = this.extra as PaintStyle
            val drawScope: LayoutDrawScope = p1 as LayoutDrawScope
            // Content is drawn first, so the shape lies on top of it.
            drawScope.drawContent()
            val canvasScope: CanvasScope = drawScope.canvasScope
            val drawContext: DrawContext = canvasScope.drawContext
            val previousSize: Long = drawContext.size()
            // CanvasRestore.restore runs in finally with the size read before the transform, even
            // if drawShape throws.
            drawContext.canvas().save()

            try {
                val transform = drawContext.transform as DrawTransform
                transform.translate(offset, 0.0f)
                transform.rotate(45.0f, 0L)

                canvasScope.drawShape(path, style)
            } finally {
                CanvasRestore.restore(drawContext, previousSize)
            }
        } else if (i == 2) {
            // Kinds 2 and 3 differ only in where the items come from and in the RowItemContent
            // mode: 0 for a group's items, 1 for a plain list.
            val group = this.subject as ItemGroup
            val onItem = this.extra as (Any?) -> Any?
            val scope: ListScopeBuilder = p1 as ListScopeBuilder
            val size = group.items.size
            val content = RowItemContent(group, this.amount, onItem, 0)
            ListScopeBuilder.items(scope, size, null, ComposableBlock(content, true, -387091411), 6)
        } else if (i == 3) {
            val list = this.subject as List<*>
            val onItem = this.extra as (Any?) -> Any?
            val scope: ListScopeBuilder = p1 as ListScopeBuilder
            val size = list.size
            val content = RowItemContent(list, this.amount, onItem, 1)
            ListScopeBuilder.items(scope, size, null, ComposableBlock(content, true, 379589352), 6)
        } else {
            val animator: ScrollAnimator = this.subject as ScrollAnimator
            val onDelta = this.extra as (Any?) -> Any?
            val frameTime: Long = (p1 as Long)

            // Long.MIN_VALUE marks that no frame has run yet, so the first frame has zero elapsed
            // time.
            if (animator.lastFrameNanos == Long.MIN_VALUE) {
                animator.lastFrameNanos = frameTime
            }

            val current: Float = animator.value
            val start = Vector1(current)

            // amount divides the elapsed time: 16 ms between frames at 0.5 gives a play time of 32
            // ms.
            val r = this.amount
            val target: Vector1 = ScrollAnimator.zeroVector
            // A zero rate jumps straight to the end of the animation.
            val playTime: Long = if (r == 0.0f) {
                animator.spec.durationNanos(Vector1(current), target, animator.velocity)
            } else {
                ((frameTime - animator.lastFrameNanos) / r).roundToLong()
            }

            // Each frame restarts the spec from the current value toward zero and carries the
            // velocity over, so only the time since the last frame counts.
            val newValue = (animator.spec.valueAt(playTime, start, target, animator.velocity) as Vector1).value
            animator.velocity = animator.spec.velocityAt(playTime, start, target, animator.velocity) as Vector1
            animator.lastFrameNanos = frameTime
            // The delta is old minus new, so moving from 50 to 40 reports 10.
            val delta = animator.value - newValue
            animator.value = newValue

            onDelta.invoke(delta)
        }
    }
}
