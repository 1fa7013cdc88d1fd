/*
 * Acts as one link in a chain of request handlers, and kind decides what it does. Kind 0 hands the
 * request to the RequestExecutor held by a PanelState target and returns that result. Any other
 * kind treats target as a list of extra headers, rebuilds the request with them, and passes it to
 * the next interceptor in the chain.
 */
package app.coroutine2

import app.adapters.ExecutionContext
import app.http.HttpRequest
import app.json.JsonBuilder
import app.panels.PanelState
import app.queue.HttpMethod
import app.queue.PlaybackSource
import app.state.RequestScope

class ChainedInterceptor(
    private val kind: Int,
    private val target: Any
) {
    fun intercept(request: HttpRequest, chain: JsonBuilder, service: RequestScope): Any? {
        when (kind) {
            0 -> return (((target) as PanelState).executor as RequestExecutor).execute(request, service)
            else -> {
                val method = request.method as HttpMethod
                val url = request.url as String
                val list = ArrayList<Any?>()
                val body = request.body as PlaybackSource?
                val playbackSource = body?.let { it }
                val headers = request.headers as List<Any?>
                list.addAll(headers)
                val executionContext = request.executionContext as ExecutionContext
                // Extra headers are appended after the request's own ones
                list.addAll((target) as ArrayList<Any?>)
                // Method, URL, body and execution context are copied unchanged, so only the header
                // list differs from the incoming request.
                val newRequest = HttpRequest(method, url, list, playbackSource, executionContext)
                var index = chain.index
                val interceptors = chain.interceptors as ArrayList<Any>
                if (index < interceptors.size) {
                    // index++ reads the current slot before advancing, so index 2 calls
                    // interceptors[2] with a builder starting at 3.
                    return (interceptors[index++] as ChainedInterceptor).intercept(newRequest, JsonBuilder(index, interceptors), service)
                }
                // Reached when the chain runs out of interceptors before a kind-0 link ends it.
                throw IllegalStateException("Check failed.")
            }
        }
    }
}
