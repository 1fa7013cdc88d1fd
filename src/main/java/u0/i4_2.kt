package u0

import kotlin.jvm.internal.Lambda

class i4_2(
    @JvmField val q: String,
    @JvmField val r: (Any?) -> Any?,
    @JvmField val s: o1.q,
    @JvmField val t: Boolean,
    @JvmField val u: Boolean,
    @JvmField val v: z2.n0_2,
    @JvmField val w: (Any?, Any?) -> Any?,
    @JvmField val x: (Any?, Any?) -> Any?,
    @JvmField val y: (Any?, Any?) -> Any?,
    @JvmField val z: Boolean,
    @JvmField val A: e3.f0_2,
    @JvmField val B: i0.z0,
    @JvmField val C: i0.y0,
    @JvmField val D: Boolean,
    @JvmField val E: Int,
    @JvmField val F: Int,
    @JvmField val G: w1.p0_2,
    @JvmField val H: e2_2,
    @JvmField val I: Int,
    @JvmField val J: Int,
    @JvmField val K: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as c1.t_2
        (second as Number).toInt()
        // Only the first word gets bit 0 set; J goes through D without changes and K is never
        // altered. For example, I == 0 and J == 0 give D(1) and D(0).
        val updatedChanged = c1.b_2.D(I or 1)
        val updatedChanged1 = c1.b_2.D(J)
        val defaultMask = K
        l4_2.a(
            q,
            r,
            s,
            t,
            u,
            v,
            w,
            x,
            y,
            z,
            A,
            B,
            C,
            D,
            E,
            F,
            G,
            H,
            composer,
            updatedChanged,
            updatedChanged1,
            defaultMask,
        )
        return Unit
    }
}
