/*
 * Fixed light and dark setup colours and a sheet corner radius. The top bar colour follows the
 * palette's isLight and is passed as Color.value's packed bits in a Long.
 */
package app.style

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The workout setup's colours and sizes (app/dialogs/TalbeRexComposables.kt).
val ScreenBackgroundLight = Color(0xFFF4F4F6)
val ScreenBackgroundDark = Color(0xFF121214)
val BottomBarBackgroundLight = Color(0xFFFFFFFF)
val SurfaceDark = Color(0xFF202024)
val SheetCornerRadius = 16.dp

/** The top bar's background as the packed colour value that app.ui.components.topBar takes. */
val Colors.topBarBackground: Long
    get() = (if (isLight) BottomBarBackgroundLight else SurfaceDark).value.toLong()
