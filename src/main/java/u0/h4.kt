/*
 * Acts as a three-argument callback that passes inner content and the captured settings to
 * g7_2.a's b. It adds a container built by k1.d_2.e from an f1_2 over r, v, u, A and z. It first
 * records in the change bits whether innerContent changed. When composer.T returns false it calls
 * composer.W() instead.
 */
package u0

import kotlin.jvm.internal.Lambda

class h4(
    @JvmField val q: String,
    @JvmField val r: Boolean,
    @JvmField val s: Boolean,
    @JvmField val t: e3.f0_2,
    @JvmField val u: z.i_2,
    @JvmField val v: Boolean,
    @JvmField val w: (Any?, Any?) -> Any?,
    @JvmField val x: (Any?, Any?) -> Any?,
    @JvmField val y: (Any?, Any?) -> Any?,
    @JvmField val z: w1.p0_2,
    @JvmField val A: e2_2,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val innerContent = first as (Any?, Any?) -> Any?
        val composer = second as c1.t_2
        var changed = (third as Number).toInt()
        // This is filled only when the caller left bits 1-2 clear: composer.h(innerContent) sets 4
        // when it returns true and 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.h(innerContent)) 4 else 2
        }
        // Bits 0, 1 and 4 are compared with 18, so the second argument is false only when bit 0 is
        // clear and bits 1 and 4 are set.
        if (composer.T(changed and 1, (changed and 0x13) != 18)) {
            val defaults = g7_2.a
            val container = k1.d_2.e(1757478222, f1_2(r, v, u, A, z), composer)
            defaults.b(
                q,
                innerContent,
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
                null,
                container,
                composer,
                (changed shl 3) and 0x70,
            )
        } else {
            composer.W()
        }
        return Unit
    }
}
