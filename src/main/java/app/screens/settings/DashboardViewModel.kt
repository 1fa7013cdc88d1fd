package app.screens.settings

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import app.ble.callbacks.TrackerManager
import app.connection.ConnectionState
import app.console3.ConsoleService
import app.devtools.DevToolsPrefs
import app.environment.EnvironmentProvider
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.flags.FeatureFlags
import app.googlefit.GoogleFitService
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import app.repository2.Auth0Manager
import app.sync.ConsoleStatusChecker
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings screen's view model: its rows (the Item classes of this package) read and change the
 * settings through it. Built by ServiceProvider with the app's services in this order.
 */
class DashboardViewModel(
    val application: Application,
    val sessionManager: Auth0Manager,
    val userRepository: UserProfileRepository,
    val navigationManager: NavigationManager,
    val settingStorage: DevToolsPrefs,
    val eventBus: EventDispatcher,
    val googleFitIntegrationService: GoogleFitService,
    val remoteClient: RemoteClient,
    val environmentProvider: EnvironmentProvider,
    val trackerManager: TrackerManager,
    val featureFlags: FeatureFlags,
    val bluetooth: BluetoothStateManager,
    val permissions: PermissionChecker,
    val consoleService: ConsoleService,
    val connectionState: ConnectionState,
    val consoleStatusChecker: ConsoleStatusChecker,
) : ViewModel() {

    /**
     * Whether the app may post notifications, as the system reports it now; the notifications row
     * shows it as its switch.
     */
    val notificationsEnabled = MutableStateFlow(NotificationManagerCompat.from(application).areNotificationsEnabled())

    /**
     * Set by the notifications row; the screen answers it with the permission request or the
     * system's notification settings.
     */
    val notificationPromptRequested = MutableStateFlow(false)
}
