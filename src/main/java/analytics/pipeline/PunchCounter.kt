/*
 * Splits a whole number into decimal digits and shows them as up to four digit slots in a clipped
 * 64×40 dp row. A slot slides in when its digit first exists, and each digit slides to its new
 * value when it changes. showDigits builds the digit list and hands one string per slot to
 * showText. Both use the two shared spring transitions, and their low damping makes the digits
 * overshoot and bounce.
 */
package analytics.pipeline

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.navigation2.emptyBox
import app.theme5.ThemeColorValues as ThemeColors
import app.typography.DigitStyle

object PunchCounter {
    /**
     * The offset lambda returns the full height, so a digit enters from just below its box and
     * settles in place.
     */
    val digitEnterTransition: EnterTransition = slideInVertically(
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 400.0f, visibilityThreshold = IntOffset.VisibilityThreshold)
    ) { it }
    /**
     * The negated height makes the old digit leave upward, opposite to the entering one, so a
     * value change reads as a roll.
     */
    val digitExitTransition: ExitTransition = slideOutVertically(
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 400.0f, visibilityThreshold = IntOffset.VisibilityThreshold)
    ) { -it }

    @Composable
    fun showDigits(index: Int, style: DigitStyle, color: Color = ThemeColors.text) {
        // digits are stored least significant first
        val pElementList = mutableListOf<Int>()
        // Peels off the last digit each pass. For example, 305 gives [5, 0, 3].
        var ii = index
        while (ii > 0) {
            pElementList.add(ii % 10)
            ii /= 10
        }
        // The loop never runs for zero or a negative value, so this single 0 keeps one visible "0"
        // in those cases.
        if (pElementList.isEmpty()) {
            pElementList.add(0)
        }
        emptyBox(
            size = 64.dp
        )
        emptyBox(
            size = 40.dp
        )
        // Four 16 dp slots exactly fill the 64 dp width, and clipping hides digits while they
        // slide past the 40 dp height.
        Row(
            modifier = Modifier.size(64.dp, 40.dp).clipToBounds(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Going from index 3 down to 0 puts the most significant digit on the left. Only four
            // slots exist, so 12345 shows as 2345.
            for (i in 3 downTo 0) {
                // A slot is visible only when the number has a digit at that position. Only the
                // enter transition is set, so leaving uses the default exit.
                androidx.compose.animation.AnimatedVisibility(
                    visible = pElementList.getOrNull(i) != null,
                    enter = digitEnterTransition
                ) {
                    // Once the number loses this digit, the slot can still be composed while it
                    // animates out, so it shows empty text instead of failing.
                    val value = pElementList.getOrNull(i)?.toString() ?: ""
                    showText(
                        text = value,
                        style = style,
                        color = color
                    )
                }
            }
        }
    }

    /**
     * Draws one digit string in a 16 dp clipped box, with the given color replacing the color in
     * the style.
     */
    @Composable
    fun showText(text: String, style: DigitStyle, color: Color) {
        emptyBox(
            size = 16.dp
        )
        Box(
            modifier = Modifier.width(16.dp).clipToBounds(),
            contentAlignment = Alignment.Center
        ) {
            // The transition runs only when the text differs from the last one. The old and new
            // digits move at the same time, and clipping cuts them at the box edges.
            AnimatedContent(
                targetState = text,
                transitionSpec = { digitEnterTransition togetherWith digitExitTransition },
                label = "value"
            ) { value ->
                BasicText(text = value, style = style.textStyle.copy(color = color))
            }
        }
    }
}
