/*
 * Supplies a button's row content, running a caller-given composable in place of the built-in
 * label when one is set, and otherwise drawing a one-line text label whose side inset comes from a
 * plain Float.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily

/**
 * Button content lambda.
 *
 * Invokes [content] when it is given. Otherwise renders [label] as a single,
 * ellipsized line inset horizontally by [padding] on both sides.
 */
internal class PaddedButtonLabel(
    val content: (@Composable () -> Unit)?,
    val padding: Float,
    val label: String,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The null check narrows this local copy, so the call below runs on a non-null lambda; the
        // RowScope receiver goes unused in both branches.
        val content = this.content
        if (content != null) {
            content()
        } else {
            // The Float is read as dp, so a padding of 8f insets 8.dp at both start and end, and
            // these follow layout direction. Text too long for the remaining width is cut to one
            // line ending in an ellipsis.
            Text(
                text = label,
                modifier = Modifier.padding(
                    start = padding.dp,
                    end = padding.dp,
                ),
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
    }
}
