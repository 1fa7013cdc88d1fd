/*
 * Computes one stroke property of an AggregateAdapter, chosen by branch. Branch 0 builds and
 * configures a paint from miter, cap and join. Branch 1 returns the dash length values and branch
 * 2 returns the dash offset value. Any other branch allocates a float array sized from dashValues.
 */
package app.serial

import app.anim.Matrix2
import app.dash.DashEntry
import w1.l0_2

class StrokeStyleProvider(
    private val source: AggregateAdapter,
    private val branch: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val paint = l0_2.i()
                paint.e()
                paint.a.setStrokeMiter(source.miterLimitValue())
                // Cap bytes 1, 2 and 3 map to paint values 0, 1 and 2, and any other byte throws
                // IllegalStateException. For example, the default 2 becomes 1.
                val capType = source.lineCapValue().toInt()
                val cap = when (capType) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> throw IllegalStateException(
                        ("Unknown line cap: " + "LineCap(type=$capType)").toString()
                    )
                }
                paint.l(cap)
                // Join bytes use the same 1 to 3 to 0 to 2 mapping and throw on anything else.
                val joinType = source.lineJoinValue().toInt()
                val join = when (joinType) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> throw IllegalStateException(
                        ("Unknown line join: " + "LineJoin(type=$joinType)").toString()
                    )
                }
                paint.m(join)
                return paint
            }
            1 -> {
                // Dash values without the offset entry; an odd count is repeated to form pairs.
                val allDashes = source.dashesValue() ?: return null
                val vElements = ArrayList<DashEntry>(allDashes.size)
                for (e in allDashes) {
                    val type = e.type
                    if (type != "o") vElements.add(e)
                }
                val values = ArrayList<Matrix2>(vElements.size)
                for (e in vElements) values.add(e.value)
                // For example, [a, b, c] becomes [a, b, c, a, b, c], while an even count,
                // including zero, is returned as is. Null dashes return null earlier.
                return if (values.size % 2 == 1) values + values else values
            }
            2 -> {
                // Value of the dash offset entry, if any.
                val allDashes = source.dashesValue() ?: return null
                // Only the first entry of type "o" is used, and the result is null when none
                // exists.
                var found: DashEntry? = null
                for (e in allDashes) {
                    val type = e.type
                    if (type == "o") {
                        found = e
                        break
                    }
                }
                return found?.value
            }
            else -> {
                val gate = source.dashValues.value as List<*>?
                val size = if (gate != null) maxOf(gate.size, 2) else 0
                return FloatArray(size)
            }
        }
    }
}
