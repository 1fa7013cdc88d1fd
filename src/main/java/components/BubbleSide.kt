/*
 * Two sides only; LEFT is the start side, RIGHT the end.
 */
package components

import androidx.compose.ui.graphics.Color

/** The side of the live panel a player's bubble stands on; each side has its own colour for its digits. */
enum class BubbleSide(val color: Color) {
    LEFT(Color(0xFFE91E63)),
    /**
     * Anything that is not LEFT is treated as the end side.
     */
    RIGHT(Color(0xFF2196F3));

    /** The start side (left) puts its title first and its output on the inner half. */
    fun isStart(): Boolean = this == LEFT
}
