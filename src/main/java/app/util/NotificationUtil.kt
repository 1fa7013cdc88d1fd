/*
 * Asks NotificationManagerCompat on every call and caches nothing, so a change made in the system
 * settings shows up the next time it is read.
 */
package app.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app may post notifications, as the settings dashboard's notifications toggle re-reads it
 * (app/screens/settings/SettingsToggleAction). Written new: the first commit names it and holds it
 * nowhere; it asks the system as DashboardViewModel does for the toggle's first value.
 */
object NotificationUtil {
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
