/*
 * The app's shared full-width action button: a Material button fixed at 52 dp tall, with a bold 16
 * sp label and an optional trailing slot. ActionButton forwards to it with the default primary
 * colour, enabled, and no trailing icon.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's full-width primary button: the label on a filled, rounded button of the given colour, with an optional
 * trailing icon (a progress spinner) after it.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    enabled: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(52.dp),
        enabled = enabled,
        shape = RoundedCornerShape(26.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = color)
    ) {
        Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // A null trailingIcon leaves only the label; when one is given, it follows the text inside
        // the button's content row.
        trailingIcon?.invoke()
    }
}
