/*
 * Draws a yes-or-no question as a composable overlay instead of a window dialog: a dimmed
 * full-screen box with a white card centred in it. The dim surround calls onDismiss, and the
 * card's buttons call onCancel or onConfirm. It holds no state, so the caller decides when it
 * shows and removes it in those callbacks.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A question over the screen: [title], [text] and [icon], Yes for [onConfirm], No for [onCancel], a tap beside it for
 * [onDismiss]. The two flags are passed on by the caller and read by nothing here.
 */
@Composable
fun confirmationDialog(
    title: String,
    text: String,
    icon: ImageVector,
    flag: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    otherFlag: Boolean,
) {
    // The box fills the screen and is clickable, so a tap on the dim area, black at 60 percent
    // alpha, reaches onDismiss.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).clickable(onClick = onDismiss)) {
        Column(
            Modifier.align(Alignment.Center).background(Color.White, RoundedCornerShape(12.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(32.dp))
            Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 12.dp))
            Text(text, modifier = Modifier.padding(vertical = 12.dp))
            // No is placed before Yes, and both labels are fixed English strings, not resources.
            Row {
                TextButton(onCancel) { Text("No") }
                TextButton(onConfirm) { Text("Yes") }
            }
        }
    }
}
