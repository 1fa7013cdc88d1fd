/*
 * Shows a feedback item beside a bubble as a coloured "+count" line over its label, and fades the
 * whole column in or out as the count crosses zero.
 */
package feedbackview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import components.BubbleSide
import dimens.BubbleDimens
import feedback.FeedbackItem

/** The latest feedback beside a bubble: "+count" in the side's colour over its label; hidden while count is below 0. */
@Composable
fun FeedbackBubble(item: FeedbackItem, side: BubbleSide, dims: BubbleDimens, modifier: Modifier) {
    // A count of 0 still shows, as "+0"; only a negative count hides the column, which fades in
    // when it becomes non-negative.
    AnimatedVisibility(item.count >= 0, modifier, enter = fadeIn(), exit = fadeOut()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("+${item.count}", color = side.color, fontSize = 24.sp)
            Text(item.label, style = dims.headerStyle.subtitle)
        }
    }
}
