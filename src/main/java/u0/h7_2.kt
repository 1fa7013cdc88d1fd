/*
 * Acts as a one-argument callback, chosen by q. With q == 0 it scales a packed size by r and
 * stores the result in a c1.b1_2 state only when it changed. With any other q it draws a
 * horizontal stroke along the bottom of the canvas, with a width scaled by r.
 */
package u0

import kotlin.jvm.internal.Lambda

class h7_2(
    @JvmField val r: Float,
    @JvmField val q: Int,
    @JvmField val s: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (q) {
            0 -> {
                val packedSize = (arg as v1.f_2).a
                val baseWidth = v1.f_2.d(packedSize)
                val factor = this.r
                // Both sides are multiplied by the same factor: a 100×40 size with r == 0.5 gives
                // 50×20.
                val newWidth = baseWidth * factor
                val newHeight = v1.f_2.b(packedSize) * factor
                val sizeState = this.s as c1.b1_2
                // The state is written only if the width or the height differs from the one
                // already stored, so an equal size leaves the value untouched.
                if (
                    v1.f_2.d((sizeState.value as v1.f_2).a) != newWidth ||
                        v1.f_2.b((sizeState.value as v1.f_2).a) != newHeight
                ) {
                    val packed = sl.b_2.c(newWidth, newHeight)
                    sizeState.value = v1.f_2(packed)
                }
                return Unit
            }
            else -> {
                val drawScope = arg as o2.j0_2
                drawScope.a()
                val canvasScope = drawScope.q
                val factor = this.r
                // Nothing is drawn when m3.f_2.a(factor, 0f) returns true.
                if (!m3.f_2.a(factor, 0.0f)) {
                    // For example, if canvasScope.b() returns 2 and factor is 1.5, the stroke is 3
                    // wide and the centre line sits 1.5 above the canvas height.
                    val strokeWidth = canvasScope.b() * factor
                    // Vertical position of the stroke's centre line.
                    val centerY = v1.f_2.b(canvasScope.e()) - strokeWidth / 2
                    y1.d_2.y(
                        drawScope,
                        (this.s as w.s_2).b,
                        si.f_2.j(0.0f, centerY),
                        si.f_2.j(v1.f_2.d(canvasScope.e()), centerY),
                        strokeWidth,
                        0.0f,
                        496,
                    )
                }
                return Unit
            }
        }
    }
}
