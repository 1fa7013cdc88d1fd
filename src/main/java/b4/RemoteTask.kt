/*
 * Adapts checkConnectionLost to Runnable, so anything that schedules Runnables can run the check.
 */
package b4

import app.nsd.RemoteClientNetworkConnection

/**
 * The connection-lost timer's tick for a console connection: closes it when pongs stopped coming.
 */
internal class RemoteTask(private val connection: RemoteClientNetworkConnection) : Runnable {
    override fun run() = connection.checkConnectionLost()
}
