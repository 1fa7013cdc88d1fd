/*
 * Builds the console screen from Compose functions that read HomeViewModel flows as state.
 * showConsoleContent registers a kind-2 ConsoleActionHandler for lifecycle events. It then shows
 * one of three things, chosen by the greeting state: a swipe-to-refresh status card, a loading
 * spinner or an error dialog. The status card stacks optional rows for an activation error, a
 * Bluetooth requirement and update progress, each shown only when its flow says so. Click and
 * refresh callbacks are PageInfoAdapter instances told apart by an integer kind. Each is
 * remembered with the state as its key, so recomposition reuses it until the state object changes.
 */
package app.console4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cynenix.android.R
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.permission.dialog.showPermissionDialogs
import app.util.ErrorDialog
import app.util2.OnLifecycleEvent
import app.combo2.bodyStyle
import app.combo2.titleStyle
import app.events.PrimaryButton
import app.theme5.CardBackgroundDark
import app.theme5.CardBackgroundLight
import app.theme5.SheetBackground
import app.theme5.TextPrimary
import app.achievements.ui.IconTextRow

// Close icon shown in the message dialog's top row.
val cachedComposable: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = null) }
private val unusedComposable: @Composable () -> Unit = {}

const val FLAG_NONE = 0
const val FLAG_EMPTY = 0

/**
 * Draws nothing while the Bluetooth message is null; otherwise the message is cast to Int and
 * passed to IconTextRow, so a non-Int value throws.
 */
@Composable
fun showBluetoothRequired(state: ConsoleState) {
    val vm = state as HomeViewModel
    val bluetoothMessage by vm.bluetoothMessage.collectAsState()
    if (bluetoothMessage == null) return
    // Kind 0 selects the adapter's Bluetooth action, and remembering it keeps one instance across
    // recompositions for the same state.
    val desc = remember(state) { PageInfoAdapter(state, 0) }
    IconTextRow(R.drawable.ic_bluetooth, bluetoothMessage as Int, R.string.label_required_for_equipment, onClick = desc)
}

/**
 * Each LaunchedEffect runs once on entering composition and again whenever its loading flag
 * changes, forwarding the new value to the view model.
 */
@Composable
fun showSettingsToggles(state: ConsoleState) {
    val vm = state as HomeViewModel
    val isLoadingProgress by vm.isLoadingProgress.collectAsState()
    LaunchedEffect(isLoadingProgress) { vm.onLoadingProgressChanged(isLoadingProgress) }
    val isLoadingSettings by vm.isLoadingSettings.collectAsState()
    LaunchedEffect(isLoadingSettings) { vm.onLoadingSettingsChanged(isLoadingSettings) }
    val handler = vm.consoleBluetoothHandler
    // The permission dialogs are driven by the console Bluetooth handler and by that handler's own
    // dialog state.
    showPermissionDialogs(handler, handler.dialogState)
}

@Composable
fun showStatusCard(screen: Screen, state: ConsoleState) {
    val vm = state as HomeViewModel
    val userStatus = vm.userStatus?.collectAsState()
    // The activation row shows only when the status flow exists and its value reports active; a
    // null flow or null value hides it.
    val showButton = userStatus?.value?.isActive == true
    val hasBluetoothPermission by vm.hasBluetoothPermission.collectAsState()
    // Progress starts as null until the flow emits, which also keeps the updating flag from being
    // read.
    val consoleUpdateProgress by vm.consoleUpdateProgress.collectAsState(null)
    // The updating flag is only observed while an update progress value is present.
    val isConsoleUpdating = if (consoleUpdateProgress != null) vm.isConsoleUpdating.collectAsState().value else false
    Box(
        Modifier.fillMaxWidth()
            .background(if (MaterialTheme.colors.isLight) CardBackgroundLight else CardBackgroundDark)
    ) {
        Column {
            if (showButton) showActivationError(state)
            if (!hasBluetoothPermission) showBluetoothRequired(state)
            // The update row gets an empty click handler, so tapping it does nothing.
            if (isConsoleUpdating) showUpdateInProgress(consoleUpdateProgress) {}
        }
    }
}

@Composable
fun showConsoleContent(state: ConsoleState) {
    // Kind 2 makes the handler refresh on ON_START when the last refresh is missing or old enough.
    OnLifecycleEvent(remember(state) { ConsoleActionHandler(state, 2) })
    val vm = state as HomeViewModel
    val heroState by vm.greetingState.collectAsState()
    // Binding the value to current lets each branch smart-cast it, such as passing it as a Screen
    // to the status card.
    when (val current = heroState) {
        is Screen -> {
            val isLoadingHome by vm.isLoadingHome.collectAsState()
            // The refresh indicator stays visible while isLoadingHome is true.
            val refreshState = rememberSwipeRefreshState(isLoadingHome)
            val onRefresh = remember(state) { PageInfoAdapter(state, 2) }
            SwipeRefresh(state = refreshState, onRefresh = onRefresh) {
                showStatusCard(current, state)
            }
        }
        is EmptyState -> {
            Box(Modifier.fillMaxWidth()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
        is ErrorState -> {
            val onRetry = remember(state) { PageInfoAdapter(state, 3) }
            // No message is passed, so the dialog shows only its retry path, which uses adapter
            // kind 3.
            ErrorDialog(message = null, onRetry = onRetry)
        }
    }
    // Settings toggles and permission dialogs are composed after every branch, including the
    // spinner and the error.
    showSettingsToggles(state)
}

@Composable
fun showMessageDialog(title: String, message: String, iconRes: Int, onButtonClick: () -> Unit, onCloseClick: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(SheetBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // The weighted spacer takes up the free width, pushing the close button to the right
            // edge.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { onCloseClick() }, modifier = Modifier.padding(12.dp), content = cachedComposable)
        }
        Text(title, color = TextPrimary, style = titleStyle())
        Spacer(Modifier.height(16.dp))
        Text(
            message,
            Modifier.padding(horizontal = 32.dp),
            color = TextPrimary,
            textAlign = TextAlign.Center,
            style = bodyStyle()
        )
        Spacer(Modifier.height(32.dp))
        Image(
            painterResource(R.drawable.img_console_top),
            null,
            Modifier.height(100.dp),
            contentScale = ContentScale.FillHeight
        )
        Spacer(Modifier.height(32.dp))
        Box(Modifier.padding(horizontal = 24.dp)) {
            PrimaryButton(iconRes, onClick = { onButtonClick() })
        }
        Spacer(Modifier.height(40.dp))
    }
}

@Composable
fun showUpdateInProgress(result: Int?, onClick: () -> Unit) {
    // A null progress draws nothing; for example, 42 shows a trailing "42%".
    if (result == null) return
    IconTextRow(
        title = R.string.title_console_update_in_progress,
        description = R.string.desc_console_update_in_progress,
        trailing = { Text("$result%") },
        onClick = onClick
    )
}

@Composable
fun showActivationError(state: ConsoleState) {
    val vm = state as HomeViewModel
    val error = vm.userStatus?.collectAsState()?.value
    // When the status flow or its value is null, the default activation title and message
    // resources are used.
    val title = error?.titleRes ?: R.string.title_activate_your_hardware
    val message = error?.messageRes ?: R.string.label_visit_dashboard_to_activate_your_hardware
    // Kind 1 selects the adapter's activation action for this row.
    val action = remember(state) { PageInfoAdapter(state, 1) }
    IconTextRow(R.drawable.ic_error_filled, title, message, onClick = action)
}
