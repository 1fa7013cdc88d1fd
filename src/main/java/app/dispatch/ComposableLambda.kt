/*
 * Packs nine callback bodies into one two-argument function, chosen by kind and fed by the stored
 * first and second values. Kinds 0 to 6 and the else branch read the arguments as a composer and a
 * changed-flags number. Each of them either calls composer.W() or calls a stored or looked-up
 * function with the composer. Kind 7 instead compares both arguments with the stored pair and
 * returns a Boolean, and every other branch returns Unit.
 */
package app.dispatch

import app.runtime.w2_2

class ComposableLambda : Function2<Any?, Any?, Any?> {@JvmField val kind: Int;@JvmField val first : Any?; @JvmField val second: Any?
    constructor(
        kind: Int,
        first: Any?,
        second: Any?
    ) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind to 4, matching branch 4, which casts second to l1.c_2 and first to k1.c_2.
     */
    constructor(second: l1.c_2, first: k1.c_2) {
        this.kind = 4
        this.second = second
        this.first = first
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind){
            0 ->{
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                // composer.T gets the low bit of changed and whether its low two bits differ from
                // 2. For example, changed = 3 gives T(1, true) and changed = 2 gives T(0, false).
                // Only on true is the stored k1.c_2 invoked with second, the composer and 0.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    (first as k1.c_2).invoke(second as androidx.compose.foundation.layout.c_2, composer, 0)

                } else {
                    composer.W()
                }
            }
            1 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                val surface = first as e0.c0_2
                val wrapper0 = second as e0.b0_2
                val entry = wrapper0.a
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val registry = surface.b.invoke() as d0.i_2

                    // look the entry up again when the cached index no longer points at it
                    var itemIndex = wrapper0.c
                    if (itemIndex >= registry.c() || registry.d(itemIndex) != entry) {
                        itemIndex = registry.d.R(entry)
                        // A failed search (-1) leaves wrapper0.c unchanged, so the next pass fails
                        // the index check again and searches once more.
                        if (itemIndex != -1)
                            wrapper0.c = itemIndex
                    }

                    if (itemIndex != -1) {
                        // Both branches make the same pair of calls, c0 with a distinct constant
                        // and then q(false), so the call sequence on the composer matches
                        // whichever way the lookup went.
                        composer.c0(-1_664_741_271)
                        e0.a0_2.d(registry,
                            surface.a,
                            itemIndex, entry, composer, 0)

                        composer.q(false)
                    } else {
                        composer.c0(-1_664_505_826)

                        composer.q(false)
                    }

                    val onSaveState = composer.h(wrapper0)
                    var cached = composer.Q()
                    // The al.f_2(15, wrapper0) object is rebuilt and stored with n0 only when
                    // composer.h(wrapper0) is true or Q() returns c1.n_2.a. Otherwise the object
                    // from Q() is reused.
                    if (onSaveState || cached === c1.n_2.a) {
                        cached = al.f_2(15, wrapper0)
                        composer.n0(cached)
                    }

                    c1.b_2.d(entry, cached as Function1<Any?, Any?>, composer)

                } else composer.W()

            }
            2 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    (first as k1.c_2).invoke(second as e0.v0, composer, 0)

                } else composer.W()
            }
            3 -> {
                val composer = p1 as c1.t_2

                // Unlike kinds 0, 2 and 6, this test does not use T. It calls W() only when the
                // low two bits of changed equal 2 and composer.F() is true, and in every other
                // case it runs k8.q's w.
                if (((p2 as Number).toInt() and 3) == 2 && composer.F()) {
                    composer.W()
                } else {
                    (first as k8.q).w.invoke(second as androidx.navigation.NavBackStackEntry, composer, 0)
                }
            }
            4 ->{
                val composer = p1 as c1.t_2

                // Same test as kind 3. Otherwise it delegates to t5.c_2.m, passing second before
                // first.
                if (((p2 as Number).toInt() and 3) == 2 && composer.F()) {
                    composer.W()
                } else {
                    t5.c_2.m(
                        second as l1.c_2,
                        first as k1.c_2,
                        composer,
                        0
                    )
                }
            }
            5 -> {

                val composer = p1 as c1.t_2

                val changed = (p2 as Number).toInt()

                val targetRoute = (first as androidx.navigation.NavBackStackEntry)

                if ((changed and 3) == 2 && composer.F()) {
                    composer.W()
                } else {
                    // The entry's r must be a k8.h_2 or the cast throws; its v function receives
                    // second, the entry itself, the composer and 0.
                    val destination = targetRoute.r
                    val acceptHooks = (destination as k8.h_2).v

                    val routeParams = second as t.i_2

                    acceptHooks.invoke(routeParams, targetRoute, composer, 0)
                }

            }

            6 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()

                if (composer.T(changed and 1, (changed and 3) != 2)) {

                    d40.c_2.H(
                        first as String,
                        second as String,
                        composer,
                    )
                } else composer.W()


            }
            7 -> {
                val displayModel = (first as gy.b_2)
                val menuState = (second as gy.b_2)
                val left = (p1 as gy.k)
                val right = (p2 as gy.k)
                // Kind 7 skips the composer protocol entirely. It returns true only when p1 equals
                // first and p2 equals second, using gy.k's equals.
                return left == displayModel && right == menuState
            }
            else ->{

                val obj = p1 as c1.t_2
                val changed = (p2 as Number).toInt()

                if (obj.T(changed and 1, (changed and 3) != 2)) {
                    // The ad.e_2 reference to regionState's data is wrapped by c1.b_2.p and stored
                    // with n0 only when obj.f(first) is true or Q() returns c1.n_2.a. Otherwise
                    // the cached object is reused.
                    val r = obj.f(first as p0.e_2)
                    val regionState = first as p0.e_2
                    var cached = obj.Q()
                    if (r || cached === c1.n_2.a) {
                        cached = c1.b_2.p(ad.e_2(
                            0,
                            regionState,
                            p0.e_2::class.java,
                            "data",
                            "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                            0,
                            26
                        ))
                        obj.n0(cached)
                    }

                    // The cached object must be a w2_2, and its getValue() result must be an
                    // l0.c_2 for these casts to succeed.
                    n0.l_2.a(
                        second as l0.g_2,
                        (cached as w2_2).getValue() as l0.c_2,
                        obj,
                        0
                    )
                }
                else{obj.W()}
            }

        }
        return Unit
    }
}
