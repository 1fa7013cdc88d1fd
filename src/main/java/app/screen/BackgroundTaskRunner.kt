/*
 * Groups suspend entry points that each take one view model, controller, cache or holder and
 * perform a single step on it: launching work, navigating, tracking analytics, decoding a payload,
 * sending an HTTP request or maintaining a disk cache. The object holds no state of its own, so
 * every function reads and writes fields on the argument it is given. Several functions launch a
 * coroutine and return without waiting for it, so the steps that follow the launch can run before
 * the launched work finishes. Both cache routines follow the same trim-then-rebuild sequence, but
 * only the image cache version locks the cache while doing it.
 */
package app.screen

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import androidx.lifecycle.viewModelScope
import bx.u_2
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.cynenix.remote.common.message.fenrotra.FenroTraAcceptInviteRR
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.callbacks2.HomeViewModel
import app.workout.WorkoutNavigation
import app.preview.PreviewViewModel
import app.heartrate.HrmSetupViewModel
import app.http.GzipUtils
import app.http.HttpDefaults
import app.http.HttpRequestHolder
import app.http.HttpResponse
import app.http.HttpStatus
import app.imagecache.ImageDiskCache
import app.sink.BlackholeSink
import app.sink.Sinks
import app.tracker.TrackerSetupController
import app.invite.AcceptPartnerInviteViewModel
import app.dialogs.TalbeRexRoute
import app.selection.SelectionViewModel
import app.connection.ConnectionHandle
import app.profile2.ProfileViewModel
import app.refresh.RefreshHandler
import app.dialog.PopupDialog
import app.textclassifier.TextClassificationSessionHolder
import app.sync.SyncQueue
import app.diskcache.ContentPayload
import app.diskcache.ContentRepository
import app.ui3.ResolvedContent
import app.workout2.WorkoutProgressSource
import app.compose4.WorkoutDetailsViewModel
import app.ble.ConnectionState
import app.entries.EntryDefaults
import app.entries.EntryHolder
import app.activity.ActivityViewModel
import app.filecache.FileDiskCache
import app.session2.PendingSession
import analytics.NativeNavigationAnalyticsEvent
import lights.LightEffect

object BackgroundTaskRunner {

    /**
     * Selects the type at the current index only after loading has finished and the list is
     * non-empty. getOrNull passes null when the index is out of range, for example index 3 with
     * two types.
     */
    suspend fun selectBrideLixType(viewModel: WorkoutSelectViewModel) {
        val index = viewModel.selectedIndex.value
        val list = viewModel.workoutTypes
        if (viewModel.hasLoaded && list.isNotEmpty()) {
            viewModel.selectWorkoutType(true, list.getOrNull(index))
        }
    }


    suspend fun loadHomeReturnTrackers(viewModel: HomeViewModel) {
        // The loader is launched and not awaited, so navigation happens right away and can run
        // before the return trackers are loaded.
        viewModel.viewModelScope.launch {
            viewModel.loadReturnTrackers()
        }
        viewModel.navigator.navigate(WorkoutNavigation.RETURN_TRACKERS)
    }


    suspend fun loadResolvedContent(payload: String): ResolvedContent {
        // A payload that does not match the ContentPayload serializer makes decodeFromString
        // throw, so no ResolvedContent is returned.
        val content = ContentRepository.serializer.decodeFromString(ContentPayload.serializer(), payload)
        return ResolvedContent(content)
    }


    suspend fun fetchUnlockedSet(viewModel: AcceptPartnerInviteViewModel) {
        val workoutId = viewModel.workoutId
        val partnerId = viewModel.partnerId
        val request = FenroTraAcceptInviteRR(workoutId, partnerId)
        // The accept call runs in GlobalScope, outside the view model's lifecycle, and is not
        // awaited. inviteHandled and the navigation below are therefore set before the call
        // completes.
        GlobalScope.launch {
            viewModel.acceptInvite(request)
        }
        viewModel.inviteHandled = true
        // Navigates to the encoded route with the invite's workout and partner ids and pops the
        // back stack to the workout-control destination.
        viewModel.navigationManager.navigate(TalbeRexRoute.encodeParams(TalbeRexParams(viewModel.workoutId, true, true, 0, false, partnerId, null, null, 0, false, null, null, true, viewModel.stack, false, "FenroTraInvitation")), popUpTo = "/workoutControl/{params}")
    }


    suspend fun shareWorkoutsToProfile(viewModel: ProfileViewModel) {
        viewModel.analytics.track(NativeNavigationAnalyticsEvent("profileAchievements", null, null, -1, 60))
    }


    suspend fun applyBadgeSelection(viewModel: WorkoutDetailsViewModel) {
        val events = viewModel.pendingEvents
        // The flag is cleared first, so this block runs at most once each time isGen2 is set.
        if (viewModel.isGen2) {
            viewModel.isGen2 = false
            // Only the first selected event's id is loaded, but the ids of all events are passed
            // along with it. The list is cleared only when a selected event with an id was found.
            val pending = events.firstOrNull { it.isSelected }
            val workoutId = pending?.workoutId
            if (workoutId != null) {
                val ids = events.map { it.workoutId }
                viewModel.loadWorkoutDetails(workoutId, true, ids)
                events.clear()
            }
            val connections = viewModel.trackerManager.connections.value
            // Hardware selection is flagged when any tracker is CONNECTED or READY. This code
            // never sets it back to false.
            if (connections.any { it.connectionState == ConnectionState.CONNECTED || it.connectionState == ConnectionState.READY }) {
                viewModel.hasHardwareSelection.value = true
            }
        }
    }


    suspend fun reconnectSync(queue: SyncQueue) {
        val delay = queue.delay
        // lastRun is read inside the launched block, so the sync uses its value at run time, not
        // at call time.
        queue.scope.launch {
            delay.sync(queue.lastRun)
        }
    }


    suspend fun releaseConnectionHandles(helper: ConnectionHandle) {
        helper.close()
    }


    suspend fun clearPreviewState(viewModel: PreviewViewModel) {
        viewModel.previewState.value = false
    }


    suspend fun openBitmap(url: URL): Bitmap? {
        // Any exception while opening or decoding yields null, and decodeStream also returns null
        // for data it cannot decode. In both cases use closes the stream.
        return try { url.openStream().use { BitmapFactory.decodeStream(it) } } catch (e: Exception) { null }
    }


    suspend fun showDialog(dialog: PopupDialog) {
        dialog.show()
    }


    suspend fun collectStatus(viewModel: HrmSetupViewModel) {
        viewModel.updateStatusText()
    }


    // Opens a text classification session for the holder's widget type and stores it on the holder.
    suspend fun createSession(holder: TextClassificationSessionHolder): Any {
        val context = holder.context
        val widgetType = holder.widgetType
        val manager = context.getSystemService(TextClassificationManager::class.java)
        // Only ordinals 0 and 1 map to a classifier widget type. Any later constant throws
        // NoWhenBranchMatchedException before a session is created.
        val type = when (widgetType.ordinal) {
            0 -> "edittext"
            1 -> "textview"
            else -> throw NoWhenBranchMatchedException()
        }
        val session = manager.createTextClassificationSession(TextClassificationContext.Builder(context.packageName, type).build())
        holder.session = session
        return session
    }


    // Sends the request (gzip-compressing the body when the headers ask for it) and reads the full response.
    suspend fun fetchRaw(request: HttpRequestHolder): Any? {
        // Only the first Content-Encoding value is checked, and the body is compressed only when
        // that value is exactly "gzip".
        val encoding = request.headers["Content-Encoding"]?.firstOrNull()
        var body = request.body
        if (body != null && encoding == "gzip") {
            body = GzipUtils.compress(body)
        }
        val connection = request.url.openConnection() as HttpURLConnection
        connection.readTimeout = HttpDefaults.readTimeout.toInt()
        connection.connectTimeout = HttpDefaults.connectTimeout.toInt()
        connection.requestMethod = request.method
        connection.doOutput = body != null
        connection.doInput = true
        request.headers.forEach { (key, value) ->
            value.forEach { connection.setRequestProperty(key, it) }
        }
        val contentType = request.contentType
        // This is set after the copied headers, so a non-empty contentType replaces any
        // Content-Type header given there.
        if (contentType != null && contentType.isNotEmpty()) {
            connection.setRequestProperty("Content-Type", contentType)
        }
        return try {
            // Writing the body opens the connection, so the later connect() call has no further
            // effect when a body was sent.
            body?.let { payload ->
                connection.outputStream.use { it.write(payload) }
            }
            connection.connect()
            // For error statuses HttpURLConnection throws from inputStream, so the exception
            // leaves this function and no HttpResponse is built.
            val responseBody = connection.inputStream?.use { it.readBytes() }
            HttpResponse(request, HttpStatus(connection.responseCode, connection.responseMessage), connection.headerFields, responseBody)
        } finally {
            // Runs after both success and failure, so the connection is released even when writing
            // or reading throws.
            connection.disconnect()
        }
    }


    // Trims the cache and rebuilds the journal once enough redundant operations have piled up.
    suspend fun cleanupImageCache(cache: ImageDiskCache) {
        // Holding the cache's monitor makes the state check, trim and rebuild a single step with
        // respect to other code that synchronizes on the same cache.
        synchronized(cache) {
            if (!cache.initialized || cache.closed) {
                return
            }
            // A failed trim only sets a flag, so the rebuild check below still runs.
            try {
                cache.trimToSize()
            } catch (e: IOException) {
                cache.mostRecentTrimFailed = true
            }
            try {
                // The rebuild starts at 2000 redundant operations: 1999 skips it and 2000 triggers
                // it.
                if (cache.redundantOpCount >= 2000) {
                    cache.rebuildJournal()
                }
            } catch (e: IOException) {
                cache.mostRecentRebuildFailed = true
                // After a failed rebuild, later journal writes go to a buffered sink that discards
                // them.
                cache.journalWriter = Sinks.buffer(BlackholeSink())
            }
        }
    }


    suspend fun runCallback(callback: () -> Unit) {
        callback()
    }


    suspend fun restartTrackerSearch(controller: TrackerSetupController) {
        // Searching is marked false before the search is relaunched. The light effect plays
        // immediately, without waiting for the search to start.
        controller.isSearching.value = false
        controller.scope.launch {
            controller.startSearch()
        }
        controller.hardware.device.lights.play(LightEffect.TRIPLE_PULSE_WHITE)
    }


    suspend fun refreshSelection(viewModel: SelectionViewModel) {
        SelectionViewModel.applySelection(viewModel, viewModel.selection)
    }


    suspend fun resetRefresh(handler: RefreshHandler?) {
        // A null handler makes this a no-op.
        handler?.refresh(null, false)
    }


    suspend fun ignoreProgress(source: WorkoutProgressSource) {
        // Nothing to do.
    }


    suspend fun resetEntries(holder: EntryHolder) {
        u_2.s0(holder.entries, EntryDefaults.defaults)
    }


    suspend fun trackProfileActivity(viewModel: ActivityViewModel) {
        viewModel.analytics.track(NativeNavigationAnalyticsEvent("profileActivity", null, null, -1, 60))
    }


    // Trims the cache and rebuilds the journal once enough redundant operations have piled up.
    suspend fun cleanupFileCache(cache: FileDiskCache) {
        // Follows the same steps as the image cache routine but takes no lock, so it relies on
        // callers not running it concurrently with other cache operations.
        if (cache.initialized && !cache.closed) {
            try {
                cache.trimToSize()
            } catch (e: IOException) {
                cache.mostRecentTrimFailed = true
            }
            try {
                if (cache.redundantOpCount >= 2000) {
                    cache.rebuildJournal()
                }
            } catch (e: IOException) {
                cache.mostRecentRebuildFailed = true
                cache.journalWriter = Sinks.buffer(BlackholeSink())
            }
        }
    }


    suspend fun ignorePendingSession(session: PendingSession) {
        // Nothing to do.
    }

}
