package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.InfoText
import io.kamel.image.asyncPainterResource
import theme.appFontFamily

/**
 * Content lambdas that only capture a string; [kind] selects which one runs:
 *
 *   - 0: outlined button label, single line with a small bottom inset.
 *   - 1: outlined button label, single line.
 *   - 2: animated-visibility content showing [value] below a top inset.
 *   - 3: KamelImage resource loader for the URL in [value].
 *   - otherwise: dropdown menu item label.
 */
internal class ButtonContentLambda(
    val value: String,
    val kind: Int,
) : @Composable (Any) -> Any {

    /**
     * The return value is only meaningful for kind 3; the Text branches yield Unit.
     */
    @Composable
    override fun invoke(
        scope: Any,
    ): Any = when (kind) {
        // Kinds 0 and 1 differ only in the 2 dp bottom inset.
        0 -> {
            Text(
                text = value,
                modifier = Modifier.padding(bottom = 2.dp),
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
            Text(
                text = value,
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
        // The scope argument is never read in any branch, so any receiver may be passed.
        2 -> {
            InfoText(
                text = value,
                modifier = Modifier.padding(top = 16.dp),
            )
        }
        // Returns the painter resource without drawing anything, so the caller must render the
        // result itself.
        3 -> {
            asyncPainterResource(data = value)
        }
        else -> {
            // Any kind other than 0 to 3 falls through here, including negative values, with
            // default text styling.
            Text(text = value)
        }
    }
}
