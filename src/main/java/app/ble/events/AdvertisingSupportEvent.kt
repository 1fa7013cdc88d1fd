package app.ble.events

import app.bluetooth.BluetoothAdvertisementSpecs
import app.events.EdgeAdapter

/** The tracker scan started or stopped, with what the adapter supports for advertising. */
data class AdvertisingSupportEvent(val isAdvertising: Boolean, val specs: BluetoothAdvertisementSpecs) : EdgeAdapter
