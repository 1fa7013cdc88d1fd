/*
 * Drives the console setup, update sheet, developer tools, network and console settings view
 * models from one ConsoleOnLan. Each test sets the service's state flows or feeds the console a
 * remote message with say, lets queued work run with idle, then reads the view model's state.
 * Requests the view models send come back through console.sent or awaitSent, so a test checks both
 * what a screen shows and what it told the console. ConsoleStatusChecker and the other
 * collaborators are built per test from the same console, and its scope is cancelled after each
 * test.
 */
package app.console

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import androidx.lifecycle.SavedStateHandle
import app.console.settings.ConsoleSettingsAction
import app.console.settings.LanveLinViewModel as SettingsViewModel
import app.console.setup.ConnectionState
import app.console.setup.HardwareType
import app.console.setup.LanveLinViewModel
import app.console5.ConsoleActionHandler
import app.console5.ConsoleViewModel
import app.devtools.DevToolsPrefs
import app.dialogs.TalbeRexRoute
import app.sync.ConsoleStatusChecker
import com.cynenix.android.R
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.cynenix.remote.common.message.advanced.LedEnableRemoteRequest
import com.cynenix.remote.common.message.ota.SystemOtaRebootRemoteRequest
import com.cynenix.remote.common.message.ota.SystemOtaUpdateRemoteRequest
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteRequest
import remotestate.Operation
import com.cynenix.remote.common.message.ota.new_.OtaStatusRemoteResponse
import remotestate.Status
import com.cynenix.remote.common.message.system.SystemInfoRemoteResponse
import app.model.status.SignalQuality
import app.ui.navigation.NetworkViewModel
import app.ui.navigation.SettingsRoute
import com.cynenix.base.model.network.WifiNetwork
import com.cynenix.remote.common.message.NetworkStatusRemoteMessage
import com.cynenix.remote.common.message.request.WifiScanRemoteRequest
import com.cynenix.remote.common.message.response.WifiScanRemoteResponse
import kotlinx.coroutines.cancel
import remote.ConnectionState as RemoteConnectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothDevice
import workout.prefs.WorkoutTypePrefs
import java.net.URLEncoder

/** The console screens' view models on the console service, with the console on the LAN transport. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own console. The fields
     * below come from it, so the view models and the assertions share one context, service and
     * navigation.
     */
    private val console = ConsoleOnLan(RuntimeEnvironment.getApplication())
    private val context = console.context
    private val service = console.service
    private val navigation = console.navigation
    /**
     * Each state change is followed by idle() before a view model's value is read, so work queued
     * by that change has run when the assertion looks.
     */
    private fun idle() = console.idle()

    /**
     * Cancelling the console's scope stops work started in one test from running on into the next.
     */
    @After
    fun tearDown() = console.scope.cancel()

    @Test
    fun hardwareSelectionFollowsTheConsolesStateIntoItsViews() {
        // The flag is written into the same prefs that ConsoleStatusChecker receives, and it is
        // set before the view model is built.
        console.prefs.getPreferences().edit().putBoolean("KEY_CONSOLE_WAS_CONNECTED", true).apply()
        // isPunchTracking is false here, and the last step relies on it: once signed out without
        // punch tracking, the mode ends as NO_HARDWARE.
        val params = TalbeRexParams(
            workoutId = 5, isPunchTracking = false, isRequireTrackers = false, duration = 20, trainerId = 1, navigationSource = "test"
        )
        // The view model takes its params the way a route delivers them: JSON from the route's own
        // adapter, URL-encoded, under the "params" key of its SavedStateHandle.
        val encoded = URLEncoder.encode(TalbeRexRoute.paramsAdapter.toJson(params), "UTF-8")
        val viewModel = LanveLinViewModel(
            navigation, service, context, WorkoutTypePrefs(context),
            ConsoleStatusChecker(console.prefs, console.client, ConsoleOnLan.allocate(app.profile5.UserProfileRepository::class.java)),
            navigation2.NavigationHelper(navigation), console.flags, SavedStateHandle(mapOf("params" to encoded))
        )
        // The console has signed the user in, its HDMI is connected and it is not busy: a phone console, ready.
        service.authenticatedState.value = true
        service.deviceState.value = true
        service.busyState.value = false
        idle()
        assertEquals(ConnectionState.READY, viewModel.connectionState.value)
        assertEquals(HardwareType.CONSOLE_MOBILE, viewModel.consoleMode.value)
        assertTrue(viewModel.wifiSetupVisible.value)
        assertTrue(viewModel.primaryActionVisible.value)
        // A busy console is one on a TV.
        service.busyState.value = true
        idle()
        // Only busyState changed, so the move from CONSOLE_MOBILE to CONSOLE_TV comes from it
        // alone. hdmiConnected still follows deviceState, which is still true.
        assertEquals(HardwareType.CONSOLE_TV, viewModel.consoleMode.value)
        assertTrue(viewModel.hdmiConnected.value)
        // HDMI gone: connected without Wi-Fi.
        service.deviceState.value = false
        idle()
        // The user is still signed in, so losing deviceState lowers the state to CONNECTED_NO_WIFI
        // rather than NOT_AVAILABLE. The Wi-Fi setup is hidden and the no-Wi-Fi view is shown
        // instead.
        assertEquals(ConnectionState.CONNECTED_NO_WIFI, viewModel.connectionState.value)
        assertTrue(viewModel.connectedNoWifiVisible.value)
        assertFalse(viewModel.wifiSetupVisible.value)
        // Signed out: without punch tracking the setup falls back to no hardware.
        service.authenticatedState.value = false
        idle()
        assertEquals(ConnectionState.NOT_AVAILABLE, viewModel.connectionState.value)
        assertEquals(HardwareType.NO_HARDWARE, viewModel.consoleMode.value)
        assertTrue(viewModel.noHardwareVisible.value)
    }

    @Test
    fun theUpdateSheetShowsTheConsolesProgressRestartsAFailedUpdateAndClosesWhenItIsDone() = runBlocking {
        // The sheet's mode comes from the "isError" argument. With it true, the title and button
        // are those of a failed update, and onRetry sends a reboot request.
        val failed = ConsoleUpdateViewModel(navigation, service, SavedStateHandle(mapOf("isError" to true)))
        assertEquals(R.string.title_console_update_failed, failed.titleRes)
        assertEquals(R.string.label_restart_console, failed.buttonRes)
        failed.onRetry()
        assertTrue(console.sent.any { it is SystemOtaRebootRemoteRequest })

        // In progress, the sheet reports the console's percent. idle runs before the status is
        // sent, and a RUNNING status with percent 40 is the first value updateFlow then gives.
        val running = ConsoleUpdateViewModel(navigation, service, SavedStateHandle(mapOf("isError" to false)))
        assertEquals(R.string.title_console_update_in_progress, running.titleRes)
        idle()
        console.say(OtaStatusRemoteResponse(isAvailable = true, version = "2.1", operation = Operation.UPDATE, status = Status.RUNNING, percent = 40))
        assertEquals(40, running.updateFlow.first())
        // The sheet is open until the console reports the update complete.
        navigation.pendingState.value = true
        console.say(OtaStatusRemoteResponse(isAvailable = true, version = "2.1", operation = Operation.UPDATE, status = Status.COMPLETE, percent = 100))
        idle()
        // A COMPLETE status for the UPDATE operation clears navigation's pendingState, which the
        // test set to true just before.
        assertFalse(navigation.pendingState.value)
    }

    @Test
    fun devToolsShowTheConsolesInfoAndSendEachToggle() {
        // The system info is sent before the view model exists, and the first assertions read it
        // straight after construction without an idle.
        console.say(
            SystemInfoRemoteResponse(
                "3.4.0", "os-12", "SN-1", 1, null, null, null, "AA:BB", "CC:DD", null,
                isDebugOverlayVisible = false, isLedEnabled = true, isOverscan = false
            )
        )
        val viewModel = ConsoleViewModel(navigation, console.client, service, DevToolsPrefs(context), null, console.flags)
        // consoleState shows the first field, the version, and firmwareVersion shows the ninth.
        // sensorState follows isLedEnabled.
        assertEquals("3.4.0", viewModel.consoleState.value)
        assertEquals("CC:DD", viewModel.firmwareVersion)
        assertTrue(viewModel.sensorState.value)
        // The console's next system info shows the debug overlay on.
        console.say(SystemInfoRemoteResponse("3.4.0", "os-12", "SN-1", 1, null, null, null, "AA:BB", "CC:DD", null, true, true, false))
        idle()
        // powerState follows isDebugOverlayVisible, the eleventh positional argument, which is now
        // true.
        assertTrue(viewModel.powerState.value)
        // Turning the LED off tells the console so.
        ConsoleActionHandler(viewModel, 1).invoke()
        // Action 1 turns sensorState off at once, and awaitSent waits for the LED request carrying
        // false.
        assertFalse(viewModel.sensorState.value)
        assertEquals(LedEnableRemoteRequest(false), console.awaitSent { it is LedEnableRemoteRequest })
    }

    @Test
    @Config(shadows = [PairingStartedOnly::class])
    fun theBluetoothBondedSwitchStaysOffWhenThePairingMakesNoBond() {
        // BLUETOOTH_CONNECT is granted before the pairing action runs.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // Unlike the other system info messages, the eighth field here is a full six-byte address.
        console.say(SystemInfoRemoteResponse("3.4.0", "os-12", "SN-1", 1, null, null, null, "00:11:22:33:44:55", "CC:DD", null, false, true, false))
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        // This view model gets the real adapter, where the developer-tools test passes null.
        val viewModel = ConsoleViewModel(navigation, console.client, service, DevToolsPrefs(context), adapter, console.flags)
        // The pairing starts, and the user turns it down: the console is not bonded.
        ConsoleActionHandler(viewModel, 3).invoke()
        // The shadow's createBond answers true, but no bond is made, and bondedState stays false.
        assertFalse(viewModel.bondedState.value)
    }

    @Test
    fun theWifiListIsTheConsolesScanWithItsNetworkMarkedAndEthernetFollowsItsStatus() {
        // The console is online over Wi-Fi, on "Home".
        console.say(NetworkStatusRemoteMessage(true, RemoteConnectionState.DISCONNECTED, RemoteConnectionState.CONNECTED, "Home"))
        val viewModel = NetworkViewModel(
            context, navigation, console.client, console.prefs,
            ConsoleStatusChecker(console.prefs, console.client, ConsoleOnLan.allocate(app.profile5.UserProfileRepository::class.java)),
            console.flags, service
        )
        // Building the view model sends a Wi-Fi scan request without any action. awaitSent returns
        // that request, and its limit is checked.
        assertEquals(10, (console.awaitSent { it is WifiScanRemoteRequest } as WifiScanRemoteRequest).limit)
        console.say(WifiScanRemoteResponse(true, listOf(WifiNetwork("Cafe", SignalQuality.GOOD, false), WifiNetwork("Home", SignalQuality.GREAT, true))))
        idle()
        assertEquals(SettingsRoute.INSTANCE, viewModel.scanState.value)
        // Home is both the SSID in the status message and the network flagged in the scan, and
        // only it is marked selected. scanState ends at SettingsRoute.INSTANCE.
        assertEquals(listOf("Home"), viewModel.wifiNetworks.value.filter { it.isSelected }.map { it.ssid })
        assertFalse(viewModel.ethernetState.value.isConnected)
        // The console's cable is plugged in.
        console.say(NetworkStatusRemoteMessage(true, RemoteConnectionState.CONNECTED, RemoteConnectionState.DISCONNECTED))
        idle()
        // The status message's second argument is the Ethernet state, and the third is the Wi-Fi
        // state. CONNECTED in the second turns ethernetState on and the icon to the connected
        // Ethernet drawable.
        assertTrue(viewModel.ethernetState.value.isConnected)
        assertEquals(R.drawable.ic_ethernet_connected, viewModel.iconRes.value)
    }

    @Test
    fun consoleSettingsShowTheConsoleOnlineOnceItHasSignedTheUserIn() {
        console.prefs.getPreferences().edit().putBoolean("KEY_CONSOLE_WAS_CONNECTED", true).apply()
        // The console was seen before and deviceState is true, but there is no sign-in yet, so the
        // status text is the searching label.
        service.deviceState.value = true
        val viewModel = SettingsViewModel(
            context, navigation, service,
            ConsoleStatusChecker(console.prefs, console.client, ConsoleOnLan.allocate(app.profile5.UserProfileRepository::class.java)),
            console.flags, ConsoleOnLan.allocate(app.injection2.ProfileStateHolder::class.java)
        )
        idle()
        assertEquals(context.getString(R.string.label_searching), viewModel.statusText.value)

        service.authenticatedState.value = true
        idle()
        assertEquals(context.getString(R.string.label_console_online), viewModel.statusText.value)
    }

    @Test
    fun consoleSettingsOfferTheConsolesUpdateStartItAndRestartTheConsole() {
        console.prefs.getPreferences().edit().putBoolean("KEY_CONSOLE_WAS_CONNECTED", true).apply()
        service.authenticatedState.value = true
        service.deviceState.value = true
        // The console's version check found an update.
        console.say(OtaStatusRemoteResponse(isAvailable = true, version = "2.2", operation = Operation.VERSION_CHECK, status = Status.COMPLETE))
        val viewModel = SettingsViewModel(
            context, navigation, service,
            ConsoleStatusChecker(console.prefs, console.client, ConsoleOnLan.allocate(app.profile5.UserProfileRepository::class.java)),
            console.flags, ConsoleOnLan.allocate(app.injection2.ProfileStateHolder::class.java)
        )
        idle()
        // Building the settings view model also asks the console for its OTA status.
        assertTrue(console.sent.any { it is OtaStatusRemoteRequest })
        assertEquals(context.getString(R.string.label_update_available), viewModel.statusText.value)
        assertEquals(context.getString(R.string.label_update_now), viewModel.retryLabel.value)

        // Action 0 starts the update: an update request is sent, the text shows the download in
        // progress, and the retry label becomes null.
        ConsoleSettingsAction(viewModel, 0).invoke()
        idle()
        assertTrue(console.sent.any { it is SystemOtaUpdateRemoteRequest })
        assertEquals(context.getString(R.string.label_download_in_progress), viewModel.statusText.value)
        assertEquals(null, viewModel.retryLabel.value)

        // Action 2 sends a reboot request, and the status text falls back to searching.
        ConsoleSettingsAction(viewModel, 2).invoke()
        idle()
        assertTrue(console.sent.any { it is SystemOtaRebootRemoteRequest })
        assertEquals(context.getString(R.string.label_searching), viewModel.statusText.value)
    }
}

/** A console whose pairing starts (createBond answers true) but makes no bond, as when the user turns it down. */
@Implements(BluetoothDevice::class)
class PairingStartedOnly : ShadowBluetoothDevice() {
    /**
     * Returning true without setting the shadow's bond state leaves the device unbonded, which is
     * the case the bonded-switch test checks.
     */
    @Implementation
    override fun createBond() = true
}
