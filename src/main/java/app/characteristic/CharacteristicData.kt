package app.characteristic

/** A Bluetooth LE characteristic's value (Nordic BLE's Data). */
typealias CharacteristicData = no.nordicsemi.android.ble.data.Data
