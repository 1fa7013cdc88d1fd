/*
 * Forwards drawing to a LiveWorkoutPlayerPanelState: type 0 draws its bubble and any other type
 * its action row, passing the stored colors, theme, p2 and 0, while p1 and p3 are unused.
 */
package app.chat

import app.achievements.ui.AnimationColors
import app.theme3.ThemeSpec
import app.runtime.t_2
import app.animation2.s_2

class VisibilityContent(
    private val content: LiveWorkoutPlayerPanelState,
    private val colors: AnimationColors,
    private val state: ThemeSpec,
    private val type:Int
) : Function3<s_2, t_2, Int, Unit> {
    override fun invoke(p1: s_2, p2: t_2, p3: Int) {
        when (type) {
            0 -> content.renderBubble(colors, state, p2, 0)
            else -> content.renderActionRow(colors, state, p2, 0)
        }
    }
}
