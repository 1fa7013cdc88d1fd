/*
 * Builds the heart-rate monitor setup screen in Compose, with all state read from an
 * HrmSetupViewModel. A card shows the live heart rate inside a ring, then either a "searching"
 * line or a list of found devices. Taps and dialog buttons go back to view-model callbacks, and
 * the screen never changes selection or visibility itself. Each flow is read with collectAsState,
 * so the UI recomposes whenever the view model emits. HeartRateErrorHandler starts the view model
 * once per entry into composition and shows its error messages.
 */
package app.heartrate

import dialog.DialogAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynenix.android.R
import components.AppDivider
import dialogs.AppDialog
import dialogstate.DialogState
import app.profile4.AppFonts
import icons.AppIcons
import messages.MessageDialog
import app.permission.dialog.BluetoothPermissionDescription
import permission.PermissionDialog
import app.theme5.AppTheme
import app.theme5.ThemeColorValues as ThemeColors
import typography.AppTypography

/**
 * The arguments are positional, so their order must match the BluetoothPermissionDescription
 * constructor: an icon, then a description and rationale string pair for each of location,
 * background and Bluetooth permissions.
 */
val heartRatePermissionDescription = BluetoothPermissionDescription(
    R.drawable.ic_pulse,
    R.string.desc_hrm_location_permission,
    R.string.desc_hrm_location_permission_rationale,
    R.string.desc_hrm_background_permission,
    R.string.desc_hrm_background_permission_rationale,
    R.string.desc_hrm_bluetooth_permission,
    R.string.desc_hrm_bluetooth_permission_rationale,
)

@Composable
fun ConnectHeartRateMonitor(state: HrmSetupViewModel) {
    // Both colors depend on whether the current Material palette is light, so switching theme
    // recomposes the card with the other pair.
    val containerColor = if (MaterialTheme.colors.isLight) ThemeColors.cardLight else ThemeColors.cardDark
    val ringColor = if (MaterialTheme.colors.isLight) {
        ThemeColors.surface.copy(alpha = 0.4f)
    } else {
        ThemeColors.highlight.copy(alpha = 0.1f)
    }
    Column(
        modifier = Modifier
            .background(containerColor)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 56.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.label_connect_hrm),
            color = AppTheme.primaryText(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.heading(),
        )
        // Modifier order sets the ring: the 166dp circle is filled with ringColor, then a 16dp
        // inset is painted with the card color. That leaves a 134dp inner disc (166 − 2×16) and a
        // 16dp ring.
        Box(
            modifier = Modifier
                .padding(top = 22.dp, bottom = 22.dp)
                .size(166.dp, 166.dp)
                .background(ringColor, CircleShape)
                .padding(16.dp)
                .background(AppTheme.cardBackground(MaterialTheme.colors), CircleShape),
        ) {
            // The value is shown as the flow's string as it stands, with no formatting. The 72sp
            // line height is tighter than the 80sp font so the large digits stay centred.
            Text(
                text = state.heartRate.collectAsState().value,
                modifier = Modifier.align(Alignment.Center),
                color = ThemeColors.accent,
                fontSize = 80.sp,
                fontFamily = AppFonts.display(),
                textAlign = TextAlign.Center,
                lineHeight = 72.sp,
                maxLines = 1,
            )
            // Anchored to the bottom of the inner disc and lifted 14dp so the label sits inside
            // the circle, clear of the ring.
            Text(
                text = stringResource(R.string.label_bpm),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = (-14).dp),
                color = ThemeColors.muted,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTypography.label(),
            )
        }
        val devices by state.devices.collectAsState()
        // An empty list means nothing has been found yet. The first emitted device replaces the
        // message with the list.
        if (devices.isEmpty()) {
            Text(
                text = stringResource(R.string.label_searching_for_hrm),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = AppTheme.primaryText(MaterialTheme.colors),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body(),
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(ThemeColors.surface),
            ) {
                // A row tap only forwards the device. The checkmark follows device.isSelected, so
                // it moves only once the view model emits an updated list.
                devices.forEachIndexed { index, device ->
                    HeartRateMonitorItem(device.name, device.description, device.isSelected) {
                        state.onDeviceSelected(device)
                    }
                    // Dividers only between items, not after the last one
                    if (index != devices.lastIndex) {
                        AppDivider(color = AppTheme.divider(MaterialTheme.colors))
                    }
                }
            }
        }
    }
}

/**
 * A stateless row: title and subtitle on the left and an optional checkmark on the right, with the
 * whole row clickable.
 */
@Composable
fun HeartRateMonitorItem(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(AppTheme.cardBackground(MaterialTheme.colors))
            .clickable { onClick() }
            .padding(start = 16.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width left over by the checkmark. Long titles and
        // subtitles are cut to one line with an ellipsis rather than pushing the icon off.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = AppTheme.primaryText(MaterialTheme.colors),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body(),
            )
            Text(
                text = subtitle,
                color = AppTheme.secondaryText(MaterialTheme.colors),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption(),
            )
        }
        // When the row is not selected no image is composed and no space is reserved, so the text
        // column gets the full width.
        if (selected) {
            Image(
                imageVector = AppIcons.checkmark(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ThemeColors.accent),
            )
        }
    }
}

@Composable
fun CaloriesInfoDialog(state: HrmSetupViewModel) {
    // Its actions are passed by position, not by name: "not now" calls onCaloriesInfoDismissed and
    // "add my info" calls onAddMyInfoClicked.
    AppDialog(
        stringResource(R.string.title_calories_info_needed),
        stringResource(R.string.message_calories_info_needed),
        2131230998,
        false,
        DialogAction(stringResource(R.string.button_permission_not_now)) { state.onCaloriesInfoDismissed() },
        DialogAction(stringResource(R.string.button_add_my_info)) { state.onAddMyInfoClicked() },
    )
}

@Composable
fun EnableBluetoothDialog(state: HrmSetupViewModel) {
    // Dismissing calls onEnableBluetoothDismissed and confirming calls onEnableBluetoothClicked.
    // Hiding the dialog depends on the view model changing bluetoothDialog's visibility.
    AppDialog(
        stringResource(R.string.title_enable_bluetooth_request),
        stringResource(R.string.desc_enable_bluetooth_for_hrm_request),
        R.drawable.ic_trackers_bluetooth,
        dismissAction = DialogAction(stringResource(R.string.button_permission_not_now)) {
            state.onEnableBluetoothDismissed()
        },
        confirmAction = DialogAction(stringResource(R.string.button_enable_bluetooth_request)) {
            state.onEnableBluetoothClicked()
        },
    )
}

@Composable
fun HeartRateDialogs(state: HrmSetupViewModel, dialogState: DialogState) {
    // The three checks are independent, so if several flows are true at once, several dialogs are
    // composed together. The permission dialog's visibility comes from the dialogState parameter,
    // not from the view model.
    if (dialogState.isVisible.collectAsState().value) {
        PermissionDialog(state, dialogState)
    }
    if (state.bluetoothDialog.isVisible.collectAsState().value) {
        EnableBluetoothDialog(state)
    }
    if (state.showCaloriesInfoDialog.collectAsState().value) {
        CaloriesInfoDialog(state)
    }
}

@Composable
fun HeartRateErrorHandler(state: HrmSetupViewModel) {
    // The Unit key makes start run once when this composable enters composition and not on
    // recomposition. It runs again only if the composable leaves and re-enters composition.
    LaunchedEffect(Unit) {
        state.start()
    }
    // Title and message are passed as their flows' current values on each recomposition.
    // Dismissing only calls onErrorDismissed, which is left to update those flows.
    MessageDialog(
        state.errorMessage.collectAsState().value,
        state.errorTitleRes.collectAsState().value,
        onDismiss = { state.onErrorDismissed() },
    )
}
