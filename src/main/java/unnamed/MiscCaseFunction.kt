/*
 * A single Function1 whose caseIndex, fixed at construction, picks one numbered case or the
 * fallback. Every case casts its argument first, so a wrong type throws ClassCastException. Cases
 * test or format values, set fields on the argument and return Unit, throw, or map an Int.
 */
package unnamed

import xml.serial.p0_2
import android.bluetooth.BluetoothDevice
import ax.l_2
import j8.j0_2
import m2.z0
import app.holder.n1_2
import r10.t_2
import app.animation2.g0_2
import app.animation2.n_2
import app.animation2.v_2
import app.workout.state.r_2

class MiscCaseFunction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (p1 as x10.c_2).nodeName == "item"
        1 -> (p1 as p0_2).a.toString()
        2 -> (p1 as p0_2).a.toString()
        3 -> {
            val argument = (p1 as j8.j).a
            argument.a = j0_2.k_2
            argument.c = false
            argument.d = true
            Unit
        }
        4 -> (p1 as r_2).a
        5 -> { p1 as n_2
               val h = g0_2.c(null, 3)
               val f = g0_2.d(u.c_2.r(0, 0, null, 6), 2) ; v_2(h, f) }
        // Unary minus binds first: 5 gives -10 here, case 23 gives -5 / 2 = -2 as Int division
        // truncates toward zero, case 8 passes 7.5f to sx.b_2.L, and the fallback returns the Int
        // unchanged.
        6 -> -(p1 as Int) * 2
        7 -> -(p1 as Int) * 2
        8 -> sx.b_2.L((p1 as Int) * 1.5f)
        9 -> sx.b_2.L((p1 as Int) * 1.5f)
        10 -> { (p1 as j8.j).a.a = j0_2.n; Unit }
        11 -> { (p1 as j8.j).a.a = j0_2.b; Unit }
        12 -> {
            val pair = p1 as l_2
            val n = pair.q as String
            val value = pair.r
            // A null value yields the name alone; otherwise '=', the name and the value go to
            // m.d_2.d.
            if (value != null) m.d_2.d('=', n, value.toString()) else n
        }
        13 -> { p1 as z0?; Unit }
        // These cases never return; they throw what vz.a_2.d builds from the argument.
        14, 15, 16, 17, 18 -> throw vz.a_2.d(p1)
        19 -> { val n = p1 as t_2; "${n.prefix} -> ${n.namespaceURI}" }
        20 -> { val e = p1 as l10.a_2; l10.a_2.b(e, "namespaces", b20.d_2.b.c as n10.c_2, 12)
            l10.a_2.b(e, "content", n1_2.b, 12); Unit }
        21 -> { p1 as xx.d_2; k40.a_2.a(p1) }
        22 -> { (p1 as j8.j).a.a = j0_2.n; Unit }
        23 -> -(p1 as Int) / 2
        24 -> -(p1 as Int) / 2
        25 -> { (p1 as o10.g_2).c = true; Unit }
        26, 27 -> { p1 as BluetoothDevice; Unit }
        28 -> -(p1 as Int)
        else -> p1 as Int
    }
}
