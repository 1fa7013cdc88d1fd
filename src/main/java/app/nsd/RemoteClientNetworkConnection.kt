/*
 * Runs one WebSocket client connection to a discovered remote over a plain socket, with the
 * library's WebSocketImpl as the protocol engine and this class as its listener. A caller runs
 * run() on its own thread: it connects, upgrades to TLS for wss, sends the opening handshake and
 * starts a writer thread that drains the engine's output queue. It then feeds bytes from the
 * socket to the engine until the engine closes. The engine callbacks report CONNECTED and
 * DISCONNECTED to statusListener and pass parsed messages to messageListener. On open they also
 * start a scheduled connection-lost check and a coroutine that pings every half period, and
 * lastPong decides when the link is closed as lost.
 */
package app.nsd

import b4.RemoteTask
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonAdapter
import app.remote3.ConnectionStatus
import app.remote3.RemoteChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.java_websocket.WebSocket
import org.java_websocket.WebSocketAdapter
import org.java_websocket.WebSocketImpl
import org.java_websocket.client.DnsResolver
import org.java_websocket.drafts.Draft
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.exceptions.InvalidHandshakeException
import org.java_websocket.framing.CloseFrame
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.Handshakedata
import org.java_websocket.handshake.HandshakeImpl1Client
import org.java_websocket.handshake.ServerHandshake
import org.java_websocket.protocols.IProtocol
import org.java_websocket.protocols.Protocol
import org.java_websocket.util.NamedThreadFactory
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.logging.BreadcrumbLogger
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Socket
import java.net.URI
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class RemoteClientNetworkConnection(
    discoveryInfo: RemoteClientNetworkDiscoveryInfo,
    private val serializer: JsonAdapter<RemoteMessage>,
    private val coroutineScope: CoroutineScope,
    private val statusListener: (newStatus: ConnectionStatus) -> Unit,
    private val messageListener: (RemoteMessage) -> Unit,
) : RemoteChannel,
    Runnable,
    WebSocketAdapter() {
    private lateinit var output: OutputStream
    private var readerThread: Thread? = null
    private var keepAliveThread: Thread? = null
    private var job: Job? = null
    private lateinit var protocolDraft: Draft

    private var connectionLostExecutor: ScheduledExecutorService? = null
    private var connectionLostTimer: ScheduledFuture<*>? = null
    /**
     * Sixty seconds in nanoseconds, which sets the period of the connection-lost timer, the ping
     * interval (half of it, 30 s) and the pong deadline (one and a half times it, 90 s). A value
     * of zero or less turns the timer off in onWebsocketOpen.
     */
    private val connectionLostTimeoutNanos = TimeUnit.SECONDS.toNanos(60)
    private val lock = Any()
    private val log: Logger = LoggerFactory.getLogger(RemoteClientNetworkConnection::class.java)
    private val uri: URI =
        discoveryInfo.uri ?: throw IllegalArgumentException()
    /**
     * The draft takes no extensions, a single protocol with an empty name, and Int.MAX_VALUE as
     * its frame size limit.
     */
    private val engine: WebSocketImpl = WebSocketImpl(
        this,
        Draft_6455(Collections.emptyList(), Collections.singletonList<IProtocol>(Protocol("")), Int.MAX_VALUE),
    )

    private var socket: Socket? = null
    private var proxy = Proxy.NO_PROXY         // the proxy to use for this connection
    /**
     * Both latches are counted down in onWebsocketClose, so anything waiting for the open also
     * wakes when the connection ends without ever opening.
     */
    private val openedLatch = CountDownLatch(1)
    private val closedLatch = CountDownLatch(1)

    private var resolver: DnsResolver? = DnsResolver { InetAddress.getByName(it.host) }

    /**
     * Should the socket use SO_REUSEADDR or not (defaults to false)
     */
    private var reuseAddress = false
    /** When the last pong arrived (System.nanoTime); the connection-lost check reads it. */
    @Volatile private var lastPong = System.nanoTime()
    private val networkLog = BreadcrumbLogger("RemoteClientNetworkConnection")
    private val name = discoveryInfo.hostPort

    /**
     * Written only by the engine's open and close callbacks; it stays UNKNOWN until the first of
     * them runs.
     */
    private var status: ConnectionStatus = ConnectionStatus.UNKNOWN
    override fun getStatus(): ConnectionStatus = status

    /**
     * Serializes with the Moshi adapter and queues a text frame on the engine. Any Throwable from
     * serializing or sending is reported to the breadcrumb log and returns false instead of
     * propagating.
     */
    override suspend fun send(message: RemoteMessage): Boolean {
        return try {
            val jsonMessage = serializer.toJson(message)
            engine.send(jsonMessage)
            networkLog.logMessage("Sent: $jsonMessage")
            true
        } catch (e: Throwable) {
            networkLog.reportException(e)
            false
        }
    }

    /**
     * Shuts the executor down first, then cancels the future without interrupting it. Both fields
     * end up null so a later open can start a fresh timer, and both callers hold lock.
     */
    private fun stopConnectionLostTimer() {
        if (connectionLostExecutor != null) {
            connectionLostExecutor!!.shutdownNow()
            connectionLostExecutor = null
        }

        if (connectionLostTimer != null) {
            connectionLostTimer!!.cancel(false)
            connectionLostTimer = null
        }
    }

    /**
     * Returns the addressed port for this WebSocket.
     *
     * @return The port number.
     */
    private fun getEffectivePort(): Int {
        val port: Int = uri.port
        val scheme: String? = uri.scheme
        if ("wss" == scheme) {
            if (port == -1) {
                return 443
            }
        } else {
            if ("ws" != scheme) {
                throw IllegalArgumentException("unknown scheme: $scheme")
            }
            if (port == -1) {
                return 80
            }
        }
        return port
    }

    override fun close() {
        // readerThread is set only after run has connected and sent the handshake, so a close
        // before that does nothing. Otherwise it starts a normal close with code 1000.
        if (readerThread != null) {
            engine.close(1000)
        }
    }

    fun onError(ex: Exception) {
        // errors are not reported from here
    }

    override fun onWebsocketClose(ws: WebSocket, code: Int, reason: String?, remote: Boolean) {
        // Stops the connection-lost timer under the same lock that onWebsocketOpen uses to start
        // it.
        synchronized(lock) {
            if (connectionLostExecutor != null || connectionLostTimer != null) {
                log.trace("Connection lost timer stopped")
                stopConnectionLostTimer()
            }
        }

        // Interrupting the writer ends writeLoop, which then closes the socket.
        readerThread?.interrupt()

        status = ConnectionStatus.DISCONNECTED
        statusListener(status)

        networkLog.logMessage(
            "Connection closed by ${if (remote) "remote device" else "us"} Code: $code Reason: $reason",
        )

        // Cancels the keep-alive coroutine so it stops pinging a closed engine.
        job?.cancel(null)

        openedLatch.countDown()
        closedLatch.countDown()
    }

    override fun onWebsocketError(conn: WebSocket, ex: Exception) {
        onError(ex)
    }

    override fun onWebsocketMessage(ws: WebSocket, message: String) {
        networkLog.logMessage("received: $message")
        try {
            // A null parse result is dropped. Exceptions from parsing or from the listener are
            // reported and do not reach the engine, and the log line records this connection's
            // toString rather than the message.
            serializer.fromJson(message)?.let {
                networkLog.logMessage(toString())
                messageListener(it)
            }
        } catch (e: Throwable) {
            networkLog.reportException(e)
        }
    }

    override fun onWebsocketOpen(ws: WebSocket, handshakeData: Handshakedata) {
        synchronized(lock) {
            if (connectionLostTimeoutNanos <= 0) {
                log.trace("Connection lost timer deactivated")
            } else {

                log.trace("Connection lost timer started")

                // Any earlier executor is shut down first, so a repeated open leaves one checker.
                // RemoteTask receives this connection and first runs after one full period, then
                // every period.
                stopConnectionLostTimer()
                connectionLostExecutor =
                    Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("connectionLostChecker"))
                connectionLostTimer = connectionLostExecutor!!.scheduleAtFixedRate(
                    RemoteTask(this),
                    connectionLostTimeoutNanos,
                    connectionLostTimeoutNanos,
                    TimeUnit.NANOSECONDS,
                )
            }
        }

        // Throws ClassCastException if the engine passes anything other than a server handshake.
        handshakeData as ServerHandshake
        status = ConnectionStatus.CONNECTED
        statusListener(status)

        // The previous keep-alive coroutine is cancelled before a new one is launched, so repeated
        // opens do not stack ping loops.
        job?.cancel(null)

        job = coroutineScope.launch {
            keepAliveLoop()
        }

        // Waiters on openedLatch are released only after status and the keep-alive are in place.
        openedLatch.countDown()
    }

    override fun onWebsocketHandshakeSentAsClient(ws: WebSocket, request: ClientHandshake) {
    }

    fun onWebsocketPing(conn: WebSocket) {
    }

    override fun onWebsocketPong(conn: WebSocket, f: Framedata) {
        lastPong = System.nanoTime()
    }

    override fun onWebsocketMessage(ws: WebSocket, bytes: ByteBuffer) {}

    override fun onWebsocketClosing(ws: WebSocket, code: Int, reason: String?, remote: Boolean) {}

    override fun onWebsocketCloseInitiated(ws: WebSocket, code: Int, reason: String?) {}

    override fun onWriteDemand(conn: WebSocket) {}

    override fun getLocalSocketAddress(conn: WebSocket) = socket?.localSocketAddress as InetSocketAddress?

    override fun getRemoteSocketAddress(conn: WebSocket) = socket?.remoteSocketAddress as InetSocketAddress?

    /** Pings the console while the connection is open. */
    private suspend fun keepAliveLoop() {
        while (true) {
            // Waits 30 000 ms (60 s / 2) between pings; the loop ends only when the coroutine is
            // cancelled.
            delay(TimeUnit.NANOSECONDS.toMillis(connectionLostTimeoutNanos) / 2)
            if (engine.isOpen) engine.sendPing()
        }
    }

    /** Closes a connection whose last pong is older than one and a half connection-lost periods. */
    internal fun checkConnectionLost() {
        // With the 60 s period the limit is 90 s. A pong at t=0 and a check at t=120 s give 120 >
        // 90, so the engine closes with ABNORMAL_CLOSE.
        if (System.nanoTime() - lastPong > connectionLostTimeoutNanos * 3 / 2) {
            engine.closeConnection(CloseFrame.ABNORMAL_CLOSE, "The connection was closed because the other endpoint did not respond with a pong in time.")
        }
    }

    /** Writes the frames the engine queues to the socket until the thread is interrupted. */
    private fun writeLoop() {
        try {
            // take() blocks until the engine queues a frame. An interrupt ends the loop quietly,
            // an IOException tells the engine the stream ended via eot, and the socket is closed
            // on every exit.
            while (!Thread.interrupted()) {
                val buffer = engine.outQueue.take()
                output.write(buffer.array(), 0, buffer.limit())
                output.flush()
            }
        } catch (e: InterruptedException) {
        } catch (e: IOException) {
            engine.eot()
        } finally {
            try {
                socket?.close()
            } catch (e: IOException) {
                // ignore
            }
        }
    }

    /**
     * Create a new socket if necessary
     *
     * @return true if a new socket was created
     * @throws IOException Socket creation failed
     */
    private fun createSocket2(): Boolean {
        // A proxy other than NO_PROXY always gets a fresh socket. Otherwise a missing socket is
        // created, an open existing one is reused and the method returns false, and a closed one
        // throws.
        if (proxy !== Proxy.NO_PROXY) {
            socket = Socket(proxy)
            return true
        } else if (socket == null) {
            socket = Socket(proxy)
            return true
        } else if (socket!!.isClosed) {
            throw IOException()
        }
        return false
    }

    @Throws(InvalidHandshakeException::class)
    private fun sendHandshake() {
        var path: String?
        var part1 = uri.rawPath
        path = uri.rawQuery
        if (part1 == null || part1.isEmpty()) {
            part1 = "/"
        }
        if (path != null) {
            path = "$part1?$path"
        } else {
            path = part1
        }
        val port = getEffectivePort()
        var host = uri.host
        // The Host header carries the port only when it is not 80 or 443, for example "h:8080".
        host += if (port != 80 && port != 443) ":$port" else ""
        val request = HandshakeImpl1Client()
        if (path != null) {
            request.resourceDescriptor = path
            request.put("Host", host)
            engine.startHandshake(request)
        } else {
            throw IllegalArgumentException("http resource descriptor must not be null")
        }
    }

    @Throws(IOException::class)
    private fun upgradeToSsl() {
        // Wraps the already connected plain socket in a TLS socket from the default factory. The
        // last argument makes closing the wrapper also close the underlying socket.
        socket =
            (SSLSocketFactory.getDefault() as SSLSocketFactory).createSocket(
                socket,
                uri.host, getEffectivePort(), true,
            )
    }

    override fun run() {

        val resolver = resolver
        val uri = uri
        val engine = engine
        val input: InputStream
        try {
            // The returned flag says whether the socket is new, and only a new socket is upgraded
            // to TLS for wss.
            val newSocket = createSocket2()
            socket!!.tcpNoDelay = false
            socket!!.reuseAddress = reuseAddress
            // Connects only if the socket is not connected yet; a timeout of 0 waits without
            // limit.
            if (!socket!!.isConnected) {
                val addr: InetSocketAddress = if (resolver == null) {
                    InetSocketAddress.createUnresolved(uri.host, getEffectivePort())
                } else {
                    InetSocketAddress(InetAddress.getByName(uri.host), getEffectivePort())
                }
                socket!!.connect(addr, 0)
            }
            if (newSocket && "wss" == uri.scheme) {
                upgradeToSsl()
            }
            if (socket is SSLSocket) {
                val sslSocket = socket as SSLSocket
                val sslp = sslSocket.sslParameters
                // The "HTTPS" identification algorithm makes the TLS handshake check the server
                // certificate against the host name.
                sslp.endpointIdentificationAlgorithm = "HTTPS"
                sslSocket.sslParameters = sslp
            }
            input = socket!!.getInputStream()
            output = socket!!.getOutputStream()
            sendHandshake()
        } catch (cause0: Exception) {
            onError(cause0)
            // Any setup failure is passed to onError and closes the engine with NEVER_CONNECTED.
            // run then returns before the writer thread starts.
            engine.closeConnection(CloseFrame.NEVER_CONNECTED, cause0.message, false)
            return
        } catch (e: InternalError) {
            // a failed connect may surface as an InternalError wrapping the IOException
            if (e.cause !is InvocationTargetException || e.cause!!.cause !is IOException) {
                throw e
            }
            val cause = e.cause!!.cause as IOException?
            onError(cause!!)
            engine.closeConnection(CloseFrame.NEVER_CONNECTED, cause.message, false)
            return
        }
        // A writer left over from an earlier run is interrupted and joined first, so only one
        // writer drains outQueue.
        readerThread?.let {
            it.interrupt()
            try {
                it.join()
            } catch (e: InterruptedException) {
                // ignore
            }
        }

        readerThread = Thread { writeLoop() }
        readerThread!!.isDaemon = false
        readerThread!!.start()

        // Reads in 64 KiB (65 536 byte) chunks, and each chunk is decoded from offset 0 with the
        // count actually read.
        val buff = ByteArray(1024 * 64)
        try {
            // The loop stops when the engine is closing or closed, or at end of stream (-1), and
            // the normal exit then signals eot.
            while (!engine.isClosed && !engine.isClosing) {
                val read = input.read(buff)
                if (read == -1) {
                    break
                }

                engine.decode(ByteBuffer.wrap(buff, 0, read))
            }
            engine.eot()
        } catch (e: IOException) {
            // Only TLS errors go to onError; other I/O failures end the stream through eot.
            // Runtime errors close the engine with ABNORMAL_CLOSE.
            if (e is SSLException) {
                onError(e)
            }
            engine.eot()
        } catch (e: RuntimeException) {
            onError(e)
            engine.closeConnection(CloseFrame.ABNORMAL_CLOSE, e.message, false)
        }
    }

    override fun toString(): String {
        return "RemoteClientNetworkConnection(name='$name', status=$status)"
    }
}
