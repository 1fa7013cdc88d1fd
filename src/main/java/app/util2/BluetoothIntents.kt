package app.util2

import android.os.Build

/**
 * From API 33 an app can no longer switch Bluetooth on itself; it must ask the user through the
 * system's enable request.
 */
fun requiresEnableIntent(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
