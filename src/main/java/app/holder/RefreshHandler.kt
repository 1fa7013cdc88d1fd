/*
 * A single class carries many unrelated behaviours, and the integer kind picks which one an
 * instance has. Each constructor sets kind and puts that behaviour's state into first and second.
 * Every method casts first or second to the type its own behaviour expects, so calling a method
 * that belongs to a different kind fails with a ClassCastException. The behaviours include a
 * serializer cache, a bitmap cache, a JSON response converter, callback relays for calls,
 * holder-info maps, an int-array position table with an entry list, a backup-file writer, image
 * option builders, a view bounds search, a shader cache and a bit-flag reader.
 */
package app.holder

import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import com.google.gson.TypeAdapter
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Hashtable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer

class RefreshHandler : n10.z0, n9.g_2, u6.p_2, r40.f_2, r40.g_2, l20.j, r40.l_2, ty.y_2, y.f0_2 {
    // Selects which behaviour this instance carries; first and second hold its state.
    @JvmField
    val kind: Int

    /**
     * Its type depends on the constructor, and methods cast it without checking, so a mismatch
     * only shows up as a cast failure at call time.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Stores both values as given; nothing checks that they have the types that the methods for
     * this kind later cast them to.
     */
    constructor(
        kind: Int,
        first: Any?,
        second: Any?
    ) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves first and second null. removeRange, collapseRange and reset accept a null first, and
     * ensureCapacity creates the array on demand.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") b: Boolean) {
        this.kind = kind
    }

    /**
     * The callback goes in first and the call in second, which is the layout that onResponse,
     * onFailure, c and g read back.
     */
    constructor(call: r40.d_2, callback: r40.g_2, kind: Int) {
        this.kind = kind
        this.second = call
        this.first = callback
    }

    constructor(@Suppress("UNUSED_PARAMETER") loader: e9.g_2, callbacks: u9.j) {
        // sanitizeOptions reads first as the monitor and reads second through its b() method;
        // createOptions reads second through its a(size) method.
        this.kind = 10
        this.first = callbacks
        val sdk = Build.VERSION.SDK_INT
        // When u9.a_2.a is set, second is b6.t1_2(false, 3); on SDK 26 and 27 it is u9.i_2(); on
        // any other SDK, such as 28, it is b6.t1_2(true, 3).
        this.second = if (u9.a_2.a) {
            b6.t1_2(false, 3)
        } else if (sdk != 26 && sdk != 27) {
            b6.t1_2(true, 3)
        } else {
            u9.i_2()
        }
    }

    constructor(device: pr.c_2, scope: bw.a_2) {
        // launchRequest reads second as the scope in which it launches its work.
        this.kind = 11
        this.first = gr.c_2(pn.t_2(1, device))
        this.second = p00.d0_2.c(scope.r)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                // The version starts at Int.MIN_VALUE, so the first bumpVersion publishes version
                // Int.MIN_VALUE + 1.
                val flow = MutableStateFlow<Pair<Int, Any?>>(Pair(Int.MIN_VALUE, null))
                first = flow
                second = im.f_2(flow, 1)
            }

            9 -> {
                first = e1.e_2(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }

            // getOrCreateShader picks one of these two caches through its useFirst argument.
            18 -> {
                first = tt.w_2()
                second = tt.w_2()
            }

            21 -> {
                // clearAll empties only first, so second keeps its entries.
                first = SparseIntArray()
                second = SparseIntArray()
            }

            24 -> {
                // setPostInfo, clearVisibleFlag and popTransientInfo use the first map;
                // removeViewHolder uses both.
                first = r.r0_2(0)
                second = r.q(null)
            }

            else -> {
                // Any kind not listed above gets only this 16-slot e1.e_2, and second stays null.
                first = e1.e_2(arrayOfNulls<o2.h0_2>(16))
            }
        }
    }

    constructor(node: o2.h0_2, policy: m2.o0_2) {
        this.kind = 3
        this.first = node
        // getFragmentState later reads the value field of second as the stored policy.
        this.second = c1.b_2.u(policy)
    }

    constructor(flags: KProperty1<Any?, Int>, flag: a7.c_2) {
        this.kind = 13
        this.first = flags
        this.second = flag
        // The fields are already assigned before this check. A flag with b other than 1 or c other
        // than 1 throws IllegalArgumentException.
        require(flag.b == 1 && flag.c == 1) {
            "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but $flag was passed"
        }
    }

    constructor(solver: s3.d_2) {
        this.kind = 19
        // first stays null, and toString handles that by printing "[ ] null".
        this.second = solver
    }

    constructor(file: File) {
        this.kind = 28
        this.first = file
        // The backup sits beside the file, so "dir/data" pairs with "dir/data.bak". openForWrite
        // moves the file to this backup before writing.
        this.second = File(file.path + ".bak")
    }

    constructor(maxSize: Int, weakCache: bz.e_2) {
        this.kind = 2
        this.first = weakCache
        // e, m and p all reach the cache through second; m hands oversized entries to the bz.e_2
        // held in first.
        this.second = n9.e_2(maxSize, this)
    }

    constructor(states: Map<*, *>) {
        this.kind = 26
        this.first = states
        this.second = yz.l_2("Java nullability annotation states").c(bz.b_2(20, this))
    }

    constructor(callback: s8.e0_2) {
        this.kind = 23
        this.first = callback
        val boundFlags = s8.e1_2()
        boundFlags.a = 0
        // Each bounds check overwrites a, so its starting value matters only before the first
        // call. The same object is reused by every call and keeps the last call's bounds.
        this.second = boundFlags
    }

    constructor(producer: (KClass<Any>, List<KType>) -> KSerializer<Any?>?) {
        this.kind = 0
        this.first = producer
        // Q keys this map by the Java class of the requested KClass.
        this.second = ConcurrentHashMap<Class<*>, n10.y0>()
    }

    constructor(delegate: o8.g0_2, retryEventBus: RefreshHandler) {
        this.kind = 8
        this.second = delegate
        this.first = retryEventBus
    }

    constructor(state: u0.p_2) {
        this.kind = 27
        this.second = state
        // f reads second as the state and passes it the priority and the block.
        this.first = u0.o_2(0, state)
    }

    constructor(name: String) {
        this.kind = 12
        this.first = name
        this.second = ArrayList<Any?>(0)
        // Walks every registered entry; nothing is collected.
        for (entry in ry.j.a() as Iterable<ry.k>) {
        }
    }

    override fun toString(): String {
        // Kinds other than 12 and 19 use the default Any.toString.
        when (kind) {
            12 -> {
                return first as String
            }

            19 -> {
                var states = "[ "

                if ((first as s3.f_2?) != null) {
                    // The range is inclusive, so nine values are printed; for x = 1..9 the text is
                    // "[ 1 2 3 4 5 6 7 8 9 ] " followed by first.
                    for (i in 0..8) {
                        states = "$states${(first as s3.f_2).x[i]} "
                    }
                }

                return "$states] ${first as s3.f_2?}"
            }

            else -> {
                return super.toString()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun Q(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        val cache = second as ConcurrentHashMap<Class<*>, n10.y0>
        val entry = cache.getOrPut(key.java) { n10.y0() }
        val wrappedTypes = types.map { n10.k0_2(it) }
        val serializers = entry.a as ConcurrentHashMap<List<n10.k0_2>, Result<KSerializer<Any?>?>>
        return serializers.getOrPut(wrappedTypes) {
            runCatching {
                (first as (KClass<Any>, List<KType>) -> KSerializer<Any?>?).invoke(key, types)
            }
        }
    }

    override fun a(): Type {
        return first as Type
    }

    /**
     * The reader is cached on body.q, so a body that already has one reuses it. Otherwise a reader
     * is built with the body's charset, falling back to UTF-8, and stored back on the body.
     */
    override fun b(value: Any?): Any? {
        val body = value as l20.p0_2
        val gson = first as com.google.gson.i_2
        var reader = body.q
        if (reader == null) {
            val source = body.h()
            val charset = body.g()?.a(Charsets.UTF_8) ?: Charsets.UTF_8
            reader = l20.n0_2(source, charset)
            body.q = reader
        }
        val jsonReader = tq.b_2(reader)
        jsonReader.r = gson.g
        try {
            val result = (second as TypeAdapter<*>).read(jsonReader)
            // Any content left after the value makes this throw, so a trailing fragment fails the
            // read. The finally block closes the body on both success and failure.
            if (jsonReader.i0() != 10) {
                throw com.google.gson.o_2("JSON document was not fully consumed.")
            }
            return result
        } finally {
            body.close()
        }
    }

    override fun c(call: p20.i_2, response: l20.m0_2) {
        val callback = first as r40.g_2
        val retrofitCall = second as r40.x_2
        val parsed: r40.n0_2
        try {
            // If parsing throws, only onFailure runs and the early return skips onResponse. An
            // exception thrown by either callback is printed and not passed back to the caller.
            parsed = retrofitCall.c(response)
        } catch (e: Throwable) {
            r40.v0.r(e)
            try {
                callback.onFailure(retrofitCall, e)
            } catch (t: Throwable) {
                r40.v0.r(t)
                t.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(retrofitCall, parsed)
        } catch (t: Throwable) {
            r40.v0.r(t)
            t.printStackTrace()
        }
    }

    @Throws(IOException::class)
    override fun d(uri: Uri, input: y5.j): Any? {
        // A null or empty key list returns the whole manifest; otherwise the manifest is filtered
        // by the keys.
        val manifest = (first as u6.p_2).d(uri, input) as o6.t_2
        val streamKeys = second as List<*>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.a(streamKeys) as o6.t_2 else manifest
    }

    override fun e(key: n9.a_2): n9.b_2? {
        // Returns a new n9.b_2 built from the stored entry's a and b, or null when the key is
        // missing.
        val value = (second as n9.e_2).get(key) as n9.d_2?
        if (value != null) {
            return n9.b_2(value.a, value.b)
        }
        return null
    }

    override fun f(priority: w.v0, block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val result = (second as u0.p_2).b(priority, iv.c_2(this, block, null), continuation)
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other result is
        // replaced by Unit.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Passes the IOException to the callback with the stored call; anything the callback throws is
     * printed.
     */
    override fun g(call: p20.i_2, e: IOException) {
        try {
            (first as r40.g_2).onFailure(second as r40.x_2, e)
        } catch (t: Throwable) {
            r40.v0.r(t)
            t.printStackTrace()
        }
    }

    override fun h(call: r40.x_2): Any? {
        // With no executor, the call is returned unchanged; otherwise it is wrapped together with
        // the executor.
        val executor = second as Executor? ?: return call
        return r40.m_2(executor, call)
    }

    /**
     * Entries that fit are stored here. Larger ones are first removed so that no older copy
     * remains under the key, then handed to the cache in first. For example, with maxSize 100 a
     * size of 150 goes to first.
     */
    override fun m(key: n9.a_2, bitmap: Bitmap, extras: Map<*, *>) {
        val size = sc.d_2.C(bitmap)
        val cache = second as n9.e_2
        if (size <= cache.maxSize()) {
            cache.put(key, n9.d_2(bitmap, extras, size))
            return
        }
        cache.remove(key)
        (first as bz.e_2).n(key, bitmap, extras, size)
    }

    override fun onFailure(call: r40.d_2, t: Throwable) {
        val executor = (second as r40.m_2).q
        val callback = first as r40.g_2
        // The callback runs on the executor held in second's q field, not on the thread that
        // reported the failure.
        executor.execute(androidx.fragment.app.d_2(this, callback, t, 10))
    }

    override fun onResponse(call: r40.d_2, response: r40.n0_2) {
        val executor = (second as r40.m_2).q
        val callback = first as r40.g_2
        executor.execute(androidx.fragment.app.d_2(this, callback, response, 9))
    }

    /**
     * Levels of 40 or more evict everything. Levels 10 to 19 halve the cache, so 30 entries shrink
     * to 15. Levels below 10 and from 20 to 39 change nothing.
     */
    override fun p(level: Int) {
        val cache = second as n9.e_2
        if (level >= 40) {
            cache.evictAll()
            return
        }
        if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * first and second are parallel arrays: with types [1, 2], track 2 returns second[1]. An
     * unmatched track is logged and gets a new y6.l_2 instead of an exception.
     */
    fun getOutputForTrack(track: Int): y6.d0_2 {
        val trackTypes = first as IntArray
        for (i in trackTypes.indices) {
            if (track == trackTypes[i]) {
                return (second as Array<q6.z0>)[i]
            }
        }
        v5.b_2.o("BaseMediaChunkOutput", "Unmatched track of type: $track")
        return y6.l_2()
    }

    fun clearVisibleFlag(holder: s8.v0) {
        val info = (first as r.r0_2).get(holder) as s8.f1_2? ?: return

        // Clears only the lowest bit of a and keeps all other bits; a holder with no info is
        // ignored.
        info.a = info.a and 1.inv()
    }

    fun getFragmentState(): m2.o0_2 {
        return (second as c1.k1_2).value as m2.o0_2
    }

    fun clearAll() {
        (first as SparseIntArray).clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun bumpVersion(newValue: Any?) {
        val flow = first as MutableStateFlow<Pair<Int, Any?>>

        // The version rises even when newValue equals the old value, so the pair always differs
        // and the StateFlow, which drops equal values, still emits. At Int.MAX_VALUE it wraps to
        // Int.MIN_VALUE.
        val newVersioned = Pair(flow.value.first + 1, newValue)

        flow.value = newVersioned
    }

    fun setPostInfo(holder: s8.v0, postInfo: b8.e_2?) {
        val layoutHolderMap = first as r.r0_2

        var info = layoutHolderMap.get(holder) as s8.f1_2?

        if (info == null) {
            // A missing holder gets info from s8.f1_2.a(), and it is stored before being changed.
            info = s8.f1_2.a()
            layoutHolderMap.put(holder, info)
        }

        info.c = postInfo
        // Bit 8 marks c as set, and popTransientInfo with flag 8 returns it.
        info.a = info.a or 8
    }

    fun removeViewHolder(holder: s8.v0) {
        val oldChangedHolders = second as r.q
        // Scans second from the end and stops at the first identical holder. Only that slot's
        // value is set to r.r_2.a, and q is set only if the slot actually changed.
        var i = oldChangedHolders.h() - 1
        while (i >= 0) {
            if (holder !== oldChangedHolders.i(i)) {
                i--
                continue
            }
            val values = oldChangedHolders.s_3
            val removed = r.r_2.a
            if (values[i] !== removed) {
                values[i] = removed
                oldChangedHolders.q = true
            }
            break
        }

        // The info is cleared before being passed to s8.f1_2.d.c, so it carries no flags or stale
        // b or c values.
        val info = (first as r.r0_2).remove(holder) as s8.f1_2?

        if (info != null) {
            info.a = 0
            info.b = null
            info.c = null
            s8.f1_2.d.c(info)
        }
    }

    /**
     * Opens a gap of -1 entries at index and shifts later values right, dropping those pushed past
     * the end. With [5, 6, 7, 8] at index 1 and length 2, the array becomes [5, -1, -1, 6, 7, 8,
     * ...], and every list entry with q >= 1 moves up by 2.
     */
    fun removeRange(index: Int, length: Int) {
        if ((first as IntArray?) == null) {
            return
        }

        if (index >= (first as IntArray).size) {
            return
        }

        // Growing first keeps the copy length of size - index - length from going negative.
        ensureCapacity(index + length)

        System.arraycopy(
            (first as IntArray),
            index,
            (first as IntArray),
            index + length,
            (first as IntArray).size - index - length,
        )

        Arrays.fill(
            (first as IntArray),
            index,
            index + length,
            -1,
        )

        if ((second as ArrayList<*>?) != null) {
            for (i in (second as ArrayList<*>).indices.reversed()) {
                val entry = (second as ArrayList<*>).get(i) as s8.c1_2
                val entrystart = entry.q
                if (entrystart >= index) {
                    entry.q = entrystart + length
                }
            }
        }
    }

    /**
     * Removes length values at index, shifts later values left and fills the freed tail with -1.
     * With [5, 6, 7, 8, ...], index 1 and length 2, the array starts [5, 8, ...]. An entry at q 2
     * is dropped, and one at q 4 moves to 2.
     */
    fun collapseRange(index: Int, length: Int) {
        if ((first as IntArray?) == null) {
            return
        }

        if (index >= (first as IntArray).size) {
            return
        }

        ensureCapacity(index + length)

        System.arraycopy(
            (first as IntArray),
            index + length,
            (first as IntArray),
            index,
            (first as IntArray).size - index - length,
        )

        Arrays.fill(
            (first as IntArray),
            (first as IntArray).size - length,
            (first as IntArray).size,
            -1,
        )

        if ((second as ArrayList<*>?) != null) {
            var i = (second as ArrayList<*>).size - 1

            while (i >= 0) {
                val entry = (second as ArrayList<*>).get(i) as s8.c1_2
                val entrystart = entry.q

                if (entrystart >= index) {
                    if (entrystart < index + length) {
                        (second as ArrayList<*>).removeAt(i)
                    } else {
                        entry.q = entrystart - length
                    }
                }

                --i
            }
        }
    }

    /**
     * Returns null when the holder is absent or the flag bit is not set. Otherwise it clears that
     * bit, and flag 4 returns b while flag 8 returns c. For a = 12, flag 8 leaves a = 4 and the
     * entry stays; a later flag 4 leaves 0, and the entry is removed and cleared.
     */
    fun popTransientInfo(holder: s8.v0, flag: Int): b8.e_2? {
        val index = (first as r.r0_2).d(holder)

        if (index >= 0) {
            val info = (first as r.r0_2).i(index) as s8.f1_2?

            if (info != null && ((info.a and flag) != 0)) {
                val branchListener: Int = info.a and flag.inv()

                info.a = branchListener
                val valueToReturn = when (flag) {
                    4 -> info.b
                    8 -> info.c
                    else -> throw IllegalArgumentException("Must provide flag PRE or POST")
                }

                if ((branchListener and 12) == 0) {
                    (first as r.r0_2).g(index)
                    info.a = 0
                    info.b = null
                    info.c = null
                    s8.f1_2.d.c(info)
                }
                return valueToReturn
            }
        }
        return null
    }

    @Throws(MalformedURLException::class)
    fun launchRequest(host: String, prefix: String?, payload: String?, headers: Hashtable<*, *>, callback: nr.e_2) {
        val scope = second as bw.a_2
        if (prefix != null) {
            val builder = Uri.Builder().scheme("https")
            var authority = host
            // A host starting with a dot gets a label in front of it.
            if (authority.startsWith(".")) {
                // Only lowercase letters and digits qualify. Host ".x.y" with prefix "abc" gives
                // "abc.x.y", while prefix "A-1" gives "img.x.y". A host without a leading dot is
                // used unchanged.
                authority = if (Pattern.matches("^[a-z0-9]+$", prefix)) {
                    prefix + authority
                } else {
                    "img" + authority
                }
            }
            val uri = builder.authority(authority).path("android").build()
            // A malformed URL throws MalformedURLException here, before anything is launched. A
            // null prefix skips the request and launches af.p_2 instead.
            val url = URL(uri.toString())
            val map = headers.mapValues { u20.l_2.S(it.value) }
            p00.d0_2.y(scope, null, null, c1.y1_2(this, url, map, payload, callback, null), 3)
            return
        }
        p00.d0_2.y(scope, u00.m_2.a, null, af.p_2(callback, null, 12), 2)
    }

    @Throws(IOException::class)
    fun openForWrite(): v5.a_2 {
        val backupFile = second as File
        val baseFile = first as File
        // If a backup already exists, it is kept as the good copy and the base file is deleted.
        // Otherwise the base is renamed to the backup, and a failed rename is only logged.
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    v5.b_2.B("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
                }
            } else {
                baseFile.delete()
            }
        }
        try {
            return v5.a_2(baseFile)
        } catch (e: FileNotFoundException) {
            val parentFile = baseFile.parentFile
            // mkdirs also returns false when the directory already exists, so a failure to open
            // for another reason is reported as IOException with the cause.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e)
            }
            try {
                return v5.a_2(baseFile)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e2)
            }
        }
    }

    fun sanitizeOptions(options: p9.m_2): p9.m_2 {
        var config = options.b
        var cachePolicy = options.o
        var changed: Boolean
        // HARDWARE is replaced by ARGB_8888 when second's b() returns false.
        if (config == Bitmap.Config.HARDWARE && !(second as u9.g_2).b()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        } else {
            changed = false
        }
        if (options.o.q) {
            val monitor = first as u9.j
            // Reads u under the monitor's lock right after a(), so both happen without
            // interleaving.
            val enabled = synchronized(monitor) {
                monitor.a()
                monitor.u
            }
            if (!enabled) {
                cachePolicy = p9.b_2.DISABLED
                changed = true
            }
        }
        // Returns the same instance when nothing changed; otherwise it makes a copy with only
        // config and cachePolicy replaced.
        if (changed) {
            return p9.m_2(
                options.a,
                config,
                options.c,
                options.d,
                options.e,
                options.f,
                options.g,
                options.h,
                options.i,
                options.j,
                options.k_2,
                options.l,
                options.m,
                options.n,
                cachePolicy,
            )
        }
        return options
    }

    fun findViewInBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val boundFlags = second as s8.e1_2
        val callback = first as s8.e0_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        // Visits fromIndex up to but not including toIndex in either direction: 0 to 3 checks 0, 1
        // and 2, and equal indexes return null.
        val next = if (toIndex > fromIndex) 1 else -1
        var acceptableMatch: View? = null
        var i = fromIndex
        while (i != toIndex) {
            val child = callback.b.u(i)
            val childStart = callback.b(child)
            val childEnd = callback.a(child)
            boundFlags.b = parentStart
            boundFlags.c = parentEnd
            boundFlags.d = childStart
            boundFlags.e = childEnd
            // A zero flag set skips its check. A preferred match returns at once, while an
            // acceptable match is kept and overwritten, so the last one found wins.
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags
                if (boundFlags.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags
                if (boundFlags.a()) {
                    acceptableMatch = child
                }
            }
            i += next
        }
        return acceptableMatch
    }

    fun getOrCreateShader(factory: () -> Any?, useFirst: Boolean, key: Int): Shader {
        val cache = (if (useFirst) first else second) as tt.w_2
        // A hit is removed and passed to a() again. A miss calls factory, whose result must be a
        // Shader, or the final cast throws.
        var shader = cache.q.remove(key)
        if (shader != null) {
            cache.a(key, shader)
        }
        if (shader == null) {
            shader = factory()
            cache.a(key, shader)
        }
        return shader as Shader
    }

    @Suppress("UNCHECKED_CAST")
    fun getFlagValue(thisRef: Any?, property: KProperty<*>): Boolean {
        val flag = second as a7.c_2
        val flags = (first as KProperty1<Any?, Int>).get(thisRef)
        // The mask is (1 shl b) - 1. With a = 3, b = 1 and c = 1, flags 0b1000 gives (8 ushr 3)
        // and 1 = 1, so the result is true.
        return ((flags ushr flag.a) and ((1 shl flag.b) - 1)) == flag.c
    }

    fun isViewInBounds(view: View): Boolean {
        val boundFlags = second as s8.e1_2
        val callback = first as s8.e0_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val childStart = callback.b(view)
        val childEnd = callback.a(view)
        boundFlags.b = parentStart
        boundFlags.c = parentEnd
        boundFlags.d = childStart
        boundFlags.e = childEnd
        // Uses the fixed flag set 24579 instead of caller flags, so the result depends only on the
        // four bounds.
        boundFlags.a = 24579
        return boundFlags.a()
    }

    fun handleClosed(webSocket: l20.t0_2, code: Int, reason: String?) {
        (first as p00.r_2).U(Unit)
        val exception = qa.b_2("WebSocket Closed code='$code' reason='$reason'", null)
        (second as r00.h_2).l(exception, false)
    }

    fun createOptions(request: p9.i_2, size: q9.g_2): p9.m_2 {
        val transformations = request.f as List<*>
        var config = request.d
        // Any transformation forces ARGB_8888 unless the config is in u9.e_2.a. HARDWARE also
        // falls back when request.k_2 is false or second rejects the size.
        if (transformations.isEmpty() || u9.e_2.a.contains(config)) {
            if (config == Bitmap.Config.HARDWARE && (!request.k_2 || !(second as u9.g_2).a(size))) {
                config = Bitmap.Config.ARGB_8888
            }
        } else {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.a
        val undefined = q9.b_2.d
        // Scale comes from the request only when both dimensions are defined; otherwise FIT is
        // used.
        val scale = if (!width.equals(undefined) && !size.b.equals(undefined)) request.w else q9.f_2.FIT
        // RGB565 is allowed only without transformations and never for ALPHA_8.
        val allowRgb565 = request.l && (request.f as List<*>).isEmpty() && config != Bitmap.Config.ALPHA_8
        return p9.m_2(
            request.a,
            config,
            null,
            size,
            scale,
            u9.d_2.a(request),
            allowRgb565,
            request.m,
            null,
            request.h,
            request.i,
            request.x,
            request.n,
            request.o,
            request.p,
        )
    }

    // Marks every entry as unset and drops the second value.
    fun reset() {
        if ((first as IntArray?) != null) {
            Arrays.fill((first as IntArray), -1)
        }
        // removeRange and collapseRange check second for null, so after this they skip adjusting
        // the entry list.
        second = null
    }

    fun ensureCapacity(minCapacity: Int) {
        // Grow array if needed.
        if ((first as IntArray?) == null) {
            // The first array holds max(minCapacity, 10) + 1 slots, so 4 gives 11 and 25 gives 26.
            val created = IntArray(maxOf(minCapacity, 10) + 1)
            first = created
            Arrays.fill(created, -1)
        } else if (minCapacity >= (first as IntArray).size) {
            val old = first as IntArray
            var n: Int = old.size
            while (n <= minCapacity) {
                n *= 2
            }
            val tmp = IntArray(n)
            first = tmp
            System.arraycopy(old, 0, tmp, 0, old.size)

            // Fill with default value
            Arrays.fill(tmp, old.size, tmp.size, -1)
        }
    }

    companion object {
        // Refreshes the node's modifier entries flagged 0x100, then does the same for its children.
        @JvmStatic
        fun processDirtyNodes(node: o2.h0_2) {
            // Nodes with e0 of zero or less are skipped along with their whole subtree, and their
            // d0 is left as it is.
            if (node.e0 > 0) {
                if (node.V.d == o2.d0_2.Idle &&
                    !node.p() &&
                    !node.q() &&
                    !node.f0 && node.J()
                ) {
                    val head = node.U.f

                    // If the head's t_3 lacks bit 0x100, the entry walk is skipped entirely.
                    if ((head.t_3 and 0x100) != 0) {
                        var child: o1.p_2? = head
                        while (child != null) {
                            if ((child.s and 0x100) != 0) {
                                var current: o1.p_2? = child
                                var list: e1.e_2? = null

                                while (current != null) {
                                    // o2.q entries are updated directly. For an o2.n_2, its F
                                    // chain is scanned: a single 0x100 child becomes current
                                    // through continue, and several are pushed on list and popped
                                    // one by one.
                                    if (current is o2.q) {
                                        current.W(o2.f_2.v(current, 256))
                                    } else if ((current.s and 0x100) != 0 && current is o2.n_2) {
                                        var childCount = 0
                                        var c: o1.p_2? = current.F

                                        while (c != null) {
                                            if ((c.s and 0x100) != 0) {
                                                childCount++
                                                if (childCount == 1) {
                                                    current = c
                                                } else {
                                                    if (list == null) {
                                                        list = e1.e_2(arrayOfNulls<o1.p_2>(16))
                                                    }
                                                    if (current != null) {
                                                        list.b(current)
                                                        current = null
                                                    }
                                                    list.b(c)
                                                }
                                            }

                                            c = c.v
                                        }

                                        if (childCount == 1) {
                                            continue
                                        }
                                    }

                                    current = o2.f_2.f(list)
                                }
                            }

                            // Once t_3 of the current entry lacks 0x100, the walk ends and later
                            // entries are not visited.
                            if ((child.t_3 and 0x100) == 0) {
                                break
                            }

                            child = child.v
                        }
                    }
                }

                // d0 is cleared for every visited node, even when the idle and state conditions
                // above failed.
                node.d0 = false

                val children = node.z()
                val content = children.q
                val size = children.s
                for (i in 0 until size) {
                    // Recursion depth equals tree depth.
                    processDirtyNodes(content[i] as o2.h0_2)
                }
            }
        }

        // Counts groups of [take] among [stopTake] items, plus one when a further item would not fit.
        @JvmStatic
        fun error(stopTake: Int, take: Int): Int {
            var inGroup = 0
            var groups = 0

            // For take of 1 or more, inGroup resets on reaching take and never exceeds it, so the
            // result is stopTake / take rounded down: 5 with 2 gives 2, and 7 with 3 gives 2.
            for (index in 0 until stopTake) {
                inGroup++
                if (inGroup == take) {
                    groups++
                    inGroup = 0
                } else if (inGroup > take) {
                    groups++
                    inGroup = 1
                }
            }

            // This extra group is reached only when take is 0 or less; 4 items with take 0 give 5.
            return if (inGroup + 1 > take) groups + 1 else groups
        }

        @JvmStatic
        fun resolveErrorDrawable(request: p9.i_2, th: Throwable): p9.e_2 {
            val drawableResult: Drawable?

            if (th is p9.l_2) {
                drawableResult = u9.d_2.b(request, request.C, request.B)
                    ?: u9.d_2.b(request, request.A, request.z)
            } else {
                drawableResult = u9.d_2.b(request, request.A, request.z)
            }

            return p9.e_2(drawableResult, request, th)
        }
    }
}
