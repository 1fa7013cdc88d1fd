/*
 * Drives the heart-rate monitor setup item. It copies the manager's connection state, scanned
 * devices and readings into state flows for a status line, an icon, a device list and a live
 * value. Collectors started in init keep connection and scannedDevices current and rebuild the
 * text and list after each change, so the two update helpers read only these fields. expand runs
 * its gates in order: permissions, Bluetooth, a one-time calories prompt, then a renewed scan.
 * Picking a row resets the manager before connecting, and start() reports monitor errors while the
 * sheet shows.
 */
package app.heartrate

import android.app.Application
import android.bluetooth.BluetoothDevice
import analytics.AnalyticsTracker
import app.compose.ExpandableItem
import app.filter.NavigationManager
import app.heartrate2.HrmManager
import app.heartrate2.HrmState
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.permission.dialog.BluetoothPermissionDescription
import app.permission.dialog.BootstrapHost
import app.profile5.UserProfileRepository
import app.workout2.Gender2
import com.cynenix.android.R
import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import analytics.NativeNavigationAnalyticsEvent
import dialogs.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * onClose is called from expand when a permission is missing, so the item closes instead of
 * expanding.
 */
class HrmSetupViewModel(
    private val application: Application,
    private val holder: DialogState,
    scope: CoroutineScope,
    private val permissions: PermissionChecker,
    private val userRepository: UserProfileRepository,
    private val navigationManager: NavigationManager,
    private val bluetooth: BluetoothStateManager,
    private val hrmManager: HrmManager,
    private val analytics: AnalyticsTracker,
    private val onClose: () -> Unit
) : ExpandableItem, BootstrapHost {

    private val emptyLabel = application.getString(R.string.label_double_dash)

    override fun getId(): Any = SetupKind.HRM

    override fun holder(): DialogState = holder

    override val description: BluetoothPermissionDescription
        get() = hrmPermissionTexts

    val statusText = MutableStateFlow(application.getString(R.string.label_workout_control_hrm))

    val showBluetoothPrompt = MutableStateFlow(false)

    /**
     * Read at once so iconRes below starts with the right icon before any collector has delivered
     * a value.
     */
    private var connection = hrmManager.state.value as HrmState
    val iconRes = MutableStateFlow(
        if (connection is HrmState.Connected)
            R.drawable.ic_hrm_active
        else
            R.drawable.ic_hrm_inactive
    )
    val deviceName = MutableStateFlow(emptyLabel)
    val devices = MutableStateFlow<List<RouteArgs>>(emptyList())
    private var scannedDevices: List<BluetoothDevice> = emptyList()
    /**
     * Built with a callback that runs onEnableRequested, which asks the system to turn Bluetooth
     * on.
     */
    override val viewModel = app.dialog.DialogState { onEnableRequested() }


    init {
        scope.launch {
            hrmManager.state.collect {
                val serverStatus = it as? HrmState
                // A value that is not an HrmState counts as Error, so the status line shows the
                // error label.
                connection = serverStatus ?: HrmState.Error
                updateStatusText()
                updateDeviceList()
            }
        }
        scope.launch {
            hrmManager.state.collect {
                val serverStatus = it as? HrmState
                connection = serverStatus ?: HrmState.Error
                updateStatusText()
                updateDeviceList()
            }
        }
        scope.launch {
            hrmManager.devices.collect {
                scannedDevices = it
                // The list is rebuilt before the text because the Searching label picks
                // "searching" or "detected" from devices.value.
                updateDeviceList()
                updateStatusText()
            }
        }
        // The scan starts as soon as the model is built. Both helpers run once so the flows hold
        // real text and rows before the collectors first run.
        hrmManager.startScan()
        updateStatusText()
        updateDeviceList()
    }

    override fun expand() {
        updateStatusText()
        // The gates run in order and each one returns without expanding. A missing permission
        // closes the item, and Bluetooth being off shows the enable dialog. Only after both pass
        // is the profile checked.
        if (!permissions.hasAllPermissions()) {
            onClose()
            return
        }
        if (!bluetooth.isEnabled()) {
            viewModel.show()
            return
        }
        val currentProfile = userRepository.profileState.value

        // Warn once when the profile lacks the data needed for heart-rate metrics
        if (connection is HrmState.Connected && (currentProfile?.weightInKg == null || currentProfile.dateOfBirth == null || currentProfile.gender == Gender2.UNKNOWN)) {
            // Take a connected monitor and a profile with no weight. The first call sets the flag,
            // shows the prompt and returns. Later calls skip this block and go on to expand.
            if (!profileWarningShown) {
                showBluetoothPrompt.value = true
                profileWarningShown = true
                return
            }
        }
        // A disconnected monitor is put back to Searching and the scan is restarted, so opening
        // the item resumes discovery.
        if (connection is HrmState.Disconnected) {
            hrmManager.state.value = HrmState.Searching
            hrmManager.startScan()
        }

        analytics.track(
            NativeNavigationAnalyticsEvent("heartRateConnection", -1)
        )
        super.expand()
    }

    /** One each time the connected monitor drops (the live workout's disconnect dialog). */
    val disconnectEvents: kotlinx.coroutines.flow.Flow<Unit> = hrmManager.state
        .map { it is HrmState.Connected }
        .distinctUntilChanged()
        .drop(1)
        .filter { connected -> !connected }
        .map { }

    /** Stops the monitor scan and drops its connection (the live workout's reset). */
    fun stopScan() = hrmManager.stopMonitoring()

    override fun onEnableRequested() {
        bluetooth.requestEnable()
    }

    private var profileWarningShown = false

    private fun updateStatusText() {
        // The first failing check wins. All three permission checks share one label. Bluetooth
        // off, then turning on, come next, and the connection state chooses the text only when all
        // of these pass.
        val status = when {
            !permissions.hasLocationPermissions() -> {
                application.getString(R.string.label_grant_permission)
            }
            !permissions.hasBackgroundLocation() -> {
                application.getString(R.string.label_grant_permission)
            }
            !permissions.hasBluetoothPermissions() -> {
                application.getString(R.string.label_grant_permission)
            }
            bluetooth.isTurnedOff() -> {
                application.getString(R.string.label_enable_bluetooth)
            }
            bluetooth.isTurningOn() -> {
                application.getString(R.string.label_bluetooth_turning_on)
            }
            else -> {
                // Shadowed into a local val so the smart casts below hold, for example so
                // Connected exposes its name.
                when (val connection = connection) {
                    is HrmState.Connected -> {
                        application.getString(R.string.label_device_connected, connection.name)
                    }
                    is HrmState.Connecting -> {
                        application.getString(R.string.label_connecting)
                    }
                    HrmState.Disconnected, HrmState.Ready, HrmState.Idle -> {
                        application.getString(R.string.label_workout_setup_hrm_not_connected)
                    }
                    HrmState.Searching -> {
                        application.getString(
                            if (devices.value.isEmpty())
                                R.string.label_workout_setup_hrm_searching
                            else
                                R.string.label_workout_setup_hrm_detected
                        )
                    }
                    HrmState.Error -> {
                        application.getString(R.string.label_trackers_error)
                    }
                }
            }
        }
        statusText.value = status
        iconRes.value = if (connection is HrmState.Connected)
            R.drawable.ic_hrm_active
        else
            R.drawable.ic_hrm_inactive
    }

    private fun updateDeviceList() {
        // These addresses label each row, and the Connecting address is tried before the Connected
        // one. With Connected at AA and devices AA and BB, row AA gets the connected label and its
        // flag set, while BB gets not connected.
        val connecting = (connection as? HrmState.Connecting)?.address
        val connectedAddress = (connection as? HrmState.Connected)?.address
        val routes = scannedDevices.map {
            val status = application.getString(when (it.address) {
                connecting -> R.string.label_connecting
                connectedAddress -> R.string.label_connected
                else -> R.string.label_not_connected
            })
            // A device with no name gets an empty string.
            RouteArgs(it.address, it.name ?: "", status, it.address == connectedAddress)
        }
        devices.value = routes
    }


    /** The monitor's reading in beats per minute, or the empty label while there is none. */
    val heartRate = MutableStateFlow(emptyLabel)

    init {
        scope.launch {
            // A null reading shows the empty label instead of a number.
            hrmManager.heartRate.collect { heartRate.value = it?.toString() ?: emptyLabel }
        }
    }

    /** A row of the list: connects to that monitor (the connection in place, if any, is dropped first). */
    fun onDeviceSelected(device: RouteArgs) {
        // Rows missing from the current scan are ignored, and choosing the monitor already
        // connected does nothing. Otherwise the manager is reset before the new connect request is
        // queued.
        val chosen = scannedDevices.firstOrNull { it.address == device.address } ?: return
        if ((connection as? HrmState.Connected)?.address == chosen.address) return
        hrmManager.reset()
        hrmManager.bleManager.connect(chosen).enqueue()
    }

    /** The prompt that expand raises once when the profile lacks what the calories need (weight, birth date, gender). */
    val showCaloriesInfoDialog: MutableStateFlow<Boolean> get() = showBluetoothPrompt

    /** "Not now": the prompt closes and the item opens without the info. */
    fun onCaloriesInfoDismissed() {
        showBluetoothPrompt.value = false
        // expand runs again. profileWarningShown is already true, so the prompt is skipped and the
        // item opens.
        expand()
    }

    /** "Add my info": the prompt closes and the profile's editor opens. */
    fun onAddMyInfoClicked() {
        showBluetoothPrompt.value = false
        navigationManager.navigate("/editProfile")
    }

    /** The enable-Bluetooth request that expand shows while Bluetooth is off. */
    val bluetoothDialog: app.dialog.DialogState get() = viewModel

    fun onEnableBluetoothClicked() = onEnableCloseConfirm()

    fun onEnableBluetoothDismissed() = onDisableCloseConfirm()

    /** The error the sheet shows: a monitor that fails ([HrmState.Error]) while the sheet is open. */
    val errorMessage = MutableStateFlow<String?>(null)
    val errorTitleRes = MutableStateFlow<Int?>(null)

    /** Runs while the sheet shows: the scan goes on, and each failure of the monitor is reported. */
    suspend fun start() {
        hrmManager.startScan()
        // Suspends for as long as state is collected. Each Error sets both error fields, and they
        // stay set until onErrorDismissed clears them.
        hrmManager.state.collect { state ->
            if (state is HrmState.Error) {
                errorTitleRes.value = R.string.label_trackers_error
                errorMessage.value = application.getString(R.string.label_workout_setup_hrm_not_connected)
            }
        }
    }

    fun onErrorDismissed() {
        errorMessage.value = null
        errorTitleRes.value = null
    }
}
