/*
 * Calls j1_2.c again with the captured q, r, s, t and u and the given composer. The change value
 * is v with bit 0 set, via c1.b_2.D. The int in the second argument is read but not used.
 */
package u0

import kotlin.jvm.internal.Lambda

class i1_2(
    @JvmField val q: y2.a_2,
    @JvmField val r: () -> Any?,
    @JvmField val s: o1.q,
    @JvmField val t: Boolean,
    @JvmField val u: z1_2,
    @JvmField val v: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as c1.t_2
        (second as Number).toInt()
        val updatedChanged = c1.b_2.D(v or 1)
        j1_2.c(q, r, s, t, u, composer, updatedChanged)
        return Unit
    }
}
