/*
 * Builds all of the settings screen's state once, at construction, from the services passed to the
 * constructor. Rows, sections and dialogs receive this view model as it is being built. Kotlin
 * initialises properties in declaration order, so a row constructor can read only the fields
 * declared above it; anything lower is still unset at that point. The mutable flows (notification
 * prompt, dialog state, logout dialog) are the state shared between the rows that write them and
 * the screen that collects them. The helpers below adapt the navigation manager's bottom-sheet
 * actions, the Google Fit service and the tracker manager to the names the settings code calls.
 */
package app.screens.settings

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import app.ble.callbacks.TrackerManager
import app.console3.ConsoleService
import app.console4.ConnectionController
import app.devtools.DevToolsPrefs
import app.environment.EnvironmentProvider
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.googlefit.GoogleFitService
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import app.repository2.Auth0Manager
import app.settings2.EntryItem
import app.settings2.SettingsDialogHidden
import app.settings2.SettingsDialogState
import app.sync.ConsoleStatusChecker
import devices.ConsoleConnectionSettings
import kotlinx.coroutines.flow.MutableStateFlow
import model.GoogleFitSettingsItem
import model.SettingsSectionItem
import sections.SettingsSection
import trackers.TrackerSettingsState

/**
 * The settings screen's view model (written new): what app/settings2/SettingsScreenKt.kt and the rows of this package
 * read, over the app's services in the order ServiceProvider hands them (its id 58 is the console connection's
 * controller, binding 88, here).
 */
class DashboardViewModel(
    @JvmField val application: Application,
    val sessionManager: Auth0Manager,
    @JvmField val userRepository: UserProfileRepository,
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
    connectionController: ConnectionController,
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

    /** The console row and its permission and Bluetooth dialogs. */
    val connectionState = ConsoleConnectionSettings(connectionController, navigationManager, consoleService)

    /** The first section's rows: the core workout's auto-stack, then the notifications. */
    val primarySectionItem = SettingsSectionItem(SettingsSwitchItem(this, 0))
    /**
     * Like the primary section, this is built after both notification flows, so its row can read
     * them while it is constructed.
     */
    val secondarySectionItem = SettingsSectionItem(SettingsSwitchItem(this, 1))

    /** Google Fit's row: the service is held, and the row shows as its item says (GoogleFitItem keeps it hidden). */
    val isGoogleFitEnabled = true
    /**
     * The item is built before isGoogleFitHidden because that flag reads the item's entry
     * visibility straight away.
     */
    val googleFitItem = GoogleFitSettingsItem(this, GoogleFitItem(this))
    /**
     * This starts as the negation of the entry's visibility at construction. It does not follow
     * later changes unless something writes to this flow.
     */
    val isGoogleFitHidden = MutableStateFlow(!googleFitItem.entry.isVisible)

    /** The trackers row, and the sheet it opens. */
    val trackerState = TrackerSettingsState(application, trackerManager)
    /**
     * Holds only the navigation manager, so showing or closing the sheet always goes through that
     * manager's current actions.
     */
    val bottomSheet = SettingsBottomSheet(navigationManager)

    /** The dialog of the settings (Google Fit's), none at first. */
    val dialogState = MutableStateFlow<SettingsDialogState>(SettingsDialogHidden)

    /** The logout dialog: asked for by the logout row, closed by its actions (SettingsAction 3, 4, 5). */
    @JvmField
    val showLogoutDialog = MutableStateFlow(false)
    /**
     * Returns the same flow object as showLogoutDialog, not a copy, so a write through either name
     * is seen through both.
     */
    val logoutDialogVisible: MutableStateFlow<Boolean> get() = showLogoutDialog

    /** Whether the logout row shows (LogoutSettingsItem reads it under this name): a signed-in user may always log out. */
    @JvmField
    val hasAnnualUpgrade = true

    /** Whether the annual upgrade's row shows: its feature flag. */
    val isSettingEnabled = featureFlags.getBooleanFeature(FeatureFlag.AnnualUpgrade)

    /**
     * The account section (type 3): the annual upgrade and logout; the support section (type 4), in the order of the
     * first commit's list (app/fid/TypedHolder.kt's kind 4, out): the help center, the user manual, the community, the
     * links and the bug report (hidden).
     */
    val accountSection = SettingsSection(3, listOf(AnnualUpgradeItem(this), LogoutSettingsItem(this)).filter { it.isVisible }.map(::EntryItem))
    /**
     * Both sections filter out invisible items before wrapping each one in EntryItem, so a hidden
     * row leaves no gap. Visibility is read once, here, and the items can use hasAnnualUpgrade and
     * isSettingEnabled because those are declared above.
     */
    val supportSection = SettingsSection(4, listOf(
        HelpCenterItem(this, consoleStatusChecker),
        SettingsLinkItem(this, 1),
        HelpCenterItem(consoleStatusChecker, this),
        SettingsLinkItem(this, 2),
        SettingsLinkItem(this, 3),
        SettingsLinkItem(this, 4),
        ReportBugSettingsItem(this, consoleStatusChecker, consoleService),
    ).filter { it.isVisible }.map(::EntryItem))
}

/** The bottom sheet of MainActivity's scaffold, as the settings show their trackers in it. */
class SettingsBottomSheet(private val navigationManager: NavigationManager) {
    /**
     * Passes the composable to the manager's expand action. While no action is registered, the
     * safe call makes this do nothing.
     */
    fun setContent(content: @Composable () -> Unit) {
        navigationManager.expandBottomSheetAction?.invoke(content)
    }

    /**
     * Likewise does nothing while the manager has no collapse action set.
     */
    fun close() {
        navigationManager.collapseBottomSheetAction?.invoke()
    }
}

/** Google Fit's disconnect, as the logout (SettingsAction 5) calls it: the service's sign-out. */
fun GoogleFitService.disconnect() = logout()

/** The tracker manager's reset with no new scan after it (SettingsAction's tracker shutdown). */
fun TrackerManager.reset() = reset(false)

/** Whether the tracker manager connects the trackers by itself: off stops them, on starts them when it can. */
class AutoConnect(private val trackerManager: TrackerManager) {
    // Enabling leaves the decision to startIfReady, which may not start anything. Disabling always
    // calls stop.
    fun setEnabled(enabled: Boolean) = if (enabled) trackerManager.startIfReady() else trackerManager.stop(false)
}

/**
 * Creates a new AutoConnect on every read. Each one holds only this manager, so any instance
 * behaves the same as another.
 */
val TrackerManager.autoConnect: AutoConnect get() = AutoConnect(this)
