package app.commands

import app.remote3.RemoteChannel
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the commands that a remote command handler sends go out: the channel open on its transport,
 * observable; null while none is.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class CommandSource(channel: RemoteChannel? = null) : MutableStateFlow<RemoteChannel?> by MutableStateFlow(channel)
