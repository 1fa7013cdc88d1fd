/*
 * Holds one of four unrelated roles, chosen by the constructor and recorded in variant, and reuses
 * the same untyped fields for each. As an HTTP/1.1 exchange codec it writes the request line and
 * headers, hands out a request body sink, parses the status line and headers, and then hands out a
 * response body source. Along the way state moves from 0 to 5, and each step checks for the state
 * it expects. As a device-requirements watcher, start registers broadcast and network watchers,
 * and checkRequirements reports changes in the unmet set to the adapter's listener. It also acts
 * as a property builder for InstallationEntry and as a badge-metadata holder printed by toString.
 */
package net.jalvovia.codec

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler

import app.config2.ConnectionState
import app.runtime.Constants
import app.transport.DispatchAdapter

import exchange.HeaderRules
import exchange.MessageCodec

import headers.HeaderReader

import http.HeaderList
import http.HttpClient
import http.HttpRequest
import http.HttpResponse
import http.Protocol
import http.ResponseBuilder
import http.Url

import http1.ChunkedSink
import http1.ChunkedSource
import http1.FixedLengthSource
import http1.UnknownLengthSource

import httputil.HttpUtil

import installations.InstallationEntry

import io.LengthSink
import io.LineSource
import io.Sink
import io.SinkBuffer
import io.Source
import io.SourceBuffer
import io.TextSink

import java.io.EOFException
import java.io.IOException
import java.net.Proxy
import java.net.Socket

import metadata.MetadataVersion
import parsing.TextParsing
import receivers.MultiReceiver
import requirements.DefaultNetworkCallback
import requirements.DeviceRequirements
import scheduler.RequirementsListener
import status.ParsedStatus
import unnamed.HeaderCollector

class Http1ExchangeCodec : MessageCodec {
    /**
     * Fixed by the constructor: 0 is badge metadata, 1 the InstallationEntry builder, 2 the
     * requirements watcher and 3 the HTTP/1.1 codec; it decides how the other fields are cast, and
     * only toString reads it.
     */
    val variant: Int
    var owner: Any? = null
    var connection: Any? = null
    var policy: Any? = null
    var sink: Any? = null
    var receiver: Any? = null
    var networkCallback: Any? = null
    /**
     * For the codec: 0 idle, 1 request headers written, 2 request body sink open, 3 after an
     * informational response, 4 final headers read, 5 response body source open. For the watcher
     * it is the last unmet-requirements value; for the builder it is the registration status,
     * where 0 counts as unset.
     */
    var state: Int = 0
    
    /**
     * Leaves every field empty, so buildInstallationEntry fails until state, policy and sink are
     * set.
     */
    constructor() {
        this.variant = 1
    }

    /**
     * Keeps the application context rather than the given one, and keeps in sink a Handler that
     * start later passes to registerReceiver.
     */
    constructor(context: Context, adapter: DispatchAdapter?, requirements: DeviceRequirements?) {
        this.variant = 2
        this.owner = context.applicationContext
        this.connection = adapter
        this.policy = requirements
        this.sink = Constants.createHandler(null)
    }
    
    /**
     * Stores badge metadata only; toString reads just owner and connection.
     */
    constructor(
        kind: BadgeType,
        version: MetadataVersion?,
        firstStrings: Array<String>?,
        secondStrings: Array<String>?,
        thirdStrings: Array<String>?,
        extraString: String?,
        extraInt: Int
    ) {
        this.variant = 0
        this.owner = kind
        this.connection = version
        this.policy = firstStrings
        this.sink = secondStrings
        this.receiver = thirdStrings
        this.networkCallback = extraString
        this.state = extraInt
    }

    /**
     * The HeaderReader reads from the same source that is kept in policy.
     */
    constructor(client: HttpClient?, connection: ConnectionState?, source: SourceBuffer, sink: SinkBuffer) {
        this.variant = 3
        this.owner = client
        this.connection = connection
        this.policy = source
        this.sink = sink
        this.receiver = HeaderReader(source)
    }

    /**
     * Needs state 4 from readResponseHeaders and moves to 5 on every path that returns, including
     * a response without a body, which gets a zero-length source. The checks run in order: no body
     * promised, then chunked Transfer-Encoding, then a known length, and otherwise the body is
     * read until the stream ends.
     */
    override fun openResponseBody(response: HttpResponse): Source {
        if (!HeaderRules.promisesBody(response)) {
            return this.newFixedLengthSource(0L)
        } else if ("chunked".equals(
                HttpResponse.headerValue("Transfer-Encoding", response), ignoreCase = true
                )
        ) {
            val url: Url = response.request.url
            val i: Int = this.state
            if (i == 4) {
                this.state = 5
                return ChunkedSource(this, url)
            } else {
                throw IllegalStateException(
                    "state: " + this.state
                )
            }
        } else {
            val contentLength: Long = HttpUtil.headersContentLength(response)
            // -1 marks an unknown length; any other value, 0 included, gives a fixed-length
            // source.
            if (contentLength != -1L) {
                return this.newFixedLengthSource(contentLength)
            } else {
                val i: Int = this.state
                if (i == 4) {
                    this.state = 5
                    (this.connection as ConnectionState).noNewExchanges()
                    return UnknownLengthSource(this)
                } else {
                    throw IllegalStateException(
                        "state: " + this.state
                    )
                }
            }
        }
    }

    override fun finishRequest() {
        (this.sink as TextSink).flush()
    }

    /**
     * Mirrors the choice in openResponseBody without touching state: 0 when no body is promised,
     * -1 for chunked, otherwise the header length, which may itself be -1.
     */
    override fun reportedContentLength(response: HttpResponse): Long {
        return if (!HeaderRules.promisesBody(response)) {
            0L
        } else if ("chunked".equals(
                HttpResponse.headerValue("Transfer-Encoding", response), ignoreCase = true
                )
        ) {
            -1L
        } else {
            HttpUtil.headersContentLength(response)
        }
    }

    /**
     * Closing the connection's socket, if there is one, makes a read or write blocked on it fail;
     * the codec state is left unchanged.
     */
    override fun cancel() {
        val connection: ConnectionState = this.connection as ConnectionState
        val socket: Socket? = connection.socket
        if (socket != null) {
            HttpUtil.closeQuietly(socket)
        }
    }

    /**
     * Accepted from states 1, 2 and 3, so headers can be read before, during or after the request
     * body, and again after an informational response. headerLimit is lowered by each line's
     * length, which bounds the status line and all headers together.
     */
    override fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        val reader: HeaderReader = this.receiver as HeaderReader
        val i: Int = this.state
        if (i != 1 && i != 2 && i != 3) {
            throw IllegalStateException(
                "state: " + this.state
            )
        }
        try {
            val statusLine: String = (reader.source as LineSource).readLineStrict(reader.headerLimit)
            reader.headerLimit -= statusLine.length.toLong()

            val parsed: ParsedStatus = TextParsing.parseStatusLine(statusLine)
            val code: Int = parsed.code
            val builder: ResponseBuilder = ResponseBuilder()

            builder.protocol = parsed.protocol as Protocol?
            builder.code = code
            builder.message = parsed.message as String?
            val headers: HeaderCollector = HeaderCollector(6, 0.toByte())

            while (true) {
                val headerLine: String = (reader.source as LineSource).readLineStrict(reader.headerLimit)
                reader.headerLimit -= headerLine.length.toLong()
                // An empty line ends the header block.
                if (headerLine.isEmpty()) {
                    break
                }
                headers.addLenient(headerLine)
            }

            builder.headers(headers.build())
            // With expectContinue, a 100 returns null and leaves state unchanged so the caller can
            // send the body. A 100 otherwise, or any code from 102 to 199, sets state 3 so another
            // header block is read; every other code, such as 101 or 200, sets 4.
            if (expectContinue && code == 100) {
                return null
            } else if (code == 100) {
                this.state = 3
                return builder
            } else if (102 <= code && code < 200) {
                this.state = 3
                return builder
            } else {
                this.state = 4
                return builder
            }
        } catch (eofException: EOFException) {
            val address: String =
                (this.connection as ConnectionState).route.address.url.redact()
            throw IOException("unexpected end of stream on ".plus(address), eofException)
        }
    }

    override fun connection(): ConnectionState {
        return this.connection as ConnectionState
    }

    override fun flushRequest() {
        (this.sink as TextSink).flush()
    }

    /**
     * For path /a and query x=1 the request line is "GET /a?x=1 HTTP/1.1". writeRequest then
     * requires state 0.
     */
    override fun writeRequestHeaders(request: HttpRequest) {
        val type: Proxy.Type = (this.connection as ConnectionState).route.proxy.type()
        val builder: StringBuilder = StringBuilder()
        builder.append(request.method)
        builder.append(' ')
        val url: Url = request.url
        // Plain HTTP through an HTTP proxy sends the full URL, otherwise only path and query.
        if (!url.isHttps && type == Proxy.Type.HTTP) {
            builder.append(url)
        } else {
            val path: String = url.encodedPath()
            val query: String? = url.encodedQuery()
            // A null query leaves the path without "?".
            builder.append(if (query != null) path + '?' + query else path)
        }
        val requestLine: String = builder.append(" HTTP/1.1").toString()

        this.writeRequest(request.headers, requestLine)
    }

    /**
     * Chunked Transfer-Encoding takes priority over contentLength; either sink needs state 1 and
     * moves it to 2. A body with neither chunked encoding nor a length other than -1 is refused.
     */
    override fun createRequestBody(request: HttpRequest, contentLength: Long): Sink {
        if ("chunked".equals(
                request.headers.get("Transfer-Encoding"),
                ignoreCase = true
            )
        ) {
            if (this.state == 1) {
                this.state = 2
                return ChunkedSink(this)
            } else {
                throw IllegalStateException(
                    "state: " + this.state
                )
            }
        } else {
            if (contentLength != -1L) {
                if (this.state == 1) {
                    this.state = 2
                    return LengthSink(this)
                } else {
                    throw IllegalStateException(
                        "state: " + this.state
                    )
                }
            } else {
                throw IllegalStateException("Cannot stream a request body without chunked encoding or a known content length!")
            }
        }
    }

    /**
     * Collects the name of every unset property before failing; for example, state 0 with a null
     * policy gives "Missing required properties: registrationStatus expiresInSecs". The entry
     * receives networkCallback, state, owner, connection, policy, sink and receiver in that order.
     */
    fun buildInstallationEntry(): InstallationEntry {
        var str: String = ""

        if (this.state == 0) {
            str = str + " registrationStatus"
        }

        if ((this.policy as Long?) == null) {
            str = str + " expiresInSecs"
        }

        if ((this.sink as Long?) == null) {
            str = str + " tokenCreationEpochInSecs"
        }

        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(str))
        } else {
            return InstallationEntry(
                this.networkCallback as String?,
                this.state,
                this.owner as String?,
                this.connection as String?,
                this.policy as Long,
                this.sink as Long,
                this.receiver as String?
            )
        }
    }

    /**
     * Recomputes the unmet set and notifies the adapter's listener only when it differs from the
     * stored value, so repeated calls with no change stay silent.
     */
    fun checkRequirements() {
        val requirements: DeviceRequirements = this.policy as DeviceRequirements

        val context: Context = this.owner as Context
        val notMet: Int = requirements.unmetRequirements(context)

        if (!(this.state == notMet)) {
            this.state = notMet

            ((this.connection as DispatchAdapter).listener as RequirementsListener)
                .onRequirementsStateChanged(this, notMet)
        }
    }

    /**
     * Shared by openResponseBody; needs state 4 and moves it to 5.
     */
    fun newFixedLengthSource(length: Long): FixedLengthSource {
        if (this.state == 4) {
            this.state = 5
            return FixedLengthSource(this, length)
        } else {
            throw IllegalStateException(
                "state: " + this.state
            )
        }
    }

    /**
     * Works only on a watcher built with the context constructor. Earlier watchers are released
     * first, so repeated calls never leave two registered. Returns the unmet set as measured now,
     * and stores it for checkRequirements to compare against.
     */
    fun start(): Int {
        val requirements: DeviceRequirements = this.policy as DeviceRequirements

        val context: Context = this.owner as Context
        this.releaseWatchers(context)
        this.state = requirements.unmetRequirements(context)

        val intentFilter: IntentFilter = IntentFilter()
        // Each flag bit selects a group of system events to watch.
        val flags: Int = requirements.requirements

        // From API 24 bit 1 uses a default-network callback, kept in networkCallback so it can be
        // released; older versions use the connectivity broadcast.
        if (flags and 1 != 0) {
            if (Constants.sdkInt >= 24) {
                val manager: ConnectivityManager =
                    context.getSystemService("connectivity") as ConnectivityManager
                val callback: DefaultNetworkCallback = DefaultNetworkCallback(this)

                this.networkCallback = callback

                manager.registerDefaultNetworkCallback(callback)
            } else {
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            }
        }

        if (flags and 8 != 0) {
            intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
            intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
        }

        // Bit 4 watches idle-mode changes from API 23 and screen on/off before that.
        if (flags and 4 != 0) {
            if (Constants.sdkInt >= 23) {
                intentFilter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED")
            } else {
                intentFilter.addAction("android.intent.action.SCREEN_ON")
                intentFilter.addAction("android.intent.action.SCREEN_OFF")
            }
        }

        if (flags and 16 != 0) {
            intentFilter.addAction("android.intent.action.DEVICE_STORAGE_LOW")
            intentFilter.addAction("android.intent.action.DEVICE_STORAGE_OK")
        }

        // A receiver is registered even when no flag added an action; the Handler in sink decides
        // which thread its callbacks run on.
        val broadcastReceiver: MultiReceiver = MultiReceiver(5, this)

        this.receiver = broadcastReceiver
        context.registerReceiver(broadcastReceiver, intentFilter, null, this.sink as Handler?)

        return this.state
    }

    /**
     * Unregisters and clears whichever watchers start registered, so a second call does nothing.
     */
    private fun releaseWatchers(context: Context) {
        val previousReceiver: MultiReceiver? = this.receiver as MultiReceiver?
        if (previousReceiver != null) {
            context.unregisterReceiver(previousReceiver)
            this.receiver = null
        }
        val previousCallback: DefaultNetworkCallback? = this.networkCallback as DefaultNetworkCallback?
        if (previousCallback != null) {
            (context.getSystemService("connectivity") as ConnectivityManager).unregisterNetworkCallback(previousCallback)
            this.networkCallback = null
        }
    }

    /**
     * Needs state 0 and moves it to 1. Writes the request line, then one "name: value" line per
     * header, each ending in "\r\n", then a blank "\r\n" line; nothing is flushed until
     * flushRequest or finishRequest.
     */
    fun writeRequest(headers: HeaderList, requestLine: String) {
        val out: TextSink = this.sink as TextSink
        if (this.state == 0) {
            out.writeUtf8(requestLine).writeUtf8("\r\n")

            var size: Int = headers.size()
            var index: Int = 0

            while (index < size) {
                out.writeUtf8(headers.name(index)).writeUtf8(": ").writeUtf8(headers.value(index)).writeUtf8("\r\n")
                index++
            }

            out.writeUtf8("\r\n")
            this.state = 1
        } else {
            throw IllegalStateException("state: " + this.state)
        }
    }

    /**
     * Only the badge variant has its own text; every other variant falls back to the default
     * string.
     */
    override fun toString(): String {
        return when (variant) {
            0 -> "${this.owner as BadgeType} version=${this.connection as MetadataVersion}"
            else -> super.toString()
        }
    }
}
