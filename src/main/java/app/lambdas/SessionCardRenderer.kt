/*
 * A single function object whose behaviour is fixed by kind. Kinds 0, 1 and 3 read the Long as
 * packed Compose color bits, while kind 2 and unlisted kinds pass it on or return it as-is. Kinds
 * 0 and 3 draw dashed rounded outlines into a DrawScope, 1 and 2 hand the value to further
 * helpers, and 4 builds a TextView for a Context. Each branch casts arg with as, so an argument of
 * the wrong type for the kind throws ClassCastException.
 */
package app.lambdas

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.cynenix.android.R

/**
 * Holds a packed value (a color or a position) and runs the behaviour selected by [kind].
 */
public class SessionCardRenderer(
    public val color: Long,
    public val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = arg as DrawScope
                with(drawScope) {
                    // Uses a 2dp stroke with 8dp dashes and 8dp gaps; phase 0 starts the pattern
                    // with a full dash.
                    val strokeWidth = 2.dp.toPx()
                    val stroke = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(8.dp.toPx(), 8.dp.toPx()),
                            0f
                        )
                    )
                    drawRoundRect(
                        color = Color(color.toULong()),
                        cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                        style = stroke
                    )
                }
                return Unit
            }
            1 -> {
                val cacheScope = arg as t1.c_2
                // Reads the upper 32 bits of the packed value as Float bits and halves them, so a
                // stored 48f gives a radius of 24f.
                val radius = Float.fromBits((cacheScope.q.e() shr 32).toInt()) / 2f
                val handleImage = s0.l_2.h(cacheScope, radius)
                // SrcIn keeps the image's alpha and replaces its colors with this one, giving a
                // uniform tint.
                val colorFilter = BlendModeColorFilter(Color(color.toULong()), BlendMode.SrcIn)
                return cacheScope.a(e0.p0_2(radius, handleImage, colorFilter, 1))
            }
            2 -> {
                val receiver = arg as w2.k
                receiver.d(t0.y_2.c, t0.x_2(i0.o0_2.Cursor, color, t0.w_2.Middle, true))
                return Unit
            }
            3 -> {
                val drawScope = arg as DrawScope
                with(drawScope) {
                    // A thinner variant of kind 0: 1dp stroke with 6dp dashes and gaps, and the
                    // same 8dp corners.
                    val strokeWidth = 1.dp.toPx()
                    val stroke = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(6.dp.toPx(), 6.dp.toPx()),
                            0f
                        )
                    )
                    drawRoundRect(
                        color = Color(color.toULong()),
                        cornerRadius = CornerRadius(8.dp.toPx()),
                        style = stroke
                    )
                }
                return Unit
            }
            4 -> {
                val context = arg as Context
                return TextView(
                    context
                ).apply {
                    this.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setTextColor(color.hashCode())
                    this.ellipsize = TextUtils.TruncateAt.END
                    // The extra spacing is 10 raw pixels with multiplier 1, so it does not scale
                    // with screen density.
                    this.setLineSpacing(10f, 1f)

                    this.typeface = context.resources.getFont(R.font.graphik_medium)
                    // Sized in sp so the text follows the user's font-scale setting.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
            }
            else -> return color
        }
    }
}
