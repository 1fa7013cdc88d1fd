/*
 * Settings row with a switch. Kind 1 mirrors the view model's notificationsEnabled flow, and any
 * other kind mirrors the core-workout auto-stack preference, which defaults to true. checkedState
 * holds the switch value the row exposes.
 */
package app.screens.settings

import app.settings2.SettingsEntry
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsSwitchItem(
    private val viewModel: DashboardViewModel,
    private val kind: Int
) : SettingsEntry {

    private val subtitle: String
    private val enabled: Boolean = true
    val checkedState: MutableStateFlow<Boolean>

    init {
        when (this.kind) {
            1 -> {
                subtitle = viewModel.application.getString(R.string.label_notifications_subtitle)
                // This is the view model's own flow, not a copy, so updates from
                // SettingsToggleAction show up in this switch.
                checkedState = viewModel.notificationsEnabled
            }
            else -> {
                subtitle = viewModel.application.getString(R.string.label_workout_stack_add_core_auto_stack)
                checkedState = MutableStateFlow(viewModel.settingStorage.prefs.getBoolean("KEY_CORE_WORKOUT_AUTO_STACK", true))
            }
        }
    }

    public override fun run() {
        when (this.kind) {
            0 -> {
                // The flow is flipped first, and the new value is then written to shared
                // preferences; apply saves in the background.
                val stateFlow = checkedState
                stateFlow.value = !stateFlow.value
                val checked = stateFlow.value
                viewModel.settingStorage.prefs.edit().putBoolean("KEY_CORE_WORKOUT_AUTO_STACK", checked).apply()
            }
            else -> {
                // Notifications are not toggled here. Only a prompt is requested, and the kind-0
                // branch of SettingsLoadCoroutine acts on it.
                viewModel.notificationPromptRequested.value = true
            }
        }
    }

    public override fun isVisible(): Boolean {
        return enabled
    }

    public override fun getIcon(): Int? {
        val res = when (this.kind) {
            0 -> R.drawable.ic_abs
            else -> R.drawable.ic_notifications
        }
        return res
    }

    public override fun getLabel(): String {
        return subtitle
    }

    public override fun isEnabled(): Boolean {
        return true
    }

    public override fun getTitleRes(): Int {
        return when (this.kind) {
            0 -> R.string.label_workout_stack_add_core_subtitle
            else -> R.string.label_notifications
        }
    }
}
