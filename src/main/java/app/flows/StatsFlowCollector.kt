package app.flows

import serial.Screen

/** Collects the Bluetooth state or one of the console service flows into the screen, chosen by the variant. */
internal class StatsFlowCollector(
    private val variant: Int,
    private val owner: Screen,
) {
    suspend fun run() {
        // Any variant other than 0 or 1 falls through to the error state, so an out-of-range value
        // never throws.
        when (variant) {
            0 -> owner.bluetoothStateManager.getBluetoothState()
                .collect(FlowSinkEmitter(0, owner))

            1 -> owner.consoleService.authenticatedState
                .collect(FlowSinkEmitter(1, owner))

            else -> owner.consoleService.errorState
                .collect(FlowSinkEmitter(2, owner))
        }
    }
}
