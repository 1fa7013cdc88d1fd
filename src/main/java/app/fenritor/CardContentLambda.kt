/*
 * Acts as a three-argument function whose work depends on kind. Kind 0 draws a section header for
 * one exercise card, and any other kind builds a modifier. The four constructor fields are read as
 * different types per kind. In kind 0, imageServicesApi is cast to the card, glide to the
 * ScreenHost, and the other two to header arguments. Otherwise, glide is the focus state,
 * imageServicesApi the brush, accessLevelUIManager the text value and sourceComponent the offset
 * mapping, so callers must pass values matching the kind they choose.
 */
package app.fenritor

import kotlin.jvm.functions.Function3

class CardContentLambda(
    val imageServicesApi: Any?,
    val glide: Any?,
    val accessLevelUIManager: Any?,
    val sourceComponent: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composerImpl = composer as c1.t_2
                val changedFlags = (changed as Number).toInt()
                val host = glide as ScreenHost
                // The header is drawn only when T returns true. Example: changed 16 gives (16 and
                // 0x11) == 16, so the second argument is false, while changed 0 makes it true.
                if (composerImpl.T(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val card = imageServicesApi as ExerciseCardData
                    // The fourth argument is true only when the host is not loading and is ready.
                    WorkoutScreenParts.sectionHeader(
                        card.key,
                        card.title,
                        card.subtitle,
                        !host.isLoading() && host.isReady(),
                        accessLevelUIManager as v40.z_2,
                        sourceComponent as v40.l_2,
                        null,
                        composerImpl,
                        0,
                        64
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val base = modifier as o1.q
                val composerImpl = composer as c1.t_2
                val focusState = glide as i0.a1_2
                val brush = imageServicesApi as w1.r0_2
                val textValue = accessLevelUIManager as e3.x_2
                val selection = textValue.b
                // The c0 here is closed by the final q(false), and each branch below closes its
                // own c0 before that.
                composerImpl.c0(-84507373)
                val animationsEnabled = composerImpl.j(p2.l1_2.w) as Boolean
                val animationsChanged = composerImpl.g(animationsEnabled)
                var rememberedAnimation = composerImpl.Q()
                val emptySlot = c1.n_2.a
                // A new r0.g_2 is built from animationsEnabled and stored with n0 only when g
                // reports a change or Q returns the emptySlot marker. Otherwise the stored object
                // is reused.
                if (animationsChanged || rememberedAnimation === emptySlot) {
                    rememberedAnimation = r0.g_2(animationsEnabled)
                    composerImpl.n0(rememberedAnimation)
                }
                val cursorAnimation = rememberedAnimation as r0.g_2
                // Example: brush.a equal to 16L gives 0, which alone rules out the drawing branch.
                val hasBrush = if (brush.a == 16L) 0 else 1
                val result: o1.q
                // The drawing modifier is only added when all four conditions hold; otherwise the plain modifier is returned.
                if ((((composerImpl.j(p2.l1_2.t) as p2.o2_2) as p2.w1_2).a.value as Boolean) &&
                    focusState.b() && z2.m0_2.c(selection) && hasBrush != 0
                ) {
                    composerImpl.c0(-707487962)
                    val text = textValue.a
                    val range = z2.m0_2(selection)
                    val animationChanged = composerImpl.h(cursorAnimation)
                    var rememberedEffect = composerImpl.Q()
                    // The effect is rebuilt only for a new cursorAnimation or an empty slot.
                    if (animationChanged || rememberedEffect === emptySlot) {
                        rememberedEffect = a1.c_2(cursorAnimation, null, 16)
                        composerImpl.n0(rememberedEffect)
                    }
                    c1.b_2.g(text, range, rememberedEffect as suspend (Any?) -> Unit, composerImpl)
                    // The non-short-circuit or runs every h and f check, even after an earlier one
                    // returns true.
                    val inputsChanged = composerImpl.h(cursorAnimation) or
                        composerImpl.h(sourceComponent as e3.q) or
                        composerImpl.f(textValue) or
                        composerImpl.h(focusState) or
                        composerImpl.f(brush)
                    val offsetMapping = sourceComponent as e3.q
                    var rememberedDraw = composerImpl.Q()
                    if (inputsChanged || rememberedDraw === emptySlot) {
                        rememberedDraw = i0.k1_2(cursorAnimation, offsetMapping, textValue, focusState, brush, 0)
                        composerImpl.n0(rememberedDraw)
                    }
                    result = androidx.compose.ui.draw.a_2.c(base, rememberedDraw as (Any?) -> Unit)
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(-705473241)
                    composerImpl.q(false)
                    // This branch returns o1.n_2.a, not base.
                    result = o1.n_2.a
                }
                composerImpl.q(false)
                return result
            }
        }
    }
}
