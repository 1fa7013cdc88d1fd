/*
 * Acts as one of two two-argument callbacks, chosen by q. With q == 0 it builds anchors from r, a
 * packed size and a constraint, and pairs them with the target that matches the sheet's current
 * anchored-drag value. With any other q it runs the captured k1.c_2 with a modifier built from r,
 * or calls composer.W().
 */
package u0

import androidx.compose.material.BottomSheetState
import kotlin.jvm.internal.Lambda

class h0_2(
    @JvmField val r: Float,
    @JvmField val q: Int,
    @JvmField val s: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (q) {
            0 -> {
                val packedSize = (first as m3.l_2).a
                val constraint = m3.a_2.g((second as m3.a_2).a)
                // Masking with 0xffffffffL keeps only the low 32 bits of the packed Long. For (5L
                // shl 32) or 300 this passes 300.
                val anchors = c2_2.e(g0_2(r, (packedSize and 0xffffffffL).toInt(), constraint))
                // The ordinal of the state's current value picks the target below.
                val ordinal = ((s as BottomSheetState).anchoredDraggableState.h.value as a1_2).ordinal
                var target: a1_2
                // Ordinal 0 gives Collapsed and ordinal 1 gives Expanded; any other ordinal
                // reaches the throw.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw androidx.fragment.app.i0_2(0)
                    }
                    target = a1_2.Expanded
                    // Falls back to the collapsed anchor when there is no expanded one.
                    if (!anchors.a.containsKey(target)) {
                        target = a1_2.Collapsed
                    }
                } else {
                    target = a1_2.Collapsed
                }
                return Pair(anchors, target)
            }
            else -> {
                val composer = first as c1.t_2
                val changed = (second as Number).toInt()
                // The body runs only when composer.T returns true. It receives bit 0 of changed
                // and whether bits 0-1 differ from 2, so changed == 2 passes false.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    (s as k1.c_2).invoke(
                        androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, r, 7),
                        composer,
                        0,
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
