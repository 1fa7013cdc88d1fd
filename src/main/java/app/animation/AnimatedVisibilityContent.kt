/*
 * Draws one of two bordered square dots for an animated-visibility slot, chosen by kind and sized
 * from the live settings state. Kind 0 gives a plain square twice the dot size with a hairline
 * border. Any other kind builds a centered, bordered frame padded around a dot. Each size read
 * from the state is first passed to Placeholders.emptyBox with the composer, then used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.achievements.ui.ModifierHolder
import app.live.LiveSettingsState
import app.runtime.Composer
import app.animation2.NoAnimationScope
import util.Placeholders

internal class AnimatedVisibilityContent(
    val state: LiveSettingsState,
    val modifierSource: ModifierHolder,
    val kind: Int,
) : Function3<NoAnimationScope, Composer, Int, Unit> {

    override fun invoke(one: NoAnimationScope, two: Composer, flag: Int) {
        when (kind) {
            0 -> {
                val dotSize = state.dotSize()
                Placeholders.emptyBox(dotSize, two)

                Spacer(
                    modifier = Modifier
                        .size((dotSize * 2).dp)
                        .border(0.2f.dp, modifierSource.color, RectangleShape)
                )
            }
            else -> {
                // The content is placed inside an enclosing Box.
                val aligned = with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
                val liveSettingsState = state
                val strokeWidth = liveSettingsState.strokeWidth()
                Placeholders.emptyBox(strokeWidth, two)

                // The border is chained before the padding, so the stroke outlines the whole
                // padded area and the gap between the stroke and the dot equals the inset.
                val bordered = aligned.border(
                    width = strokeWidth.dp,
                    color = modifierSource.color,
                    shape = RectangleShape,
                )
                val spacing = liveSettingsState.spacing()
                // The inset is half the stroke plus the spacing: strokeWidth 4 and spacing 2 give
                // an inset of 4, and with dotSize 6 the framed box spans 6 + 2·4 = 14 dp.
                val inset = liveSettingsState.strokeWidth() / 2 + spacing
                Placeholders.emptyBox(inset, two)

                val padded = bordered.padding(inset.dp)

                val dotSize = liveSettingsState.dotSize()
                Placeholders.emptyBox(dotSize, two)

                Spacer(modifier = padded.size(dotSize.dp))
            }
        }
    }
}
