/*
 * Checks at runtime whether the device runs API 33 or later.
 */
package app.notifications

import android.os.Build

/** Written new: whether the platform asks the user for the notification permission (Android 13, API 33, and later). */
object PushNotifications {
    /**
     * The value is computed on every read from the running SDK version.
     */
    val isNotificationSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
