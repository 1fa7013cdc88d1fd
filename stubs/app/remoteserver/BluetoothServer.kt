// Stand-in: the remote server's Bluetooth LE (GATT) transport. There is no radio here, so it never
// starts and reports itself stopped.
package app.remoteserver

import app.connectivity.ServerType
import java.util.concurrent.CopyOnWriteArrayList

class BluetoothServer : RemoteChannel {
    override val messageListeners: MutableList<(Any, Any) -> Unit> = CopyOnWriteArrayList()
    override val connectionListeners: MutableList<(Any, Any) -> Unit> = CopyOnWriteArrayList()
    override val stateListeners: MutableList<(Any, Any) -> Unit> = CopyOnWriteArrayList()

    override suspend fun start() {
        stateListeners.forEach { it(ServerType.BLE, ServerState.STOPPED) }
    }

    override fun stop() {}
}
