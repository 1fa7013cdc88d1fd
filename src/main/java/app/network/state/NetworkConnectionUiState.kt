/*
 * Immutable snapshot of a connection-status display: two connectivity flags, plus the text,
 * spinner and optional button it renders.
 */
package app.network.state

import androidx.compose.ui.text.AnnotatedString as g_2

internal data class NetworkConnectionUiState(
    val isConnected: Boolean,
    val isOnline: Boolean,
    val title: String,
    val message: g_2,
    val showLoadingIndicator: Boolean,
    val buttonTextResId: Int?,
    val onClick: (() -> Unit)?
)
