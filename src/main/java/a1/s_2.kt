/*
 * Bundles sixteen numbered two-argument callbacks and a fallback into one Function2 class. The
 * constructor stores a case number and two captured values, and invoke switches on that number,
 * casting the call arguments and captured values to the types its branch needs. Most branches take
 * a composer and an int of change bits, test those bits, and either emit UI or call W. Other
 * branches update paging hints, drag listeners or animation values. Cases 5, 9 and 12 share one
 * sequence of steps once their modifier and measure policy are built. Nothing is kept between
 * calls besides the three constructor fields.
 */
package a1

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.dispatch.c1_2
import app.dispatch.f1_2
import app.dispatch.l1_2
import app.dispatch.o1_2
import app.dispatch.x_2

import app.runtime.b1_2
import app.runtime.u_2
import app.runtime.w2_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import m2.d0_2
import m2.o0_2

import o2.d1_2
import o2.g1_2
import o2.k0_2

import app.onboarding3.z1_2

import p2.f2_2
import p2.w_2

import u0.b3_2
import u0.e0_2
import u0.e8_2
import u0.f8_2
import u0.i5
import u0.j5_2
import u0.l5_2
import u0.v0

/**
 * Several two-argument lambdas merged into one class; [q] selects which body runs,
 * [r] and [s] hold the captured values.
 */
class s_2 : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Values 0 to 15 pick the matching branch of invoke, and any other value runs the fallback
     * branch. Each branch casts r and s to its own types, so a case number paired with the wrong
     * captured values throws a ClassCastException on its first call.
     */
    @JvmField
    val q: Int

    @JvmField
    val r: Any?

    @JvmField
    val s: Any?

    constructor(caseId: Int, firstArg: Any?, secondArg: Any?) : super(2) {
        q = caseId
        r = firstArg
        s = secondArg
    }

    /**
     * Every cast of p1 and p2 is unchecked, and their meaning differs by case: a composer and
     * change bits, a canvas and a layer, two hint holders, an index and a key, or two floats.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (q) {
            0 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                val backStackEntry = r as androidx.navigation.NavBackStackEntry
                // The second argument is false only when the low two bits of changed are 10. For
                // example, changed=2 gives false, while changed=0 or 3 gives true. Each composer
                // branch runs its body only when T returns true and otherwise calls W.
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // The entry's r field is cast to b_2, and its v function receives the captured
                    // s, the entry itself and the composer, with 0 as the last argument.
                    val dest = backStackEntry.r as b_2
                    dest.v.invoke(s as x_2, backStackEntry, composer, 0)
                } else composer.W()
            }

            1 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // The flag is read from r's g value on every call, so a change there takes
                    // effect on the next invocation.
                    val isExpanded = (r as d0_2).g.value as Boolean

                    val content = s as Function2<Any?, Any?, Unit>

                    // The flag goes to f0 first and then to g, and the result of g decides which
                    // of the two collapse paths runs below.
                    composer.f0(isExpanded)

                    val scopeSkipping = composer.g(isExpanded)

                    if (isExpanded) {
                        content.invoke(composer, 0)
                    } else {
                        // Content is inactive: dispose any children inside the group
                        if (composer.l != 0) {
                            u_2.c(
                                "No nodes can be emitted before calling dactivateToEndGroup"
                            )
                        }
                        // When S is set, neither path runs. Otherwise a false g result calls V,
                        // while a true result reads the slot range g..h from G before changing the
                        // writer, hands that range to u_2.a with s_3, and then calls G.t().
                        if (!composer.S) {
                            if (!scopeSkipping) {
                                composer.V()
                            } else {
                                val slotTable = composer.G
                                val startIndex = slotTable.g
                                val endIndex = slotTable.h
                                val slotWriter = composer.M
                                slotWriter.d(false)
                                slotWriter.b
                                    .e
                                    .W(d1.i_2.d)
                                u_2.a(
                                    startIndex,
                                    endIndex,
                                    composer.s_3
                                )
                                composer.G.t()
                            }
                        }
                    }
                    // When y is set and G's i equals the index held in z, z is reset to -1 and y
                    // to false, so that match is acted on only once.
                    if (composer.y && composer.G.i == composer.z) {
                        composer.z = -1
                        composer.y = false
                    }
                    composer.q(false)
                } else composer.W()
            }

            2 -> {
                val canvas = p1 as w1.q
                val parentLayer = p2 as z1.b_2?
                val coordinator = r as g1_2
                // Only when layoutNode.J() is true are the canvas and layer stored on the
                // coordinator and the observer run with o2.e_2.t and the captured s. X ends false
                // after the observer runs and true when the check fails.
                val layoutNode = coordinator.E
                if (layoutNode.J()) {
                    coordinator.U = canvas
                    coordinator.T = parentLayer
                    // The value from k0_2.a is cast to w_2 to reach its snapshot observer, so any
                    // other type throws here.
                    val snapshotObserver = (k0_2.a(layoutNode) as w_2).getSnapshotObserver()
                    g1_2.a0
                    snapshotObserver.a(coordinator, o2.e_2.t, s as d1_2)
                    coordinator.X = false
                } else coordinator.X = true
            }

            3 -> {
                val prependHint = p1 as o8.p_2
                val appendHint = p2 as o8.p_2
                val hint = s as z1_2?
                val loadType = r as o8.v_2
                // PREPEND writes to the first holder, and every other load type writes to the
                // second. A null hint is still stored in field a, but only a non-null hint is
                // passed on to the holder's b.c.
                if (loadType == o8.v_2.PREPEND) {
                    prependHint.a = hint
                    hint?.let { newHint ->
                        prependHint.b
                            .c(newHint)
                    }
                } else {
                    appendHint.a = hint
                    hint?.let { newHint ->
                        appendHint.b
                            .c(newHint)
                    }
                }
            }

            4 -> {
                val composer = p1 as c1.t_2
                (p2 as Number).toInt()
                // The incoming change bits are converted but not forwarded; D(1) is passed in
                // their place.
                AndroidCompositionLocals_androidKt.a(
                    r as w_2,
                    s as Function2<Any?, Any?, Unit>,
                    composer,
                    c1.b_2.D(1)
                )
            }

            5 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                val state = r as q3.u_2
                if (composer.T(
                        changed and 1,
                        changed and 3 != 2
                    )
                ) {
                    // c1.n_2.a is the sentinel that each result of Q is compared against. On a
                    // match, a fresh object is built and handed to n0, so later invocations reuse
                    // the stored block instead of rebuilding it.
                    val empty = c1.n_2.a
                    var semanticsBlock = composer.Q()
                    if (semanticsBlock === empty) {
                        semanticsBlock = q3.b_2.u
                        composer.n0(semanticsBlock)
                    }
                    val semanticsModifier = w2.l_2.a(
                        o1.n_2.a,
                        false,
                        semanticsBlock as Function1<Any?, Unit>
                    )
                    val stateChanged = composer.h(state)
                    var positionedBlock = composer.Q()
                    // The positioned block is rebuilt when h reports a different state or when
                    // nothing has been stored yet. In either case it is made from state with case
                    // 1 of q3.h_2.
                    if (stateChanged || positionedBlock === empty) {
                        positionedBlock = q3.h_2(state, 1)
                        composer.n0(positionedBlock)
                    }
                    // The last argument is 0f while state.canCalculatePosition is false and 1f
                    // once it is true, so the modifier chain stays the same and only that number
                    // changes.
                    val modifier = sc.d_2.s(
                        androidx.compose.ui.layout.a_2.e(
                            semanticsModifier,
                            positionedBlock as Function1<Any?, Unit>
                        ),
                        if (!state.canCalculatePosition)
                            0.0f
                        else
                            1.0f
                    )
                    // The b1_2 in s is read through value on each call, so the newest content
                    // lambda is the one invoked.
                    val content = (s as b1_2).value as Function2<Any?, Any?, Unit>
                    var rememberedPolicy = composer.Q()
                    if (rememberedPolicy === empty) {
                        rememberedPolicy = q3.e_2.c
                        composer.n0(rememberedPolicy)
                    }
                    val measurePolicy = rememberedPolicy as o0_2
                    // Emit the layout node and set its policy, locals, key hash and modifier
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o1.a_2.c(
                        composer,
                        modifier
                    )
                    val factory = o2.j.b
                    composer.g0()
                    // Exactly one of the two calls runs: k receives the factory when S is true,
                    // and q0 runs otherwise.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    // The policy, local map and materialized modifier are each written with
                    // c1.b_2.A under a different o2.j key, in that fixed order.
                    c1.b_2.A(composer, measurePolicy, o2.j.g)
                    c1.b_2.A(composer, localMap, o2.j.f)
                    val setHash = o2.j.i
                    // The hash is written only when S is set or the stored value differs. For
                    // example, a stored 42 with a current 42 and S false skips s0.f_2.q.
                    if (composer.S || composer.Q() != hashCode) {
                        s0.f_2.q(hashCode, composer, hashCode, setHash)
                    }
                    c1.b_2.A(composer, materialized, o2.j.d)
                    // Content runs only after every property is written, and q(true) pairs with
                    // the g0 call above.
                    content.invoke(composer, 0)
                    composer.q(true)
                } else composer.W()
            }

            6 -> {
                val index = (p1 as Number).toInt()
                val key = p2 as w2.n_2
                val listener = s as r1.d_2
                val dragCancel = r as f2_2
                // The listener is notified only when dragCancel.b.b(key.g) is false. In that case
                // k receives the index and key first, and Unit is then sent to x through m.
                if (!dragCancel.b.b(key.g)) {
                    listener.k(
                        index,
                        key
                    )
                    listener.x.m(Unit)
                }
            }

            7 -> {
                val composer = p1 as c1.t_2
                (p2 as Number).toInt()
                // As in case 4, the caller's bits are ignored and D(7) is passed instead.
                u0.d_2.a(
                    r as Function2<Any?, Any?, Unit>,
                    s as Function2<Any?, Any?, Unit>,
                    composer,
                    c1.b_2.D(7)
                )
            }

            8 -> {
                // Both floats are written into the j and l fields of options.a. The first is also
                // stored in the captured FloatRef, so code that holds the ref sees the latest
                // value after each call.
                val velocityPercent = (p1 as Number).toFloat()
                val springPercent = (p2 as Number).toFloat()
                val options = r as u0.n_2
                val animatedValue = options.a
                animatedValue.j.i(velocityPercent)
                animatedValue.l.i(springPercent)
                val max = s as Ref.FloatRef
                max.element = velocityPercent
            }

            9 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                if (composer.T(
                        changed and 1,
                        changed and 3 != 2
                    )
                ) {
                    // The modifier is built from the inside out: d_2.e with 1.0f, then o1_2(1,
                    // options), then d_2.b with 0f and e0_2.b, and finally w2.l_2.a with false and
                    // ci.a_2(10).
                    val fillModifier = androidx.compose.foundation.layout.d_2.e(
                        o1.n_2.a,
                        1.0f
                    )
                    val options = r as l1_2
                    val modifier = w2.l_2.a(
                        androidx.compose.foundation.layout.d_2.b(
                            o1.a_2.a(
                                fillModifier,
                                o1_2(
                                    1,
                                    options
                                )
                            ),
                            0.0f,
                            e0_2.b,
                            1
                        ),
                        false,
                        ci.a_2(10)
                    )
                    val arrangement = b0.i_2.g
                    val content = s as k1.c_2
                    // This branch uses arrangement b0.i_2.g and alignment o1.c_2.z, while case 12
                    // passes b0.i_2.a and o1.c_2.A to the same c1_2.a.
                    val measurePolicy = c1_2.a(
                        arrangement,
                        o1.c_2.z,
                        composer,
                        6
                    )
                    // Emit the layout node and set its policy, locals, key hash and modifier
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o1.a_2.c(
                        composer,
                        modifier
                    )
                    val factory = o2.j.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    c1.b_2.A(composer, measurePolicy, o2.j.g)
                    c1.b_2.A(composer, localMap, o2.j.f)
                    val setHash = o2.j.i
                    if (composer.S || composer.Q() != hashCode) {
                        s0.f_2.q(hashCode, composer, hashCode, setHash)
                    }
                    c1.b_2.A(composer, materialized, o2.j.d)
                    // Unlike cases 5 and 12, content receives f1_2.a ahead of the composer and 6
                    // as its last argument.
                    content.invoke(f1_2.a, composer, 6)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }

            10 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                val rotationXAnimation = r as k1.c_2
                val offsetAnimation = s as w2_2
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // The offset is read from offsetAnimation.value on each call and converted to
                    // Float, so rotationXAnimation receives the current value.
                    rotationXAnimation.invoke(
                        (offsetAnimation.value as Number).toFloat(),
                        composer,
                        0
                    )
                } else composer.W()
            }

            11 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                // Only the b field of the captured v0 is passed to r, with 0 as the final
                // argument.
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    (r as Function3<Any?, Any?, Any?, Unit>).invoke((s as v0).b, composer, 0)
                } else composer.W()
            }

            12 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                val backArrowLambda = r as Function2<Any?, Any?, Unit>?
                if (composer.T(
                        changed and 1,
                        changed and 3 != 2
                    )
                ) {
                    // The second argument to a_2.p is b3_2.d when no back arrow is supplied and
                    // b3_2.c when one is. The fourth argument is b3_2.d either way.
                    val navPadding =
                        if (backArrowLambda == null) b3_2.d else b3_2.c
                    val navModifier = androidx.compose.foundation.layout.a_2.p(
                        o1.n_2.a,
                        navPadding,
                        0f,
                        b3_2.d,
                        0f,
                        10
                    )
                    val verticalAlignment = o1.c_2.A
                    val content = s as k1.c_2
                    val measurePolicy = c1_2.a(
                        b0.i_2.a,
                        verticalAlignment,
                        composer,
                        48
                    )
                    // Emit the layout node and set its policy, locals, key hash and modifier
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o1.a_2.c(
                        composer,
                        navModifier
                    )
                    val factory = o2.j.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    c1.b_2.A(composer, measurePolicy, o2.j.g)
                    c1.b_2.A(composer, localMap, o2.j.f)
                    val setHash = o2.j.i
                    if (composer.S || composer.Q() != hashCode) {
                        s0.f_2.q(hashCode, composer, hashCode, setHash)
                    }
                    c1.b_2.A(composer, materialized, o2.j.d)
                    // The two branches pass different keys to c0 and each ends with q(false), so
                    // both keep the same call balance. Only the non-null branch invokes the arrow
                    // and then calls b0.c_2.b with a d_2.s modifier sized by b3_2.c.
                    if (backArrowLambda != null) {
                        composer.c0(-565217870)
                        backArrowLambda.invoke(
                            composer,
                            0
                        )
                        b0.c_2.b(
                            composer,
                            androidx.compose.foundation.layout.d_2.s(
                                o1.n_2.a,
                                b3_2.c
                            )
                        )
                        composer.q(false)
                    } else {
                        composer.c0(-565120809)
                        composer.q(false)
                    }
                    // Content runs after the optional arrow, whichever branch was taken.
                    content.invoke(composer, 0)
                    composer.q(true)
                } else composer.W()
            }

            13 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // s is wrapped in u0.k0_2 with case 3 and then passed to k1.d_2.e with the
                    // fixed key 181426554. The result and f8_2's i field go to e8_2.a with 48.
                    e8_2.a(
                        (r as f8_2).i,
                        k1.d_2.e(
                            181426554,
                            u0.k0_2(
                                s as k1.c_2,
                                3,
                                0.toByte()
                            ),
                            composer
                        ),
                        composer,
                        48
                    )
                } else composer.W()
            }

            14 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                // This works like case 11, but the value passed on is the a field of the captured
                // l5_2.
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    (r as Function3<Any?, Any?, Any?, Unit>).invoke((s as l5_2).a, composer, 0)
                } else composer.W()
            }

            15 -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                // r receives the captured i5 itself, with 6 rather than 0 as the last argument.
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    (r as k1.c_2).invoke(s as i5, composer, 6)
                } else composer.W()
            }

            else -> {
                val composer = p1 as c1.t_2
                val changed = (p2 as Number).toInt()
                // This branch is reached for any case number outside 0..15. The b8.e_2 in r is
                // converted by j5_2.a.a and passed with the content in s to c1.b_2.a with 8.
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    c1.b_2.a(
                        j5_2.a.a(r as b8.e_2),
                        s as Function2<Any?, Any?, Unit>,
                        composer,
                        8
                    )
                } else composer.W()
            }
        }
    }

    /**
     * This constructor fills the same three fields as the first one, with the content lambda kept
     * in s.
     */
    constructor(firstArg: Any?, content: Function2<*, *, *>, changed: Int, caseId: Int) : super(2) {
        q = caseId
        r = firstArg
        s = content
    }
}
