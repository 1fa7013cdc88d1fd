/*
 * Calls one of three composable functions again with arguments saved at construction. Each
 * constructor sets a fixed case number in q and spreads its arguments over u, v, w, x, r and s,
 * and invoke reads them back in the same arrangement. The composer comes from the first invoke
 * argument, and the second is converted but not forwarded. The stored flags in t are passed on
 * with their lowest bit set. Field roles differ by case, so q must match the constructor that
 * filled the fields.
 */
package a1

import app.dispatch.x_2

import kotlin.jvm.internal.Lambda

import app.animation2.l0_2
import app.animation2.m0_2

import u.q1

import androidx.compose.material.ModalBottomSheetState

/**
 * Restart lambdas of three composables merged into one class; [q] selects which one is
 * called again with the captured arguments and the changed flags in [t].
 */
class t_2 : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * The three constructors set 0, 1 and 2, and any value other than 0 or 1 runs the third call.
     */
    @JvmField
    val q: Int

    @JvmField
    val u: Any?

    @JvmField
    val v: Any?

    @JvmField
    val w: Any?

    @JvmField
    val x: Any?

    @JvmField
    val r: Function1<*, *>

    @JvmField
    val s: Function<*>

    /**
     * Every call passes t or 1 through c1.b_2.D. For example, 6 becomes 7 and 7 stays 7.
     */
    @JvmField
    val t: Int

    constructor(
        scope: x_2,
        backStackEntry: androidx.navigation.NavBackStackEntry,
        sheetState: ModalBottomSheetState,
        stateHolder: l1.c_2,
        closeSheet: Function1<*, *>,
        content: Function1<*, *>,
        flags: Int,
    ) : super(2) {
        q = 0
        u = scope
        v = backStackEntry
        w = sheetState
        x = stateHolder
        r = closeSheet
        s = content
        t = flags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (q) {
            0 -> {
                val composer = p1 as c1.t_2
                (p2 as Number).toInt()
                val scope = u as x_2
                val backStackEntry = v as androidx.navigation.NavBackStackEntry
                val sheetState = w as ModalBottomSheetState
                val stateHolder = x as l1.c_2
                val content = s as Function1<*, *>
                // The closeSheet lambda in r is passed through without a cast.
                d40.c_2.j(scope, backStackEntry, sheetState, stateHolder, r, content, composer, c1.b_2.D(t or 1))
            }

            1 -> {
                val composer = p1 as c1.t_2
                (p2 as Number).toInt()
                val transition = u as q1
                val modifier = v as o1.q
                val contentAlignment = w as o1.d_2
                // Here s holds the content key and x the content, the reverse of case 2, matching
                // how the second constructor filled them.
                val contentKey = s as Function1<*, *>
                val content = x as k1.c_2
                androidx.compose.animation.a_2.b(transition, modifier, r, contentAlignment, contentKey, content, composer, c1.b_2.D(t or 1))
            }

            else -> {
                val composer = p1 as c1.t_2
                (p2 as Number).toInt()
                val transition = u as q1
                val modifier = v as o1.q
                val enterTransition = w as l0_2
                val exitTransition = x as m0_2
                val content = s as k1.c_2
                // The visibility lambda in r comes second, after the transition and before the
                // modifier, matching the third constructor's order.
                androidx.compose.animation.b_2.e(transition, r, modifier, enterTransition, exitTransition, content, composer, c1.b_2.D(t or 1))
            }
        }
    }

    constructor(
        transition: q1,
        modifier: o1.q,
        transitionSpec: Function1<*, *>,
        contentAlignment: o1.d_2,
        contentKey: Function1<*, *>,
        content: k1.c_2,
        flags: Int,
    ) : super(2) {
        q = 1
        u = transition
        v = modifier
        r = transitionSpec
        w = contentAlignment
        s = contentKey
        x = content
        t = flags
    }

    constructor(
        transition: q1,
        visible: Function1<*, *>,
        modifier: o1.q,
        enterTransition: l0_2,
        exitTransition: m0_2,
        content: k1.c_2,
        flags: Int,
    ) : super(2) {
        q = 2
        u = transition
        r = visible
        v = modifier
        w = enterTransition
        x = exitTransition
        s = content
        t = flags
    }
}
