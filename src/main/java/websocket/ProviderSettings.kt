/*
 * Opens a WebSocket connection and returns it as a string channel paired with the socket. connect
 * builds a request from the URL and header pairs and refuses a caller-supplied
 * Sec-WebSocket-Extensions header. Otherwise it derives an upgrade-only client from the lazily
 * created client, adds the handshake headers and starts the call. The listener is given the
 * CompletableDeferred and the channel, and connect suspends until that deferred completes.
 */
package websocket

import app.analytics2.Interpreter
import app.dispatch2.SwitchingCallback
import app.dispatch3.LambdaDispatcher
import app.holder.MultiRoleHolder
import app.http.HeaderFactory
import app.settings3.LazyProvider
import app.suspend.SourceBundle
import gr.e_2
import java.net.ProtocolException
import java.util.Collections
import java.util.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import l20.f0_2
import l20.g0_2
import l20.h0_2
import l20.r_2
import l20.s0_2
import o20.c_2
import p20.i_2
import videoplayer.ScreenFactory
import z20.g_2

class ProviderSettings {

    constructor() {
        this.client = lazy(ScreenFactory(11))
    }

    constructor(f0: f0_2) {
        this.client = lazy(LazyProvider(21, LazyProvider(18, f0)))
    }

    suspend fun connect(url: String, headers: List<Pair<String, String>>): SourceBundle {
        // An unlimited capacity means sends into this channel never suspend, so messages are
        // buffered until they are read.
        val channel = Channel<String>(Channel.UNLIMITED)
        val deferred = CompletableDeferred<Unit>()
        val requestBuilder = e_2(14)
        requestBuilder.Z(url)
        requestBuilder.P(HeaderFactory.fromPairs(headers))
        val request: h0_2 = requestBuilder.A()
        val httpClient = client.value as f0_2
        val listener = MultiRoleHolder(29, deferred, channel)
        val webSocket = g_2(c_2.i, request, listener, Random(), 0, httpClient.P)
        // This check sees only the caller's headers, because permessage-deflate is added later to
        // the upgrade request; the refusal is passed to the socket rather than thrown.
        if (request.c.a("Sec-WebSocket-Extensions") != null) {
            webSocket.c(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
        } else {
            val builder = httpClient.a()
            builder.e = SwitchingCallback(23, r_2.a)
            // Restrict the upgrade client to the WebSocket protocols, validated like any protocol list
            val protocols = g_2.w.toMutableList()
            // For example, HTTP_1_1 with SPDY_3 passes every check and ends as just HTTP_1_1,
            // while H2_PRIOR_KNOWLEDGE with HTTP_1_1 fails the second check.
            if (!protocols.contains(g0_2.H2_PRIOR_KNOWLEDGE) && !protocols.contains(g0_2.HTTP_1_1)) {
                throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
            }
            if (protocols.contains(g0_2.H2_PRIOR_KNOWLEDGE) && protocols.size > 1) {
                throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
            }
            if (protocols.contains(g0_2.HTTP_1_0)) {
                throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
            }
            if ((protocols as List<g0_2?>).contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            }
            protocols.remove(g0_2.SPDY_3)
            // builder.A is cleared only when the resulting list differs from the one already set.
            if (protocols != builder.s) {
                builder.A = null
            }
            builder.s = Collections.unmodifiableList(protocols)
            val webSocketClient = f0_2(builder)
            val upgradeBuilder = request.b()
            upgradeBuilder.O("Upgrade", "websocket")
            upgradeBuilder.O("Connection", "Upgrade")
            upgradeBuilder.O("Sec-WebSocket-Key", webSocket.f)
            upgradeBuilder.O("Sec-WebSocket-Version", "13")
            upgradeBuilder.O("Sec-WebSocket-Extensions", "permessage-deflate")
            val upgradeRequest = upgradeBuilder.A()
            val session = i_2(webSocketClient, upgradeRequest, true)
            webSocket.g = session
            session.d(Interpreter(webSocket, upgradeRequest))
        }
        // Both branches reach this await, so connect returns only after the deferred shared with
        // the listener completes.
        deferred.await()
        // If the deferred completes exceptionally, await throws and this close handler is never
        // registered.
        channel.invokeOnClose(LambdaDispatcher(25, webSocket))
        return SourceBundle(channel, webSocket)
    }

    /**
     * The two constructors supply different initializers, and connect casts the value to f0_2 on
     * first use.
     */
    val client: Lazy<s0_2>
}
