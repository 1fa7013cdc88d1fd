/*
 * Collects four console state streams: Bluetooth state, authenticated state, device state and OTA
 * update state. Each method suspends while its flow is collected. Each passes a
 * ConsoleStateCollector built from the same characteristics and a distinct integer from 0 to 3.
 */
package console

import ble.services.ConsoleCharacteristics

internal class ObserveStateJob(
    private val characteristics: ConsoleCharacteristics
) {
    suspend fun observeBluetoothState() {
        characteristics.bluetoothStateManager.bluetoothStateFlow().collect(ConsoleStateCollector(characteristics, 0))
    }

    suspend fun observeAuthenticatedState() {
        characteristics.consoleService.authenticatedState.collect(ConsoleStateCollector(characteristics, 1))
    }
    suspend fun observeDeviceState() {
        characteristics.consoleService.deviceState.collect(ConsoleStateCollector(characteristics, 2))
    }
    suspend fun observeOtaUpdateState() {
        characteristics.consoleService.otaUpdateState.collect(ConsoleStateCollector(characteristics, 3))
    }
}
