package app.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.r_2
import app.leaderboard.LeaderBoardItem
import rank.RankValue
import theme.appFontFamily

/**
 * Content lambdas that capture a value and a packed [Color] value; [kind] selects
 * which one runs:
 *
 *   - 0: outlined button label; [value] is a [String] drawn in [color].
 *   - 1: text button label; [value] is a [String], centered across the full width.
 *   - otherwise: rank info content; [value] is a nullable [LeaderBoardItem] whose
 *     rank (0 when absent) is shown in [color].
 */
internal class ButtonLabelLambda : @Composable (Any) -> Unit {
    val kind: Int
    val value: Any?
    val color: ULong

    /** Text button label. */
    constructor(label: String, color: ULong) {
        // This constructor always selects kind 1, so value must be a String here.
        this.kind = 1
        this.color = color
        this.value = label
    }

    /**
     * No check is made that value matches kind; a mismatch only fails as a cast in invoke.
     */
    constructor(value: Any?, color: ULong, kind: Int) {
        this.kind = kind
        this.value = value
        this.color = color
    }

    @Composable
    override fun invoke(
        scope: Any,
    ) {
        // The color is stored as a packed ULong and only turned into a Color when drawn.
        when (kind) {
            0 -> {
                // Throws ClassCastException if value is not a String, including when it is null.
                val label = value as String
                Text(
                    text = label,
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = Color(color),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.x,
                        fontFamily = appFontFamily(),
                        lineHeight = 16.sp,
                    ),
                )
            }

            1 -> {
                val label = value as String
                // The base weight and the 22 sp line height are kept, but the weight is replaced
                // by the copy below.
                val baseStyle = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.w,
                    fontFamily = appFontFamily(),
                    lineHeight = 22.sp,
                )
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = baseStyle.copy(color = Color(color), fontWeight = FontWeight.x),
                )
            }

            else -> {
                // A null value is accepted here and shows rank 0; a non-null value of another type
                // throws.
                val info = value as LeaderBoardItem?
                (scope as r_2).RankValue(rank = info?.rank ?: 0, color = Color(color))
            }
        }
    }
}
