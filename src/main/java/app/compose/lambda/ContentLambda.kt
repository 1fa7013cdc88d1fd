/*
 * Bundles many different three-argument callbacks into one class. Each instance holds an integer
 * kind and two captured values, and invoke runs the branch for that kind, casts the captured
 * values and the call arguments it needs to fixed types, and returns Unit. Most branches take a
 * composer from the second argument and pass it, with sizes, colours and texts, into the calls
 * that build rows, columns, texts and icons. Branch 6 sets a typeface span on a Spannable, and
 * branches 19 and 20 update drag and mutex state without a composer. The file-level suppressions
 * let the compiler accept references to declarations it would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambda

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext

import app.dispatch.c1_2
import app.dispatch.u_2

import app.runtime.b1_2
import app.runtime.w2_2

import com.cynenix.base.model.WorkoutTrainer
import com.cynenix.base.model.user.UserProfile

import d3.c0_2

import app.callbacks4.t_2

import java.time.LocalDateTime

import o1.q

import o2.j

import p00.d0_2

import s00.o1_2

import u0.e8_2

import u20.l_2

import w1.l0_2
import w1.r0_2

import y.a0_2
import y.b0_2
import y.n_2

import z2.f0_2
import z2.n0_2

import app.sessiondetail.r_2

import app.achievements.ui.v_2

/**
 * Instances act as a function of three arguments whose behaviour is fixed at construction: kind
 * picks the branch in invoke, and valueA and valueB are the two values that branch closes over.
 * The same two fields hold different types in each branch. An instance built with values that
 * don't match its kind therefore fails only later, when invoke performs its casts.
 */
class ContentLambda(
    val kind: Int,
    val valueA: Any?,
    val valueB: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Handles one drag callback for kind 19, where p1 is the current change, p2 the previous one
     * and p3 an offset. N is reset on every call, and nothing else happens unless dragState.H
     * accepts the change. The first accepted call while M is false creates K if needed, sets M and
     * passes a0_2 built on dragState to d0_2.y. Every accepted call then hands change to v1.b_2.u
     * and sends the computed delta into K. The result is always Unit.
     */
    private fun onDrag(p1: Any?, p2: Any?, p3: Any?): Any {
        val dragState = valueA as b0_2
        val pointerScope = valueB as j2.e_2
        val change = p1 as t_2
        val previous = p2 as t_2
        val offset = p3 as v1.c_2
        // Runs before the H test, so N is zeroed even for a change that H rejects and that causes
        // nothing else.
        dragState.N = 0L
        if (dragState.H.invoke(change) as Boolean) {
            if (!dragState.M) {
                // K is created only while it is still null, so an object left in K by an earlier
                // call is reused rather than replaced.
                if (dragState.K == null) {
                    dragState.K = l_2.b(Int.MAX_VALUE, 6, null)
                }
                // M is set here and tested above, so later accepted calls skip this whole block
                // and go straight to the delta step for as long as M stays true.
                dragState.M = true
                d0_2.y(dragState.I0(), null, null, a0_2(dragState, null), 3)
            }
            v1.b_2.u(pointerScope, change, 0L)
            // The delta is derived from previous.c and offset.a only; change itself reaches
            // v1.b_2.u above but does not enter this value.
            val delta = v1.c_2.g(previous.c, offset.a)
            val channel = dragState.K
            // The safe call skips the send when K is null, which can happen here only if M was
            // already true on entry while K held null.
            channel?.m(n_2(delta))
        }
        return Unit
    }

    /**
     * Dispatches on kind. Each branch casts valueA, valueB and whichever of p1, p2 and p3 it uses
     * to fixed types, so a caller passing another type, or a null where the type is not nullable,
     * fails at that cast. Most branches ignore p1 and p3. Every branch returns Unit, so the
     * nullable return type only satisfies the function type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Wraps d_2(fileType, 0) in k1.d_2.e under a literal integer key, so the key is
                // identical on every call, and passes the result with files.f and composer to
                // l_2.a.
                val files = valueA as cl.a_2
                val fileType = valueB as qi.b_2
                val composer = p2 as c1.t_2
                l_2.a(
                    files.f,
                    k1.d_2.e(
                        -1730326844,
                        d_2(fileType, 0),
                        composer
                    ),
                    composer,
                    48
                )
                return Unit
            }
            1 -> {
                // The heading and config captured at construction go unchanged to zf.i_2.k
                // together with composer and 0.
                val sectionHeading = valueA as al.k
                val config = valueB as ig.c_2
                val composer = p2 as c1.t_2
                zf.i_2.k(sectionHeading, config, composer, 0)
                return Unit
            }
            2 -> {
                val style = valueA as dk.c_2
                // bpmStr may be null here; further down it is defaulted to an empty string before
                // reaching the text call.
                val bpmStr = valueB as String?
                val composer = p2 as c1.t_2
                // The outer row's two size values come from style.h() and style.c() and go to
                // d_2.p. Each size is also handed to ai.c_2.a with composer before it is used, a
                // pairing that recurs throughout the file.
                val labelSize = style.h()
                ai.c_2.a(labelSize, composer)
                val bpmSize = style.c()
                ai.c_2.a(bpmSize, composer)
                val labelModifier = androidx.compose.foundation.layout.d_2.p(o1.n_2.a, labelSize, bpmSize)
                val padH = style.a()
                ai.c_2.a(padH, composer)
                // Modifiers nest inside out: labelModifier goes into sc.g_2.r with the shape from
                // h0.f_2.a(padH), and a_2.b then adds el.a_2.a and l0_2.a. The level fill below is
                // layered on top of that result.
                val rowModifier = androidx.compose.foundation.a_2.b(
                    sc.g_2.r(labelModifier, h0.f_2.a(
                        padH
                    )),
                    el.a_2.a,
                    l0_2.a
                )
                val fillMax = 1f
                ai.c_2.a(fillMax, composer)
                val textColor = uh.c_2.b
                // hrmBrush is derived from textColor and 0.1f through Color.b, so changing
                // textColor also changes the fill passed to y8.i_2.f.
                val hrmBrush = androidx.compose.ui.graphics.Color.b(
                    0.1f,
                    textColor
                )
                val levelRadius = style.a()
                ai.c_2.a(levelRadius, composer)
                val levelModifier = y8.i_2.f(
                    rowModifier,
                    fillMax,
                    hrmBrush,
                    h0.f_2.a(levelRadius)
                )
                val centerVertical = o1.c_2.A
                val row = c1_2.a(
                    b0.i_2.e,
                    centerVertical,
                    composer,
                    54
                )
                val currentCompositeKeyHash = c1.b_2.q(composer)
                val compositionLocalMap = composer.l()
                val levelModifier2 = o1.a_2.c(composer, levelModifier)
                val factory = j.b
                // Like every container in this file, the node starts with composer.g0(), then
                // calls composer.k(factory) when composer.S is true and composer.q0() otherwise.
                // Then c1.b_2.A stores the value from c1_2.a, the composition-local map and the
                // modifier under j.g, j.f and j.d. The hash and map are read, and the modifier
                // passed through o1.a_2.c, before g0 is called.
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, row, j.g)
                c1.b_2.A(composer, compositionLocalMap, j.f)
                val setCompositeKeyHash = j.i
                // s0.f_2.q runs only when composer.S is true or composer.Q() differs from the hash
                // read before g0, so an unchanged hash on a later pass skips it.
                if (composer.S || composer.Q() != currentCompositeKeyHash) {
                    s0.f_2.q(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(composer, levelModifier2, j.d)
                // The live heart-rate icon is built once and cached.
                var iconPainter = si.f_2.a_3
                // A null in si.f_2.a_3 is the only trigger for building. The slot is not a field
                // of this instance, so once it is filled, every later run of this branch from any
                // instance reuses the stored object.
                if (iconPainter == null) {
                    val iconBuilder = c2.e_2("IcZenveTia", 25.0f, 25.0f, 25.0f, 25.0f, 0L, 0, false, 96)
                    iconBuilder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, bx.w_2.q)
                    // The path starts from vz.a_2.c(5.1f, 10.0f) and is built by the calls that
                    // follow, in order; keep that order when editing it.
                    val path = vz.a_2.c(5.1f, 10.0f)
                    path.w(
                        0.0f,
                        -2.4f,
                        1.9f,
                        -4.3f,
                        4.2f,
                        -4.3f
                    )
                    path.w(
                        1.2f,
                        0.0f,
                        2.3f,
                        0.5f,
                        3.0f,
                        1.3f
                    )
                    path.C(
                        0.8f,
                        0.8f
                    )
                    path.C(
                        0.7f,
                        -0.8f
                    )
                    path.w(
                        0.8f,
                        -0.8f,
                        1.9f,
                        -1.3f,
                        3.0f,
                        -1.3f
                    )
                    path.s(
                        4.2f,
                        4.2f,
                        4.0f,
                        5.7f,
                        true
                    )
                    path.s(
                        8.0f,
                        8.0f,
                        -1.6f,
                        2.7f,
                        true
                    )
                    path.s(
                        24.8f,
                        24.8f,
                        -5.5f,
                        4.6f,
                        true
                    )
                    path.C(
                        -0.6f,
                        0.4f
                    )
                    path.s(
                        24.2f,
                        24.2f,
                        -3.0f,
                        -1.9f,
                        true
                    )
                    path.B(
                        9.0f,
                        18.8f
                    )
                    path.s(
                        25.1f,
                        25.1f,
                        3.7f,
                        2.4f,
                        false
                    )
                    path.C(
                        0.5f,
                        -0.9f
                    )
                    path.C(
                        -0.5f,
                        0.9f
                    )
                    path.C(
                        0.5f,
                        0.2f
                    )
                    path.C(
                        0.5f,
                        -0.3f
                    )
                    path.C(
                        -0.5f,
                        -0.8f
                    )
                    path.C(
                        0.5f,
                        0.8f
                    )
                    path.A(0.1f)
                    path.s(
                        26.0f,
                        26.0f,
                        1.1f,
                        -0.8f,
                        false
                    )
                    path.s(
                        43.6f,
                        43.6f,
                        5.9f,
                        -4.9f,
                        false
                    )
                    path.w(
                        0.9f,
                        -1.0f,
                        1.7f,
                        -2.2f,
                        2.0f,
                        -3.3f
                    )
                    path.r(
                        6.3f,
                        6.3f,
                        0.0f,
                        false,
                        17.0f,
                        3.7f
                    )
                    path.w(
                        -1.4f,
                        0.0f,
                        -2.8f,
                        0.5f,
                        -3.8f,
                        1.3f
                    )
                    path.s(
                        6.2f,
                        6.2f,
                        -10.0f,
                        5.0f,
                        false
                    )
                    path.A(2.0f)
                    path.u()
                    path.E(
                        3.3f,
                        6.3f
                    )
                    path.w(
                        -0.4f,
                        0.8f,
                        -1.5f,
                        1.0f,
                        -2.0f,
                        0.2f
                    )
                    path.C(
                        -1.3f,
                        -2.2f
                    )
                    path.z(0.5f)
                    path.I(-2.0f)
                    path.A(5.0f)
                    path.w(
                        0.4f,
                        0.0f,
                        0.8f,
                        0.2f,
                        1.0f,
                        0.5f
                    )
                    path.B(
                        7.2f,
                        14.0f
                    )
                    path.C(
                        1.9f,
                        -4.1f
                    )
                    path.w(
                        0.4f,
                        -0.9f,
                        1.6f,
                        -0.9f,
                        2.0f,
                        0.0f
                    )
                    path.C(
                        1.6f,
                        3.0f
                    )
                    path.A(3.1f)
                    path.s(
                        1.0f,
                        1.0f,
                        0.0f,
                        2.0f,
                        true
                    )
                    path.A(-3.7f)
                    path.w(
                        -0.4f,
                        0.0f,
                        -0.8f,
                        -0.3f,
                        -1.0f,
                        -0.6f
                    )
                    path.C(
                        -1.0f,
                        -2.0f
                    )
                    path.C(
                        -1.7f,
                        4.0f
                    )
                    path.u()
                    // The fill is a fixed Color literal rather than textColor, so the icon does
                    // not follow the text colour chosen above.
                    val fill = r0_2(androidx.compose.ui.graphics.Color(4294967295L))
                    // c2.e_2.d adds path.r to the builder with that fill. Then iconBuilder.f() and
                    // iconBuilder.e() run, in that order, to produce the object cached in
                    // si.f_2.a_3.
                    c2.e_2.d(iconBuilder, path.r, 1, fill, 0.8f, null, 0.8f, 0.0f, 0, 0, 4.0f)
                    iconBuilder.f()
                    iconPainter = iconBuilder.e()
                    si.f_2.a_3 = iconPainter
                }
                // The icon size is the fixed value 16, not a value read from style like the row
                // sizes above.
                val iconSize = 16f
                ai.c_2.a(iconSize, composer)
                sc.d_2.e(iconPainter, null, androidx.compose.foundation.layout.d_2.o(o1.n_2.a, iconSize), null, null, composer, 48, 120)
                // A second row is opened inside the outer one, since no composer.q(true) comes
                // between them, and it holds the value text and the unit text. It uses b0.i_2.a,
                // o1.c_2.B and the bare o1.n_2.a, so it takes no size from style.
                val signalRowAlignment = o1.c_2.B
                val row1 = c1_2.a(
                    b0.i_2.a,
                    signalRowAlignment,
                    composer,
                    48
                )
                val currentCompositeKeyHash2 = c1.b_2.q(composer)
                val compositionLocalMap2 = composer.l()
                val signalRowModifier = o1.a_2.c(composer, o1.n_2.a)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, row1, j.g)
                c1.b_2.A(composer, compositionLocalMap2, j.f)
                if (composer.S || composer.Q() != currentCompositeKeyHash2) {
                    s0.f_2.q(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
                }
                c1.b_2.A(composer, signalRowModifier, j.d)
                // An absent reading becomes an empty string rather than skipping the text call, so
                // the BPM unit text is still emitted after it.
                val bpmText = bpmStr ?: ""
                val gap = 4f
                ai.c_2.a(gap, composer)
                // Only the first of the four padding values is non-zero, with gap = 4, so the
                // value text is offset on one side only.
                val signalRowModifier4 = androidx.compose.foundation.layout.a_2.p(o1.n_2.a, gap, 0f, 0f, 0f, 14)
                val labelStyle = ai.c_2.b(style.f(), composer)
                val fontWeight = androidx.compose.ui.text.font.FontWeight.x
                e8_2.b(
                    bpmText,
                    signalRowModifier4,
                    textColor,
                    labelStyle,
                    fontWeight,
                    null,
                    0L,
                    null,
                    ai.c_2.b(style.g(), composer),
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    3120,
                    119760
                )
                val padH2 = style.d()
                ai.c_2.a(padH2, composer)
                val signalRowModifier5 = androidx.compose.foundation.layout.a_2.p(o1.n_2.a, padH2, 0f, 0f, 0f, 14)
                // style.e() becomes the second of the values passed to a_2.j, with 0 before it;
                // style.d() provides the separate padding in signalRowModifier5.
                val bpmOffset = style.e()
                ai.c_2.a(bpmOffset, composer)
                e8_2.b(
                    "BPM",
                    androidx.compose.foundation.layout.a_2.j(signalRowModifier5, 0f, bpmOffset, 1),
                    textColor,
                    ai.c_2.b(16, composer),
                    fontWeight,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    196614,
                    3120,
                    120784
                )
                // These two composer.q(true) calls correspond to the two composer.g0() calls
                // above, inner row first. Every branch that calls composer.g0() ends with one
                // composer.q(true) per call, so adding or removing a container means changing
                // both.
                composer.q(true)
                composer.q(true)
                return Unit
            }
            3 -> {
                // band supplies the label in a, the value in b and a third field c that goes only
                // to g2.c_2.u; style supplies all sizes and text sizes.
                val band = valueA as dk.e_2
                val style = valueB as dk.c_2
                val composer = p2 as c1.t_2
                // bandValue is compared with each entry's a to pick the level. For example, with
                // band.b = 3 and no entry whose a is 3, the default dk.b_2.a is used, and if
                // several entries match, the first in list order wins. Each entry is cast to
                // dk.a_2 inside the predicate, so an entry of another type fails as soon as the
                // search reaches it.
                val bandValue = band.b
                // Falls back to the default level when the band matches none.
                val matchedLevel = dk.b_2.b.firstOrNull { (it as dk.a_2).a == bandValue } as dk.a_2?
                val level = matchedLevel ?: dk.b_2.a
                // targetColor and iconColor come from identical calls on level.b with the same
                // u.c_2.r(300, 0, null, 6) argument. They are read in separate places, targetColor
                // for the border and iconColor for g2.c_2.u, so editing one call leaves the other
                // unchanged.
                val targetColor = t.r0_2.a(level.b, u.c_2.r(300, 0, null, 6), null, composer, 48, 12)
                val iconColor = t.r0_2.a(level.b, u.c_2.r(300, 0, null, 6), null, composer, 48, 12)
                val rightBandSize = style.h()
                ai.c_2.a(rightBandSize, composer)
                val gap2 = style.c()
                ai.c_2.a(gap2, composer)
                val rightRowModifier = androidx.compose.foundation.layout.d_2.p(o1.n_2.a, rightBandSize, gap2)
                val padH3 = style.a()
                ai.c_2.a(padH3, composer)
                val rightRowModifier2 = androidx.compose.foundation.a_2.b(
                    sc.g_2.r(rightRowModifier, h0.f_2.a(
                        padH3
                    )),
                    el.a_2.a,
                    l0_2.a
                )
                val borderWidth = 2f
                ai.c_2.a(borderWidth, composer)
                // The border colour is read from targetColor.value each time this branch runs, and
                // the cast requires that value to be a Color.
                val borderColor = (targetColor.value as androidx.compose.ui.graphics.Color).a
                val levelRadius2 = style.a()
                ai.c_2.a(levelRadius2, composer)
                val signalRowModifier6 = y8.i_2.f(
                    rightRowModifier2,
                    borderWidth,
                    borderColor,
                    h0.f_2.a(
                        levelRadius2
                    )
                )
                val padH4 = 8f
                ai.c_2.a(padH4, composer)
                val signalRowModifier7 = androidx.compose.foundation.layout.a_2.l(signalRowModifier6, padH4)
                // Opens a column containing the text row and then the g2.c_2.u call. The row's
                // composer.q(true) comes first, after the BPM text, and the column's comes last,
                // just before the return.
                val columnAlignment = o1.c_2.D
                val column = u_2.a(b0.i_2.c, columnAlignment, composer, 48)
                val currentCompositeKeyHash4 = c1.b_2.q(composer)
                val compositionLocalMap3 = composer.l()
                val signalRowModifier9 = o1.a_2.c(composer, signalRowModifier7)
                val factory3 = j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory3)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, column, j.g)
                c1.b_2.A(composer, compositionLocalMap3, j.f)
                val setCompositeKeyHash = j.i
                if (composer.S || composer.Q() != currentCompositeKeyHash4) {
                    s0.f_2.q(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, setCompositeKeyHash)
                }
                c1.b_2.A(composer, signalRowModifier9, j.d)
                val rowAlignment = o1.c_2.B
                val arrangement = b0.i_2.e
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                // Gives the text row weight 1.0 with fill set to true within the column; the check
                // just above guards the weight the same way the library does.
                val textRowModifier2 = LayoutWeightElement(1.0f, true)
                val padH5 = -3f
                ai.c_2.a(padH5, composer)
                val textCol = androidx.compose.foundation.layout.a_2.j(
                    textRowModifier2,
                    0f,
                    padH5,
                    1
                )
                val center = c1_2.a(
                    arrangement,
                    rowAlignment,
                    composer,
                    54
                )
                val currentCompositeKeyHash6 = c1.b_2.q(composer)
                val compositionLocalMap4 = composer.l()
                val textCol2 = o1.a_2.c(composer, textCol)
                composer.g0()
                if (composer.S) {
                    composer.k(factory3)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, center, j.g)
                c1.b_2.A(composer, compositionLocalMap4, j.f)
                if (composer.S || composer.Q() != currentCompositeKeyHash6) {
                    s0.f_2.q(currentCompositeKeyHash6, composer, currentCompositeKeyHash6, setCompositeKeyHash)
                }
                c1.b_2.A(composer, textCol2, j.d)
                // A null band label becomes an empty string, so the text call still runs and the
                // BPM unit text follows it.
                val bandLabel = band.a ?: ""
                // Despite its name, textModifier holds uh.c_2.b and fills the third argument of
                // e8_2.b, the slot branch 2 fills with textColor.
                val textModifier = uh.c_2.b
                val bandLabelStyle = ai.c_2.b(style.f(), composer)
                val gap3 = androidx.compose.ui.text.font.FontWeight.x
                e8_2.b(
                    bandLabel,
                    null,
                    textModifier,
                    bandLabelStyle,
                    gap3,
                    null,
                    0L,
                    null,
                    ai.c_2.b(style.g(), composer),
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    3120,
                    119762
                )
                val bpmPadding = style.d()
                ai.c_2.a(bpmPadding, composer)
                val rightRowModifier3 = androidx.compose.foundation.layout.a_2.p(o1.n_2.a, bpmPadding, 0f, 0f, 0f, 14)
                val bpmOffset = style.e()
                ai.c_2.a(bpmOffset, composer)
                e8_2.b(
                    "BPM",
                    androidx.compose.foundation.layout.a_2.j(rightRowModifier3, 0f, bpmOffset, 1),
                    textModifier,
                    ai.c_2.b(16, composer),
                    gap3,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    196614,
                    3120,
                    120784
                )
                composer.q(true)
                // spacerHeight is 0, so b0.c_2.b gets a modifier of zero height from d_2.g.
                // Raising this value is the place to add space between the text row and the
                // g2.c_2.u call.
                val spacerHeight = 0f
                ai.c_2.a(spacerHeight, composer)
                val progressModifier = androidx.compose.foundation.layout.d_2.g(
                    o1.n_2.a,
                    spacerHeight
                )
                b0.c_2.b(composer, progressModifier)
                // g2.c_2.u gets band.b, band.c and the current iconColor. Both colours derive from
                // the same level, so it stays matched to the border.
                g2.c_2.u(
                    band.b,
                    band.c,
                    (iconColor.value as androidx.compose.ui.graphics.Color).a,
                    style, composer, 0
                )
                composer.q(true)
                return Unit
            }
            4 -> {
                // Here playAnimating is a plain no-argument function, not the type used under that
                // name in branch 5. It goes to fe.a_2.b with weeklyPlan.d.
                val playAnimating = valueA as () -> Unit
                val weeklyPlan = valueB as r_2
                val composer = p2 as c1.t_2
                fe.a_2.b(0, composer, playAnimating, weeklyPlan.d)
                return Unit
            }
            5 -> {
                // style provides every size, and playAnimating (an mq.s_2) exposes two observed
                // values, t for the icon and u for the name, each read through c1.b_2.m with
                // composer.
                val style = valueA as bl.g_2
                val playAnimating = valueB as mq.s_2
                val composer = p2 as c1.t_2
                val gifAreaSize = 8f
                ai.c_2.a(gifAreaSize, composer)
                val gifAreaShape = h0.f_2.a(
                    gifAreaSize
                )
                // The background combines uh.c_2.a with 0.45f through Color.b, inside a shape
                // built from the fixed 8 rather than from a style value.
                val gifAreaModifier = androidx.compose.foundation.a_2.b(
                    sc.g_2.r(o1.n_2.a, gifAreaShape),
                    androidx.compose.ui.graphics.Color.b(
                        0.45f,
                        uh.c_2.a
                    ),
                    l0_2.a
                )
                val gifAreaSize2 = style.b()
                ai.c_2.a(gifAreaSize2, composer)
                val gifMargin = style.l()
                ai.c_2.a(gifMargin, composer)
                // style.b() and style.l() are applied through a_2.m on top of the background
                // modifier, and the row opened below uses the result.
                val gifAreaModifier2 = androidx.compose.foundation.layout.a_2.m(gifAreaModifier, gifAreaSize2, gifMargin)
                val gap5 = o1.c_2.A
                val row = c1_2.a(b0.i_2.a, gap5, composer, 48)
                val currentCompositeKeyHash = c1.b_2.q(composer)
                val compositionLocalMap = composer.l()
                val rowModifier = o1.a_2.c(composer, gifAreaModifier2)
                val factory = j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, row, j.g)
                c1.b_2.A(composer, compositionLocalMap, j.f)
                val setCompositeKeyHash = j.i
                if (composer.S || composer.Q() != currentCompositeKeyHash) {
                    s0.f_2.q(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(composer, rowModifier, j.d)
                // The icon is optional: when the value in playAnimating.t is null, nothing is
                // drawn. Both arms call composer.c0 with their own constant, and the single
                // composer.q(false) after the if runs either way, so the call sequence has the
                // same shape whichever arm ran.
                val icon = c1.b_2.m(playAnimating.t as o1_2<c2.f_2?>, composer, 0).value
                if (icon != null) {
                    composer.c0(-7170515)
                    val iconSize = style.t()
                    ai.c_2.a(iconSize, composer)
                    sc.d_2.e(icon, null, androidx.compose.foundation.layout.d_2.o(o1.n_2.a, iconSize), null, null, composer, 48, 120)
                } else {
                    composer.c0(-9022951)
                }
                composer.q(false)
                // exerciseName may be null and is passed on as read, unlike the BPM text in branch
                // 2, which is defaulted to an empty string.
                val exerciseName = c1.b_2.m(playAnimating.u as o1_2<String?>, composer, 0).value
                val textPadding = style.o()
                ai.c_2.a(textPadding, composer)
                e8_2.b(
                    exerciseName,
                    androidx.compose.foundation.layout.a_2.p(o1.n_2.a, textPadding, 0f, 0f, 0f, 14),
                    uh.c_2.b,
                    ai.c_2.b(style.k(), composer),
                    androidx.compose.ui.text.font.FontWeight.x,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    2,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    3120,
                    120784
                )
                composer.q(true)
                return Unit
            }
            6 -> {
                // Sets a typeface span on options over the range p2 to p3, while p1 supplies the
                // style that selects the typeface. A missing weight falls back to FontWeight.w, a
                // missing style to 0 and a missing synthesis to 65535 before the lookup.
                val options = valueA as Spannable
                val highlight = valueB as af.n_2
                val style = p1 as f0_2
                val start = p2 as Int
                val start2 = p3 as Int
                val fontFamily = style.f
                val fontWeight = style.c ?: androidx.compose.ui.text.font.FontWeight.w
                val fontStyle = style.d?.a ?: 0
                val fontSynthesis = style.e?.a ?: 65535
                val typefaceAsyncState = highlight.r as h3.c_2
                // The lookup result takes one of two forms. A c0_2 carries the typeface in q
                // directly. Anything else is wrapped in pv.c_2 with the current
                // typefaceAsyncState.z, stored back into z, and its t is read. Either way the
                // value is cast to Typeface, so a result holding something else fails here.
                val result = (typefaceAsyncState.u as d3.k).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                if (result !is c0_2) {
                    // Keeps the previous cache entry chained behind the new one.
                    val cacheKey = typefaceAsyncState.z
                    val result2 = pv.c_2(result, cacheKey)
                    typefaceAsyncState.z = result2
                    typeface = result2.t as Typeface
                } else {
                    typeface = result.q as Typeface
                }
                // The span is c3.b_2(1, typeface). start and start2 must form a range that fits
                // the text, since Spannable.setSpan throws for one that does not.
                options.setSpan(
                    c3.b_2(
                        1,
                        typeface
                    ),
                    start,
                    start2,
                    33
                )
                return Unit
            }
            7 -> {
                // Draws kd.a_2.i from three profile fields, c, j and i (named dayNumber, year and
                // totalDays), and the date part of date; toLocalDate drops the time of day.
                val profile = valueA as UserProfile
                val date = valueB as LocalDateTime
                val composer = p2 as c1.t_2
                val changed = p3 as Int
                // The first argument is the low bit of changed, and the second tests bits 1 and 16
                // against 16. For changed = 16 the second argument is false, and for 0 or 17 it is
                // true. When composer.T returns false, the branch only calls composer.W() and
                // builds nothing.
                if (composer.T(
                        changed and 1,
                        (changed and 17) != 16
                    )
                ) {
                    val dayNumber = profile.c
                    val year = profile.j
                    val totalDays = profile.i
                    kd.a_2.i(
                        null,
                        year,
                        totalDays,
                        dayNumber,
                        date.toLocalDate(),
                        composer,
                        0,
                        1
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            8 -> {
                // Despite the names, style holds the observed text in c, and textColor (a bl.g_2)
                // supplies the second padding value through x() and the text size through v().
                val style = valueA as ek.a_2
                val textColor = valueB as bl.g_2
                val composer = p2 as c1.t_2
                val exerciseText = c1.b_2.m(
                    style.c,
                    composer,
                    0
                ).value as String?
                val textColor2 = textColor.x()
                ai.c_2.a(textColor2, composer)
                val textOverlayModifier = androidx.compose.foundation.layout.a_2.p(
                    o1.n_2.a,
                    0f,
                    textColor2,
                    0f,
                    0f,
                    13
                )
                // All styling travels in the n0_2 object built from Color.b(0.5f, uh.c_2.b), the
                // size from textColor.v(), FontWeight.x and sd.h_2.i(composer). The separate
                // colour and size arguments of e8_2.b are left at 0L here.
                val labelStyle = androidx.compose.ui.graphics.Color.b(0.5f, uh.c_2.b)
                val digitFontSize = sd.h_2.i(composer)
                val labelStyle2 = ai.c_2.b(textColor.v(), composer)
                val labelSpanStyle = androidx.compose.ui.text.font.FontWeight.x
                e8_2.b(
                    exerciseText,
                    textOverlayModifier,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    n0_2(
                        labelStyle,
                        labelStyle2,
                        labelSpanStyle,
                        digitFontSize,
                        0L,
                        0,
                        0L,
                        16777176
                    ),
                    composer,
                    0,
                    0,
                    65532
                )
                return Unit
            }
            9 -> {
                val style = valueA as lh.a_2
                val fallback = valueB as b1_2<*>
                val composer = p2 as c1.t_2
                // fallback's current value wins when it is a non-null lg.a_2, and a null falls
                // back to style.b. A non-null value of any other type fails the cast.
                val pictogram = fallback.value as lg.a_2? ?: style.b
                // If style.b is also not an lg.a_2, only the c0 and q(false) pair runs and nothing
                // is drawn. Each arm opens and closes with its own c0 key.
                if (pictogram is lg.a_2) {
                    composer.c0(-1325864366)
                    u20.d_2.h(pictogram, composer, 0)
                    composer.q(false)
                } else {
                    composer.c0(1846254642)
                    composer.q(false)
                }
                return Unit
            }
            10 -> {
                val player = valueA as b1.h_2
                val speed = valueB as ci.g_2
                val composer = p2 as c1.t_2
                d40.c_2.b(player, speed, composer, 0)
                return Unit
            }
            11 -> {
                val imagePlayer = valueA as og.a_2
                val config = valueB as og.b_2
                val composer = p2 as c1.t_2
                // Only imagePlayer.a is forwarded, together with config, to og.d_2.a.
                og.d_2.a(imagePlayer.a, config, composer, 0)
                return Unit
            }
            12 -> {
                // modifier comes from the caller and is combined through modifier.g with
                // a_2.n(o1.n_2.a, 0f, 16f, 1). scope, taken from p1, supplies the width value b()
                // used for the video ratio.
                val modifier = valueA as q
                val player = valueB as pd.i_2
                val scope = p1 as androidx.compose.foundation.layout.c_2
                val composer = p2 as c1.t_2
                var changed = p3 as Int
                // The bits covered by 6 are filled from composer.f(scope) only when the caller
                // left them at zero: 4 if it returns true, 2 otherwise. For example, changed = 16
                // becomes 20 or 18. (changed and 19) != 18 is then true for 20, since 20 and 19 is
                // 16, and false for 18, so 18 sends false to composer.T.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                if (composer.T(
                        changed and 1,
                        (changed and 19) != 18
                    )
                ) {
                    // The context from LocalContext only feeds ai.p_2.e. With scope.b() at 500,
                    // videoRatio is 200 when that check is true and 415 when it is false.
                    val context = composer.j(
                        LocalContext
                    ) as Context
                    // Tablets show the video at a smaller share of the available width.
                    val videoRatio = scope.b() * if (ai.p_2.e(context)) {
                        0.4f
                    } else {
                        0.83f
                    }
                    val videoWidth = modifier.g(androidx.compose.foundation.layout.a_2.n(o1.n_2.a, 0f, 16f, 1))
                    val alignment = o1.c_2.D
                    val contentAlignment = u_2.a(b0.i_2.c, alignment, composer, 48)
                    val currentCompositeKeyHash8 = composer.T.hashCode()
                    val compositionLocalMap5 = composer.l()
                    val videoWidth2 = o1.a_2.c(composer, videoWidth)
                    val factory4 = j.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory4)
                    } else {
                        composer.q0()
                    }
                    c1.b_2.A(
                        composer,
                        contentAlignment,
                        j.g
                    )
                    c1.b_2.A(
                        composer,
                        compositionLocalMap5,
                        j.f
                    )
                    val setCompositeKeyHash = j.i
                    if (composer.S || composer.Q() != currentCompositeKeyHash8) {
                        s0.f_2.q(currentCompositeKeyHash8, composer, currentCompositeKeyHash8, setCompositeKeyHash)
                    }
                    c1.b_2.A(composer, videoWidth2, j.d)
                    // The player callback is rebuilt only when composer.h(player) returns true or
                    // composer.Q() yields the sentinel c1.n_2.a. In that case it is handed to
                    // composer.n0. Otherwise whatever composer.Q() returned is passed on
                    // unchanged.
                    val invalid = composer.h(player)
                    var onPlayerEvent = composer.Q()
                    if (invalid || onPlayerEvent === c1.n_2.a) {
                        onPlayerEvent = pd.v_2(player, 0)
                        composer.n0(onPlayerEvent)
                    }
                    // The first argument is null, and videoRatio is the only value derived from
                    // scope and the device check that reaches v1.b_2.o.
                    v1.b_2.o(null, player, videoRatio, onPlayerEvent as (Any?) -> Unit, composer, 0)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            13 -> {
                // A single text with fixed colour uh.c_2.b and weight FontWeight.x, where only
                // size and line height follow style, through w() and d(). A null text fails the
                // non-null String cast.
                val style = valueA as bl.g_2
                val text = valueB as String
                val composer = p2 as c1.t_2
                val textColor = uh.c_2.b
                val fontWeight = androidx.compose.ui.text.font.FontWeight.x
                val fontSize = ai.c_2.b(style.w(), composer)
                val lineHeight = ai.c_2.b(style.d(), composer)
                e8_2.b(
                    text,
                    null,
                    textColor,
                    fontSize,
                    fontWeight,
                    null,
                    0L,
                    k3.k(3),
                    lineHeight,
                    0,
                    false,
                    2,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    3072,
                    121298
                )
                return Unit
            }
            14 -> {
                val sliderItems = valueA as List<*>
                val onItemClick = valueB as (Any?) -> Unit
                val index = p1 as Int
                val composer = p2 as c1.t_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.d(index)) 4 else 2
                }
                if (composer.T(
                        changed and 1,
                        (changed and 19) != 18
                    )
                ) {
                    // sliderItems[index] throws IndexOutOfBoundsException for an index outside the
                    // list, and the element must be a yg.a_2.
                    val sliderItem = sliderItems[index] as yg.a_2
                    val card = androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.d_2.e(o1.n_2.a, 1f),
                        140f,
                        0f,
                        2
                    )
                    // Kotlin's or on Booleans does not short-circuit, so composer.f(onItemClick)
                    // and composer.h(sliderItem) are both called every time. The callback
                    // vb.c_2(onItemClick, sliderItem, 0) is rebuilt only when either returns true
                    // or the stored value is c1.n_2.a.
                    val invalid = composer.f(onItemClick) or composer.h(sliderItem)
                    var onSelect = composer.Q()
                    if (invalid || onSelect === c1.n_2.a) {
                        onSelect = vb.c_2(onItemClick, sliderItem, 0)
                        composer.n0(onSelect)
                    }
                    zf.i_2.d(
                        androidx.compose.foundation.a_2.g(
                            card,
                            false,
                            null,
                            onSelect as () -> Unit,
                            15
                        ),
                        sliderItem,
                        composer,
                        64
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            15 -> {
                val sectionHeader = valueA as wk.g_2
                val actions = valueB as ik.b_2
                val composer = p2 as c1.t_2
                wk.f_2.a(sectionHeader, actions, composer, 0)
                return Unit
            }
            16 -> {
                val trainersModel = valueA as xe.m_2
                val trainerIds = valueB as w2_2<*>
                val index = p1 as Int
                val composer = p2 as c1.t_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.d(index)) 4 else 2
                }
                if (composer.T(
                        changed and 1,
                        (changed and 19) != 18
                    )
                ) {
                    // The trainer list is read from trainersModel.u1() on every call and indexed
                    // by p1, and the element must be a WorkoutTrainer.
                    val trainer = trainersModel.u1()[index] as WorkoutTrainer
                    // selected is true when the set in trainerIds.value contains trainer.a. For
                    // example, with ids {7, 9}, a trainer whose a is 9 is selected and one whose a
                    // is 8 is not.
                    val selected = (trainerIds.value as Set<*>).contains(trainer.a)
                    // Only composer.h(trainersModel) decides whether to rebuild. The callback is
                    // built from trainersModel and 1 alone, not from the index or the trainer, so
                    // each row gets an equivalent toggle.
                    val invalid = composer.h(trainersModel)
                    var onToggle = composer.Q()
                    if (invalid || onToggle === c1.n_2.a) {
                        onToggle = xe.f_2(trainersModel, 1)
                        composer.n0(onToggle)
                    }
                    ye.a_2.c(trainer, selected, onToggle as (Any?) -> Unit, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
            17 -> {
                valueA as jk.a_2
                // The GOAL text takes its colour from goalColor.value, which must be a Color, and
                // uses the fixed size 10.
                val goalColor = valueB as w2_2<*>
                val composer = p2 as c1.t_2
                val color2 = (goalColor.value as androidx.compose.ui.graphics.Color).a
                e8_2.b(
                    "GOAL",
                    null,
                    color2,
                    ai.c_2.b(10, composer),
                    androidx.compose.ui.text.font.FontWeight.x,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196614,
                    0,
                    131026
                )
                return Unit
            }
            18 -> {
                val info = valueA as jk.a_2
                val colors = valueB as v_2
                val composer = p2 as c1.t_2
                // A box built from b0.n_2.d(o1.c_2.u, false) holds three segments emitted in
                // sequence, and is closed by the single composer.q(true) at the end.
                val boxPolicy = b0.n_2.d(o1.c_2.u, false)
                val currentCompositeKeyHash13 = c1.b_2.q(composer)
                val compositionLocalMap6 = composer.l()
                val boxModifier = o1.a_2.c(composer, o1.n_2.a)
                val factory = j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, boxPolicy, j.g)
                c1.b_2.A(composer, compositionLocalMap6, j.f)
                val setCompositeKeyHash = j.i
                if (composer.S || composer.Q() != currentCompositeKeyHash13) {
                    s0.f_2.q(currentCompositeKeyHash13, composer, currentCompositeKeyHash13, setCompositeKeyHash)
                }
                c1.b_2.A(composer, boxModifier, j.d)
                val width2 = info.g()
                ai.c_2.a(width2, composer)
                val segment1SizeModifier = androidx.compose.foundation.layout.d_2.o(o1.n_2.a, width2)
                val segment1Shape = h0.f_2.a
                val segment1Modifier = sc.g_2.r(segment1SizeModifier, segment1Shape)
                // All three segments use colors.q. They differ only in size, from info.g(),
                // info.h() and info.i(), and in the value given to Color.b: 0.15, 0.25 and then
                // 0.5, in that order.
                val segment1Color = colors.q
                val segmentColor = colors.q
                b0.n_2.a(androidx.compose.foundation.a_2.b(
                    segment1Modifier,
                    androidx.compose.ui.graphics.Color.b(0.15f, segment1Color),
                    l0_2.a
                ), composer, 0)
                val width3 = info.h()
                ai.c_2.a(width3, composer)
                b0.n_2.a(androidx.compose.foundation.a_2.b(
                    sc.g_2.r(androidx.compose.foundation.layout.d_2.o(o1.n_2.a, width3), segment1Shape),
                    androidx.compose.ui.graphics.Color.b(0.25f, segmentColor),
                    l0_2.a
                ), composer, 0)
                val width4 = info.i()
                ai.c_2.a(width4, composer)
                b0.n_2.a(androidx.compose.foundation.a_2.b(
                    sc.g_2.r(androidx.compose.foundation.layout.d_2.o(o1.n_2.a, width4), segment1Shape),
                    androidx.compose.ui.graphics.Color.b(0.5f, segmentColor),
                    l0_2.a
                ), composer, 0)
                composer.q(true)
                return Unit
            }
            19 -> {
                // Returns onDrag's result directly, and that result is always Unit.
                return onDrag(p1, p2, p3)
            }
            20 -> {
                val mutex = valueA as y00.c_2
                val value = valueB as y00.b_2
                // Both steps use value.r: it is first written into mutex through y00.c_2.h.set and
                // then passed to mutex.g, in that order. No composer is involved, and p1 to p3 are
                // ignored.
                y00.c_2.h.set(mutex, value.r)
                mutex.g(value.r)
                return Unit
            }
            21 -> {
                val buttonLabel = valueA as String
                val buttonIcon = valueB as String
                val composer = p2 as c1.t_2
                val changed = p3 as Int
                // Uses the same test on changed as kind 7, so for changed = 16 the second argument
                // to composer.T is false and composer.W() may run instead.
                if (composer.T(
                        changed and 1,
                        (changed and 17) != 16
                    )
                ) {
                    val contentAlignment = o1.c_2.D
                    val column = u_2.a(b0.i_2.c, contentAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val compositionLocalMap7 = composer.l()
                    val columnModifier = o1.a_2.c(
                        composer,
                        o1.n_2.a
                    )
                    val initializer2 = j.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(initializer2)
                    } else {
                        composer.q0()
                    }
                    c1.b_2.A(composer, column, j.g)
                    c1.b_2.A(
                        composer,
                        compositionLocalMap7,
                        j.f
                    )
                    val setCompositeKeyHash = j.i
                    if (composer.S || composer.Q() != compositeKeyHash) {
                        s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c1.b_2.A(composer, columnModifier, j.d)
                    val gap7 = 2f
                    // Both texts get the same gap of 2 as their fourth padding value. The label
                    // uses a.a_2.O(36) and si.f_2.D, and the icon text uses a.a_2.O(14) and
                    // si.f_2.t.
                    val buttonTextOffset = androidx.compose.foundation.layout.a_2.p(
                        o1.n_2.a,
                        0f,
                        0f,
                        0f,
                        gap7,
                        7
                    )
                    val buttonTextStyle = si.f_2.D(composer)
                    e8_2.b(
                        buttonLabel,
                        buttonTextOffset,
                        0L,
                        a.a_2.O(36),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        buttonTextStyle,
                        composer,
                        3120,
                        3072,
                        57332
                    )
                    val iconGap = androidx.compose.foundation.layout.a_2.p(o1.n_2.a, 0f, 0f, 0f, gap7, 7)
                    val iconTextStyle = si.f_2.t(composer)
                    e8_2.b(
                        buttonIcon,
                        iconGap,
                        0L,
                        a.a_2.O(14),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        iconTextStyle,
                        composer,
                        3120,
                        3072,
                        57332
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            22 -> {
                val scale = valueA as ig.c_2
                val completeLabelAlpha = valueB as w2_2<*>
                val composer = p2 as c1.t_2
                // The top padding is scale.q0(), the only padding value set here.
                val completeLabelTopPadding = scale.q0()
                ai.c_2.a(completeLabelTopPadding, composer)
                val completeLabelModifier = androidx.compose.foundation.layout.a_2.p(o1.n_2.a, 0f, completeLabelTopPadding, 0f, 0f, 13)
                // The Number cast accepts any numeric type, so an Int 1 or a Double 0.5 in
                // completeLabelAlpha.value becomes 1.0f or 0.5f before reaching sc.d_2.s.
                val textModifier = sc.d_2.s(
                    completeLabelModifier,
                    (completeLabelAlpha.value as Number).toFloat()
                )
                e8_2.b(
                    "COMPLETE",
                    textModifier,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    yk.a_2.i(scale, composer),
                    composer,
                    6,
                    0,
                    65532
                )
                return Unit
            }
            23 -> {
                val state = valueA as gl.j
                val speaker = valueB as ig.c_2
                val composer = p2 as c1.t_2
                // state and speaker go to k20.b_2.w together with the fixed v_2.RIGHT.
                k20.b_2.w(state, v_2.RIGHT, speaker, composer, 48)
                return Unit
            }
            else -> {
                // Reached for every kind not matched above, including negative values and anything
                // above 23. An unexpected kind therefore shows this chip rather than failing,
                // unless valueA or valueB fails its cast.
                val modifier = valueA as q
                val wearState = valueB as ig.c_2
                val composer = p2 as c1.t_2
                val gap8 = wearState.R0()
                ai.c_2.a(gap8, composer)
                // The chip background combines uh.c_2.a with 0.8f through Color.b, inside a shape
                // sized by wearState.R0().
                val batteryChipModifier2 = androidx.compose.foundation.a_2.b(
                    sc.g_2.r(o1.n_2.a, h0.f_2.a(
                        gap8
                    )),
                    androidx.compose.ui.graphics.Color.b(
                        0.8f,
                        uh.c_2.a
                    ),
                    l0_2.a
                )
                val gap9 = wearState.G()
                ai.c_2.a(gap9, composer)
                // The caller's modifier is combined through modifier.g with the chip background
                // padded by wearState.G(); the text size comes from wearState.e().
                val textModifier2 = modifier.g(
                    androidx.compose.foundation.layout.a_2.l(batteryChipModifier2, gap9)
                )
                val batteryChipFontSize = ai.c_2.b(wearState.e(), composer)
                e8_2.b(
                    "Battery Low",
                    textModifier2,
                    uh.c_2.b,
                    batteryChipFontSize,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    131056
                )
                return Unit
            }
        }
    }
}
