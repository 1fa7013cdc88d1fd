/*
 * Two plain Compose layouts for setup feedback. The first is a full-screen surface that stacks an
 * image, a title, a message and two buttons. The second is an elevated card that stacks
 * caller-supplied icon, title and message slots over one button. Texts come in as string resource
 * ids or composable slots. Every action is left to the caller's lambdas, and neither layout holds
 * state.
 */
package app.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.bodyStyle
import app.typography.titleStyle
import com.cynenix.android.R

/** A whole-screen state with nothing to show: its image, title and message, a retry and a close. */
@Composable
fun EmptyStateScreen(title: Int, message: Int, image: Int, onPrimaryClick: () -> Unit, onCloseClick: () -> Unit) {
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // No content description is given, so accessibility services treat the image as
            // decorative and skip it.
            Image(painterResource(image), null, Modifier.size(64.dp))
            Text(stringResource(title), style = titleStyle())
            Text(stringResource(message), style = bodyStyle())
            // The retry button only calls onPrimaryClick; what retrying does is decided by the
            // caller.
            Button(onPrimaryClick) { Text(stringResource(R.string.label_retry)) }
            Button(onCloseClick) { Text(stringResource(R.string.button_workout_control_close)) }
        }
    }
}

/** A warning: its icon, title and message, and one action. */
@Composable
fun WarningDialog(onAction: () -> Unit, title: @Composable () -> Unit, message: @Composable () -> Unit, icon: @Composable () -> Unit) {
    Surface(elevation = 8.dp) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            icon()
            title()
            message()
            // The single button always carries the cancel label, whatever onAction does.
            Button(onAction) { Text(stringResource(R.string.button_workout_control_cancel)) }
        }
    }
}
