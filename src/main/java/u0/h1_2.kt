/*
 * Calls j1_2.b again with the captured q, r, s and t and the supplied composer. The change value
 * is u with bit 0 forced on through c1.b_2.D; the int in the second argument is read but not used.
 */
package u0

import kotlin.jvm.internal.Lambda

class h1_2(
    @JvmField val q: Boolean,
    @JvmField val r: y2.a_2,
    @JvmField val s: o1.q,
    @JvmField val t: z1_2,
    @JvmField val u: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as c1.t_2
        (second as Number).toInt()
        val updatedChanged = c1.b_2.D(u or 1)
        j1_2.b(q, r, s, t, composer, updatedChanged)
        return Unit
    }
}
