package app.nsd

import b4.RemoteTask
import com.bugsnag.android.o_2
import com.cynenix.remote.common.message.RemoteMessage
import app.util.AppHelpers
import app.remote3.ConnectionStatus
import app.remote3.RemoteChannel
import app.adapters2.ModuleHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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

/**
 * Drives one outgoing connection. run() connects, sends the handshake and then reads on the
 * calling thread until the stream ends. Status changes and decoded messages are passed to the two
 * listeners.
 */
internal class RemoteClientNetworkConnection(
    discoveryInfo: RemoteClientNetworkDiscoveryInfo,
    private val coroutineScope: CoroutineScope,
    private val statusListener: (newStatus: ConnectionStatus) -> Unit,
    private val messageListener: (RemoteMessage) -> Unit,
) : RemoteChannel,
    Runnable,
    k30.a_2 {
    private lateinit var output: OutputStream
    private var readerThread: Thread? = null
    private var keepAliveThread: Thread? = null
    private var job: Job? = null
    private lateinit var protocolDraft: q30.d_2

    private var connectionLostExecutor: ScheduledExecutorService? = null
    private var connectionLostTimer: ScheduledFuture<*>? = null
    /**
     * Delay and period of the repeating task started in onOpen: 60 s, that is 60_000_000_000 ns.
     * Any value above zero starts the timer.
     */
    private val connectionLostTimeoutNanos = TimeUnit.SECONDS.toNanos(60)
    private val lock = Any()
    private val log: n40.b_2 = n40.d_2.b(RemoteClientNetworkConnection::class.java)
    /**
     * Construction throws IllegalArgumentException when the discovery info has no URI.
     */
    private val uri: URI =
        discoveryInfo.uri ?: throw IllegalArgumentException()
    private val engine: k30.b_2 = k30.b_2(
        this,
        m30.a_2(Int.MAX_VALUE, Collections.emptyList(), Collections.singletonList(s30.b_2())),
    )

    private var socket: Socket? = null
    private var proxy = Proxy.NO_PROXY         // the proxy to use for this connection
    private val openedLatch = CountDownLatch(1)
    private val closedLatch = CountDownLatch(1)

    private var resolver: ModuleHolder? = ModuleHolder()

    /**
     * Should the socket use SO_REUSEADDR or not (defaults to false)
     */
    private var reuseAddress = false
    private val serializer: es.r_2 = AppHelpers.getConfig()
    private val networkLog = BreadcrumbLogger("RemoteClientNetworkConnection")
    private val name = discoveryInfo.hostPort

    override var status: ConnectionStatus = ConnectionStatus.UNKNOWN
        private set

    /**
     * Failures never propagate. Serialization or send errors are reported to the breadcrumb log
     * and turn into false.
     */
    override suspend fun send(message: RemoteMessage): Boolean {
        return try {
            val jsonMessage = serializer.d(message)
            engine.l(jsonMessage)
            networkLog.logMessage("Sent: $jsonMessage")
            true
        } catch (e: Throwable) {
            networkLog.reportException(e)
            false
        }
    }

    /**
     * Calling this twice does nothing the second time, because both fields are nulled.
     * cancel(false) lets a tick that is already running finish.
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
        // Does nothing until run() has created a reader thread.
        if (readerThread != null) {
            engine.a(1000)
        }
    }

    fun onError(ex: Exception) {
        // errors are not reported from here
    }

    fun onClosed(ws: k30.b_2, code: Int, reason: String, remote: Boolean) {
        // Order on close: stop the timer, interrupt the reader, publish DISCONNECTED, cancel the
        // keep-alive job, then release both latches.
        synchronized(lock) {
            if (connectionLostExecutor != null || connectionLostTimer != null) {
                log.j("Connection lost timer stopped")
                stopConnectionLostTimer()
            }
        }

        readerThread?.interrupt()

        status = ConnectionStatus.DISCONNECTED
        statusListener(status)

        networkLog.logMessage(
            "Connection closed by ${if (remote) "remote device" else "us"} Code: $code Reason: $reason",
        )

        job?.cancel(null)

        // openedLatch is released here too, so a caller waiting for the open does not block
        // forever when the connection closes before opening.
        openedLatch.countDown()
        closedLatch.countDown()
    }

    fun onWebsocketError(conn: k30.a_2, ex: Exception) {
        onError(ex)
    }

    fun onMessage(ws: k30.b_2, message: String) {
        networkLog.logMessage("received: $message")
        try {
            (serializer.b(message) as RemoteMessage?)?.let {
                networkLog.logMessage(toString())
                messageListener(it)
            }
        } catch (e: Throwable) {
            networkLog.reportException(e)
        }
    }

    fun onOpen(ws: k30.b_2, handshakeData: r30.c_2) {
        synchronized(lock) {
            if (connectionLostTimeoutNanos <= 0) {
                log.j("Connection lost timer deactivated")
            } else {

                log.j("Connection lost timer started")

                // Any earlier timer is stopped first, so a repeated open never leaves two
                // executors running.
                stopConnectionLostTimer()
                connectionLostExecutor =
                    Executors.newSingleThreadScheduledExecutor(t30.c_2())
                connectionLostTimer = connectionLostExecutor!!.scheduleAtFixedRate(
                    RemoteTask(this),
                    connectionLostTimeoutNanos,
                    connectionLostTimeoutNanos,
                    TimeUnit.NANOSECONDS,
                )
            }
        }

        handshakeData as r30.b_2
        status = ConnectionStatus.CONNECTED
        statusListener(status)

        // Cancels the keep-alive loop from an earlier open, so only one loop runs at a time.
        job?.cancel(null)

        job = coroutineScope.launch {
            keepAliveLoop()
        }

        openedLatch.countDown()
    }

    fun onWebsocketHandshakeSent(ws: k30.b_2, request: q30.c_2) {
    }

    fun onWebsocketPing(conn: k30.b_2) {
    }

    /**
     * Create a new socket if necessary
     *
     * @return true if a new socket was created
     * @throws IOException Socket creation failed
     */
    private fun createSocket2(): Boolean {
        // With a proxy, every call makes a fresh socket. Without one, an existing open socket is
        // reused and a closed one throws.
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

    @Throws(o30.e_2::class)
    private fun sendHandshake() {
        var path: String?
        var part1 = uri.rawPath
        path = uri.rawQuery
        // Path examples: raw path "/a" with query "x=1" gives "/a?x=1", and an empty path gives
        // "/".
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
        host += if (port != 80 && port != 443) ":$port" else ""
        val request = r30.a_2()
        if (path != null) {
            request.s = path
            request.Y0("Host", host)
            val listener = engine.s
            val draftConfig = engine.v
            request.Y0("Upgrade", "websocket")
            request.Y0("Connection", "Upgrade")
            // Sec-WebSocket-Key is built from 16 random bytes, as RFC 6455 requires.
            val key = ByteArray(16)
            draftConfig.l.nextBytes(key)
            var encodedKey: String? = null
            try {
                encodedKey = t30.a_2.b(key, 16)
            } catch (e: IOException) {
            }
            request.Y0("Sec-WebSocket-Key", encodedKey)
            request.Y0("Sec-WebSocket-Version", "13")
            val extensions = StringBuilder()
            for (extension in draftConfig.e as ArrayList<p30.a_2>) {
                // nothing is appended for the configured extensions
            }
            if (extensions.isNotEmpty()) {
                request.Y0("Sec-WebSocket-Extensions", extensions.toString())
            }
            val protocols = StringBuilder()
            for (protocol in draftConfig.h as ArrayList<s30.a_2>) {
                // nothing is appended for the configured protocols
            }
            if (protocols.isNotEmpty()) {
                request.Y0("Sec-WebSocket-Protocol", protocols.toString())
            }
            engine.y = request
            try {
                listener.onWebsocketHandshakeSent(engine, request)
            } catch (e: o30.c_2) {
                throw o30.e_2("Handshake data rejected by client.")
            } catch (e: RuntimeException) {
                engine.q.l("Exception in startHandshake", e)
                listener.onWebsocketError(engine, e)
                throw o30.e_2("rejected because of $e")
            }
            val sentRequest = engine.y
            val handshake = StringBuilder(100)
            if (sentRequest !is r30.a_2) {
                throw IllegalArgumentException("unknown role")
            }
            handshake.append("GET ")
            handshake.append(sentRequest.s)
            handshake.append(" HTTP/1.1")
            handshake.append("\r\n")
            // Header lines come out in the TreeMap's sorted key order, each ending in CRLF. One
            // extra CRLF then ends the request.
            for (field in Collections.unmodifiableSet((sentRequest.r as TreeMap<String, String>).keys)) {
                val value = sentRequest.T0(field)
                handshake.append(field)
                handshake.append(": ")
                handshake.append(value)
                handshake.append("\r\n")
            }
            val bytes = handshake.append("\r\n").toString().toByteArray(StandardCharsets.US_ASCII)
            val buffer = ByteBuffer.allocate(bytes.size)
            buffer.put(bytes)
            buffer.flip()
            engine.p(Collections.singletonList(buffer))
        } else {
            throw IllegalArgumentException("http resource descriptor must not be null")
        }
    }

    @Throws(IOException::class)
    private fun upgradeToSsl() {
        // Wraps the socket that is already connected. With autoClose set to true, closing the TLS
        // socket also closes the plain one.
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
            val newSocket = createSocket2()
            // false leaves Nagle's algorithm on, so small writes may be coalesced.
            socket!!.tcpNoDelay = false
            socket!!.reuseAddress = reuseAddress
            if (!socket!!.isConnected) {
                // The unresolved branch leaves host lookup to the proxy. Otherwise the host is
                // looked up here before connecting.
                val addr: InetSocketAddress = if (resolver == null) {
                    InetSocketAddress.createUnresolved(uri.host, getEffectivePort())
                } else {
                    InetSocketAddress(InetAddress.getByName(uri.host), getEffectivePort())
                }
                // A timeout of 0 means connect blocks with no time limit.
                socket!!.connect(addr, 0)
            }
            // TLS is added only when this call created the socket, so a reused socket is never
            // wrapped twice.
            if (newSocket && "wss" == uri.scheme) {
                upgradeToSsl()
            }
            if (socket is SSLSocket) {
                val sslSocket = socket as SSLSocket
                val sslp = sslSocket.sslParameters
                // "HTTPS" endpoint identification makes the TLS handshake check the certificate
                // against uri.host.
                sslp.endpointIdentificationAlgorithm = "HTTPS"
                sslSocket.sslParameters = sslp
            }
            input = socket!!.getInputStream()
            output = socket!!.getOutputStream()
            sendHandshake()
        } catch (cause0: Exception) {
            // Any setup failure returns before a reader thread is started.
            onError(cause0)
            engine.c(cause0.message, -1, false)
            return
        } catch (e: InternalError) {
            // a failed connect may surface as an InternalError wrapping the IOException
            if (e.cause !is InvocationTargetException || e.cause!!.cause !is IOException) {
                throw e
            }
            val cause = e.cause!!.cause as IOException?
            onError(cause!!)
            engine.c(cause.message, -1, false)
            return
        }
        // Any earlier reader thread is interrupted and joined first, so only one reader runs at a
        // time.
        readerThread?.let {
            it.interrupt()
            try {
                it.join()
            } catch (e: InterruptedException) {
                // ignore
            }
        }

        readerThread = Thread(o_2(this, this))
        readerThread!!.isDaemon = false
        readerThread!!.start()

        // 64 KiB buffer. Only the first read bytes of each fill are passed on.
        val buff = ByteArray(1024 * 64)
        try {
            while (engine.u != 3 && !engine.i()) {
                val read = input.read(buff)
                if (read == -1) {
                    break
                }

                engine.e(ByteBuffer.wrap(buff, 0, read))
            }
            engine.g()
        } catch (e: IOException) {
            // Only TLS errors reach onError. Other I/O errors just end the loop the same way end
            // of stream does.
            if (e is SSLException) {
                onError(e)
            }
            engine.g()
        } catch (e: RuntimeException) {
            onError(e)
            engine.c(e.message, 1006, false)
        }
    }

    override fun toString(): String {
        return "RemoteClientNetworkConnection(name='$name', status=$status)"
    }
}
