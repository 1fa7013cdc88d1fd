package app.heartrate

import app.permission.dialog.BluetoothPermissionDescription

/** Which setup item the setup sheet shows (an ExpandableItem's id). */
enum class SetupKind { HRM, MUSIC }

/** A heart rate monitor the scan found, as its row shows it: its name, the status text and whether it is the connected one. */
data class RouteArgs(val address: String, val name: String, val description: String, val isSelected: Boolean)

/** The heart rate monitor's permission dialogs, as HeartRateScreenKt.kt gives them (heartRatePermissionDescription). */
val hrmPermissionTexts: BluetoothPermissionDescription get() = heartRatePermissionDescription
