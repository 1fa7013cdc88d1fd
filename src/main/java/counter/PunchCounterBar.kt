/*
 * Draws a bubble's punch counter: digits in the side's colour, plus a goal progress bar and count
 * label when a goal applies.
 */
package counter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import analytics.pipeline.PunchCounter
import analytics.pipeline.PunchCounterState
import components.BubbleSide
import dimens.CounterStyle

/** A bubble's punch counter: the count, and its progress toward the goal while the goal shows; dimmed while not enabled. */
@Composable
fun PunchCounterBar(state: PunchCounterState, enabled: Boolean, modifier: Modifier?, side: BubbleSide, style: CounterStyle) {
    // A null modifier falls back to the plain Modifier; a disabled counter draws at 40% opacity.
    Column((modifier ?: Modifier).alpha(if (enabled) 1f else 0.4f), horizontalAlignment = Alignment.CenterHorizontally) {
        PunchCounter.showDigits(state.value, style.digitSize, side.color)
        // A goal of zero or less hides both the bar and the label.
        if (state.isGoalVisible && state.goal > 0) {
            LinearProgressIndicator(
                progress = { state.progress },
                modifier = Modifier.fillMaxWidth(0.6f).height(4.dp),
                color = side.color,
            )
            // For example, value 12 and goal 50 read "12 / 50" at half the digit font size.
            Text("${state.value} / ${state.goal}", style = style.digitSize.textStyle.copy(fontSize = style.digitSize.textStyle.fontSize / 2))
        }
    }
}
