/*
 * Holds up to three captured values with an integer kind and, when invoked with two arguments,
 * runs one of twenty-two branches chosen by that kind. Most branches cast p1 to the composer type
 * t_2 and pass it, with the captured values, to a single target function. Kinds 3, 7, 14, 16 and
 * 17 also read p2 and build their content inline, keeping lambdas in the composer between passes.
 * Kind 12 and the else branch treat p1 as a Float, and kind 20 treats p1 and p2 as a change and a
 * drag amount. Every branch ends by returning b0_2.a.
 */
package app.callbacks

import ax.b0_2
import app.dispatch.u_2
import app.dispatch.w_2
import app.runtime.b1_2
import app.runtime.q1
import app.runtime.t_2
import app.runtime.w0
import app.runtime.w2_2
import app.runtime.x2_2
import com.cynenix.android.R
import app.util2.r0_2
import app.flow.y0
import app.flow.z0
import j8.z_2
import java.time.LocalDate
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.c0_2
import m2.o0_2
import o1.q
import p00.d0_2
import qx.n_2
import t0.m0_2
import u.x0
import androidx.compose.material.ModalBottomSheetState
import u0.e8_2
import u0.k1_2
import u0.m1_2
import app.compose5.y_2
import w1.l0_2
import w1.m_2
import w1.s_2
import y.p1_2
import y.r1_2
import z2.n0_2
import app.achievements.ui.v_2

/**
 * Two-argument callback whose behaviour is selected by [kind]; the captured values
 * are held in [first], [second] and [third].
 */
class ScreenLambda : n_2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 20 have their own branches, and any other value
     * goes to the else branch.
     */
    val kind: Int
    /**
     * The captured values are stored untyped and cast in invoke according to kind. A value of the
     * wrong type for its kind fails with ClassCastException only when invoked, not when
     * constructed.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(flags: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind to 8. The shape is stored in first, which branch 8 reads back as an Enum before
     * casting it to gl.t_2.
     */
    constructor(shape: gl.t_2, state: v_2, message: ig.c_2, flags: Int) {
        kind = 8
        first = shape
        second = state
        third = message
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind to 11 and stores the callback in third and coroutineScope in second. Branch 11
     * reads them back in this same swapped order.
     */
    constructor(state: s00.m1_2, callback: qx.k<*, *>, coroutineScope: qx.a_2<*>, flags: Int) {
        kind = 11
        first = state
        third = callback
        second = coroutineScope
    }

    /**
     * Fixes kind to 18 and puts programs in first and state in second, matching the reads in
     * branch 18.
     */
    constructor(state: wg.g_2, programs: List<*>, addTextFieldHandler: qx.k<*, *>, flags: Int) {
        kind = 18
        second = state
        first = programs
        third = addTextFieldHandler
    }

    /**
     * The meaning of p1 and p2 depends on kind. For most kinds p1 is the composer and p2 is an Int
     * bit set, read only by the inline-content kinds. Kind 12 and the else branch take a Float in
     * p1, and kind 20 takes an i2.t_2 change and a v1.c_2 drag amount.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Passes the list, the date, the callback and the composer to v1.b_2.e and ignores
                // p2. Kinds 1, 2, 4, 5, 6, 8, 9, 10, 11, 13, 15, 18 and 19 follow the same
                // pass-through pattern with other targets and other D arguments.
                val screen = first as List<*>
                val addTextFieldHandler = second as LocalDate
                val state = third as qx.k<*, *>
                val composer = p1 as t_2
                v1.b_2.e(screen, addTextFieldHandler, state, composer, c1.b_2.D(1))
            }
            1 -> {
                val langState = first as al.k
                val lastUpdated = second as ig.c_2
                val stateHolder = third as tk.c_2
                val composer = p1 as t_2
                al.a_2.c(
                    langState,
                    lastUpdated,
                    stateHolder,
                    composer,
                    c1.b_2.D(1)
                )
            }
            2 -> {
                val item = first as String
                val state = second as String
                val topPadding = third as String
                val composer = p1 as t_2
                bc.h_2.e(item, state, topPadding, composer, c1.b_2.D(1))
            }
            3 -> {
                val otpLength = first as ec.e_2
                val passwordStrength = second as ai.e_2?
                val email = third as String
                val composer = p1 as t_2
                val changed = p2 as Int
                var isValid = true
                // The body runs only when composer.T returns true. Its second argument is false
                // exactly when the low two bits of changed equal 2: changed 6 gives 6 and 3 = 2,
                // so false, while changed 5 gives 1, so true. When T returns false, the else
                // branch calls composer.W() and emits nothing.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val bottomPadding = 8f
                    val modifier = o1.n_2.a
                    val fieldModifier: q = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.a_2.p(modifier, 0f, 24f, 0f, bottomPadding, 5),
                        1f
                    )
                    val textColor = uh.c_2.m
                    // errorText has three outcomes. When the otpLength.w flag is off it is the
                    // empty string. When the flag is on it is the string resolved from
                    // passwordStrength.q, or null when passwordStrength or its q is null.
                    val errorText: String?
                    if (c1.b_2.m(otpLength.w, composer, 0).value as Boolean) {
                        // Each path opens a group with c0 and closes it with q(false), and the
                        // outer q(false) below closes the outer group, so opens and closes must
                        // stay paired on every path.
                        composer.c0(634582385)
                        val messageRes = passwordStrength?.q
                        if (messageRes == null) {
                            composer.c0(634582384)
                            composer.q(false)
                            errorText = null
                        } else {
                            composer.c0(634582385)
                            errorText = s5.n_2.r(messageRes.toInt(), composer)
                            composer.q(false)
                        }
                        composer.q(false)
                    } else {
                        composer.c0(634627209)
                        composer.q(false)
                        errorText = ""
                    }
                    // isValid depends only on passwordStrength being non-null, not on the flag.
                    // With the flag off and a strength present, errorText is "" yet isValid is
                    // false.
                    if (passwordStrength != null) {
                        isValid = false
                    }
                    val keyboardOptions = z0(0, 6, 119)
                    val viewModelChanged = composer.h(otpLength)
                    var onDone = composer.Q()
                    val empty: w0 = c1.n_2.a
                    // The onDone lambda is rebuilt with ec.d_2 and stored with n0 only when h
                    // reports that otpLength changed or the stored value is still the empty
                    // sentinel. Otherwise the stored lambda is reused, so keyboardActions gets the
                    // same instance across passes.
                    if (viewModelChanged || onDone === empty) {
                        onDone = ec.d_2(otpLength, 0)
                        composer.n0(onDone)
                    }
                    val keyboardActions = y0(null, onDone as qx.k<*, *>, 59)
                    // Uses the same caching as onDone, keyed again on otpLength, but builds the
                    // lambda with argument 1 instead of 0.
                    val viewModelChangedAgain = composer.h(otpLength)
                    var onValueChange = composer.Q()
                    if (viewModelChangedAgain || onValueChange === empty) {
                        onValueChange = ec.d_2(otpLength, 1)
                        composer.n0(onValueChange)
                    }
                    // The email field receives the cached onValueChange, the derived errorText and
                    // isValid, and the fixed keyboard options and actions built above.
                    rg.c_2.a(
                        email, onValueChange as qx.k<*, *>, null, fieldModifier, R.string.hint_email_address,
                        errorText, s_2(textColor), false, isValid, keyboardOptions, keyboardActions,
                        null, true, false, null, composer, 805334016, 384, 26756
                    )
                    // Two messages are drawn below the field in the same textColor. Their styles
                    // are built the same way from si.f_2.z, with spacer calls of 40f and 20f after
                    // them.
                    val signupMessage = s5.n_2.r(R.string.message_email_signup, composer)
                    val messageModifier: q = androidx.compose.foundation.layout.d_2.e(modifier, 1f)
                    val messageStyle: n0_2 = n0_2.a(
                        si.f_2.z(composer), 0L, 0L, null, null, null, 0L, null, a.a_2.O(18), null, 16646143
                    )
                    e8_2.b(
                        signupMessage, messageModifier, textColor, 0L, null, null, 0L, k3.k(5), 0L, 0, false,
                        0, 0, null, messageStyle, composer, 48, 0, 65016
                    )
                    b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 40f))
                    val noteMessage = s5.n_2.r(R.string.message_note_email_signup, composer)
                    // The note's modifier wraps the full-width modifier in sc.g_2.r using h0.f_2.a
                    // with bottomPadding (8), then foundation a_2.b with s_2.b(0.1f, uh.c_2.b),
                    // then layout a_2.l with 16.
                    val noteModifier: q = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            sc.g_2.r(
                                androidx.compose.foundation.layout.d_2.e(modifier, 1f),
                                h0.f_2.a(bottomPadding)
                            ),
                            s_2.b(0.1f, uh.c_2.b),
                            l0_2.a
                        ),
                        16f
                    )
                    val noteStyle: n0_2 = n0_2.a(
                        si.f_2.z(composer), 0L, 0L, null, null, null, 0L, null, a.a_2.O(18), null, 16646143
                    )
                    e8_2.b(
                        noteMessage, noteModifier, textColor, 0L, null, null, 0L, k3.k(5), 0L, 0, false,
                        0, 0, null, noteStyle, composer, 0, 0, 65016
                    )
                    b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 20f))
                } else {
                    composer.W()
                }
            }
            4 -> {
                val state1 = first as List<*>
                val state2 = second as List<*>
                val addTextFieldHandler = third as qx.k<*, *>
                val composer = p1 as t_2
                ed.a_2.a(state1, state2, addTextFieldHandler, composer, c1.b_2.D(1))
            }
            5 -> {
                val state1 = first as ei.i_2
                val state2 = second as a6.c_2
                val state3 = third as qn.g_2
                val composer = p1 as t_2
                ei.k.a(
                    state1,
                    state2,
                    state3,
                    composer,
                    c1.b_2.D(65)
                )
            }
            6 -> {
                val state = first as fl.j
                val handler = second as ig.c_2
                val str = third as tk.c_2
                val composer = p1 as t_2
                fl.f_2.c(state, handler, str, composer, c1.b_2.D(1))
            }
            7 -> {
                val passwordKey = first as gc.e_2
                val str1 = second as ai.e_2?
                val str2 = third as String
                val composer = p1 as t_2
                val changed = p2 as Int
                var isValid = true
                // Uses the same gate on changed as kind 3, with composer.W() when it returns
                // false.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val modifier = o1.n_2.a
                    b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 32f))
                    val iconBackground: q = sc.g_2.r(androidx.compose.foundation.layout.d_2.o(modifier, 96f), h0.f_2.a)
                    val localColors: x2_2 = m1_2.a
                    val borderColor: q = androidx.compose.foundation.a_2.b(
                        iconBackground,
                        uh.e_2.e(composer.j(localColors) as k1_2),
                        l0_2.a
                    )
                    // The icon box is emitted as a node. g0 opens it, composer.S chooses between
                    // creating it with nodeFactory and reusing it through q0, and the A calls then
                    // set localOverScroll, state and overscrollEffect on it.
                    val localOverScroll: o0_2 = b0.n_2.d(o1.c_2.q, false)
                    val oS = composer.T.hashCode()
                    val state: q1 = composer.l()
                    val overscrollEffect: q = o1.a_2.c(composer, borderColor)
                    val nodeFactory = o2.j.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    c1.b_2.A(composer, localOverScroll, o2.j.g)
                    c1.b_2.A(composer, state, o2.j.f)
                    val n4 = o2.j.i
                    // s0.f_2.q runs only when the node is being created or when the stored value
                    // differs from oS, the hash of composer.T. An unchanged hash skips it.
                    if (composer.S || composer.Q() != oS) {
                        s0.f_2.q(oS, composer, oS, n4)
                    }
                    c1.b_2.A(composer, overscrollEffect, o2.j.d)
                    // The reset icon is emitted while the node is still open, tinted with the k()
                    // color of m1_2.a. composer.q(true) after it closes the node.
                    val painter = y8.i_2.q(R.drawable.ic_resetpass, composer, 6)
                    val tint = (composer.j(localColors) as k1_2).k()
                    val effect = m_2(tint, 5)
                    val iconModifier: q = androidx.compose.foundation.layout.d_2.o(modifier, 55f)
                    val center = o1.c_2.u
                    sc.d_2.d(
                        painter, null, androidx.compose.foundation.layout.b_2.a.a(iconModifier, center), null,
                        m2.i_2.b, 0f, effect, composer, 24624, 40
                    )
                    composer.q(true)
                    b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 24f))
                    val fieldModifier: q = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 0f, 8f, 7),
                        1f
                    )
                    val m = uh.c_2.m
                    // errorText and isValid follow the same three-way rule and the same non-null
                    // rule as kind 3, driven by passwordKey.x and str1.
                    val errorText: String?
                    if (c1.b_2.m(passwordKey.x, composer, 0).value as Boolean) {
                        composer.c0(269671319)
                        val messageRes = str1?.q
                        if (messageRes == null) {
                            composer.c0(269671318)
                            composer.q(false)
                            errorText = null
                        } else {
                            composer.c0(269671319)
                            errorText = s5.n_2.r(messageRes.toInt(), composer)
                            composer.q(false)
                        }
                        composer.q(false)
                    } else {
                        composer.c0(269716143)
                        composer.q(false)
                        errorText = ""
                    }
                    if (str1 != null) {
                        isValid = false
                    }
                    val keyboardOptions = z0(0, 7, 119)
                    val viewModelChanged = composer.h(passwordKey)
                    var onDone = composer.Q()
                    val empty: w0 = c1.n_2.a
                    // onDone and the value lambda are cached against passwordKey exactly as in
                    // kind 3, using gc.d_2 with 0 and 1.
                    if (viewModelChanged || onDone === empty) {
                        onDone = gc.d_2(passwordKey, 0)
                        composer.n0(onDone)
                    }
                    val keyboardActions = y0(null, onDone as qx.k<*, *>, 59)
                    val viewModelChangedAgain = composer.h(passwordKey)
                    var value = composer.Q()
                    if (viewModelChangedAgain || value === empty) {
                        value = gc.d_2(passwordKey, 1)
                        composer.n0(value)
                    }
                    // The field passes false where kind 3 passes true, uses different trailing Int
                    // arguments, and is the last thing this branch draws.
                    rg.c_2.a(
                        str2, value as qx.k<*, *>, null, fieldModifier, R.string.hint_email_address,
                        errorText, s_2(m), false, isValid, keyboardOptions, keyboardActions,
                        null, false, false, null, composer, 805334016, 0, 30852
                    )
                } else {
                    composer.W()
                }
            }
            8 -> {
                // first is read as an Enum and then cast to gl.t_2, the type the kind-8
                // constructor stores.
                val shape = first as Enum<*>
                val state = second as v_2
                val message = third as ig.c_2
                val composer = p1 as t_2
                p40.h_2.R(
                    shape as gl.t_2,
                    state,
                    message,
                    composer,
                    c1.b_2.D(7)
                )
            }
            9 -> {
                val programs = first as he.f_2
                val lambda = second as qx.a_2<*>
                val writePrograms = third as qx.a_2<*>
                val composer = p1 as t_2
                he.a_2.h(
                    programs,
                    lambda,
                    writePrograms,
                    composer,
                    c1.b_2.D(1)
                )
            }
            10 -> {
                val namespace = first as q
                val userState = second as m0_2
                val icon = third as k1.c_2
                val composer = p1 as t_2
                i0.w0.h(
                    namespace,
                    userState,
                    icon,
                    composer,
                    c1.b_2.D(385)
                )
            }
            11 -> {
                val state = first as s00.m1_2
                // callback comes from third and coroutineScope from second, matching the kind-11
                // constructor.
                val callback = third as qx.k<*, *>
                val coroutineScope = second as qx.a_2<*>
                val composer = p1 as t_2
                t5.c_2.l(
                    state,
                    callback,
                    coroutineScope,
                    composer,
                    c1.b_2.D(1)
                )
            }
            12 -> {
                val function = first as p00.b0_2
                val advisorActionExecutor = second as x0
                val target = third as androidx.navigation.NavBackStackEntry
                // This kind uses no composer. The Float in p1, the captured executor and the
                // back-stack entry are wrapped in b1.g_2 and passed to d0_2.y on the captured
                // p00.b0_2. p2 is ignored.
                val float = p1 as Float
                d0_2.y(
                    function,
                    null,
                    null,
                    b1.g_2(
                        float,
                        advisorActionExecutor,
                        target,
                        null
                    ),
                    3
                )
            }
            13 -> {
                val source = first as mc.h_2
                val stepState = second as qx.a_2<*>
                val addTextFieldHandler = third as qx.a_2<*>
                val composer = p1 as t_2
                r0_2.g(
                    source,
                    stepState,
                    addTextFieldHandler,
                    composer,
                    c1.b_2.D(1)
                )
            }
            14 -> {
                val stringResources = first as zg.a_2
                val state = second as pf.i_2
                val color = third as w2_2
                val composer = p1 as t_2
                val changed = p2 as Int
                // Uses the same gate. title and text come from stringResources, and resourceId is
                // the current value of the color holder, cast to pf.n_2.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val title = stringResources.b
                    val text = stringResources.c
                    val resourceId = color.value as pf.n_2
                    val contentDescription = composer.h(state)
                    var value = composer.Q()
                    // The pf.g_2(state, 3) callback is kept until h reports that state changed or
                    // the stored value is the empty sentinel.
                    if (contentDescription || value === c1.n_2.a) {
                        value = pf.g_2(state, 3)
                        composer.n0(value)
                    }
                    u20.l_2.k(
                        title,
                        text,
                        value as qx.a_2<*>,
                        resourceId,
                        composer,
                        0
                    )
                } else {
                    composer.W()
                }
            }
            15 -> {
                val backgroundColor = first as q
                val colorState = second as pd.i_2
                val state = third as qx.k<*, *>
                val composer = p1 as t_2
                u20.l_2.j(
                    backgroundColor,
                    colorState,
                    state,
                    composer,
                    c1.b_2.D(1)
                )
            }
            16 -> {
                val bottomSheetNavigator = first as rd.m_2
                val scope = second as p00.b0_2
                val sheetState = third as ModalBottomSheetState
                val composer = p1 as t_2
                val changed = p2 as Int
                // Uses the same gate. The column is filled with the k() color of m1_2.a over the
                // l0_2.a shape.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val background = (composer.j(m1_2.a) as k1_2).k()
                    val shape = l0_2.a
                    val screenContentDescription: q = androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.a_2.b(o1.n_2.a, background, shape),
                        1f
                    )
                    val alignment = o1.c_2.D
                    val content: w_2 = u_2.a(b0.i_2.c, alignment, composer, 48)
                    val n = composer.T.hashCode()
                    val n2: q1 = composer.l()
                    val oS2: q = o1.a_2.c(composer, screenContentDescription)
                    val nodeFactory = o2.j.b
                    // Follows the same node open, set and hash-check sequence as kind 7, with the
                    // u_2.a result as the first value. composer.q(true) at the end closes the node
                    // after the title bar and both rd.a_2 calls.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    c1.b_2.A(composer, content, o2.j.g)
                    c1.b_2.A(composer, n2, o2.j.f)
                    val n4 = o2.j.i
                    if (composer.S || composer.Q() != n) {
                        s0.f_2.q(n, composer, n, n4)
                    }
                    c1.b_2.A(composer, oS2, o2.j.d)
                    val title = s5.n_2.r(R.string.label_edit_profile, composer)
                    val navigatorChanged = composer.h(bottomSheetNavigator)
                    var onBack = composer.Q()
                    val empty: w0 = c1.n_2.a
                    if (navigatorChanged || onBack === empty) {
                        // onBack is cached against bottomSheetNavigator alone and built with
                        // gg.a_2(…, 2).
                        onBack = gg.a_2(bottomSheetNavigator, 2)
                        composer.n0(onBack)
                    }
                    android.support.v4.media.session.b_2.e(
                        title, null, null, onBack as qx.a_2<*>, 0L, 0L, false, null, composer, 0, 246
                    )
                    zf.i_2.b(0, 1, composer, null)
                    // Using or rather than || makes both h calls run on every pass. The close
                    // callback is rebuilt when either scope or sheetState changes.
                    val sheetChanged = composer.h(scope) or composer.h(sheetState)
                    var onClose = composer.Q()
                    if (sheetChanged || onClose === empty) {
                        onClose = rd.h_2(0, scope, sheetState)
                        composer.n0(onClose)
                    }
                    rd.a_2.d(bottomSheetNavigator, onClose as qx.a_2<*>, composer, 6)
                    rd.a_2.k(bottomSheetNavigator, composer, 0)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            17 -> {
                val name = first as z_2
                val buttonClickListener = second as tk.c_2
                val profileState: w2_2 = third as b1_2
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // fields is read from the current value of profileState, cast to tk.g_2.
                    val fields = (profileState.value as tk.g_2).a
                    val at: q = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.d(o1.n_2.a, 1f),
                        uh.c_2.a,
                        l0_2.a
                    )
                    // The cache key combines h(buttonClickListener) with g(false), and or
                    // evaluates both. The tb.d_2(…, 1) lambda is rebuilt only when that key is
                    // true or the stored value is the sentinel.
                    val autoFillForm = composer.h(buttonClickListener) or composer.g(false)
                    var value = composer.Q()
                    if (autoFillForm || value === c1.n_2.a) {
                        value = tb.d_2(buttonClickListener, 1)
                        composer.n0(value)
                    }
                    vr.z_2.g(
                        name, fields, at, null, null, null, null, null, value as qx.k<*, *>, composer, 0, 0
                    )
                } else {
                    composer.W()
                }
            }
            18 -> {
                // Reads state from second and programs from first, the slots the kind-18
                // constructor fills.
                val state = second as wg.g_2
                val programs = first as List<*>
                val addTextFieldHandler = third as qx.k<*, *>
                val composer = p1 as t_2
                s5.u_2.b(
                    state,
                    programs,
                    addTextFieldHandler,
                    composer,
                    c1.b_2.D(1)
                )
            }
            19 -> {
                val screen = first as y_2
                val item = second as qx.a_2<*>
                val state = third as qx.a_2<*>
                val composer = p1 as t_2
                vd.a_2.b(
                    screen,
                    item,
                    state,
                    composer,
                    c1.b_2.D(1)
                )
            }
            20 -> {
                val texts = first as y.b0_2
                val context = second as c0_2
                val toState = third as j2.e_2
                val change = p1 as i2.t_2
                val dragAmount = p2 as v1.c_2
                // Keeps a running offset. position is read from texts through o2.f_2.w(…).A(0L).
                // Unless v1.c_2.c matches it with the previous context.q, the difference from
                // v1.c_2.g is added into texts.N with v1.c_2.h.
                val position = o2.f_2.w(texts).A(0L)
                if (!v1.c_2.c(position, context.q)) {
                    val delta = v1.c_2.g(position, context.q)
                    texts.N = v1.c_2.h(texts.N, delta)
                }
                // context.q is updated on every call, so the next difference is measured from this
                // position rather than from the first one.
                context.q = position
                v1.b_2.u(toState, change, texts.N)
                // The drag amount is sent through texts.K only when that value is set; otherwise
                // it is not sent anywhere.
                val channel: r00.y_2? = texts.K
                if (channel != null) {
                    channel.m(y.m_2(dragAmount.a))
                }
            }
            else -> {
                // Handles any kind outside 0 to 20. resultState.q holds the total already
                // dispatched, so overscroll - resultState.q is the part not yet applied. For
                // example, with q at 10 and overscroll at 25, 15 goes through d and h to give
                // delta.
                val resultState = first as a0_2
                val draggableState = second as r1_2
                val offsetBy = third as p1_2
                val overscroll = p1 as Float
                val delta = draggableState.h(draggableState.d(overscroll - resultState.q))
                val scroller: r1_2 = offsetBy.a
                // scroller.c applies delta on scroller.k. Its result, passed back through g and d,
                // is added to resultState.q, so the next call subtracts this running total.
                val dispatchRawDelta = draggableState.d(draggableState.g(scroller.c(scroller.k, delta, 1)))
                resultState.q += dispatchRawDelta
            }
        }
        // Every branch falls through to this line, so the callback always returns b0_2.a.
        return b0_2.a
    }
}
