package playback

import android.app.Activity
import android.app.job.JobParameters
import android.bluetooth.le.ScanResult
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.view.ViewGroup
import activity.BackHandlingActivity
import activity.BackPressedDispatcher
import analytics.AnalyticsReporter
import androidx.lifecycle.SavedStateHandle
import audio.AudioEventListener
import audio.AudioEventTask
import audio.AudioRenderer
import audio.AudioTrackInfo
import bitmap.BitmapTarget
import callback.ResultCallback
import com.auth0.android.request.internal.CommonThreadSwitcher
import com.auth0.android.request.internal.ThreadSwitcher
import com.bugsnag.android.ScanEventSource
import com.cynenix.android.app.MainActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import common.Assertions
import controllers.WindowInsetsControllerApi26
import controllers.WindowInsetsControllerApi30
import controllers.WindowInsetsControllerApi35
import app.error.AuthError
import events.BondStateEvent
import executor.SerialExecutor
import fonts.GistFontRequestCallback
import handlers.ImageRequestHandler
import images.ImageLoader
import images.ImageRequest
import images.ImageSourceManager
import app.util3.WindowInsetsHelper
import io.customer.messaginginapp.gist.data.model.Message
import io.customer.messaginginapp.gist.presentation.GistModalActivity
import nav.NavigationHost
import nav.NavigationOptions
import app.filter.LifecycleListener
import app.filter.NavigationManager
import app.filter.ResultItem
import no.nordicsemi.android.ble.BasicBleRequest
import no.nordicsemi.android.ble.BleRequest
import no.nordicsemi.android.ble.BleRequestHandler
import no.nordicsemi.android.ble.BondStateTask
import no.nordicsemi.android.ble.QueuedRequest
import request.DeviceProfile
import app.console2.BleScannerBase
import scanner.ScanCallbackWrapper
import scanner.ScanEvent
import app.console2.ScanResultHandler
import app.console2.ScanResultMapper
import state.DialogState
import timeline.Timeline
import tokens.TokenSource
import app.ble.callbacks.BondState
import app.ble.callbacks.TrackerBleManager
import util.SystemUtil
import util.ThemeSwitchMap
import app.wrapper.MultiAdapter
import java.util.ArrayList

/**
 * Runnable that performs one of several small operations.
 * kind: selects the operation
 * target: object the operation is invoked on
 * payload: extra argument (may be null)
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Each kind expects a fixed pair of types for target and payload; a mismatch throws
     * ClassCastException when the task runs, not when it is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // dispatch kind 0: apply a playback update once no acknowledgements are pending
                val player = target as PlayerCore
                val update = payload as PlaybackUpdate
                // Acknowledgements from every update are subtracted here, even those that arrive
                // while others are still pending, so the count only reaches zero once all of them
                // are accounted for.
                player.pendingAcks -= update.acks
                val remaining = player.pendingAcks
                // A discontinuity flag set by an earlier update survives until the update that
                // brings the count to zero, so it is not lost when several updates are merged.
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                // State is applied only when nothing is still pending; intermediate updates only
                // adjust the counter and the discontinuity flag.
                if (remaining == 0) {
                    val newTimeline = (update.state as PlaybackState).timeline
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset, so later positions do not point into a timeline that no
                    // longer exists.
                    if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = (newTimeline as PlaylistTimeline).timelines.asList()
                        // The playlist timeline must hold exactly one child per source holder,
                        // because children are assigned to holders by index.
                        Assertions.checkState(timelines.size == player.holders.size)
                        for (i in timelines.indices) {
                            (player.holders[i] as SourceHolder).timeline = timelines[i] as Timeline
                        }
                    }
                    var positionDiscontinuity = true
                    // -9223372036854775807L marks an unset time
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        val newState = update.state as PlaybackState
                        if (newState.periodId == player.playbackState.periodId &&
                            newState.discontinuityPositionUs == player.playbackState.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For content periods the position is stored relative to the period
                            // and is converted to window time by adding the period's offset; ad
                            // periods keep the raw value. For example, 2,000,000 us plus an offset
                            // of 500,000 us gives 2,500,000 us.
                            if (!newTimeline.isEmpty() && !(update.state as PlaybackState).periodId.isAd()) {
                                val state = update.state as PlaybackState
                                val periodId = state.periodId
                                val positionUs = state.discontinuityPositionUs
                                val period = player.period
                                // The shared period object is filled in place here, so its fields
                                // are only valid right after this call.
                                newTimeline.getPeriod(periodId.periodUid, period)
                                discontinuityPositionUs = positionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = (update.state as PlaybackState).discontinuityPositionUs
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before updateState so that a state change triggered from
                    // inside that call starts with no pending discontinuity.
                    player.pendingDiscontinuity = false
                    player.updateState(
                        update.state as PlaybackState,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }
            1 -> {
                // dispatch kind 1: register the back-invoker observer for the dispatcher
                (target as BackHandlingActivity).addObserverForBackInvoker(payload as BackPressedDispatcher)
            }
            2 -> {
                // dispatch kind 2: report a track change event to the playback session
                (target as AnalyticsReporter).playbackSession.reportTrackChangeEvent(payload as TrackChangeEvent)
            }
            3 -> {
                // dispatch kind 3: report a network event to the playback session
                (target as AnalyticsReporter).playbackSession.reportNetworkEvent(payload as NetworkEvent)
            }
            4 -> {
                // dispatch kind 4: report a playback error event to the playback session
                (target as AnalyticsReporter).playbackSession.reportPlaybackErrorEvent(payload as PlaybackErrorEvent)
            }
            5 -> {
                // dispatch kind 5: report playback metrics to the playback session
                (target as AnalyticsReporter).playbackSession.reportPlaybackMetrics(payload as PlaybackMetrics)
            }
            6 -> {
                // dispatch kind 6: report a playback state event to the playback session
                (target as AnalyticsReporter).playbackSession.reportPlaybackStateEvent(payload as PlaybackStateEvent)
            }
            7 -> {
                // dispatch kind 7: finish the job without rescheduling
                (target as JobInfoSchedulerService).jobFinished((payload as JobParameters), false)
            }
            8 -> {
                // dispatch kind 8: execute the request and deliver the outcome through the thread switcher
                val request = target as DeviceProfile
                val callback = payload as ResultCallback<Any?, AuthError>
                // Success and failure are both sent to the main thread, so the callback never runs
                // on the thread that executed the request.
                val switcher = (request.threadSwitcher as CommonThreadSwitcher).delegate as ThreadSwitcher
                try {
                    val result = request.execute()
                    switcher.mainThread(DispatchTask(9, callback, result))
                } catch (e: AuthError) {
                    switcher.mainThread(DispatchTask(10, callback, e))
                }
            }
            9 -> {
                // success: first arg is the callback, second is the result
                (target as ResultCallback<Any?, AuthError>).onSuccess(payload)
            }
            10 -> {
                // error: first arg is the callback, payload is the AuthError
                (target as ResultCallback<Any?, AuthError>).onFailure(payload as AuthError)
            }
            11 -> { // dispatch kind 11: deliver the loaded typeface
                (target as GistFontRequestCallback).onTypefaceRetrieved(payload as Typeface)
            }
            12 -> { // dispatch kind 12: forward the string to the listener
                ((target as DialogState).presenter as AudioEventListener).deliver(payload as String)
            }
            13 -> { // dispatch kind 13: post the event to the dispatcher's handler, if it has one
                val adapter = target as MultiAdapter
                val trackInfo = payload as AudioTrackInfo
                val dispatcher = (adapter.target as AudioRenderer).eventDispatcher
                val handler = dispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(AudioEventTask(dispatcher, trackInfo, 1))
                }
            }
            // Because scheduleNext sits in finally, the executor still moves to the next task when
            // this one throws, and the exception then keeps propagating.
            14 -> { // dispatch kind 14: run the wrapped runnable, then let the executor schedule the next one
                   // First slot is the executor, second the wrapped runnable. Pattern:
                   //   try { task.run() } finally { executor.scheduleNext() }
                val serialExecutor = target as SerialExecutor
                val task = payload as Runnable
                try {
                    task.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            15 -> { // dispatch kind 15: refresh the handler registered for the request's uri
                val loader = target as ImageLoader
                val request = payload as ImageRequest
                val loaderCallback = loader.callback
                val uri = request.uri
                ((loaderCallback.owner as ImageSourceManager).tracker.handlers[uri] as ImageRequestHandler).refresh(true)
            }
            16 -> { // dispatch kind 16: dispatch bitmap-load result to target
                BitmapTarget.setBitmap(target as BitmapTarget, payload as Bitmap)
            }
            17 -> { // dispatch kind 17: apply layout params to the modal activity
                GistModalActivity.applyLayoutParams(target as GistModalActivity, payload as ViewGroup.LayoutParams)
            }
            18 -> { // dispatch kind 18: show the message in the modal activity
                GistModalActivity.showMessage(target as GistModalActivity, payload as Message)
            }
            19 -> { // dispatch kind 19: navigate to the route on the UI thread
                val navigationManager = (target as NavigationManager)
                val route = payload as String
                val host = navigationManager.navController
                if (host != null) {
                    (host.context as Activity).runOnUiThread(DispatchTask(21, host, route))
                }
            }
            20 -> { // dispatch kind 20: hand the previous entry's saved state to the listener and go back,
                    // or finish the activity when there is no previous entry
                val creditCallback = (target as NavigationManager)
                val listener = payload as LifecycleListener?
                val gameRequest = creditCallback.navController
                // With no controller there is no back stack to act on, so the request is ignored.
                if (gameRequest == null) {
                    // nothing outstanding
                } else if (gameRequest.previousEntry() == null) {
                    (gameRequest.context as Activity).finish()
                } else {
                    val currentEntry = gameRequest.previousEntry()
                    if (currentEntry != null) {
                        val game = currentEntry.savedStateHandle.value as SavedStateHandle?
                        if (game != null && listener != null) {
                            // The saved state is handed over before the pop, while the previous
                            // entry is still reachable.
                            listener.onOwnerCreated(game)
                        }
                    }
                    gameRequest.popBackStack()
                }
            }
            21 -> { // dispatch kind 21: navigate to the route
                val hostController = (target as NavigationHost)
                val route = payload as String
                // The route id is the hash of the route joined to the fixed deep-link prefix, so
                // the same route always gives the same id.
                val routeId = "android-app://androidx.navigation/".plus(route).hashCode()
                val navConfig = NavigationOptions(false, false, routeId, true, false, -1, -1)
                navConfig.route = route
                NavigationHost.navigate(hostController, route, navConfig, 4)
            }
            22 -> {
                val source = target as ScanEventSource
                val event = payload as ScanEvent
                (source.scanner as ScanCallbackWrapper).handler.dispatch(4, event)
            }
            23 -> {
                // deliver mapped scan results, throttled by the scan window
                val eventScanEvent = target as ScanResultHandler
                val results = payload as List<*>
                val now = SystemClock.elapsedRealtime()
                // A batch is delivered only if at least the scan window has passed since the last
                // delivery, less a 5 ms margin. With a 1000 ms window, a batch arriving 995 ms
                // after the previous one is delivered; one at 990 ms is dropped, not queued.
                if (eventScanEvent.lastDeliveryMs <= now - eventScanEvent.callback.settings.scanWindowMs + 5L) {
                    // The delivery time is recorded before mapping, so a failure while mapping
                    // still counts as a delivery for throttling.
                    eventScanEvent.lastDeliveryMs = now
                    val mapper = BleScannerBase.getInstance() as ScanResultMapper
                    val filtered = ArrayList<Any?>()
                    for (r in results) {
                        filtered.add(mapper.mapResult(r as ScanResult))
                    }
                    eventScanEvent.callback.publish(filtered)
                }
            }
            24 -> {
                // dispatch kind 24: handle the uri
                val uriParam = payload as Uri
                target as ImageRequestHandler
                // The cancellation flag is cleared before handling, so handle() sees the request
                // as active.
                target.needsCancellation = false
                (target as ImageRequestHandler).handle(uriParam)
            }
            25 -> { // dispatch kind 25: apply the screen orientation and system bar visibility
                val trackPlayer = target as MainActivity
                val trackItem = payload as ResultItem
                // A null launch mode maps to -1 and falls to the default branch: unspecified
                // orientation on tablets, portrait everywhere else.
                val isTab = when (val mode = trackItem.launchMode()) {
                    null -> -1
                    else -> ThemeSwitchMap.launchMode[mode.ordinal]
                }
                // 1 = portrait, 6 = sensor landscape, -1 = unspecified
                when (isTab) {
                    1 -> trackPlayer.requestedOrientation = 1
                    2 -> trackPlayer.requestedOrientation = 6
                    3 -> trackPlayer.requestedOrientation = -1
                    else -> trackPlayer.requestedOrientation = if (SystemUtil.isTablet(trackPlayer)) -1 else 1
                }
                when {
                    trackItem.isImmersive() -> SystemUtil.configureSystemBars(trackPlayer)
                    else -> {
                        val window = trackPlayer.window
                        val decorView = trackPlayer.window.decorView
                        val windowInsetsHelper = WindowInsetsHelper(decorView)
                        val windowInsetsController = when {
                            // The controller is chosen by API level: 35 and above, 30 to 34, and
                            // everything below 30 uses the API 26 variant.
                            Build.VERSION.SDK_INT >= 35 -> WindowInsetsControllerApi35(
                                window,
                                windowInsetsHelper
                            )

                            Build.VERSION.SDK_INT >= 30 -> WindowInsetsControllerApi30(
                                window,
                                windowInsetsHelper
                            )

                            else -> WindowInsetsControllerApi26(window, windowInsetsHelper)
                        }
                        // The same mask of bars is shown whatever the API level; only immersive
                        // items take the other path.
                        windowInsetsController.show(519)
                    }
                }
            }
            26 -> { // dispatch kind 26: fetch the token and complete the task with it or with the failure
                val messaging = target as FirebaseMessaging
                val tcs = payload as TaskCompletionSource<String>
                try {
                    // blockingGetToken blocks, so this kind has to run off the main thread; any
                    // exception completes the task with failure instead of escaping.
                    tcs.setResult(messaging.blockingGetToken())
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }
            27 -> { // dispatch kind 27: fetch the value and complete the task with it or with the failure
                val tokenSource = target as TokenSource
                val completer = payload as TaskCompletionSource<Any?>
                try {
                    // Any Exception becomes the task's failure, so waiters are always completed,
                    // one way or the other.
                    completer.setResult(tokenSource.fetch())
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            28 -> { // dispatch kind 28: move on to the next request unless this one has finished
                val manager = target as BleRequestHandler
                val backendEvent = payload as QueuedRequest
                // The queue advances only when the request has not finished yet.
                if (!backendEvent.finished) {
                    manager.processNextRequest()
                }
            }
            else -> {
                val bondTask = target as BondStateTask
                val mgr = payload as TrackerBleManager
                // Kind 3 means bonded and kind 4 means failed; every other value is treated as
                // bonding required and starts a new bond request.
                when (bondTask.kind) {
                    3 -> {
                        mgr.log("Bonded")
                        val state = BondState.BONDED
                        mgr.deviceState = state
                        mgr.stateListener.invoke(mgr, BondStateEvent(state))
                    }
                    4 -> {
                        mgr.log("Bonding Failed")
                        val state = BondState.BONDED_FAILED
                        mgr.deviceState = state
                        mgr.stateListener.invoke(mgr, BondStateEvent(state))
                    }
                    else -> {
                        mgr.log("Bonding Required")
                        val state = BondState.BONDING_REQUIRED
                        mgr.deviceState = state
                        mgr.stateListener.invoke(mgr, BondStateEvent(state))
                        // Besides reporting the state, only the bonding-required branch queues a
                        // follow-up request, which is attached to the manager's callbacks before
                        // submit.
                        val bondRequest: BleRequest = BasicBleRequest(5)
                        bondRequest.attach(mgr.callbacks)
                        bondRequest.submit()
                    }
                }
            }
        }
    }
}
