/*
 * Plays one of several unrelated roles chosen by the constructor: a spatializer listener
 * registration, an audio event receiver, rotation matrices, XML format defaults, a
 * subtitle-wrapping extractor output, a text session, a job swapper guarded by a mutex, editors
 * for three disk caches, a Firebase auto-init reader or a value holder. The slots source, data and
 * owner and the closed flag mean something different in each role. Most methods cast these slots
 * to the types their role stores, so a method called on an instance built for another role fails
 * with a ClassCastException. Cache editors mark files as written through file(), dirtyFile() or
 * openFile(), and then close exactly once through commit, abort or complete.
 */
package app.dispatch2

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.lifecycle.DispatchTask
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Clock
import androidx.media3.common.util.HandlerWrapper
import androidx.media3.common.util.Util
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import callbacks.EditorCallback
import closing.Closeables
import com.google.firebase.events.Subscriber
import com.google.firebase.messaging.FirebaseMessaging
import components.EventDispatcher
import diskcache.EditableCacheEntry
import diskcache.EditableDiskCache
import diskcache.ErrorCatchingSink
import execution.HandlerExecutor
import handlers.SubscriptionHandler
import helpers.AudioServices
import httpcache.HttpCacheEntry
import httpcache.HttpDiskCache
import input.InputSession
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.ArrayList
import jobs.CancellationCause
import journal.JournalDiskCache
import journal.JournalEntry
import kotlin.math.sqrt
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import okio.Path
import okio.Sink
import okio.blackholeSink
import okio.sink
import rotation.RotationQueue
import selection.SpatializerListener
import selection.TrackSelectionHost
import subtitles.SubtitleParserFactory
import subtitles.TextTrackOutput
import tasks.TaskHost
import text.TextController
import text.TextState
import tracking.NoValue
import tracking.ValueSource
import xmlformat.DefaultFormatCache
import xmlformat.DisabledFormatCache
import xmlformat.EncodeDefault
import xmlformat.FormatCache
import xmlformat.WrappedFormatCache
import xmlformat.XmlConfigDefaults
import xmlhandlers.UnknownChildHandler

@Suppress("UNCHECKED_CAST")
class SharedStateWrapper : ExtractorOutput {
    // Tells which role an instance plays; set by each constructor.
    var type: Int = 0
    /**
     * The role's main object, such as the spatializer, cache entry, extractor output, task host or
     * subscriber; it is null in the spatializer role when no spatializer is used.
     */
    val source: Any?
    var data: Any? = null
    /**
     * Secondary slot: the cache in the editor roles, the current job in the task role, the handler
     * in the audio role and the text track map in the subtitle role.
     */
    var owner: Any? = null
    /**
     * Per-role flag: editor finished, non-zero immersive level, task interruptible, auto-init
     * already read, a non-text track seen, or, in the audio role, registration still pending for
     * unregister().
     */
    var closed: Boolean = false

    constructor(context: Context?, trackSelector: TrackSelectionHost) {
        type = 8
        // The spatializer is used only when an audio manager exists and the device is not
        // automotive; in every other case all slots stay null and closed is false.
        val manager: AudioManager? = if (context == null) null else AudioServices.audioManager(context)
        if (manager != null) {
            if (!Util.isAutomotive(context!!)) {
                val spatializer = manager.getSpatializer()
                source = spatializer
                closed = spatializer.getImmersiveAudioLevel() != 0
                val listener = SpatializerListener(trackSelector)
                owner = listener
                // Listener callbacks are posted to a Handler on the calling thread's Looper, so
                // this constructor must run on a thread that has a Looper, or checkStateNotNull
                // fails.
                val looper = Looper.myLooper()
                Assertions.checkStateNotNull(looper)
                val handler = Handler(looper!!)
                data = handler
                spatializer.addOnSpatializerStateChangedListener(HandlerExecutor(0, handler), listener)
                return
            }
        }
        source = null
        closed = false
        data = null
        owner = null
    }

    constructor(context: Context, looper: Looper, looper2: Looper, listener: AudioEventListener, clock: Clock) {
        type = 0
        source = context.applicationContext
        // Both handlers come from the clock: owner posts on looper, and the receiver gets a
        // handler on looper2.
        owner = clock.createHandler(looper, null)
        data = AudioEventReceiver(this, clock.createHandler(looper2, null), listener)
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            10 -> {
                // Two 4x4 matrices of 16 floats each, which setNormalizedRotation can fill.
                source = FloatArray(16)
                data = FloatArray(16)
                owner = RotationQueue()
            }

            12 -> {
                val encodeDefault = EncodeDefault.ANNOTATED
                val formatCache: FormatCache = try {
                    WrappedFormatCache(DefaultFormatCache(), 1)
                } catch (unused: Error) {
                    DisabledFormatCache
                }
                source = encodeDefault
                data = XmlConfigDefaults.UNKNOWN_CHILD_HANDLER
                owner = formatCache
                closed = false
            }

            else -> {
                source = Any()
                data = mutableListOf<Any>()
                owner = ArrayList<Any>()
                closed = true
            }
        }
    }

    constructor(extractorOutput: ExtractorOutput, factory: SubtitleParserFactory) {
        type = 9
        source = extractorOutput
        data = factory
        // Maps each text track id to its wrapper, so track() wraps a track only once.
        owner = SparseArray<TextTrackOutput>()
    }

    constructor(textState: TextState, session: InputSession, controller: TextController) {
        this.type = 2
        this.source = textState
        this.data = session
        this.owner = controller
        closed = true
    }

    constructor(host: TaskHost, interruptible: Boolean) {
        type = 7
        source = host
        // waitForCondition reads this flag, and true lets a running job be cancelled and replaced.
        closed = interruptible
        data = Mutex()
    }

    constructor(cache: EditableDiskCache, entry: EditableCacheEntry) {
        type = 3
        owner = cache
        source = entry
        // One written flag for each of the two file indexes used by file(index).
        data = BooleanArray(2)
    }

    constructor(cache: JournalDiskCache, entry: JournalEntry) {
        type = 11
        owner = cache
        source = entry
        // A single written flag, which dirtyFile() sets.
        data = BooleanArray(1)
    }

    constructor(firebaseMessaging: FirebaseMessaging, subscriber: Subscriber) {
        type = 5
        owner = firebaseMessaging
        source = subscriber
    }

    constructor(cache: HttpDiskCache, entry: HttpCacheEntry) {
        type = 6
        owner = cache
        source = entry
        // Readable entries get no flags array, and openFile() only touches the flags when the
        // entry is not readable.
        data = if (entry.readable) null else BooleanArray(2)
    }

    constructor(unknownChildHandler: UnknownChildHandler, formatCache: FormatCache, encodeDefault: EncodeDefault, flag: Boolean) {
        type = 12
        closed = flag
        source = encodeDefault
        data = unknownChildHandler
        owner = formatCache
    }

    constructor(valueSource: ValueSource) {
        type = 4
        source = valueSource
        data = NoValue
        closed = true
    }

    /**
     * Works under the cache lock and throws if already closed. Only the entry's current editor
     * completes the edit as failed, but closed is set either way, so a second call throws.
     */
    fun abort() {
        val cache = owner as HttpDiskCache
        synchronized(cache) {
            check(!closed) { "Check failed." }
            if ((source as HttpCacheEntry).currentEditor == this) {
                cache.completeEdit(this, false)
            }
            closed = true
        }
    }

    /**
     * Same sequence as abort(), except that it completes the edit as successful.
     */
    fun commit() {
        val cache = owner as HttpDiskCache
        synchronized(cache) {
            check(!closed) { "Check failed." }
            if ((source as HttpCacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            closed = true
        }
    }

    fun complete(success: Boolean) {
        // Type 3 locks the cache, and any other type is treated as a journal editor and locks on
        // this instance.
        when (type) {
            3 -> {
                val cache = owner as EditableDiskCache
                synchronized(cache) {
                    check(!closed) { "editor is closed" }
                    if ((source as EditableCacheEntry).currentEditor == this) {
                        EditableDiskCache.completeEdit(cache, this, success)
                    }
                    closed = true
                }
            }

            else -> {
                val cache = owner as JournalDiskCache
                synchronized(this) {
                    check(!closed) { "editor is closed" }
                    if ((source as JournalEntry).currentEditor == this) {
                        JournalDiskCache.completeEdit(cache, this, success)
                    }
                    closed = true
                }
            }
        }
    }

    /**
     * Does nothing unless this is the entry's current editor. It completes the edit as failed when
     * the cache allows a clean detach, and otherwise marks the entry orphaned; closed is left
     * untouched.
     */
    fun markWritten() {
        if ((source as HttpCacheEntry).currentEditor != this) {
            return
        }
        val cache = owner as HttpDiskCache
        if (cache.cleanDetach) {
            cache.completeEdit(this, false)
        } else {
            (source as HttpCacheEntry).orphaned = true
        }
    }

    /**
     * Sets written flag 0 and creates an empty file by opening and closing a sink when the path is
     * missing. A RuntimeException from close is ignored, and the path is returned either way.
     */
    fun dirtyFile(): Path {
        val cache = owner as JournalDiskCache
        synchronized(this) {
            check(!closed) { "editor is closed" }
            (data as BooleanArray)[0] = true
            val path = (source as JournalEntry).dirtyFiles[0]
            val fileSystem = cache.fileSystem
            if (!fileSystem.exists(path)) {
                val closeable: Closeable = fileSystem.sink(path)
                try {
                    closeable.close()
                } catch (unused: RuntimeException) {
                }
            }
            return path
        }
    }

    /**
     * Like dirtyFile(), but for a chosen index under the cache lock; an index of 2 or more exceeds
     * the flags array and throws.
     */
    fun file(index: Int): Path {
        val cache = owner as EditableDiskCache
        synchronized(cache) {
            check(!closed) { "editor is closed" }
            (data as BooleanArray)[index] = true
            val path = (source as EditableCacheEntry).dirtyFiles[index]
            val fileSystem = cache.fileSystem
            if (!fileSystem.exists(path)) {
                Closeables.closeQuietly(fileSystem.sink(path))
            }
            return path
        }
    }

    fun isAutoInitEnabled(): Boolean {
        // The metadata is read only on the first call and latched by closed. A null result
        // subscribes a SubscriptionHandler on source and makes later calls fall back to the app's
        // data-collection default, read under the storage lock. For example, a stored auto_init of
        // false returns false without looking at that default.
        synchronized(this) {
            synchronized(this) {
                if (!closed) {
                    data = readAutoInitMetadata()
                    if (data == null) {
                        val handler = SubscriptionHandler(28)
                        (source as EventDispatcher).subscribe(handler)
                    }
                    closed = true
                }
            }
            val enabled = data as Boolean?
            return if (enabled != null) {
                enabled
            } else {
                val firebaseApp = (owner as FirebaseMessaging).firebaseApp
                firebaseApp.checkNotDeleted()
                val storage = firebaseApp.dataCollectionConfigStorage.get()
                synchronized(storage) { storage.dataCollectionDefaultEnabled }
            }
        }
    }

    override fun seekMap(seekMap: SeekMap) = (source as ExtractorOutput).seekMap(seekMap)

    /**
     * An editor that is not current gets a blackhole sink, so its writes are discarded. The file
     * is opened for truncation; on FileNotFoundException the parent directories are created and
     * the open is retried once, and a second failure also yields a blackhole sink.
     */
    fun openFile(index: Int): Sink {
        val cache = owner as HttpDiskCache
        synchronized(cache) {
            check(!closed) { "Check failed." }
            if ((source as HttpCacheEntry).currentEditor == this) {
                val entry = source as HttpCacheEntry
                if (!entry.readable) {
                    val written = data as BooleanArray?
                    written!![index] = true
                }
                val file: File = entry.dirtyFiles[index]
                val sink: Sink
                try {
                    sink = try {
                        FileOutputStream(file, false).sink()
                    } catch (e: FileNotFoundException) {
                        file.parentFile.mkdirs()
                        FileOutputStream(file, false).sink()
                    }
                } catch (e: FileNotFoundException) {
                    return blackholeSink()
                }
                // Write errors on the sink go to an EditorCallback for this editor and cache
                // instead of reaching the caller.
                return ErrorCatchingSink(sink, EditorCallback(3, cache, this))
            }
            return blackholeSink()
        }
    }

    suspend fun runSuspend(job: Job) {
        val mutex = data as Mutex
        mutex.lock(null)
        try {
            // Clears owner only if it is still this job, so a finished job that was already
            // replaced does not erase its successor.
            if (job === owner) {
                owner = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * A stored auto_init preference wins over manifest metadata. The result is null when neither
     * is present or the package cannot be found.
     */
    fun readAutoInitMetadata(): Boolean? {
        val firebaseApp = (owner as FirebaseMessaging).firebaseApp
        firebaseApp.checkNotDeleted()
        val context = firebaseApp.applicationContext
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo =
                    packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo != null) {
                    val bundle = applicationInfo.metaData
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
            return null
        } catch (unused: PackageManager.NameNotFoundException) {
            return null
        }
    }

    fun unregister() {
        val handler = owner as HandlerWrapper
        if (!closed) {
            return
        }
        // closed is reset after posting, so repeated calls post only one DispatchTask until it is
        // set again.
        handler.post(DispatchTask(3, this))
        closed = false
    }

    // Replaces the current job unless it is still active and may not be interrupted.
    suspend fun waitForCondition(job: Job): Boolean {
        val mutex = data as Mutex
        mutex.lock(null)
        try {
            val current = owner as Job?
            if (current != null && current.isActive && !closed) {
                return false
            }
            if (current != null) {
                current.cancel(CancellationCause(source as TaskHost))
            }
            if (current != null) {
                current.join()
            }
            owner = job
            return true
        } finally {
            mutex.unlock(null)
        }
    }

    override fun endTracks() {
        val sparseArray = owner as SparseArray<TextTrackOutput>
        (source as ExtractorOutput).endTracks()
        // closed is set once track() has seen any non-text track, and then every text wrapper
        // suppresses its errors.
        if (closed) {
            for (i in 0 until sparseArray.size()) {
                sparseArray.valueAt(i).suppressErrors = true
            }
        }
    }

    override fun track(id: Int, trackType: Int): TrackOutput {
        val sparseArray = owner as SparseArray<TextTrackOutput>
        val extractorOutput = source as ExtractorOutput
        // Only text tracks (type 3) are wrapped; any other track marks the output as having non-text tracks.
        return if (trackType != 3) {
            closed = true
            extractorOutput.track(id, trackType)
        } else {
            // A repeated id returns the wrapper that already exists instead of creating a second
            // one.
            val existing = sparseArray.get(id)
            if (existing != null) {
                existing
            } else {
                val created = TextTrackOutput(extractorOutput.track(id, trackType), data as SubtitleParserFactory)
                sparseArray.put(id, created)
                created
            }
        }
    }

    companion object {
        // Builds a rotation about the Y axis that cancels the yaw of the given matrix.
        @JvmStatic
        fun setNormalizedRotation(fs: FloatArray, fs2: FloatArray) {
            Matrix.setIdentityM(fs, 0)
            // Only elements 8 and 10 are used. For example, 3 and 4 give length 5, so fs[0]=0.8,
            // fs[2]=0.6, fs[8]=-0.6 and fs[10]=0.8.
            val length = sqrt((fs2[8] * fs2[8] + fs2[10] * fs2[10]).toDouble()).toFloat()
            fs[0] = fs2[10] / length
            fs[2] = fs2[8] / length
            fs[8] = -fs2[8] / length
            fs[10] = fs2[10] / length
        }
    }
}
