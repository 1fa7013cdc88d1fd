/*
 * Returns the captured float r as a zero-argument function, whatever q holds.
 */
package u0

import kotlin.jvm.internal.Lambda

class h6_2(
    @JvmField val r: Float,
    @JvmField val q: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (q) {
            0 -> r
            else -> r
        }
    }
}
