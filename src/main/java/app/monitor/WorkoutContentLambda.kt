/*
 * Renders one of two composables from a single invoke call, chosen by kind and fed by an untyped
 * content value and scope. Kind 0 needs a HeartRateZone and a BoxWithConstraintsScope. Any other
 * kind needs a String, and widthFraction then serves as horizontal padding in dp rather than a bar
 * fraction.
 */
package app.monitor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily

/**
 * Kind 0 draws a heart-rate zone bar with its duration label; other kinds draw a single-line
 * button label with horizontal padding.
 */
class WorkoutContentLambda(
    private val widthFraction: Float,
    private val kind: Int,
    private val content: Any,
) {

    /**
     * Casts scope and content for the selected kind, so a mismatched argument fails with
     * ClassCastException during composition.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val heartRateZone = content as HeartRateZone
                val boxScope = scope as BoxWithConstraintsScope
                // The bar is scaled within the width left beside the 50dp duration label.
                val barWidth = (boxScope.maxWidth - 50.dp) * widthFraction
                // Example: maxWidth 300dp and widthFraction 0.5 give a (300 − 50) × 0.5 = 125dp
                // bar.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier
                            .width(barWidth)
                            .height(10.dp)
                            .clip(RoundedCornerShape(12))
                            .background(heartRateZone.color, RectangleShape)
                    )
                    val label = heartRateZone.duration
                    val textState = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily(),
                        lineHeight = 22.sp,
                    )
                    // The label takes the fixed 50dp reserved above the bar. The 8dp gap is
                    // dropped when widthFraction is 0 or less, so an empty bar leaves no space
                    // before the text.
                    Text(
                        label,
                        Modifier
                            .width(50.dp)
                            .padding(start = if (widthFraction > 0f) 8.dp else 0.dp),
                        style = textState,
                    )
                }
            }
            else -> {
                val btnText = content as String
                val textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily(),
                    lineHeight = 16.sp,
                )
                // Truncated to one line with an ellipsis; a widthFraction of 12 gives 12dp of
                // padding on each side.
                Text(
                    btnText,
                    Modifier.padding(start = widthFraction.dp, end = widthFraction.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle,
                )
            }
        }
    }
}
