/*
 * Re-runs j5_2.c with the seven captured arguments and the given composer. The second lambda
 * argument is read but ignored. The change value comes from x with bit 0 set, passed through
 * c1.b_2.D.
 */
package u0

import kotlin.jvm.internal.Lambda

class h5_2(
    @JvmField val q: Int,
    @JvmField val r: (Any?, Any?) -> Any?,
    @JvmField val s: k1.c_2,
    @JvmField val t: k1.c_2,
    @JvmField val u: (Any?, Any?) -> Any?,
    @JvmField val v: b0.l1_2,
    @JvmField val w: (Any?, Any?) -> Any?,
    @JvmField val x: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as c1.t_2
        (second as Number).toInt()
        // Only x matters here. Setting bit 0 means that, for x == 0x10, D receives 0x11.
        val updatedChanged = c1.b_2.D(x or 1)
        j5_2.c(
            q,
            r,
            s,
            t,
            u,
            v,
            w,
            composer,
            updatedChanged,
        )
        return Unit
    }
}
