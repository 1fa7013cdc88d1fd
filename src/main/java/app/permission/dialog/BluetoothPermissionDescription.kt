package app.permission.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The icon and texts of a Bluetooth device's permission dialogs: for each permission step the text that asks for it
 * and the rationale text shown before asking again.
 */
data class BluetoothPermissionDescription(
    @DrawableRes val iconResId: Int,
    @StringRes val locationPermissionMessageResId: Int,
    @StringRes val locationPermissionRationalMessageResId: Int,
    @StringRes val backgroundPermissionMessageResId: Int,
    @StringRes val backgroundPermissionRationalMessageResId: Int,
    @StringRes val bluetoothPermissionMessageResId: Int,
    @StringRes val bluetoothPermissionRationalMessageResId: Int,
)
