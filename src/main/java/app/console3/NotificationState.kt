/*
 * Pairs each console notice with its optional icon and message resources.
 */
package app.console3

import com.cynenix.android.R

/**
 * The console notice the app shows for a few seconds: its icon and message, or none.
 */
enum class NotificationState(val iconRes: Int?, val messageRes: Int?) {
    /**
     * NONE carries null for both, so readers must handle a notice with nothing to show.
     */
    NONE(null, null),
    CONNECTED(R.drawable.ic_console_check, R.string.label_connected),
    DISCONNECTED(R.drawable.ic_console_disconnected, R.string.label_not_connected_to_console),
}
