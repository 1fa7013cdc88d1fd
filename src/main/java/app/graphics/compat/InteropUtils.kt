/*
 * Groups static helpers behind an abstract base whose reflective lookup and dispatch members
 * subclasses must supply. The companion raises formatted errors for null arguments and missing
 * saved state, and parses hex colors, dp/px dimensions and tile-mode names. It also gathers XML
 * element contents up the outer-element chain, adjusts paint alpha, and lazily builds a left-arrow
 * ImageVector kept in a mutable static field. That cache is the only state the helpers share, and
 * none of them needs a call order.
 */
package app.graphics.compat

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import app.holder.MultiRoleHolder
import keyframe.Matrix2
import keyframe.MatrixDefaults
import layerstate.RemapState
import m3.c_2
import parsing.ReaderErrors
import w1.g_2
import xmlkind.ClassKind
import xmlkind.ObjectKind
import xmlkind.PolymorphicKind
import xml.serial.XmlElementBase
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class InteropUtils {

    abstract fun accessorFor(type: Class<*>, field: Field): Method

    abstract fun constructorFor(type: Class<*>): Constructor<*>

    abstract fun componentNames(type: Class<*>): Array<String>

    abstract fun isSupported(type: Class<*>): Boolean

    abstract fun dispatchCode(code: Int)

    abstract fun dispatchTypeface(typeface: Typeface, flag: Boolean)

    companion object {

        @JvmField
        var iconCache: ImageVector? = null

        // This stays null until the first keyboardArrowLeft call fills it. As a public static var,
        // any assignment changes what later calls return, and resetting it to null makes the next
        // call rebuild the vector.
        @JvmField
        var keyboardArrowLeftCache: ImageVector? = null

        @JvmField
        var extraIconCache: ImageVector? = null

        @JvmStatic
        fun reportNullArgument(index: Int) {
            // This always throws, and index picks the names placed in the message. For example, 3
            // gives parameter 'memberDescriptor' of DescriptorsJvmAbiUtil.hasJvmFieldAnnotation, 1
            // and 2 share 'companionObject', and any other value, including 0, falls to
            // 'propertyDescriptor' of isPropertyWithBackingFieldInOuterClass.
            val args = arrayOfNulls<Any>(3)
            args[0] = when (index) {
                1, 2 -> "companionObject"
                3 -> "memberDescriptor"
                else -> "propertyDescriptor"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil"
            args[2] = when (index) {
                1 -> "isClassCompanionObjectWithBackingFieldsInOuter"
                2 -> "isMappedIntrinsicCompanionObject"
                3 -> "hasJvmFieldAnnotation"
                else -> "isPropertyWithBackingFieldInOuterClass"
            }
            throw IllegalArgumentException(
                String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            )
        }

        /**
         * 将颜色与透明度应用到 paint 上，透明度限制在 0..1
         */
        @JvmStatic
        fun applyPaintState(
            paint: g_2,
            state: RemapState,
            alpha: Float,
            parentMatrix: FloatArray,
            mask: Matrix2?,
            clipPath: (() -> Unit)?,
            gradientCache: MultiRoleHolder,
        ) {
            val base = Color(paint.a.color)
            paint.g(base.value.toLong())
            paint.d(alpha)
            // With a mask, the value from a() is scaled by MatrixDefaults.valueAt(mask, state) and
            // clamped. For example, 0.8 times a factor of 1.5 gives 1.2, which is passed to d as
            // 1.0.
            if (mask != null) {
                val factor = MatrixDefaults.valueAt(mask, state)
                paint.d((paint.a() * factor).coerceIn(0f, 1f))
            }
            // This clamps whatever a() returns before passing it to d, so the last value handed to
            // d lies in 0..1 on both the mask and the no-mask path.
            paint.d(paint.a().coerceIn(0f, 1f))
            paint.h(paint.d)
            paint.f(paint.b)
        }

        @JvmStatic
        fun throwIfNull(value: Any?, message: String?) {
            // A null message is accepted and yields an exception without a message; a non-null
            // value returns with no effect.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * 先收集外层元素的内容，再收集当前元素的内容
         */
        @JvmStatic
        fun collectElements(element: XmlElementBase, into: HashSet<Any?>) {
            // For class, object and polymorphic kinds, recursion walks the whole outerElement
            // chain first, while any other kind, or a null descriptor, adds only this element's
            // own elements. Because into is a HashSet, an entry found at several levels is kept
            // once.
            val descriptor = element.descriptor
            val kind = descriptor?.kind()
            if (kind == ClassKind || kind == ObjectKind || kind is PolymorphicKind) {
                val outerDescriptor = element.descriptor
                if (outerDescriptor != null) {
                    val outer = outerDescriptor.outerElement
                    if (outer != null) {
                        collectElements(outer, into)
                    }
                }
            }
            into.addAll(element.elements())
        }

        @JvmStatic
        fun keyboardArrowLeft(): ImageVector {
            val cached = keyboardArrowLeftCache
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder(
                name = "Filled.KeyboardArrowLeft",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            )
            // The path is filled with solid black under NonZero winding and has no stroke, so the
            // stroke width, cap, join and miter passed below do not affect drawing.
            val fill = SolidColor(Color.Black)
            val nodes = ArrayList<PathNode>(32)
            nodes.add(PathNode.MoveTo(15.41f, 16.59f))
            nodes.add(PathNode.LineTo(10.83f, 12.0f))
            nodes.add(PathNode.RelativeLineTo(4.58f, -4.59f))
            nodes.add(PathNode.LineTo(14.0f, 6.0f))
            nodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
            nodes.add(PathNode.RelativeLineTo(6.0f, 6.0f))
            nodes.add(PathNode.RelativeLineTo(1.41f, -1.41f))
            nodes.add(PathNode.Close)
            builder.addPath(
                pathData = nodes,
                pathFillType = PathFillType.NonZero,
                fill = fill,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
            )
            // The cache is written only after build returns, so an exception while building leaves
            // it null and the next call tries again.
            val vector = builder.build()
            keyboardArrowLeftCache = vector
            return vector
        }

        @JvmStatic
        fun throwMissingSavedState(key: String) {
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        }

        /**
         * 解析颜色值
         * 支持: #RGB / #ARGB / #RRGGBB / #AARRGGBB
         */
        @JvmStatic
        fun parseColorHex(value: String): Int {
            // A value without the leading '#' fails here with IllegalArgumentException before any
            // length check.
            require(value.startsWith("#")) { "Invalid color value $value" }
            // The branch depends on the length including '#', so 4, 5, 7 and 9 mean 3, 4, 6 and 8
            // hex digits. Any other length, such as '#12', returns opaque black without parsing.
            val argb: Int = when (value.length) {
                4 -> {
                    // Each 4-bit channel is shifted into place and multiplied by 0x11 to repeat
                    // its digit. For example, '#F80' gives 0xF0000*0x11=0xFF0000 and
                    // 0x800*0x11=0x8800, so with the alpha mask the result is 0xFFFF8800.
                    val ucValue: Int = ReaderErrors.parseHex(value.substring(1))
                    val b: Int = ucValue and 0xF
                    val g: Int = (ucValue shr 4) and 0xF
                    val r: Int = (ucValue shr 8) and 0xF
                    0xff000000.toInt() or
                        (r shl 16).let {
                            it * 0x11
                        } or
                        (g shl 8).let {
                            it * 0x11
                        } or
                        (b shl 0).let {
                            it * 0x11
                        }
                }
                5 -> {
                    val ucValue: Int = ReaderErrors.parseHex(value.substring(1))
                    val b: Int = ucValue and 0xF
                    val g: Int = (ucValue shr 4) and 0xF
                    val r: Int = (ucValue shr 8) and 0xF
                    // For an alpha digit of 8 or more, the product overflows Int and wraps
                    // negative, as in 0x08000000*0x11=0x88000000, but the bit pattern is still the
                    // expected ARGB.
                    val a: Int = (ucValue shr 12) and 0xF
                    (a shl 24).let {
                        it * 0x11
                    } or
                        (r shl 16).let {
                            it * 0x11
                        } or
                        (g shl 8).let {
                            it * 0x11
                        } or
                        (b shl 0).let {
                            it * 0x11
                        }
                }
                7 -> {
                    // Six digits carry no alpha, so full opacity is OR-ed in, and '#FF8800'
                    // becomes 0xFFFF8800.
                    ReaderErrors.parseHex(value.substring(1)) or
                        0xff000000.toInt()
                }
                9 -> {
                    ReaderErrors.parseHex(value.substring(1))
                }
                else -> {
                    0xff000000.toInt()
                }
            }
            return argb
        }

        /**
         * 解析尺寸值，支持 px 和 dp 单位
         */
        @JvmStatic
        fun parseDimension(value: String?, density: c_2): Float {
            // A null value yields 0 instead of failing. The suffix checks are case-sensitive, so
            // '4DP' reaches the exception.
            if (value == null) {
                return 0f
            } else if (value.endsWith("dp")) {
                // A dp value returns its number unchanged, so '12dp' gives 12f. Non-numeric text
                // before the suffix makes toFloat throw NumberFormatException.
                return value.removeSuffix("dp").toFloat()
            } else if (value.endsWith("px")) {
                return density.T(value.removeSuffix("px").toFloat())
            } else {
                throw UnsupportedOperationException("value should ends with dp or px")
            }
        }

        /**
         * 将字符串格式转换为 TileMode
         */
        @JvmStatic
        fun parseTileMode(value: String): TileMode {
            // Matching is exact and case-sensitive, so "Clamp" or "Repeat" throw.
            return when (value) {
                "clamp" -> TileMode.Clamp
                "repeat", "repeated" -> TileMode.Repeated
                "mirror" -> TileMode.Mirror
                else -> throw UnsupportedOperationException("unknown tileMode: $value")
            }
        }
    }
}
