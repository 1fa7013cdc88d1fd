/*
 * Supplies three composable bodies behind one four-argument function object, picked by index: 0
 * draws a control card pushed down by a scaled top padding, 1 centres a record name in the title
 * style inside a box node, and any other value draws a play instruction in the title font. Sizes
 * come from DimensionSource and are scaled through Scaled with the composer argument, and the call
 * always returns Unit.
 */
package app.combat

import controlcards.ControlCards
import controls.ControlItem
import fonts.Fonts
import scaling.Scaled
import app.dimens.DimensionSource
import theme.AppColors
import theme.TextColor
import u0.e8_2
import widgets.Labels

/**
 * All arguments arrive untyped and are cast inside the chosen branch, so a wrong type for
 * targetArg, composerArg or changedArg fails with ClassCastException when the object is invoked;
 * scopeArg is never read.
 */
class AnimatedContentLambda(
    val viewModel: DimensionSource,
    // Selects which of the merged content bodies runs.
    val index: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, targetArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only 0 and 1 are matched; every other value, negative ones included, takes the
        // play-instruction branch.
        when (index) {
            0 -> {
                val controlDim = targetArg as ControlItem
                val composer = composerArg as c1.t_2
                val changed = changedArg as Int
                val topPadding = viewModel.controlTopPadding()
                // The scaled topPadding is what reaches the padding modifier below.
                val scaledTopPadding = Scaled.scaledDp(topPadding, composer)
                // The flags argument is (changed shr 3) and 0xe, because Kotlin's infix shr, and
                // and or bind left to right at equal precedence; changed = 48 gives 6 and 14 = 6.
                ControlCards.ControlCard(
                    controlDim,
                    androidx.compose.foundation.layout.a_2.p(o1.n_2.a, 0.0f, scaledTopPadding, 0.0f, 0.0f, 13),
                    viewModel.getStandardPrimaryColor(),
                    composer,
                    changed shr 3 and 0xe
                )
            }

            1 -> {
                val recordName = targetArg as String
                val composer = composerArg as c1.t_2
                val changed = changedArg as Int
                val modifier = o1.n_2.a
                val fillModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val measurePolicy = b0.n_2.d(o1.c_2.q, false)
                val keyHash = c1.b_2.q(composer)
                val localMap = composer.l()
                val materialized = o1.a_2.c(composer, fillModifier)
                val constructor = o2.j.b
                // Inlined Box layout node
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, measurePolicy, o2.j.g)
                c1.b_2.A(composer, localMap, o2.j.f)
                val setKeyHash = o2.j.i
                if (composer.S || composer.Q() != keyHash) {
                    s0.f_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                c1.b_2.A(composer, materialized, o2.j.d)
                val textColor = TextColor.WHITE
                val textStyle = viewModel.titleTextStyle()
                val center = o1.c_2.u
                // Flags here become ((changed shr 3) and 0xe) or 0x180; changed = 16 gives 2 or
                // 0x180 = 0x182.
                Labels.Label(
                    recordName,
                    androidx.compose.foundation.layout.b_2.a.a(modifier, center),
                    textColor,
                    textStyle,
                    k3.k(3),
                    composer,
                    changed shr 3 and 0xe or 0x180,
                    0
                )
                composer.q(true)
            }

            else -> {
                val playInstruction = targetArg as String
                val composer = composerArg as c1.t_2
                val changed = changedArg as Int
                val topPadding = viewModel.titleTopPadding()
                val scaledTopPadding = Scaled.scaledDp(topPadding, composer)
                val modifier = androidx.compose.foundation.layout.a_2.p(o1.n_2.a, 0.0f, scaledTopPadding, 0.0f, 0.0f, 13)
                val color = AppColors.foreground
                val fontSize = Scaled.scaledSp(viewModel.titleFontSize(), composer)
                // Font size and line height both scale the same titleFontSize, so the line height
                // always equals the font size.
                val lineHeight = Scaled.scaledSp(viewModel.titleFontSize(), composer)
                e8_2.b(
                    playInstruction, modifier, color, fontSize, null, Fonts.titleFontFamily(composer), 0L, null,
                    lineHeight, 0, false, 0, 0, null, null, composer,
                    changed shr 3 and 0xe, 0, 129968
                )
            }
        }
        return Unit
    }
}
