package app.remote3

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import remote.RemoteType
import remote.message.BaseRequestMessage

/**
 * Subclasses provide the transport; status starts out holding the initial value given to the state
 * flow.
 */
abstract class RemoteCommandHandler {

    val status = MutableStateFlow(emptySet<Any>())
    var active = false

    /** The channel open on this transport, null while none is. */
    abstract fun connectionState(): MutableStateFlow<RemoteChannel?>

    abstract fun events(): MutableSharedFlow<DeviceMessage>

    abstract fun type(): RemoteType

    abstract fun start()

    abstract suspend fun send(message: BaseRequestMessage): Boolean

    abstract fun stop()
}
