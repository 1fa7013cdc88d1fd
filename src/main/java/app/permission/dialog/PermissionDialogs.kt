/*
 * Runs the Bluetooth permission flow as Compose dialogs: showPermissionDialogs shows the
 * permission chain while dialogState is visible and, separately, a request to turn Bluetooth on
 * while the view model's visible flag is set. On Android 12 and later the chain asks for Bluetooth
 * scan and connect; earlier versions ask for location first and only then for the background
 * permission. Each step picks a rationale dialog, a settings dialog or no dialog from the
 * Accompanist permission status plus a remembered flag that marks a launched request, and hides
 * dialogState once its permissions are granted.
 */
@file:JvmName("PermissionDialogs")
@file:OptIn(ExperimentalPermissionsApi::class)

package app.permission.dialog

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import app.dialog.DialogState
import app.dialog.showAlertDialog
import app.util.startAppSettings
import com.cynenix.android.R
import dialog.DialogAction

/**
 * Bundles the icon and message resource ids for the location, background and Bluetooth steps, each
 * with a plain message and a rationale message.
 */
@JvmField
val consolePermissionStrings = BluetoothPermissionDescription(
	iconResId = R.drawable.ic_settings_bluetooth,
	locationPermissionMessageResId = R.string.desc_console_location_permission,
	locationPermissionRationalMessageResId = R.string.desc_console_location_permission_rationale,
	backgroundPermissionMessageResId = R.string.desc_console_background_permission,
	backgroundPermissionRationalMessageResId = R.string.desc_console_background_permission_rationale,
	bluetoothPermissionMessageResId = R.string.desc_console_bluetooth_permission,
	bluetoothPermissionRationalMessageResId = R.string.desc_console_bluetooth_permission_rationale,
)

@Composable
fun showEnableBluetoothRequest(state: BootstrapHost) {
	// Neither button hides the dialog here; the choice goes to the host through
	// onDisableCloseConfirm or onEnableCloseConfirm.
	showAlertDialog(
		title = stringResource(R.string.title_enable_bluetooth_request),
		message = stringResource(R.string.desc_enable_bluetooth_for_console),
		iconResId = R.drawable.ic_settings_bluetooth,
		negativeAction = DialogAction(stringResource(R.string.button_permission_not_now)) {
			state.onDisableCloseConfirm()
		},
		positiveAction = DialogAction(stringResource(R.string.button_enable_bluetooth_request)) {
			state.onEnableCloseConfirm()
		}
	)
}

@Composable
fun showPermissions(state: BootstrapHost, dialogState: DialogState) {
	// Since Android 12 (API 31), Bluetooth discovery and connection fall under BLUETOOTH_SCAN and
	// BLUETOOTH_CONNECT, so location is only asked for on older versions.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
		showBluetoothPermission(state, dialogState,
			rememberMultiplePermissionsState(listOf(
				Manifest.permission.BLUETOOTH_SCAN,
				Manifest.permission.BLUETOOTH_CONNECT
			)))
	} else {
		// From Android 10 fine and coarse location are requested together; before it only fine
		// location is.
		val locationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			rememberMultiplePermissionsState(listOf(
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION
			))
		} else {
			rememberMultiplePermissionsState(listOf(Manifest.permission.ACCESS_FINE_LOCATION))
		}
		// Before Android 10 there is no separate background permission, so this state tracks fine
		// location instead; as that is already granted once the location step passes, the
		// background step then just hides the dialog.
		val backgroundLocationPermissionState = rememberPermissionState(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Manifest.permission.ACCESS_BACKGROUND_LOCATION
		} else {
			Manifest.permission.ACCESS_FINE_LOCATION
		})

		// Location must be fully granted before the background step is composed, so the two
		// requests never show at once.
		if (!locationPermissionState.allPermissionsGranted) {
			showLocationPermission(state, dialogState, permissionState = locationPermissionState)
		} else {
			showBackgroundPermission(state, dialogState, permissionState = backgroundLocationPermissionState)
		}
	}
}

@Composable
fun showPermissionDialogs(state: BootstrapHost, dialogState: DialogState) {
	// collectAsState recomposes on each emission, so a hide() call from any step removes the chain
	// on the next recomposition.
	if (dialogState.visible.collectAsState().value) {
		// show our dialogs
		showPermissions(state, dialogState)
	}

	// This check does not depend on the one above, so the enable-Bluetooth dialog can show
	// together with a permission dialog.
	if (state.viewModel.visible.collectAsState().value) {
		// ask to turn bluetooth on
		showEnableBluetoothRequest(state)
	}
}

@Composable
private fun showBluetoothPermission(state: BootstrapHost, dialogState: DialogState, permissionState: MultiplePermissionsState) {
	val context = LocalContext.current

	// Set to true just before a request is launched, so it marks that a request was made, not a
	// denial; it survives recomposition but resets when this composable leaves the composition.
	val hasDeniedRequest = remember { mutableStateOf(false) }
	// First entry: not granted, no rationale, flag false, so the rationale dialog shows. After one
	// denial shouldShowRationale is true, so it shows again. After a second denial
	// shouldShowRationale is false while the flag is true, which lands in the settings dialog.
	if (permissionState.allPermissionsGranted) {
		// handle permission granted
		LaunchedEffect(permissionState) { dialogState.hide() }
	} else if (permissionState.shouldShowRationale || !hasDeniedRequest.value) {
		// handle rationale dialog display
		showAlertDialog(
			title = stringResource(R.string.title_bluetooth_permission_rationale),
			message = stringResource(state.description.bluetoothPermissionRationalMessageResId),
			iconResId = state.description.iconResId,
			negativeAction = DialogAction(stringResource(R.string.button_permission_not_now)) {
				dialogState.hide()
			},
			positiveAction = DialogAction(stringResource(R.string.button_permission_rationale)) {
				hasDeniedRequest.value = true
				permissionState.launchMultiplePermissionRequest()
			}
		)
	} else {
		// handle permission denied
		showAlertDialog(
			title = stringResource(R.string.title_bluetooth_permission_denied),
			message = stringResource(state.description.bluetoothPermissionMessageResId),
			iconResId = state.description.iconResId,
			negativeAction = DialogAction(stringResource(R.string.button_permission_not_now)) {
				dialogState.hide()
			},
			positiveAction = DialogAction(stringResource(R.string.button_permission_denied)) {
				// The user is sent to the app's settings screen to grant the permission there.
				context.startAppSettings()
			}
		)
	}
}

@Composable
private fun showLocationPermission(state: BootstrapHost, dialogState: DialogState, permissionState: MultiplePermissionsState) {
	val context = LocalContext.current

	// Same branching as showBluetoothPermission with location texts; every permission in the list
	// must be granted before the hide effect runs.
	val hasDeniedRequest = remember { mutableStateOf(false) }
	if (permissionState.allPermissionsGranted) {
		// handle permission granted
		LaunchedEffect(permissionState) { dialogState.hide() }
	} else if (permissionState.shouldShowRationale || !hasDeniedRequest.value) {
		// handle rationale dialog display
		showAlertDialog(
			title = stringResource(R.string.title_location_permission_rationale),
			message = stringResource(state.description.locationPermissionRationalMessageResId),
			iconResId = state.description.iconResId,
			negativeAction = DialogAction(stringResource(R.string.button_permission_not_now)) {
				dialogState.hide()
			},
			positiveAction = DialogAction(stringResource(R.string.button_permission_rationale)) {
				hasDeniedRequest.value = true
				permissionState.launchMultiplePermissionRequest()
			}
		)
	} else {
		// handle permission denied
		showAlertDialog(
			title = stringResource(R.string.title_location_permission_denied),
			message = stringResource(state.description.locationPermissionMessageResId),
			iconResId = state.description.iconResId,
			negativeAction = DialogAction(stringResource(R.string.button_permission_not_now)) {
				dialogState.hide()
			},
			positiveAction = DialogAction(stringResource(R.string.button_permission_denied)) {
				context.startAppSettings()
			}
		)
	}
}

@Composable
private fun showBackgroundPermission(state: BootstrapHost, dialogState: DialogState, permissionState: PermissionState) {
	val context = LocalContext.current

	val hasDeniedRequest = remember { mutableStateOf(false) }
	// The order differs from the other steps: the first pass shows no dialog and launches the
	// request from the last branch; after one denial the rationale branch applies; after a second,
	// with the flag set and no rationale, the settings dialog applies.
	if (permissionState.status == PermissionStatus.Granted) {
		// handle permission granted
		LaunchedEffect(permissionState) { dialogState.hide() }
	} else if (hasDeniedRequest.value && !permissionState.status.shouldShowRationale) {
		// handle permission denied
		showAlertDialog(
			title = stringResource(R.string.title_background_permission_denied, state.description),
			message = stringResource(state.description.backgroundPermissionMessageResId),
			iconResId = state.description.iconResId,
			negativeAction = DialogAction(stringResource(R.string.button_permission_not_now)) {
				dialogState.hide()
			},
			positiveAction = DialogAction(stringResource(R.string.button_permission_denied)) {
				context.startAppSettings()
			}
		)
	} else if (permissionState.status.shouldShowRationale) {
		// handle rationale dialog display
		showAlertDialog(
			title = stringResource(R.string.title_background_permission_rationale),
			message = stringResource(state.description.backgroundPermissionRationalMessageResId),
			iconResId = state.description.iconResId,
			negativeAction = DialogAction(stringResource(R.string.button_permission_not_now)) {
				dialogState.hide()
			},
			positiveAction = DialogAction(stringResource(R.string.button_permission_rationale)) {
				// The flag is not set here; it is already true from the direct request that came
				// before any rationale in this composition.
				permissionState.launchPermissionRequest()
			}
		)
	} else {
		// no rationale needed yet: request the permission directly
		LaunchedEffect(permissionState) {
			// Keyed on the state object, so the request launches once per entry into this branch,
			// not on each recomposition; setting the flag first makes a later denial without
			// rationale reach the settings dialog.
			hasDeniedRequest.value = true
			permissionState.launchPermissionRequest()
		}
	}
}
