/*
 * Works with one SwipeableState in two modes. Variant 0 reads the current offset as a horizontal
 * IntOffset. Other variants take a drag delta and update the state's stored offsets. Dragging past
 * the bounds is damped along a sine curve, so the content still moves but gives less ground the
 * further it goes.
 */
package app.dismiss

import androidx.compose.material.SwipeableState
import kotlin.math.PI
import kotlin.math.roundToInt
import kotlin.math.sin

internal class DismissOffsetLambda(private val variant: Int, private val offsetState: SwipeableState<*>) : (Any?) -> Any {

    override operator fun invoke(value: Any?): Any {
        when (variant) {
            0 -> {
                return IntOffset(offsetState.offset.value.roundToInt(), 0)
            }
            else -> {
                // Drag handler: clamps the new offset to the bounds and adds resistance beyond them.
                val num = (value as Number).toFloat()
                val offsetState = offsetState
                // The target is the raw, unclamped sum, so absoluteOffset follows the full drag
                // even beyond the bounds.
                val target = offsetState.absoluteOffset.value + num
                val fraction = target.coerceIn(offsetState.minBound, offsetState.maxBound)
                val overflow = target - fraction
                val opt = offsetState.resistance
                var value3 = 0.0f
                if (opt != null) {
                    // The factor is picked by the side that overflowed. A missing resistance or a
                    // zero factor adds nothing past the bound.
                    val value9 = if (overflow < 0.0f) opt.factorAtMin else opt.factorAtMax
                    if (value9 != 0.0f) {
                        val size = opt.basis
                        var overflowFraction = overflow / size
                        if (overflowFraction < -1f) {
                            overflowFraction = -1f
                        }
                        if (overflowFraction > 1f) {
                            overflowFraction = 1f
                        }
                        // Example: basis 100, overflow 50 and factor 10 give a fraction of 0.5 and
                        // a distance of 10, so the extra is sin(π/4)·10 ≈ 7.07 past the bound. The
                        // fraction is capped at ±1, so the extra never exceeds basis/factor.
                        val overflowDistance = size / value9
                        value3 = sin(overflowFraction * PI.toFloat() / 2) * overflowDistance
                    }
                }
                // The visible offset is the clamped value plus the damped extra. The raw overflow
                // and the absolute target are stored separately.
                offsetState.offsetState.value = fraction + value3
                offsetState.overflowState.value = overflow
                offsetState.absoluteOffset.value = target
                return Unit
            }
        }
    }
}
