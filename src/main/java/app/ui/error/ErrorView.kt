/*
 * Paints the given background behind the shared components.ErrorView, and supplies a no-networks
 * text when the message is null.
 */
package app.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R

/**
 * A failed load's message (no message: nothing was found) and its retry button (components.ErrorView) on the given
 * background, as the console's network list shows a failed scan.
 */
@Composable
fun ErrorView(modifier: Modifier = Modifier, message: String?, backgroundColor: Color, onRetry: () -> Unit) {
    // The caller's modifier is applied before background, so any padding in it keeps the
    // background inside that padding.
    Box(modifier.background(backgroundColor)) {
        components.ErrorView(message ?: stringResource(R.string.label_no_networks_found), onRetry)
    }
}
