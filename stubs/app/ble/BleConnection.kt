// Stand-in: a client device's Bluetooth LE (GATT) connection to the app's remote server. The radio
// and the client devices cannot be had here, so no such connection is ever made.
package app.ble

import app.remoteserver.RemoteHandler

abstract class BleConnection : RemoteHandler
