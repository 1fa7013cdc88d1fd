/*
 * Stacks an achievement's name, label and count in a centred column. A null modifier falls back to
 * a plain Modifier.
 */
package analytics.pipeline

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.CounterStyle

/** An achievement under a bubble: its name and label over the achievement's count. */
@Composable
fun AchievementScreen(counter: PunchCounterState, state: PunchAchievementState, modifier: Modifier?, style: CounterStyle) {
    Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The name reuses the digit text style at half its font size, e.g. 48sp digits give a 24sp
        // name. The count's digits stay at full size.
        Text(state.name, style = style.digitSize.textStyle.copy(fontSize = style.digitSize.textStyle.fontSize / 2))
        Text(state.label)
        PunchCounter.showDigits(counter.value, style.digitSize)
    }
}
