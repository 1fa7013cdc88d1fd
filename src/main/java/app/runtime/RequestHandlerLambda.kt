/*
 * Picks one suspend behaviour by variant: checks on run state, nullness, commands and terminal
 * events, verbose paging logging, wrapping an HTTP response so its body reports read progress, and
 * releasing an entry cache. Each branch casts value to the type it expects.
 */
package app.runtime

import android.os.Build
import android.util.Log
import attrkeys.AttributeKeys
import cache.EntryCache
import delegate.DelegatingCall
import event.TerminalEvent
import httpresponse.Response
import io.ktor.utils.io.ByteReadChannel
import message.HttpMessages
import observe.ObservableChannels
import progress.ProgressListener
import sharing.Command

class RequestHandlerLambda(
    private val variant: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> return value == RunState.ShutDown
            1 -> return value != null
            2 -> {
                // Logs only when the Paging tag allows level 2, which is verbose.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    val message = "Sent $value"
                    Log.v("Paging", message, null)
                }
                return Unit
            }
            3 -> {
                val response = value as Response
                val listener = response.call().request().attributes
                    .getOrNull(AttributeKeys.listenerKey) as ProgressListener?
                if (listener == null) {
                    // With no progress listener on the request, null is returned and the response
                    // is not wrapped.
                    return null
                }
                // Wrap the response so its content is read through an observed channel
                val channel: ByteReadChannel = ObservableChannels.observable(
                    response.content(),
                    response.context(),
                    HttpMessages.contentLength(response),
                    listener,
                )
                val call = response.call()
                val client = call.client
                val headers = call.response().headers()
                // The wrapped call keeps the original client, call and headers but serves the
                // observed channel as its body.
                return DelegatingCall(client, { channel }, call, headers).wrappedResponse()
            }
            4 -> return value != Command.START
            5 -> {
                val cache = value as EntryCache
                // The cache is released first, and then its entries are cleared.
                cache.release()
                cache.entries.clear()
                return Unit
            }
            else -> return value !is TerminalEvent
        }
    }
}
