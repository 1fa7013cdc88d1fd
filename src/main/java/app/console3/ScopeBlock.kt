package app.console3

import app.flags.FeatureFlag
import app.heartrate2.HrmState
import app.remote3.RemoteClientDevice
import app.util2.isEligibleForUpgrade
import com.cynenix.remote.common.message.request.NetworkStatusRemoteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import paywall.createPaywallStatus

// Coroutine bodies launched for ConsoleService; the stage selects which one runs.
internal class ScopeBlock(val vm: ConsoleService, val unused: Any?, val stage: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the body picked by stage; the scope passed in is not handed to run().
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Stage 0 chooses between the paywall and the annual upgrade, stages 1 to 3 keep
        // collecting flows for as long as those flows emit, stage 4 authenticates, and any other
        // stage waits and then may request network status.
        when (stage) {
            0 -> {
                val navMgr = vm.navigationManager
                val currentState = vm.errorState
                val subRepository = vm.subscriptionRepository
                val fm = vm.featureManager
                val storage = vm.storage
                // When no subscription is loaded yet, an update is requested with the console
                // serial, and the flow is read again on the next line.
                if (subRepository.subscriptionFlow.value == null) {
                    subRepository.updateEmail(currentState.value?.serialNumber, true)
                }
                val status = createPaywallStatus(fm, subRepository.subscriptionFlow.value)
                if (status.shouldShow) {
                    val shouldShowPaywall = fm.getBooleanFeature(FeatureFlag.CompanionPaywall)
                    if (shouldShowPaywall) {
                        val paywalledSerialNumbers =
                            storage.getPreferences()
                                .getStringSet("KEY_PAYWALLED_CONSOLES_DURING_SETUP", emptySet())
                        // Comparing with false means a null set yields null and shows nothing, and
                        // a set that already holds this serial skips the paywall too.
                        if (paywalledSerialNumbers?.contains(currentState.value?.serialNumber) == false) {
                            // On a Wi-Fi or Ethernet route the paywall is not shown now: a delayed
                            // flag is stored and the coroutine returns, which also skips the
                            // annual upgrade check below.
                            if (vm.isWifiOrEthernetRoute()) {
                                storage.getPreferences().edit().putBoolean("KEY_PAYWAL_DELAYED", true).apply()
                                return
                            } else {
                                // After opening the paywall, the annual upgrade is marked as
                                // presented and no longer pending, and the return ensures the
                                // paywall and the upgrade never both open in one run.
                                navMgr.navigate("/paywall?{isGen2Mode}")
                                storage.getPreferences().edit().putBoolean("KEY_SHOULD_PRESENT_ANNUAL_UPGRADE", false).apply()
                                storage.getPreferences().edit().putBoolean("KEY_WAS_ANNUAL_UPGRADE_PRESENTED", true).apply()
                                storage.getPreferences().edit().putBoolean("KEY_SHOULD_PRESENT_ANNUAL_UPGRADE", false).apply()
                                return
                            }
                        }
                    }
                }
                val annualUpgradeUserProfile = vm.userRepository.profileState.value
                // All three must hold: a loaded profile that passes isEligibleForUpgrade and both
                // feature flags on; a null profile makes the result false.
                val isEligibleForUpgrade =
                    annualUpgradeUserProfile?.let {
                        isEligibleForUpgrade(it)
                    } == true &&
                        fm.getBooleanFeature(FeatureFlag.AnnualUpgrade) &&
                        fm.getBooleanFeature(FeatureFlag.Gen2AnnualUpgrade)
                if (isEligibleForUpgrade) {
                    // As with the paywall, a Wi-Fi or Ethernet route defers the upgrade by storing
                    // a flag instead of showing it.
                    if (vm.isWifiOrEthernetRoute()) {
                        storage.getPreferences().edit().putBoolean("KEY_ANNUAL_UPGRADE_DELAYED", true).apply()
                        return
                    }
                    vm.gen2Util.openAnnualUpgrade()
                    // Waits 1.5 seconds after openAnnualUpgrade before navigating and recording
                    // that the upgrade was presented.
                    delay(1_500)
                    navMgr.navigate("/annualUpgrade")
                    storage.getPreferences().edit().putBoolean("KEY_WAS_ANNUAL_UPGRADE_PRESENTED", true).apply()
                    storage.getPreferences().edit().putBoolean("KEY_SHOULD_PRESENT_ANNUAL_UPGRADE", false).apply()
                }
            }
            1 ->
                vm.remoteClient.deviceState.collect(FlowCollector {
                        state: RemoteClientDevice,
                        ->
                    ConsoleStateCollector(vm, 0).handleDevice(state)
                    vm.connectionFlow.tryEmit(state.isConnected)
                })
            2 ->
                vm.hrmManager.state.map { it is HrmState.Connected }.collect(FlowCollector {
                        connected ->
                    vm.blePeripheralManager.toggleAdvertising(!connected)
                })
            3 ->
                vm.hrmManager.heartRate.collect(FlowCollector {
                        data ->
                    vm.blePeripheralManager.broadcastSensorData(data)
                })
            4 -> {
                val connected = vm.authenticate()
                // A successful authentication sets CONNECTED; a failed one resets the notification
                // to NONE.
                vm.updateNotificationState(if (connected) NotificationState.CONNECTED else NotificationState.NONE)
            }
            else -> {
                delay(3_000)
                // After 3 seconds the request is sent unless deviceState is exactly true, so both
                // false and null send it.
                if (vm.deviceState.value != true) {
                    vm.sendMessage(NetworkStatusRemoteRequest())
                }
            }
        }
    }
}
