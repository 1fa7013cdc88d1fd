package app.settings

import androidx.lifecycle.viewModelScope
import app.flags.Environment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Function handlers used by HdmiSettingsViewModel: environment selection and the HDMI simulation toggle. */
class SettingsActions(
    private val owner: DrillInfoCompanion,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * Mode 0 handles environment selection and any other mode toggles HDMI simulation. Both casts
     * throw ClassCastException unless the owner is an HdmiSettingsViewModel and, for mode 0, the
     * argument is an Environment.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val env = p1 as Environment
                val vm = owner as HdmiSettingsViewModel
                // Choosing the already active environment does nothing, so no coroutine is
                // launched and nothing is stored.
                if (env != vm.environmentStorage.environment) {
                    vm.viewModelScope.launch { vm.environmentStorage.setEnvironment(env) }
                }
            }
            else -> {
                val vm = owner as HdmiSettingsViewModel
                val flow = vm.hdmiSimulationEnabled
                // The stored value and the flow are both flipped from the current flow value
                vm.companionStorage.preferences.edit().putBoolean("KEY_HDMI_SIMULATION", !flow.value).apply()
                flow.update { !it }
            }
        }
    }
}
