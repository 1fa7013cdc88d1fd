/*
 * Each call runs the one case picked by the index fixed at construction and casts the input to the
 * type that case expects, so an argument of the wrong type throws ClassCastException. Cases 5, 7
 * and 8 convert colors and transform origins to and from animation vectors. Cases 9 and 16 return
 * specs for a transition segment, 10 to 15 and 17 return offsets and sizes, and 1 and 6 pass the
 * input through unchanged.
 */
package app.animation2

import colorspace.ColorSpaces
import graphics.Color
import graphics.TransformOrigin
import motion.AnimationVector2D
import motion.AnimationVector4D
import motion.TransitionSegment
import motion.spring
import motion.tween
import unit.IntSize

// Shared implementation of several small animation lambdas, selected by index
class SpecFactory(private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = when (index) {
        0 -> {
            scope as AnimatedContentTransitionScopeImpl<*>
            // Entering fades in while scaling up from 0.92, both on tween(220, 90); exiting only
            // fades, on tween(90).
            val enter = fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.92f)
            val exit = fadeOut(tween(90))
            androidx.compose.animation.a_2.b
            ContentTransform(enter, exit)
        }
        1 -> scope
        2 -> scope as Boolean
        3 -> scope as Boolean
        4 -> scope as Boolean
        5 -> {
            // The color is first converted to the interpolation color space, and alpha takes the
            // first vector slot ahead of red, green and blue.
            val converted = (scope as Color).convert(ColorSpaces.interpolationSpace)
            val red = converted.red
            val green = converted.green
            val blue = converted.blue
            val alpha = converted.alpha
            AnimationVector4D(alpha, red, green, blue)
        }
        7 -> {
            val origin = scope as TransformOrigin
            AnimationVector2D(origin.pivotFractionX, origin.pivotFractionY)
        }
        6 -> scope
        8 -> {
            val vector = scope as AnimationVector2D
            TransformOrigin(vector.v1, vector.v2)
        }
        9 -> {
            scope as TransitionSegment<*>
            spring<Any?>()
        }
        10 -> {
            (scope as Number).toInt()
            0
        }
        11 -> {
            scope as IntSize
            val zero = 0L
            // Both packed halves are zero, so any input size maps to a size of 0 by 0.
            IntSize(zero and 0xFFFFFFFFL or (zero shl 32))
        }
        12 -> {
            (scope as Number).toInt()
            0
        }
        13 -> {
            scope as IntSize
            val zero = 0L
            IntSize(zero and 0xFFFFFFFFL or (zero shl 32))
        }
        // The value is negated before integer division, so 101 becomes -50 and 100 also becomes
        // -50.
        14 -> -(scope as Number).toInt() / 2
        15 -> -(scope as Number).toInt() / 2
        16 -> {
            scope as TransitionSegment<*>
            DefaultSegmentSpec
        }
        17 -> {
            // Width is read from the upper 32 bits and the height half is set to 0, so a size of
            // 300 by 200 becomes 300 by 0.
            val width = ((scope as IntSize).packedValue shr 32).toInt()
            IntSize(width.toLong() shl 32 or (0L and 0xFFFFFFFFL))
        }
        else -> {
            val width = ((scope as IntSize).packedValue shr 32).toInt()
            IntSize(width.toLong() shl 32 or (0L and 0xFFFFFFFFL))
        }
    }

    /**
     * Ready instances cover indices 0 to 16; 17 has none, and it behaves the same as any other
     * index that reaches the else case.
     */
    companion object {
        val SPEC_0 = SpecFactory(0)
        val SPEC_1 = SpecFactory(1)
        val SPEC_2 = SpecFactory(2)
        val SPEC_3 = SpecFactory(3)
        val SPEC_4 = SpecFactory(4)
        val SPEC_5 = SpecFactory(5)
        val SPEC_6 = SpecFactory(6)
        val SPEC_7 = SpecFactory(7)
        val SPEC_8 = SpecFactory(8)
        val SPEC_9 = SpecFactory(9)
        val SPEC_10 = SpecFactory(10)
        val SPEC_11 = SpecFactory(11)
        val SPEC_12 = SpecFactory(12)
        val SPEC_13 = SpecFactory(13)
        val SPEC_14 = SpecFactory(14)
        val SPEC_15 = SpecFactory(15)
        val SPEC_16 = SpecFactory(16)
    }
}
