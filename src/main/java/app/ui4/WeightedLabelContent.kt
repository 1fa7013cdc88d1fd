/*
 * Draws a one-line row, 64 dp tall, with a string-resource label that fills the spare width and an
 * optional trailing icon. Label and icon are white when enabled and the dim surface color when
 * not, so isEnabled changes only their color.
 */
package app.ui4

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dismiss.Screen
import app.theme5.ThemeColorValues as ThemeColors
import app.typography.FontWeights

@Composable
public fun WeightedLabelContent(
    @StringRes labelResId: Int,
    isEnabled: Boolean,
    showEditIcon: Boolean
) {
    val textColor = if (isEnabled) ThemeColors.white else ThemeColors.surfaceDim

    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(64.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(labelResId),
            modifier = Modifier
                .weight(1.0f)
                .padding(horizontal = 16.dp)
                .offset(y = (-2).dp),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeights.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Without the icon, the label spans the whole row.
        if (showEditIcon) {
            Icon(
                imageVector = Screen.trailingIcon(),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                tint = textColor
            )
        }
    }
}
