/*
 * Holds the storage objects and state for the HDMI settings screen. SettingsActions casts its
 * owner to this view model and uses environmentStorage to change the environment. It also uses
 * companionStorage and hdmiSimulationEnabled to flip the HDMI simulation flag.
 */
package app.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.filter.NavigationManager
import app.console3.PunchTutorialPrefs
import app.injection2.StorageResetter
import app.settings3.AppPreferences
import app.environment.EnvironmentStorage
import workout.prefs.WorkoutTypePrefs
import app.repository2.Auth0Manager
import app.flags.Environment
import app.logging.BreadcrumbLogger

public class HdmiSettingsViewModel(val application: Application, val navigationManager: NavigationManager, val consoleStorage: app.console3.PunchTutorialPrefs, val authProvider: Auth0Manager, val accountClearableStorage: StorageResetter, val essentialsStorage: app.settings3.AppPreferences, val environmentStorage: EnvironmentStorage, val companionStorage: workout.prefs.WorkoutTypePrefs) : ViewModel(), DrillInfoCompanion {
    /**
     * Built on first access, in the declaration order of the Environment entries.
     */
    val environments by lazy { Environment.entries.toList() }

    /**
     * Read once at construction, so it does not follow later setEnvironment calls.
     */
    public val environment: Environment = environmentStorage.environment

    /**
     * Seeded from the stored KEY_HDMI_SIMULATION flag, false when absent. SettingsActions writes
     * the preference and updates this flow together.
     */
    public val hdmiSimulationEnabled: MutableStateFlow<Boolean> = MutableStateFlow(companionStorage.preferences.getBoolean("KEY_HDMI_SIMULATION", false))

    /** The navigation that DebugAction's kind 0 goes back with. */
    @JvmField
    val navigator: NavigationManager = navigationManager

    /** The logger that DebugAction's kind 1 makes before it records its test exception. */
    @JvmField
    val getNavigateToPrime: Lazy<BreadcrumbLogger> = lazy { BreadcrumbLogger("HdmiSettingsViewModel") }
}
