/*
 * Draws the hint sheet through one invoke that branches on variant. Variant 0 builds the outer
 * layer and passes a new HintSheetContent with variant 1, carrying the same two states and middle
 * content, as a lambda to the surface call, so the column branch runs nested inside it. Each
 * branch emits one node in a fixed order: open it, create or reuse it depending on a composer
 * flag, set its policy, local map, key hash and modifier, then emit its children and close it. The
 * column emits the primary slot, then the middle content or a placeholder, then the secondary
 * slot.
 */
package app.dialog

import ax.b0_2
import app.dispatch.u_2
import app.dispatch.w_2
import app.runtime.d0_2
import app.runtime.q1
import app.runtime.t_2
import com.cynenix.android.R
import e0.w0
import m2.o0_2
import o1.q
import u0.c2_2
import u0.k1_2
import u0.m1_2
import u0.n5_2
import u0.o5_2
import u0.s1_2

/**
 * Composable body of the hint sheet. [variant] 0 draws the sheet surface with the hint icon
 * above it, any other value lays out the column with the two slots and the middle [content].
 */
class HintSheetContent(
    @JvmField val variant: Int,
    @JvmField val primaryState: k1.c_2,
    @JvmField val secondaryState: k1.c_2,
    @JvmField val content: qx.n_2<Any?, Any?, Any?>?
) : qx.n_2<Any?, Any?, Any?> {

    /**
     * Both arguments are cast without a check, so a composer that is not a t_2 or a changed value
     * that is not an Int throws ClassCastException. Every path returns b0_2.a.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as t_2
                val changed = changedArg as Int
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed = 6 gives 6 and 3 = 2, which is false, while changed = 0 gives
                // true. When the call returns false, the body is replaced by the else branch.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The content lambda wraps a fresh HintSheetContent with variant 1, so the
                    // column layout is drawn by this same class. Each lambda in this class is
                    // built with its own integer key.
                    c2_2.l(
                        null,
                        (composer.j(o5_2.a) as n5_2).b,
                        uh.e_2.b(composer.j(m1_2.a) as k1_2),
                        0L,
                        0f,
                        k1.d_2.e(157954270, HintSheetContent(1, primaryState, secondaryState, content), composer),
                        composer,
                        1572864,
                        57
                    )
                    // The icon box and the icon both use 60 for their size, and -30, half of it,
                    // is passed to the outer modifier call.
                    val iconSize = 60f
                    val modifierCompanion = o1.n_2.a
                    val iconBoxModifier: q = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.d_2.g(modifierCompanion, iconSize),
                            1f
                        ),
                        0f,
                        -30f,
                        1
                    )
                    val boxPolicy: o0_2 = b0.n_2.d(o1.c_2.q, false)
                    val keyHash = composer.T.hashCode()
                    val localMap: q1 = composer.l()
                    val materialized: q = o1.a_2.c(composer, iconBoxModifier)
                    val nodeFactory: o2.i_2 = o2.j.b
                    // The opening call here must be matched by the closing call with true at the
                    // end of the branch. The policy, local map, key hash and modifier must be set
                    // before any child is emitted.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    c1.b_2.A(composer, boxPolicy, o2.j.g)
                    c1.b_2.A(composer, localMap, o2.j.f)
                    val setKeyHash: o2.h_2 = o2.j.i
                    // The key hash is written only when the node is new or the stored value
                    // differs from keyHash. Recompositions with an unchanged hash skip the write.
                    if (composer.S || composer.Q() != keyHash) {
                        s0.f_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.b_2.A(composer, materialized, o2.j.d)
                    // The icon comes from the ic_stat_hint drawable and is drawn with a null
                    // content description.
                    val painter: b2.b_2 = y8.i_2.q(R.drawable.ic_stat_hint, composer, 0)
                    val alignment: o1.h_2 = o1.c_2.r
                    val iconModifier: q = androidx.compose.foundation.layout.d_2.o(modifierCompanion, iconSize)
                    sc.d_2.d(
                        painter,
                        null,
                        androidx.compose.foundation.layout.b_2.a.a(iconModifier, alignment),
                        alignment,
                        m2.i_2.b,
                        0f,
                        null,
                        composer,
                        27696,
                        96
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                return b0_2.a
            }
            else -> {
                val composer = composerArg as t_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val columnAlignment: o1.f_2 = o1.c_2.D
                    val modifierCompanion = o1.n_2.a
                    val columnModifier: q = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1f),
                            30f,
                            0f,
                            2
                        ),
                        0f,
                        40f,
                        1
                    )
                    // The column policy is built from b0.i_2.c and the D alignment. The 48 passed
                    // with them is a flags value forwarded unchanged.
                    val columnPolicy: w_2 = u_2.a(b0.i_2.c, columnAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap: q1 = composer.l()
                    val materialized: q = o1.a_2.c(composer, columnModifier)
                    val nodeFactory: o2.i_2 = o2.j.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    c1.b_2.A(composer, columnPolicy, o2.j.g)
                    c1.b_2.A(composer, localMap, o2.j.f)
                    val setKeyHash: o2.h_2 = o2.j.i
                    if (composer.S || composer.Q() != keyHash) {
                        s0.f_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.b_2.A(composer, materialized, o2.j.d)
                    // The same local provides both slots. Each time, it gets a fresh value from
                    // c2_2.z(0, composer) and wraps a w0 lambda that holds either the primary
                    // state with index 2 or the secondary state with index 3.
                    val local: d0_2 = s1_2.a
                    c1.b_2.a(
                        local.a(c2_2.z(0, composer)),
                        k1.d_2.e(-2063651692, w0(primaryState, 2), composer),
                        composer,
                        56
                    )
                    // Copying content into a local lets the null check smart-cast it for the call
                    // below. Each of the two paths is bracketed by its own integer key and a
                    // closing call with false.
                    val middleContent = this.content
                    if (middleContent != null) {
                        composer.c0(-1405178697)
                        // The caller-supplied content gets the same composer and 0 as its changed
                        // value.
                        middleContent.invoke(composer, 0)
                        composer.q(false)
                    } else {
                        // No middle content given: draw the default placeholder instead
                        composer.c0(-1405110745)
                        // The placeholder modifier passes 157 and 16 through nested calls, in the
                        // same pattern the column modifier uses with 30 and 40.
                        zf.i_2.a(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.d_2.e(
                                    androidx.compose.foundation.layout.d_2.u(modifierCompanion, 0f, 157f, 1),
                                    1f
                                ),
                                0f,
                                16f,
                                1
                            ),
                            0f,
                            null,
                            composer,
                            6,
                            6
                        )
                        composer.q(false)
                    }
                    // The secondary slot is emitted after the middle content, so the order inside
                    // the column is always primary, middle, secondary.
                    c1.b_2.a(
                        local.a(c2_2.z(0, composer)),
                        k1.d_2.e(256099723, w0(secondaryState, 3), composer),
                        composer,
                        56
                    )
                    // This closes the column node opened above, pairing with the opening call at
                    // the start of this branch.
                    composer.q(true)
                } else {
                    composer.W()
                }
                return b0_2.a
            }
        }
    }
}
