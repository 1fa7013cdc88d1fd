/*
 * Draws the body of one AnimatedContent frame, and kind decides how the target is read. Kinds 0
 * and 1 cast it to an ImageVector and draw it as an icon sized by setup.iconSize(). Any other kind
 * casts it to a String and passes it to LabeledText with bold weight and center alignment, below a
 * top padding taken from setup. Each branch first calls Placeholders.emptyBox with the size that
 * branch uses. A target whose type does not match the kind fails the cast.
 */
package zenvonor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.drill.SetupUpdateContinuation
import app.theme5.ThemeColors
import app.ui.onboarding.StatsUiKt
import app.ui.util2.UiUtilsKt
import util.Placeholders

/**
 * Content of the tracker AnimatedContent blocks: the lead or rear tracker icon, or the error label.
 */
class TrackerAnimatedContentLambda(val setup: SetupUpdateContinuation, val kind: Int) : Function4<AnimatedContentScope, Any, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, target: Any, composer: Composer, flags: Int): Unit {
        when (kind) {
            0 -> {
                val iconResId = target as ImageVector
                val size = setup.iconSize()
                Placeholders.emptyBox(size, composer)
                // Shifting flags right by 3 and masking with 14 moves the target's change bits
                // into the slot for the icon's first argument; 48 is then added to them.
                StatsUiKt.IconLabelRowDefault(iconResId, null, Modifier.size(size), null, null, composer, ((flags shr 3) and 14) or 48, 120)
            }
            1 -> {
                val iconResId = target as ImageVector
                val size = setup.iconSize()
                Placeholders.emptyBox(size, composer)
                StatsUiKt.IconLabelRowDefault(iconResId, null, Modifier.size(size), null, null, composer, ((flags shr 3) and 14) or 48, 120)
            }
            else -> {
                // This branch serves every kind other than 0 and 1, so such a lambda must receive
                // String targets.
                val label = target as String
                val size = setup.labelTopPadding()
                Placeholders.emptyBox(size, composer)
                val modifier = Modifier.padding(top = size)
                val textColor = ThemeColors.labelColor
                val fontSize = Placeholders.alphaOf(setup.labelFontSize(), composer)
                val lineHeight = Placeholders.alphaOf(setup.labelLineHeight(), composer)
                // The label's change bits are moved the same way as in the icon branches, so
                // LabeledText can skip when the text is unchanged.
                UiUtilsKt.LabeledText(label, modifier, textColor, fontSize, FontWeight.Bold, null, 0L, TextAlign.Center, lineHeight, 0, false, 2, 0, null, null, composer, ((flags shr 3) and 14) or 196608, 3072, 121296)
            }
        }
        return Unit
    }
}
