/*
 * Implements many callback interfaces at once: each method casts target to the type it expects
 * and, where one method covers several actions, branches on kind. Database work in execute2 opens
 * a transaction on the event store and marks it successful only after every step. It ends the
 * transaction in finally, so a throw rolls the work back. Player dispatch in invoke delivers a
 * stored value to the listener passed in, while onComplete, then and onSuccess handle task results
 * for messaging tokens. Only the immutable kind and target persist between calls, so an instance
 * must be built with a target whose type matches the interface it is registered as, or the cast
 * throws ClassCastException.
 */
package app.dispatch2

import analytics.IndexedOperation
import analytics.PlayerEventListener
import analytics.PlayerState
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import app.ble.callbacks.CursorHandler
import app.bot.CallbackWrapper
import app.googlefit.SyncAccountHandler
import app.injection2.AccountSessionManager
import app.logging.BreadcrumbLogger
import app.runtime.MutableFlag
import app.subtitle.ListenerEvent
import app.subtitle.MediaUtil
import app.subtitle.ParsableBuffer
import app.ui.util.MediaDetails
import app.ui.util.PlaybackError
import app.ui.util.PlayerListener
import app.ui.util.SelectionParameters
import app.ui.util.StreamMetadata
import app.ui.util.TrackFormat
import app.ui.util.VideoDimensions
import callback.ResultCallback
import captions.CueList
import codec.CodecInfo
import codec.CodecScorer
import codec.CodecUtil
import collectionutil.ListUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import component.PushComponent
import extractor.CaptionUtil
import extractor.SampleOutput
import extractor.StreamInfo
import extractor.TimestampConverter
import fm.feed.android.playersdk.player.ExoMixingAudioPlayer
import java.io.IOException
import logger.LogcatLogger
import logger.Logger
import metrics.DropReason
import metrics.LogDropStats
import observers.StateObserver
import persistence.EventStorage
import persistence.EventStore
import persistence.EventStoreBase
import playback.MessageTarget
import push.MessagingModule
import registration.DeviceProfile
import reporting.LogDropResult
import scheduling.WorkComponent
import sdk.SdkInstance
import snapshot.SnapshotRegistry
import strings.StringUtil
import sync.GuardedBlock
import tasks.NotificationIntents
import tasks.RescheduleTask
import token.DeviceToken
import token.TokenStoreImpl
import transport.TransportTarget
import upload.MetricsUploader

// One class serves several unrelated callbacks; kind selects the target's type and the action taken.
class SwitchingCallback(val kind: Int, val target: Any?) :
    ListenerEvent,
    GuardedBlock,
    ResultCallback,
    TimestampConverter,
    OnCompleteListener<Any?>,
    MessageTarget,
    SampleConsumer,
    CodecScorer,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?> {
    /**
     * Fixes kind at 9 and discards the first argument; invoke sends kind 9 to onStateChanged
     * because it is neither 7 nor 8.
     */
    constructor(ignoredKind: Int, state: PlayerState) : this(9, state)

    /**
     * The argument order differs from the primary constructor, and state is not stored; only kind
     * and target are kept.
     */
    constructor(state: PlayerState, target: Any?, kind: Int) : this(kind, target)

    @Suppress("UNCHECKED_CAST")
    override fun onResult(p0: Any?) {
        ((target as MutableFlag).value as (Any?) -> Any?).invoke(p0)
    }
    override fun toTargetTime(p0: Long): Long {
        target as StreamInfo
        // Converts microseconds to a sample index, multiplying before dividing to keep precision:
        // 500000 µs at 44100 Hz gives 22050. The result is then clamped to 0..totalSamples-1, so
        // times past the end land on the last sample.
        return MediaUtil.constrain((p0 * target.sampleRate) / 1000000L, 0L, target.totalSamples - 1L)
    }
    override fun matches(p0: Any?): Int {
        target as TrackFormat
        val requiredPlaceholder: CodecInfo = p0 as CodecInfo
        // The result is 1 only when the codec's mime type equals the format's or its alternative
        // and the codec reports the format as both supported and functional; otherwise it is 0.
        return if (
            (requiredPlaceholder.mimeType == target.mimeType || requiredPlaceholder.mimeType == CodecUtil.alternativeMimeType(target)) &&
            requiredPlaceholder.isFormatSupported(target, false) &&
            requiredPlaceholder.isFormatFunctional(target)
        )
            1
        else
            0
    }
    @Suppress("UNCHECKED_CAST")
    override fun execute2(): Any? {
        // Kind 10 reads the dropped-event counts, 12 clears them and stamps the upload time, 11
        // purges old events, and any other kind reschedules work.
        return if (kind == 10) {
            val eventStore: EventStore = target as EventStoreBase as EventStore
            eventStore.javaClass
            val defaultCode: Int = LogDropStats.DEFAULT_CODE
            val resultBuilder = LogDropResult()
            resultBuilder.window = null
            resultBuilder.entries = ArrayList()
            resultBuilder.globalState = null
            resultBuilder.namespace = ""
            val droppedCounts: MutableMap<String, Int> = HashMap<String, Int>()
            val db: SQLiteDatabase = eventStore.getDatabase()
            db.beginTransaction()
            try {
                val cursor: Cursor = db.rawQuery(
                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                    arrayOf<String>(),
                )
                // The handler receives the store, the empty count map and the result builder;
                // whatever withCursor returns must be a LogDropStats, or the cast throws and the
                // transaction rolls back.
                val handler = CursorHandler(eventStore, droppedCounts, resultBuilder, 4)
                val handled: Any? = EventStore.withCursor(cursor, handler)
                val stats: LogDropStats = handled as LogDropStats
                // The transaction is marked successful only after the stats exist, so a failed
                // query or cast leaves endTransaction to roll it back.
                db.setTransactionSuccessful()
                stats
            } finally {
                db.endTransaction()
            }
        } else if (kind != 11) if (kind != 12) {
            // Every transport target returned by the store's context query is scheduled through
            // the work component with arguments 1 and false.
            val initializer = target as RescheduleTask
            val contexts =
                (initializer.store as EventStorage as EventStore).queryContexts(IndexedOperation(14)) as Iterable<TransportTarget>
            for (context in contexts) {
                (initializer.scheduler as WorkComponent).schedule(context, 1, false)
            }
            null
        } else {
            val store: EventStore = (target as MetricsUploader).store as EventStoreBase as EventStore
            val db: SQLiteDatabase = store.getDatabase()
            db.beginTransaction()
            try {
                // Deleting the drop counts and recording the upload time share one transaction, so
                // either both take effect or neither does.
                db.compileStatement("DELETE FROM log_event_dropped").execute()
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                    .execute()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            null
        } else {
            val eventStore: EventStore = target as EventStorage as EventStore
            // Events older than eventCleanUpAge expire: if now is 1,000,000 and the age is
            // 600,000, the cutoff is 400,000, and rows with an earlier timestamp_ms are removed.
            val cutoff = eventStore.clock.now() - eventStore.config.eventCleanUpAge
            val db = eventStore.getDatabase()
            db.beginTransaction()
            try {
                val selectionArgs = arrayOf(cutoff.toString())
                // Counts are taken per transport before the delete, so each group's loss is
                // recorded as MESSAGE_TOO_OLD. The same selectionArgs and the shared transaction
                // make the delete match exactly the counted rows.
                val cursor: Cursor = db.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    selectionArgs,
                )
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        eventStore.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                    }
                } finally {
                    // The cursor is closed even if recording a drop throws.
                    cursor.close()
                }
                val deleted = db.delete("events", "timestamp_ms < ?", selectionArgs)
                db.setTransactionSuccessful()
                // The number of deleted rows becomes the method's result.
                deleted
            } finally {
                db.endTransaction()
            }
        }
    }
    override fun forwardToPlayer(p0: Int, p1: Any?) {
        ExoMixingAudioPlayer.h(target as ExoMixingAudioPlayer, p0, p1)
    }
    @Suppress("UNCHECKED_CAST")
    override fun feedBuffers(p0: Long, p1: ParsableBuffer) {
        CaptionUtil.consume(p0, p1, (target as WorkComponent).outputs as Array<SampleOutput>)
    }
    fun updateState() {
        target as StateObserver
        // The read and reassignment of applyObservers happen under the registry lock, so two
        // concurrent updates cannot both read the old list and lose one observer.
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = ListUtils.plusElement(target, SnapshotRegistry.applyObservers as List<*>)
        }
    }
    /**
     * The argument is the listener, and target holds the value to deliver; kinds 0 to 5 go to
     * PlayerListener methods.
     */
    override fun invoke(p0: Any?) {
        if (kind == 0) {
            (p0 as PlayerListener).onMediaMetadataChanged(target as MediaDetails)
            return
        }
        if (kind == 1) {
            (p0 as PlayerListener).onTrackSelectionParametersChanged(target as SelectionParameters)
            return
        }
        if (kind == 2) {
            (p0 as PlayerListener).onCues(target as CueList)
            return
        }
        if (kind == 3) {
            // Kind 3 reads the metadata from the holder's player when the event is sent, not from
            // a value captured earlier.
            val holder: PlayerHolder = target as PlayerHolder
            (p0 as PlayerListener).onMediaMetadataChanged(holder.player.mediaDetails)
            return
        }
        if (kind == 4) {
            (p0 as PlayerListener).onMetadata(target as StreamMetadata)
            return
        }
        if (kind == 5) {
            (p0 as PlayerListener).onVideoSizeChanged(target as VideoDimensions)
            return
        }
        // Kind 7 reports a PlaybackError, 8 a setup update, and every other remaining kind,
        // including 6 and 9, a state change.
        if (kind != 7) if (kind != 8) {
            (p0 as PlayerEventListener).onStateChanged(target as PlayerState)
            Unit
        } else {
            (p0 as PlayerEventListener).onSetupUpdate(target as SetupUpdateContinuation)
            Unit
        } else {
            (p0 as PlayerEventListener).onPlayerError(target as PlaybackError)
            Unit
        }
    }
    override fun onComplete(p0: Task<Any?>) {
        if (kind == 17) {
            val module: MessagingModule = target as MessagingModule
            val logger: Logger = module.logger
            if (p0.isSuccessful) {
                val localToken = p0.result as String?
                (logger as LogcatLogger).debug(StringUtil.concat("got current FCM token: ", localToken))
                // Only a non-null token is saved; a successful task with a null result is only
                // logged.
                if (localToken != null) {
                    val firebaseMessaging = PushComponent.INSTANCE.getTokenStore()
                    (firebaseMessaging as TokenStoreImpl).save(DeviceToken(localToken))
                }
            } else {
                val logcatLogger = logger as LogcatLogger
                logcatLogger.debug("got current FCM token: null")
                // The exception message is logged when present; otherwise a fixed fallback message
                // is logged.
                logcatLogger.error(p0.exception?.message ?: "error while getting FCM token")
            }
            return
        }
        // Any kind other than 17 and 21 completes the stored intent, whatever the task's outcome.
        if (kind != 21) {
            NotificationIntents.complete(target as Intent)
            Unit
        } else {
            val sessionManager: AccountSessionManager = target as AccountSessionManager
            if (p0.isSuccessful) {
                // Throws IllegalStateException if the SDK instance has not been built yet.
                val customerIO =
                    SdkInstance.instance
                        ?: error(
                            "CustomerIO is not initialized. CustomerIOBuilder::build() must be called before obtaining SDK instance.",
                        )
                customerIO.registerDeviceToken(p0.result as String)
                return
            } else {
                // A failed task with no exception attached is ignored without any report.
                p0.exception?.let {
                    sessionManager.log.javaClass
                    BreadcrumbLogger.reportException(it)
                }
                return
            }
        }
    }
    /**
     * Maps a registration response bundle to a result string. A failed task's IOException is
     * rethrown by getResult.
     */
    override fun then(p0: Task<Any?>): Any? {
        target as DeviceProfile
        target.javaClass
        val bundle: Bundle? = p0.getResult(IOException::class.java) as Bundle?
        if (bundle != null) {
            // The checks run in a fixed order: registration_id wins, then unregistered, then
            // error. An RST error becomes INSTANCE_ID_RESET and any other error code is thrown as
            // is.
            val registrationId: String? = bundle.getString("registration_id")
            if (registrationId != null) {
                return registrationId
            }
            val unregistered: String? = bundle.getString("unregistered")
            if (unregistered != null) {
                return unregistered
            }
            val errorCode: String? = bundle.getString("error")
            return if ("RST" == errorCode) {
                throw IOException("INSTANCE_ID_RESET")
            } else if (errorCode != null) {
                throw IOException(errorCode)
            } else {
                // A bundle with none of the three keys is logged with a stack trace and then
                // treated like a missing bundle.
                Log.w("FirebaseMessaging", "Unexpected response: ${bundle}", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
    override fun onSuccess(p0: Any?) {
        // Kind 25 hands the value to a CallbackWrapper; every other kind, 26 included, hands it to
        // a SyncAccountHandler.
        if (kind == 25) {
            (target as CallbackWrapper).invoke(p0)
            return
        }
        if (kind != 26) {
            (target as SyncAccountHandler).invoke(p0)
            Unit
        } else {
            (target as SyncAccountHandler).invoke(p0)
        }
    }
}
