package platform

import android.os.Build

/** Checks of the platform the app runs on. */
object PlatformChecks {
    /** Notifications need the user's permission from Android 13 (API 33) on. */
    fun isNotificationPermissionSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
