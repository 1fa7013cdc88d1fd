/*
 * Callback that ends a notification-permission request. Kind 0 stores the result passed in, any
 * other kind re-reads the system setting, and both clear notificationPromptRequested so the prompt
 * branch of SettingsLoadCoroutine stays idle until a new request.
 */
package app.screens.settings

import app.util.NotificationUtil

class SettingsToggleAction(
    private val viewModel: DashboardViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.notificationsEnabled.value = value as Boolean
                viewModel.notificationPromptRequested.value = false
            }
            else -> {
                // Returning from the notification settings screen: re-read the system state
                viewModel.notificationsEnabled.value = NotificationUtil.areNotificationsEnabled(viewModel.application)
                viewModel.notificationPromptRequested.value = false
            }
        }
    }
}
