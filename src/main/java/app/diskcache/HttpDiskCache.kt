/*
 * Stores HTTP responses in a disk LRU cache that is created on first use and keyed by a value
 * derived from the request URL. A write holds the cache lock only long enough to journal a DIRTY
 * line and claim an editor, then serializes the response into the editor's file outside the lock
 * and completes the edit. A read likewise opens a snapshot and journals a READ line under the
 * lock, then parses the snapshot's file afterwards. writeResponse and parseResponse share one
 * field order, so a change to one must be mirrored in the other.
 */
package app.diskcache

import aw.j0_2
import aw.q
import aw.w_2
import aw.x_2

import b30.e0_2
import b30.g0_2
import b30.h0_2
import b30.s_2

import editor.Editor

import snapshot.Snapshot

class HttpDiskCache(private val fileSystem: s_2, directory: e0_2) : rv.b_2 {

    /**
     * The DiskLruCache is built only when b or c first reads lazyCache.value.
     */
    private val lazyCache = lazy {
        DiskLruCache(fileSystem, directory, w00.d_2.s)
    }

    override suspend fun a(url: j0_2): Set<rv.c_2> {
        val data = c(url, emptyMap())
        return if (data != null) setOf(data) else emptySet()
    }

    override fun b(url: j0_2, data: rv.c_2) {
        val cache = lazyCache.value
        val key = cp.e_2.k(url.v).c("MD5").e()
        val editor: Editor? = synchronized(cache) {
            check(!cache.closed) { "cache is closed" }
            DiskLruCache.validateKey(key)
            cache.initialize()
            var entry = cache.lruEntries.map[key]
            // An entry that is being edited or has open snapshots cannot be edited
            if (entry?.currentEditor != null || (entry != null && entry.successCount != 0)) {
                return@synchronized null
            }
            // When journal errors or a failed trim are recorded, a cleanup is started and this
            // write is skipped.
            if (cache.hasJournalErrors || cache.mostRecentTrimFailed) {
                cache.launchCleanup()
                return@synchronized null
            }
            // Journal the pending edit before handing out the editor
            val writer = cache.journalWriter!!
            // The journal line is DIRTY, an ASCII space (32), the key and a newline (10), flushed
            // before any editor exists.
            writer.T("DIRTY")
            writer.writeByte(32)
            writer.T(key)
            writer.writeByte(10)
            writer.flush()
            // By this point the DIRTY line is already in the journal even though no editor is
            // returned.
            if (cache.mostRecentRebuildFailed) {
                return@synchronized null
            }
            if (entry == null) {
                entry = CacheEntry(cache, key)
                cache.lruEntries.put(key, entry)
            }
            val newEditor = Editor(cache, entry)
            entry.currentEditor = newEditor
            newEditor
        }
        if (editor != null) {
            // use closes the sink before complete(true); any failure while writing or completing
            // leads to complete(false), and errors from that are dropped, so write failures never
            // reach the caller.
            try {
                b30.b_2.b(fileSystem.P(editor.file())).use { sink ->
                    writeResponse(sink, data)
                }
                editor.complete(true)
            } catch (e: Exception) {
                try {
                    editor.complete(false)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    override fun c(url: j0_2, varyKeys: Map<String, String>): rv.c_2? {
        val cache = lazyCache.value
        val key = cp.e_2.k(url.v).c("MD5").e()
        val snapshot: Snapshot = synchronized(cache) {
            check(!cache.closed) { "cache is closed" }
            DiskLruCache.validateKey(key)
            cache.initialize()
            // newSnapshot yields null when the entry is unreadable, being edited or missing a
            // clean file, and the elvis after the block then makes c return null.
            val opened = cache.lruEntries.map[key]?.newSnapshot() ?: return@synchronized null
            cache.operationsSinceRewrite++
            val writer = cache.journalWriter!!
            writer.T("READ")
            writer.writeByte(32)
            writer.T(key)
            writer.writeByte(10)
            // Each successful open counts one operation; when the count reaches 2000, for example
            // going from 1999 to 2000, a cleanup is launched.
            if (cache.operationsSinceRewrite >= 2000) {
                cache.launchCleanup()
            }
            opened
        } ?: return null
        // The snapshot is closed after parsing, and any parse failure, such as a truncated file,
        // gives null instead of an exception.
        return snapshot.use {
            try {
                b30.b_2.c(fileSystem.Y(it.file())).use { source ->
                    parseResponse(source)
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    companion object {
        private fun parseResponse(source: h0_2): rv.c_2 {
            // Format to match what's being written in [writeResponse]
            val url = source.x()!!
            val statusCode = x_2(source.readInt(), source.x()!!)
            val version = source.x()!!.let {
                // "HTTP/1.1" splits into HTTP, 1 and 1; a value like "HTTP/2" gives two parts and
                // throws, which c turns into null.
                val strings = it.split("/", ".")
                if (strings.size != 3) {
                    throw IllegalStateException("Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: $it")
                } else {
                    val protocol = strings[0]
                    val major = strings[1].toInt()
                    val minor = strings[2].toInt()
                    when {
                        protocol == "HTTP" && major == 1 && minor == 0 -> w_2.f
                        protocol == "HTTP" && major == 1 && minor == 1 -> w_2.e
                        protocol == "HTTP" && major == 2 && minor == 0 -> w_2.d
                        else -> w_2(protocol, major, minor)
                    }
                }
            }
            val headerSize = source.readInt()
            val headers = q(3)
            repeat(headerSize) {
                headers.N0(source.x()!!, source.x()!!)
            }
            val requestTime = kw.a_2.a(source.readLong())
            val responseTime = kw.a_2.a(source.readLong())
            val expires = kw.a_2.a(source.readLong())
            val varyKeysSize = source.readInt()
            val varyKeys = buildMap<String, String> {
                repeat(varyKeysSize) {
                    put(source.x()!!, source.x()!!)
                }
            }
            // The body is stored as its length followed by exactly that many bytes, which
            // readFully requires.
            val responseBody = ByteArray(source.readInt())
            source.readFully(responseBody)
            return rv.c_2(
                k20.b_2.z(url),
                statusCode,
                requestTime,
                responseTime,
                version,
                expires,
                headers.f1(),
                varyKeys,
                responseBody,
            )
        }

        private fun writeResponse(sink: g0_2, data: rv.c_2) {
            // Request
            sink.T("${data.a}\n")
            // Response
            sink.writeInt(data.b.q_2)
            sink.T("${data.b.r}\n")
            sink.T("${data.e}\n")
            // Headers
            // Stored as the number of key/value pairs, followed by one key line
            // and one value line for each pair
            val headers = data.g.d().flatMap { entry -> entry.value.map { entry.key to it } }
            sink.writeInt(headers.size)
            headers.map {
                val key = it.first
                val value = it.second
                sink.T("$key\n")
                sink.T("$value\n")
            }
            // These three longs are read back in this order by parseResponse as request time,
            // response time and expiry.
            sink.g(data.c.y)
            sink.g(data.d.y)
            sink.g(data.f.y)
            // Key/value map
            val mapSize = data.h.size
            sink.writeInt(mapSize)
            data.h.map {
                val key = it.key
                val value = it.value
                sink.T("$key\n")
                sink.T("$value\n")
            }
            // Body
            val bodySize = data.i.size
            sink.writeInt(bodySize)
            sink.write(data.i)
        }
    }
}
