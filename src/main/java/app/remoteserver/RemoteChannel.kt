/*
 * Declares one transport of the remote server. It is started by a suspending call and stopped by a
 * plain one, and it reports events through three listener lists that callers add to.
 */
package app.remoteserver

/**
 * One transport of the remote server. Listeners get (connection, message), (connection, state) and
 * (server type, server state).
 */
interface RemoteChannel {
    val messageListeners: MutableList<(Any, Any) -> Unit>
    val connectionListeners: MutableList<(Any, Any) -> Unit>
    val stateListeners: MutableList<(Any, Any) -> Unit>

    suspend fun start()

    fun stop()
}
