/*
 * Calls c2_2.d again with the captured q, r, s and t and the given composer. It passes u with bit
 * 0 set through c1.b_2.D as the change value, and v unchanged as the last argument.
 */
package u0

import kotlin.jvm.internal.Lambda

class i2_2(
    @JvmField val q: o1.q,
    @JvmField val r: Long,
    @JvmField val s: Float,
    @JvmField val t: Float,
    @JvmField val u: Int,
    @JvmField val v: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as c1.t_2
        (second as Number).toInt()
        val updatedChanged = c1.b_2.D(u or 1)
        c2_2.d(q, r, s, t, composer, updatedChanged, v)
        return Unit
    }
}
