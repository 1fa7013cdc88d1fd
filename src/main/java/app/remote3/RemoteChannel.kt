package app.remote3

import com.cynenix.remote.common.message.RemoteMessage

/**
 * Close, query status or send a message; send suspends.
 */
interface RemoteChannel {

    fun close()

    val status: ConnectionStatus

    suspend fun send(message: RemoteMessage): Boolean
}
