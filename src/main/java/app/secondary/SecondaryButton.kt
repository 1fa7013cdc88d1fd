/*
 * A full-width outlined button with a bold 16 sp label, sized to match the app's primary button.
 */
package app.secondary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's secondary button: the label on an outlined button, shaped as the primary one (app.components.PrimaryButton). */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The 26 dp corner radius is half of the 52 dp height, so the ends are fully round. Width and
    // height are applied after the caller's modifier.
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth().height(52.dp), shape = RoundedCornerShape(26.dp)) {
        Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
