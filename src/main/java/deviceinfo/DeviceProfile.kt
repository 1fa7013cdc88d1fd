package deviceinfo

import android.bluetooth.BluetoothGattService

/**
 * Written new (the first commit holds no such class): the device information reader of ble/services/DeviceInfoService,
 * on the Device Information Service of a discovered GATT connection (null when the peer does not expose it).
 */
class DeviceProfile(val service: BluetoothGattService?)
