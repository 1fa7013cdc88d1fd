// Stand-in: the phone's own Bluetooth LE peripheral, which advertises and offers the heart rate that
// the phone measures to nearby devices. There is no radio here: it keeps whether it would
// advertise and the last value it would offer.
package app.console3

class BlePeripheralManager {
    var isAdvertising = false
        private set
    var sensorData: Any? = null
        private set

    fun toggleAdvertising(advertise: Boolean) {
        isAdvertising = advertise
    }

    fun broadcastSensorData(data: Any?) {
        sensorData = data
    }
}
