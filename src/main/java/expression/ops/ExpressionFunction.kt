/*
 * Applies one unary operation, chosen by the integer code `function`, to the value of a single
 * sub-expression. The operations are RGBA/HSLA colour conversion, string conversion, boolean
 * negation, degree/radian conversion, unary minus and plus, and noise. The sub-expression is
 * evaluated on each call with the same property, environment and state. Operand types are enforced
 * by casts, so a mismatched operand throws ClassCastException.
 */
package expression.ops

import animation.ComposeMirror
import app.ui3.PackedVector
import color.ColorMath
import kotlin.math.PI
import script.interp.Environment
import script.interp.Expression
import state.RemapState
import values.unwrapValue

class ExpressionFunction(val expr: Expression, val function: Int) : Expression {
    override fun evaluate(property: ComposeMirror, context: Environment, state: RemapState): Any? {
        // Codes 0 through 7 pick a fixed operation; any other code falls through to noise.
        when (function) {
            0 -> {
                // RGBA -> HSLA
                val operand = expr.evaluate(property, context, state) as List<*>
                val red = (operand[0] as Number).toFloat()
                val green = (operand[1] as Number).toFloat()
                val blue = (operand[2] as Number).toFloat()
                val a = (operand[3] as Number).toFloat()

                // Lightness is the midpoint of the largest and smallest channel; the formulas
                // expect channels scaled to 0..1.
                val maxv = maxOf(red, green, blue)
                val minv = minOf(red, green, blue)
                val l = (maxv + minv) / 2

                var s = 0f
                var h = 0f

                // Grey input, with all channels equal, keeps hue and saturation at 0.
                if (maxv == minv) {
                    h = s
                } else {
                    val d = (maxv - minv)
                    // For pure red (1,0,0): max 1, min 0, l 0.5, d 1, so s = 1 / (1 + 0) = 1.
                    s = d / (if (l > 0.5f) 2f - maxv - minv else maxv + minv)
                    // Hue is found inside the sector of the largest channel; pure blue (0,0,1)
                    // gives (0 - 0) / 1 + 4 = 4.
                    h = if (maxv == red) {
                        (green - blue) / d + (if (green < blue) 6f else 0f)
                    } else if (maxv == green) {
                        (blue - red) / d + 2f
                    } else if (maxv == blue) {
                        (red - green) / d + 4f
                    } else {
                        throw IllegalStateException("Should never happend")
                    }

                    // Scales the sector value into 0..1, so pure blue's 4 becomes about 0.667.
                    h /= 6f
                }
                return listOf(h, s, l, a)
            }

            1 -> {
                // HSLA -> RGBA
                val operand = expr.evaluate(property, context, state) as List<*>
                val h = (operand[0] as Number).toFloat()
                val s = (operand[1] as Number).toFloat()
                val l = (operand[2] as Number).toFloat()
                val a = (operand[3] as Number).toFloat()

                // Alpha is passed through unchanged; each colour channel comes from
                // ColorMath.hslChannel.
                return listOf(
                    ColorMath.hslChannel(h, s, l, 0),
                    ColorMath.hslChannel(h, s, l, 8),
                    ColorMath.hslChannel(h, s, l, 4),
                    a
                )
            }

            // A null result becomes the string "null" rather than throwing.
            2 -> return expr.evaluate(property, context, state).toString()

            // A non-Boolean operand throws ClassCastException.
            3 -> return !(expr.evaluate(property, context, state) as Boolean)

            4 -> {
                val degrees = (unwrapValue(expr.evaluate(property, context, state)) as Number).toDouble()
                // 180 degrees becomes PI.
                return degrees * (PI / 180)
            }

            5 -> {
                val radians = (unwrapValue(expr.evaluate(property, context, state)) as Number).toDouble()
                // PI radians becomes 180.
                return radians / (PI / 180)
            }

            6 -> {
                val operand = unwrapValue(expr.evaluate(property, context, state))
                // A Long stays a Long, but every other Number, including Int, comes back as a
                // Double, and list elements are negated into Doubles.
                if (operand is Long) return -operand
                if (operand is Number) return -operand.toDouble()
                if (operand is List<*>) return operand.map { -(it as Number).toDouble() }
                throw IllegalStateException("Cant apply unary minus to $operand")
            }

            7 -> {
                val operand = expr.evaluate(property, context, state)
                // The operand is returned as is, without passing through unwrapValue.
                if (operand is Number || operand is List<*>) return operand
                throw IllegalStateException("Cant apply unary plus to $operand")
            }

            else -> {
                val operand = expr.evaluate(property, context, state)
                if (operand is Number) {
                    // A vector is noised component by component into a new PackedVector.
                    return context.getInterpreter().noise(operand.toFloat())
                } else if (operand is PackedVector) {
                    return PackedVector(
                        context.getInterpreter().noise(operand.x()),
                        context.getInterpreter().noise(operand.y())
                    )
                }
                throw IllegalStateException("noise() takes single float or vector argument but $operand got")
            }
        }
    }

}
