package dimens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme5.ThemeColorValues
import app.typography.DigitStyle

/** The text styles of a bubble's header. */
class HeaderStyle(
    val title: TextStyle = TextStyle(color = ThemeColorValues.text, fontSize = 18.sp, fontWeight = FontWeight.Bold),
    val subtitle: TextStyle = TextStyle(fontSize = 14.sp),
)

/** The style of a bubble's counters: the digits' text style. */
class CounterStyle(val digitSize: DigitStyle = DigitStyle(TextStyle(color = ThemeColorValues.text, fontSize = 32.sp)))

/** The sizes of a player's bubble on the live panel (app.chat.BubbleContent reads each). */
class BubbleDimens(
    val titleWidth: Dp = 160.dp,
    val dividerTopPadding: Dp = 48.dp,
    val dividerWidth: Dp = 2.dp,
    val dividerHeight: Dp = 64.dp,
    val dividerCornerRadius: Dp = 1.dp,
    val bubbleSidePadding: Dp = 16.dp,
    val bubbleHeight: Dp = 200.dp,
    val summaryOffset: Dp = 10.dp,
    val outputOffsetY: Dp = 0.dp,
    val showOutputLabel: Boolean = true,
    val markerSidePadding: Dp = 8.dp,
    val markerSize: Dp = 48.dp,
    val markerCornerRadius: Dp = 12.dp,
    val feedbackTopPadding: Dp = 120.dp,
    val feedbackOffsetX: Dp = 24.dp,
    val rowSize: Dp = 320.dp,
    val rowTopPadding: Dp = 16.dp,
    val counterStyle: CounterStyle = CounterStyle(),
    val headerStyle: HeaderStyle = HeaderStyle(),
)
