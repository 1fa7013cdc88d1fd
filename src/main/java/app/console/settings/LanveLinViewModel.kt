/*
 * Keeps the state shown on a console settings screen as a set of MutableStateFlows, such as the
 * status text, icon, hint, action label, progress, address, version and device name, all seeded
 * from snapshots of consoleService's state flows. The init block fills the derived fields and
 * sends an OTA status request unless a non-version-check operation is already known. It then
 * launches eight ConsoleSettingsLoadJob coroutines with indices 0 to 7 and computes the status and
 * address once. updateConsoleStatus, updateConsoleAddress and updateDemoMode read only the current
 * .value of consoleService's flows, so they can be called again to recompute their outputs; none
 * of them subscribes to anything itself.
 */
package app.console.settings

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynenix.android.R
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteRequest
import app.console6.OtaUpdateStatus
import app.console6.OtaUpdateType
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.ProfileStateHolder
import app.console3.ConsoleService
import app.sync.ConsoleStatusChecker
import app.theme5.ThemeColors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * subscriptionRepository is a plain constructor parameter, not a property; only its accessFlow is
 * kept, in subscriptionFlow.
 */
class LanveLinViewModel(
    val application: Application,
    val navigationManager: NavigationManager,
    val consoleService: ConsoleService,
    val gen2Util: ConsoleStatusChecker,
    val featureManager: FeatureFlags,
    subscriptionRepository: ProfileStateHolder
) : ViewModel() {
    /**
     * The initial value can survive init: when the console is found, deviceState is null and no
     * OTA branch matches, updateConsoleStatus writes nothing and this text stays.
     */
    val statusText = MutableStateFlow(if (gen2Util.wasConsoleConnected()) "" else application.getString(R.string.label_settings_set_up_console))
    val hintText = MutableStateFlow<String?>(null)
    val retryLabel = MutableStateFlow<String?>(null)
    /**
     * Starts on the same icon that the searching branch of updateConsoleStatus sets.
     */
    val iconRes = MutableStateFlow<Int?>(R.drawable.ic_console_connecting)
    val versionText: MutableStateFlow<String>

    val consoleAddress: MutableStateFlow<String?>
    val deviceNameLabel: String
    val deviceName: MutableStateFlow<String>

    val addressSpacing = MutableStateFlow<Color?>(null)
    val updateProgress = MutableStateFlow<Int?>(null)
    val isBusy = MutableStateFlow<Boolean>(true)
    /**
     * This is a one-time snapshot of authenticatedState. updateConsoleStatus checks it first, and
     * while it is false that method stops at the searching state.
     */
    val isConsoleFound = MutableStateFlow<Boolean>(consoleService.authenticatedState.value)

    val isUpdateAvailableFlow = MutableStateFlow<Boolean>(consoleService.authenticatedState.value)
    /**
     * Assigned in init to consoleService.deviceState itself, so it follows that flow live; null
     * means the online state is not known yet.
     */
    val isOnlineFlow: StateFlow<Boolean?>
    val isGen2 = MutableStateFlow<Boolean>(gen2Util.wasConsoleConnected())
    val isDemoCapable = gen2Util.shouldShowConsolePrompt()
    val subscriptionFlow = subscriptionRepository.accessFlow

    /**
     * Read once at construction and reused when an update completes, to restore
     * multipleConsolesFlow after the other OTA branches set it to false.
     */
    val multipleConsolesEnabled = featureManager.getBooleanFeature(FeatureFlag.MultipleConsoles)
    val multipleConsolesFlow = MutableStateFlow<Boolean?>(multipleConsolesEnabled)

    /**
     * True only when deviceState is exactly true (null counts as not online), busyState is true
     * and the DemoMode flag is on; updateDemoMode recomputes the same expression.
     */
    val demoModeFlow = MutableStateFlow<Boolean?>(
        consoleService.deviceState.value == true && consoleService.busyState.value &&
            featureManager.getBooleanFeature(FeatureFlag.DemoMode)
    )

    /**
     * Once this is true, updateConsoleStatus skips the update-available branch even if the OTA
     * state reports isAvailable.
     */
    var otaRequested = false
    init {
        // Falls back to "-" when either errorState's value or its appVersion is null; otherwise
        // the version is formatted into the software version string.
        versionText = MutableStateFlow(
            consoleService.errorState.value?.appVersion?.let {
                application.getString(R.string.label_software_version, it)
            } ?: "-"
        )

        // The selected address is used only while enabledState is true; otherwise the address
        // starts as null.
        consoleAddress = MutableStateFlow(
            if (consoleService.enabledState.value) consoleService.selectedState.value as String? else null
        )
        deviceNameLabel = application.getString(R.string.label_console_device_name)
        // Same fallback as versionText: "-" when there is no serialNumber.
        deviceName = MutableStateFlow(consoleService.errorState.value?.serialNumber ?: "-")

        isOnlineFlow = consoleService.deviceState

        // Ask the console for its OTA status unless an update operation is already known.
        val otaState = consoleService.otaUpdateState.value
        // For example, a null state or a VERSION_CHECK operation sends the request, while a
        // DOWNLOAD operation only sets otaRequested.
        if (otaState != null && otaState.operation != OtaUpdateType.VERSION_CHECK) {
            otaRequested = true
        } else {
            consoleService.sendMessage(OtaStatusRemoteRequest())
        }

        // Each job runs in its own coroutine in viewModelScope, so all eight are cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch { ConsoleSettingsLoadJob(this@LanveLinViewModel, 0).run() }
        viewModelScope.launch { ConsoleSettingsLoadJob(this@LanveLinViewModel, 1).run() }
        viewModelScope.launch { ConsoleSettingsLoadJob(this@LanveLinViewModel, 2).run() }
        viewModelScope.launch { ConsoleSettingsLoadJob(this@LanveLinViewModel, 3).run() }
        viewModelScope.launch { ConsoleSettingsLoadJob(this@LanveLinViewModel, 4).run() }
        viewModelScope.launch { ConsoleSettingsLoadJob(this@LanveLinViewModel, 5).run() }
        viewModelScope.launch { ConsoleSettingsLoadJob(this@LanveLinViewModel, 6).run() }
        viewModelScope.launch { ConsoleSettingsLoadJob(this@LanveLinViewModel, 7).run() }
        // This runs last in init, after every property above is set, because both methods read or
        // write those fields.
        updateConsoleStatus()
        updateConsoleAddress()
    }

    companion object {
        /**
         * Takes the view model as an argument because it lives in the companion object and has no
         * instance of its own.
         */
        fun updateDemoMode(scope: LanveLinViewModel) {
            scope.demoModeFlow.value =
                scope.consoleService.deviceState.value == true && scope.consoleService.busyState.value &&
                    scope.featureManager.getBooleanFeature(FeatureFlag.DemoMode)
        }
    }

    /**
     * The checks run in a fixed order and the first match returns: not found, offline, OTA error,
     * update available, verify, download, update running, update complete, then online. isBusy is
     * written only in the verify, download and update branches; earlier branches leave it as it
     * was.
     */
    fun updateConsoleStatus() {
        if (!isConsoleFound.value) {
            statusText.value = application.getString(R.string.label_searching)
            iconRes.value = R.drawable.ic_console_connecting
            hintText.value = null
            retryLabel.value = null
            updateProgress.value = null
            return
        }
        // Only an explicit false lands here; a null deviceState falls through to the OTA checks.
        if (consoleService.deviceState.value == false) {
            statusText.value = application.getString(R.string.label_set_up_console_internet)
            // Ethernet is chosen only when loadingState is exactly true; both false and null give
            // the Wi-Fi icon.
            iconRes.value = if (consoleService.loadingState.value == true) {
                R.drawable.ic_ethernet_connected
            } else {
                R.drawable.ic_wifi_connected
            }
            hintText.value = application.getString(R.string.label_set_up_console_hint)
            retryLabel.value = null
            updateProgress.value = null
            return
        }
        // An error outranks availability: a state with ERROR status and isAvailable true shows the
        // error and the retry label.
        if (consoleService.otaUpdateState.value?.status == OtaUpdateStatus.ERROR) {
            statusText.value = application.getString(R.string.label_update_error)
            iconRes.value = R.drawable.ic_console_update_error
            hintText.value = null
            retryLabel.value = application.getString(R.string.label_retry_update)
            updateProgress.value = null
            isUpdateAvailableFlow.value = false
            multipleConsolesFlow.value = false
            return
        }
        if (!otaRequested &&
            consoleService.otaUpdateState.value?.isAvailable == true
        ) {
            statusText.value = application.getString(R.string.label_update_available)
            iconRes.value = R.drawable.ic_console_update_available
            hintText.value = null
            updateProgress.value = null
            retryLabel.value = application.getString(R.string.label_update_now)
            isUpdateAvailableFlow.value = false
            multipleConsolesFlow.value = false
            return
        }
        if (consoleService.otaUpdateState.value?.operation == OtaUpdateType.VERIFY) {
            statusText.value = application.getString(R.string.label_verify_in_progress)
            iconRes.value = R.drawable.ic_console_updating
            hintText.value = null
            retryLabel.value = null
            // Verification reports no percent, so -1 is stored in place of a value; download and
            // update pass through the state's percent, which may be null.
            updateProgress.value = -1
            isUpdateAvailableFlow.value = false
            multipleConsolesFlow.value = false
            isBusy.value = false
            return
        }
        if (consoleService.otaUpdateState.value?.operation == OtaUpdateType.DOWNLOAD) {
            statusText.value = application.getString(R.string.label_download_in_progress)
            iconRes.value = R.drawable.ic_console_updating
            hintText.value = null
            retryLabel.value = null
            updateProgress.value = consoleService.otaUpdateState.value?.percent
            isUpdateAvailableFlow.value = false
            multipleConsolesFlow.value = false
            isBusy.value = true
            return
        }
        // UPDATE is split on status: any status other than COMPLETE, including null, counts as
        // still running.
        if (consoleService.otaUpdateState.value?.operation == OtaUpdateType.UPDATE &&
            consoleService.otaUpdateState.value?.status != OtaUpdateStatus.COMPLETE) {
            statusText.value = application.getString(R.string.label_update_in_progress)
            iconRes.value = R.drawable.ic_console_updating
            hintText.value = null
            retryLabel.value = null
            updateProgress.value = consoleService.otaUpdateState.value?.percent
            isUpdateAvailableFlow.value = false
            multipleConsolesFlow.value = false
            isBusy.value = true
            return
        }
        if (consoleService.otaUpdateState.value?.operation == OtaUpdateType.UPDATE &&
            consoleService.otaUpdateState.value?.status == OtaUpdateStatus.COMPLETE) {
            statusText.value = application.getString(R.string.label_update_complete)
            iconRes.value = R.drawable.ic_console_update_complete
            hintText.value = null
            updateProgress.value = null
            retryLabel.value = application.getString(R.string.label_restart_console)
            isUpdateAvailableFlow.value = false
            // This is the only branch that restores the flag value; every other OTA branch forces
            // multipleConsolesFlow to false.
            multipleConsolesFlow.value = multipleConsolesEnabled
            isBusy.value = true
            return
        }
        // There is no else, so when deviceState is null and nothing above matched, every field
        // keeps its previous value.
        if (consoleService.deviceState.value == true) {
            statusText.value = application.getString(R.string.label_console_online)
            iconRes.value = if (consoleService.loadingState.value == true) {
                R.drawable.ic_ethernet_connected
            } else {
                R.drawable.ic_wifi_connected
            }
            hintText.value = application.getString(R.string.label_latest_software_installed)
            retryLabel.value = null
            updateProgress.value = null
        }
    }

    /**
     * When loadingState is true, the address becomes the Ethernet label and no highlight color is
     * set; otherwise the address comes from selectedState and the color is lime.
     */
    fun updateConsoleAddress() {
        val (a, b) =
            if (consoleService.loadingState.value == true) Pair(application.getString(R.string.label_ethernet), null)
            else Pair(null, ThemeColors.lime)

        // A non-null label from the pair wins; the selected address is used only when there is no
        // label and enabledState is true.
        consoleAddress.value =
            a ?: if (consoleService.enabledState.value) consoleService.selectedState.value as String? else null
        // The highlight color is only shown while no address is known.
        addressSpacing.value = if (consoleAddress.value == null) b?.let { Color(it.toULong()) } else null
    }
}
