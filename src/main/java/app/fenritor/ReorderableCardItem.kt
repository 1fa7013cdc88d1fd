/*
 * Renders one row of a reorderable card list. It derives dirty flags from the item scope and the
 * dragging state. It then lays out a shadowed, colored container holding a swipe-to-dismiss
 * surface, whose content is a kind-0 CardContentLambda. A divider follows unless the row is the
 * last. The elevation follows dragging, and the dismiss action is remembered per state and index.
 */
package app.fenritor

import app.theme.AppColors
import app.theme.ColorSchemeColors
import app.widgets.Dividers

class ReorderableCardItem(
    val card: ExerciseCardData,
    val state: ScreenHost,
    val index: Int,
    val imageServicesApi: u0.d6_2,
    val glide: v40.z_2,
    val accessLevelUIManager: c1.b1_2<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, dragging: Any?, composerArg: Any?, changed: Any?): Any? {
        val itemScope = scope as v40.l_2
        val isDragging = dragging as Boolean
        val composer = composerArg as c1.t_2
        val changedFlags = (changed as Number).toInt()
        // Example: changedFlags 0 with f(itemScope) true gives 4. The next step adds 32 or 16,
        // giving 36 or 20.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.g(isDragging)) 32 else 16)
        }
        // (dirty and 0x93) equals 146 only when bits 128, 16 and 2 are set and bit 1 is clear.
        // Example: 146 gives false, and 18 gives true.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            // Raise the card while it is being dragged.
            val elevation = (u.d_2.a(if (isDragging) 16f else 0f, null, null, null, composer, 0, 14).value as m3.f_2).q
            val shadowed = sd.h_2.j(o1.n_2.a, elevation, null, 30)
            val colorSchemeLocal = u0.m1_2.a
            val background = androidx.compose.foundation.a_2.b(
                shadowed,
                (composer.j(colorSchemeLocal) as u0.k1_2).k(),
                w1.l0_2.a
            )
            val measurePolicy = b0.u_2.a(b0.i_2.c, o1.c_2.C, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o1.a_2.c(composer, background)
            val factory = o2.j.b
            composer.g0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.q0()
            }
            c1.b_2.A(composer, measurePolicy, o2.j.g)
            c1.b_2.A(composer, localMap, o2.j.f)
            val setCompositeKeyHash = o2.j.i
            if (composer.S || composer.Q() != compositeKeyHash) {
                s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            c1.b_2.A(composer, materialized, o2.j.d)
            val dismissible = card.isDismissible
            // Swiping is offered only from end to start, and only for dismissible cards while the
            // state is not loading and is ready. Otherwise bx.y_2.q is passed.
            val swipeDirections = if (dismissible && !state.isLoading() && state.isReady()) {
                vr.z_2.X(ss.e_2.EndToStart)
            } else {
                bx.y_2.q
            }
            val containerColor = AppColors.cardBackground
            val cornerSize = 0f
            // All four corners use size 0f.
            val shape = h0.e_2(h0.b_2(cornerSize), h0.b_2(cornerSize), h0.b_2(cornerSize), h0.b_2(cornerSize))
            // Both checks run. The CardDismissAction is recreated when either the state or the
            // index differs.
            val removeChanged = composer.h(state) or composer.d(index)
            var rememberedRemove = composer.Q()
            if (removeChanged || rememberedRemove === c1.n_2.a) {
                rememberedRemove = CardDismissAction(state, index)
                composer.n0(rememberedRemove)
            }
            val onDismiss = rememberedRemove as () -> Unit
            // The arguments land positionally: card becomes imageServicesApi, state becomes glide,
            // glide becomes accessLevelUIManager and itemScope becomes sourceComponent. This
            // matches the kind 0 casts in CardContentLambda.
            val content = k1.d_2.e(919984257, CardContentLambda(card, state, glide, itemScope, 0), composer)
            ss.n_2.c(
                null, false, null, null, onDismiss, false, false, false, shape, null, 0f, 0f, swipeDirections, 0L,
                null, 0f, 0L, containerColor, 0L, null, imageServicesApi, WorkoutScreenParts.dismissBackground,
                null, content, composer, 0, 0, 24960, 10214895
            )
            // Separator below every card except the last one.
            if (index < u20.l_2.P(accessLevelUIManager.value as List<*>)) {
                composer.c0(1478492975)
                // The divider color comes from the same color scheme local used for the row
                // background.
                val dividerColor = ColorSchemeColors.divider(composer.j(colorSchemeLocal) as u0.k1_2)
                Dividers.divider(null, 0f, w1.s_2(dividerColor), composer, 0, 3)
            } else {
                composer.c0(1468134046)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }
}
