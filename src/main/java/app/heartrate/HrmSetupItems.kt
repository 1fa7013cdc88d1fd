package app.heartrate

import app.permission.dialog.BluetoothPermissionDescription
import com.cynenix.android.R

/** Which setup item the setup sheet shows (an ExpandableItem's id). */
enum class SetupKind { HRM, MUSIC }

/** A heart rate monitor the scan found, as its row shows it: the status text and whether it is the connected one. */
data class RouteArgs(val address: String, val name: String, val status: String, val isSelected: Boolean)

/** The heart rate monitor's permission dialogs: icon, and for each permission step its request and rationale texts. */
val hrmPermissionTexts = BluetoothPermissionDescription(
    R.drawable.ic_pulse,
    R.string.desc_hrm_location_permission,
    R.string.desc_hrm_location_permission_rationale,
    R.string.desc_hrm_background_permission,
    R.string.desc_hrm_background_permission_rationale,
    R.string.desc_hrm_bluetooth_permission,
    R.string.desc_hrm_bluetooth_permission_rationale,
)
