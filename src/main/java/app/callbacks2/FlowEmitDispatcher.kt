/*
 * Routes each value collected from a flow to one of several handlers, picked by the fixed case id,
 * and applies it to the object held in state. Each handler casts both the value and the state to
 * the types it expects, so pairing an id with the wrong value or state type fails with a
 * ClassCastException. Handlers turn tracker status lists into view model slots and counts, react
 * to Bluetooth adapter changes, and consume remote device messages such as acknowledgements,
 * tracker status, invite revocation and update progress. Others forward values to a lambda or
 * channel, or throw UnsupportedOperationException. The secondary constructors fix case 7 to a
 * suspend lambda and case 23 to a send channel.
 */
package app.callbacks2

import analytics.NativeNavigationAnalyticsEvent
import android.os.Build
import tutorial.TutorialStep
import remote.client.RemoteClientBleManager
import app.injection.BluetoothStateManager
import app.remote2.ChallengesViewModel
import com.cynenix.android.R
import com.cynenix.base.model.session.SyncSessionInfo
import com.cynenix.remote.common.message.ota.new_.AppUpdateRemoteMessage
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRevokedRM
import com.cynenix.remote.common.message.response.AcknowledgementRemoteResponse
import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest.TrackerOrientation
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteMessage
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.bluetooth.BluetoothStateValue as BluetoothState
import app.AppUpdateViewModel
import app.events.NotificationAppEvent
import app.events.NotificationEvent
import app.events.SessionAppEvent
import app.events.TrackerGameAppEvent
import events.TrackerGameEvent
import app.radio.feed.FeedRadioPlayer
import app.fight.FightViewModel
import app.googlefit.GoogleFitService
import app.strikes.ScreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.events.filter.toTimeString
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import app.workout2.SessionUploadFailedEvent
import model.Status
import model.TrackerState
import app.workout2.TimedSlot
import app.workout2.WorkoutType
import app.onboarding2.TrackersOnboardingViewModel
import dialogs.DialogState
import app.invite.AcceptPartnerInviteViewModel
import ready.FightReadyStep
import connect.ConnectTrackersStep
import app.playback.state.LiveRadioSong
import app.playback.state.PlayerEvent
import app.playback.state.SongEvent
import app.remote3.DeviceMessage
import app.remote3.FlowEvent
import app.remote3.RemoteClient
import app.remote3.RemoteConnectionManager
import app.nsd.DiscoveredService
import app.remote3.RemoteClientMonitor as TrackerStatusRepository
import session.currentSession
import session.toModel
import app.injection2.AppInitializer
import steps.FightStep
import app.events.filter.TrackerGameViewModel
import app.navigation3.StatusBarViewModel
import ui.ValueWatcher
import remotestate.BadgeType as UpdateState
import app.screens.download.WorkoutsViewModel
import app.console3.ExploreSource
import app.console3.OrientationsSender
import app.console3.SetupUpdateContinuation

/**
 * Flow collector shared by several callers; [caseId] selects what is done with each emitted value
 * and [state] holds the object the value is handed to.
 */
@Suppress("UNCHECKED_CAST")
class FlowEmitDispatcher(val caseId: Int, val state: Any?) : FlowCollector<Any?> {

    /**
     * The let block is inline, so each bare return inside a case ends this emit call at once and
     * skips any later steps of that case.
     */
    override suspend fun emit(value: Any?) {
        value.let {
        when(caseId) {
           0 -> {
                // The element type of the list is not checked at runtime; a list with other
                // elements fails only when an item is read.
                val trackerPair = it as List<TrackerState>
                with(this.state as HomeViewModel) {
                    // Slots 0 to 3 are filled by index; a shorter list passes null to toModel for
                    // the missing slots, so a two-item list sends null for item2 and item3.
                    item0.value = trackerPair.getOrNull(0).toModel()
                    item1.value = trackerPair.getOrNull(1).toModel()
                    item2.value = trackerPair.getOrNull(2).toModel()
                    item3.value = trackerPair.getOrNull(3).toModel()
                    // True only when at least one tracker is neither DISCONNECTED nor flagged; an
                    // empty list gives false, so busy is cleared. Example: one DISCONNECTED and
                    // one flagged NORMAL tracker gives false.
                    val canStart = trackerPair.any { it.status != Status.DISCONNECTED && !it.flag }
                    if (!canStart) {
                        setBusy(false)
                    }
                }
            }
           1 -> {
                val vm = this.state as TrackerGameViewModel
                // Emissions while not playing are ignored, so the counter does not move during a
                // pause.
                if (vm.playingState.value) {
                    // The finish check runs before incrementing, so the counter never goes past
                    // 24: from 23 an emission makes it 24, and the next one ends the game instead.
                    if (vm.counter.value + 1 == 25) {
                        vm.playingState.value = false
                        vm.endSoundPlayer.value.start()
                        val elapsed = vm.elapsedMillis
                        // Keeps the smaller time: pausedMillis 5000 and elapsed 4200 gives 4200,
                        // while pausedMillis 3000 and elapsed 4200 keeps 3000; zero counts as
                        // unset.
                        if (vm.pausedMillis == 0L || vm.pausedMillis > elapsed) {
                            vm.pausedMillis = elapsed
                            // A zero elapsed time leaves the time text as it is rather than
                            // formatting it.
                            if (elapsed > 0) vm.timeText.value = elapsed.toTimeString()
                        }
                        (vm.screenState as MutableStateFlow<ScreenState>).value = ScreenState.DONE
                        // Sent from inside emit, so collection waits for this send to return.
                        vm.eventBus.send(TrackerGameAppEvent(TrackerGameEvent.FINISHED))
                    } else {
                        vm.counter.value++
                    }
                }
            }
           2 -> {
                // The state is published at the end of the case for every value, including
                // STATE_OFF.
                val state = it as BluetoothState
                val serviceNullable = this.state as BluetoothStateManager
                if (state == BluetoothState.STATE_OFF) {
                    // Launched in the manager's scope, so emit does not wait for the off handling
                    // to finish.
                    serviceNullable.scope.launch { serviceNullable.handleAdapterOff() }
                    if (serviceNullable.enableRequested) {
                        // The flag is cleared before requesting, so a later STATE_OFF does not ask
                        // to enable again unless enableRequested is set anew.
                        serviceNullable.enableRequested = false
                        serviceNullable.requestEnable()
                    }
                }
                serviceNullable.bluetoothState.value = state
            }
          3 -> {
                // Only SongEvent values are passed on; every other player event is dropped, and
                // null title, summary or subtitle become empty strings.
                val event = it as PlayerEvent
                if (event is SongEvent) {
                    (this.state as (LiveRadioSong) -> Unit).invoke(LiveRadioSong(event.song.title.orEmpty(), event.song.summary.orEmpty(), event.song.subtitle.orEmpty()))
                }
            }
          4 -> {
                // Only false acts, collapsing the sheet; true leaves the sheet state as it is.
                if (!(it as Boolean)) {
                    (this.state as DialogState).sheetState.value = androidx.compose.material.BottomSheetValue.Collapsed
                }
            }
          5 -> {
                val vm = this.state as FightViewModel
                val displayTarget = it as FightStep

                // Screen name and id stay null for any step other than the two matched below, and
                // then no analytics event is logged.
                var screen: String? = null
                var id: Int? = null
                when {
                    displayTarget is ConnectTrackersStep -> {
                        screen = "pickupTrackers"
                        id = 400
                    }

                    displayTarget is FightReadyStep -> {
                        screen = "punchToStart"
                        id = 410
                    }
                }
                if (screen != null && id != null) {
                    vm.analytics.logger.log(NativeNavigationAnalyticsEvent(screen, id))
                }
                // Toolbar and volume are updated for every step, logged or not.
                vm.setToolbarState(displayTarget)
                // The cast throws if radioPlayer is another implementation; player itself may be
                // null.
                val playerNullable = (vm.radioPlayer as FeedRadioPlayer).player
                // Music is lowered to 0.2 during a tutorial step and raised to 0.6 for
                // every other step. Nothing changes when the player is null.
                when (displayTarget) {
                    is TutorialStep -> playerNullable?.setVolume(0.2f)
                    else -> playerNullable?.setVolume(0.6f)
                }
            }
         // The emitted value is not read; each emission only triggers a refresh.
         6 -> {
                (this.state as WorkoutsViewModel).refreshItemStates()
            }
          7 -> {
                (this.state as suspend (Any?) -> Unit).invoke(it)
            }
          // As in case 6, the value is ignored and each emission reloads the challenges.
          8 -> {
                (this.state as ChallengesViewModel).loadChallenges()
            }
          9 -> {
                val update = it as FlowEvent
                if (update is DeviceMessage) {
                    // Device messages of any other kind end emit here, and non-device events do
                    // nothing.
                    val trackerStatusUpdate =
                        update.message as? TrackersStatusRemoteMessage ?: return
                    val repository = this.state as TrackerStatusRepository
                    // The whole list is replaced, so trackers missing from the message drop out of
                    // itemsState.
                    repository.itemsState.value = trackerStatusUpdate.trackers.map { item ->
                        TrackerState(
                            when {
                                // Disconnection is checked first, so a tracker both disconnected
                                // and low on battery reports DISCONNECTED.
                                !item.isConnected -> Status.DISCONNECTED
                                item.isBatteryLow -> Status.LOW_BATTERY
                                else -> Status.NORMAL
                            }, item.isDocked
                        )
                    }
                }
            }
           10 -> {
                val (set1, set2) = it as Pair<Set<String>, Set<String>>
                // The union drops duplicates: {"A"} and {"A"} give {"A"}, a count of one.
                val deviceList = set1 + set2
                val manager = this.state as RemoteConnectionManager
                // A stored default serial wins over the discovered list and is connected to
                // directly.
                val defaultDevice = manager.companionStorage.preferences.getString("KEY_DEFAULT_CONSOLE_SERIAL_NUMBER", null)
                if (deviceList.isNotEmpty()) {
                    when {
                        !defaultDevice.isNullOrEmpty() -> {
                            manager.connectToDevice(defaultDevice)
                        }

                        // With no default, one device at most is picked from whichever set holds
                        // exactly one: {} and {"B"} selects "B"; two distinct devices select
                        // nothing.
                        deviceList.count() <= 1 -> {
                            if (set1.count() == 1) {
                                manager.selectDefaultDevice(set1.first())
                            } else if (set2.count() == 1) {
                                manager.selectDefaultDevice(set2.first())
                            }
                        }
                    }

                    // Only reached for a non-empty union, so an empty pair leaves the previous
                    // discovered set in place.
                    manager.discoveredDevices.value = deviceList.map(::DiscoveredService).toSet()
                }
            }
          11 -> {
                val message = it as FlowEvent
                val client = this.state as RemoteClient
                // Every event is logged before being handled, including the acknowledgements that
                // are consumed below.
                client.logger.logMessage(message.toString())

                if (message is DeviceMessage) {
                    when (val deviceMsg = message.message) {
                        is AcknowledgementRemoteResponse -> {
                           val requestId = deviceMsg.requestId
                            val errorMsg = deviceMsg.error
                            // Removing the entry claims it, so a request is completed at most once
                            // by this path.
                            val entry = client.pendingRequests.remove(requestId)
                            if (entry != null) {
                                // The timeout is cancelled before the callback so it cannot report
                                // a second result for the same request.
                                entry.timeoutJob.cancel()
                                val res = if (errorMsg != null) {
                                    // A non-null error text turns into a failure wrapping an Error
                                    // with that text; null means success.
                                    Result.failure<Unit>(Error(errorMsg))
                                } else {
                                    Result.success(Unit)
                                }
                                entry.callback(res)
                            } else {
                                // With no waiting request, the answer is kept under its id for a
                                // sender that registers later.
                                client.pendingResponses[requestId] = Unit
                                // A handler put in since (sendMessage checks for a kept answer after it) takes it now.
                                client.pendingRequests.remove(requestId)?.let { late ->
                                    client.pendingResponses.remove(requestId)
                                    late.timeoutJob.cancel()
                                    late.callback(if (errorMsg != null) Result.failure(Error(errorMsg)) else Result.success(Unit))
                                }
                            }
                            // Acknowledgements end here and are not passed on to incomingMessages.
                            return
                        }
                    }
                }
                // Every event other than an acknowledgement is forwarded to incomingMessages.
                client.incomingMessages.emit(message)
            }
         12 -> {
                val element = it
                val valueWatcher = this.state as ValueWatcher
                // Compared with equals, so repeated equal values run execute only once: 1, 1, 2
                // runs it at most twice.
                if (valueWatcher.lastValue != element) {
                    valueWatcher.lastValue = element
                    valueWatcher.execute()
                }
            }
           13 -> {
                val bluetoothState = it as BluetoothState?
                if (bluetoothState == BluetoothState.STATE_ON) {
                    val manager = this.state as RemoteClientBleManager
                    if (manager.started) {
                        manager.discovery.startScan()
                    }
                }
            }
            14 -> {
                val trackerStates = it as List<TrackerState>
                val viewModel = this.state as StatusBarViewModel
                // Both summaries are computed from the full list, while the four slots below use
                // only indices 0 to 3.
                viewModel.connectedFraction.value = viewModel.computeConnectedFraction(trackerStates)
                viewModel.connectionSummary.value = viewModel.computeConnectionSummary(trackerStates)
                viewModel.slot0Device.value = trackerStates.getOrNull(0).toModel()
                viewModel.slot1Device.value = trackerStates.getOrNull(1).toModel()
                viewModel.slot2Device.value = trackerStates.getOrNull(2).toModel()
                viewModel.slot3Device.value = trackerStates.getOrNull(3).toModel()
            }
            15 -> {
                val sessionEvent = it
                // Values other than SessionAppEvent are ignored, and event kinds other than an
                // upload failure return at once.
                if (sessionEvent is SessionAppEvent) {
                    val appInitializer = this.state as AppInitializer
                    val event = sessionEvent.event
                    val context = appInitializer.context
                    when (event) {
                        is SessionUploadFailedEvent -> {
                            // The notification carries a retry action that calls
                            // retrySessionUpload when chosen.
                            appInitializer.settings.send(NotificationAppEvent(NotificationEvent(
                                context.getString(R.string.title_oops),
                                context.getString(R.string.message_session_upload_failed),
                                context.getString(R.string.label_retry),
                                { appInitializer.retrySessionUpload() }
                            )))
                        }
                        else -> return
                    }
                }
            }
            16 -> {
                val message = it as FlowEvent
                if (message is DeviceMessage) {
                    val deviceMsg = message.message as? FenroTraInviteRevokedRM ?: return
                    val partnerVM = this.state as AcceptPartnerInviteViewModel
                    if (deviceMsg.hostUserId == partnerVM.partnerId && !partnerVM.inviteHandled) {
                        partnerVM.inviteHandled = true
                        partnerVM.navigationManager.navigateBack()
                    }
                }
            }
           17 -> {
                // Unlike case 15, this cast throws for any value that is not a SessionAppEvent.
                val event = it as SessionAppEvent
                val sessionEvent = event.event as? TimedSlot ?: return
                val file = sessionEvent.uploadResult ?: return
                val title = file.id.toString()
                val startedAt = file.startedAt
                val session = sessionEvent.payload ?: return
                // Sessions with no upload result or payload, or that are not drill workouts, are
                // not synced.
                if (!session.isDrillWorkout) return
                // Total calories fill this field; a missing value becomes 0f below.
                val hits = file.totalCalories?.toFloat()
                // startedAt is read as a UTC time; a start ten seconds after the epoch gives 10,
                // and a duration of 600 gives an end of 610.
                val startTime = startedAt.toInstant(TimeZone.UTC).epochSeconds
                val endTime = file.duration + startTime
                val syncSession = SyncSessionInfo(
                    session.userId,
                    session.workoutId,
                    title,
                    session.workoutTitle ?: "Home workout",
                    session.workoutDesc ?: "",
                    WorkoutType.BOXING,
                    startTime,
                    endTime,
                    hits ?: 0f,
                    0
                )
                val serviceSession = this.state as GoogleFitService
                val context = serviceSession.context
                // With no signed-in account nothing is synced.
                val account = GoogleSignIn.getLastSignedInAccount(context)
                if (account != null) {
                    // The sync is attached only to success, so a failed silent sign-in skips it.
                    if (account.isExpired) {
                        // Refresh the expired sign-in first, then sync.
                        GoogleSignIn.getClient(context, GoogleFitService.SIGN_IN_OPTIONS).silentSignIn()
                            .addOnSuccessListener { serviceSession.syncSession(syncSession) }
                    } else {
                        serviceSession.syncSession(syncSession)
                    }
                }
            }
          18 -> {
                val value = it as Int?
                val viewModel = this.state as ExploreSource
                // A null value is stored as a null string next to the user id.
                val stringifiedValue = value?.toString()
                val myPartnerSessions = viewModel.partnerSessions
                val user = viewModel.userRepository.profile.value
                // No profile means no entry is added.
                if (user != null) {
                    val userId = user.id
                    myPartnerSessions.value = myPartnerSessions.value.plus(Pair(userId, stringifiedValue))
                }
            }
           19 -> {
                // Sends the tracker orientations again once the value turns true after having been false.
                val haveOrientations = it as Boolean
                val manager = this.state as SetupUpdateContinuation
                if (!haveOrientations) {
                    // A false value only arms the flag; a true value with the flag unset sends
                    // nothing.
                    manager.wasDisconnected = true
                } else if (manager.wasDisconnected) {
                    val ioScope = manager.scope
                    // Throws if no session is current when orientations are due.
                    val settings = currentSession!!
                    val assigner = manager.assigner
                    if (assigner != null) {
                        val trackerOrientation = assigner(settings.playerId)
                        if (trackerOrientation != null) {
                            val orientations = mutableListOf(
                                TrackerOrientation(trackerOrientation.leadTrackerId, trackerOrientation.leadTrackerOrientation.toInt()),
                                TrackerOrientation(trackerOrientation.rearTrackerId, trackerOrientation.rearTrackerOrientation.toInt())
                            )
                            val peerDevice = settings.partner
                            // The partner's lead and rear orientations are added only for a local
                            // partner the assigner knows.
                            if (peerDevice?.isLocal == true) {
                                manager.assigner?.invoke(peerDevice.playerId)?.also { peerOrientation ->
                                    orientations.add(TrackerOrientation(peerOrientation.leadTrackerId, peerOrientation.leadTrackerOrientation.toInt()))
                                    orientations.add(TrackerOrientation(peerOrientation.rearTrackerId, peerOrientation.rearTrackerOrientation.toInt()))
                                }
                            }

                            // Sending runs on the IO dispatcher, so emit returns without waiting
                            // for it.
                            ioScope.launch(Dispatchers.IO) {
                                manager.sendOrientations(orientations)
                            }
                        }
                    }
                    // Cleared even when no assigner or orientation was found, so the next send
                    // needs another false first. Example: true, false, true sends once; false,
                    // false, true sends once.
                    manager.wasDisconnected = false
                }
            }
          20 -> {
                val states = it as List<TrackerState>
                // Counts trackers that are connected and not flagged; NORMAL flagged, LOW_BATTERY
                // unflagged and DISCONNECTED give 1 here.
                val count = states.count { item -> item.status != Status.DISCONNECTED && !item.flag }
                (this.state as ((Int) -> Unit)).invoke(count)
            }
            21 -> {
                val states = it as List<TrackerState>
                // Ignores the flag, so the same three trackers give 2 here.
                val count = states.count { item -> item.status != Status.DISCONNECTED }
                (this.state as ((Int) -> Unit)).invoke(count)
            }
            22 -> {
                // Cases 22, 24, 25, 27, 28 and the last are Paging, coroutines and Compose
                // internals that the shrinker merged into this class: the served libraries run
                // their own; only library bodies (MultiStateSuspendLambda's last kind) hand them
                // values, never the app's own code.
                throw UnsupportedOperationException("FlowEmitDispatcher case $caseId belongs to a library")
            }
          // Suspends until the channel takes the value; a closed channel makes send throw
          // ClosedSendChannelException.
          23 -> {
                (this.state as SendChannel<Any?>).send(it)
            }
            24 -> {
                throw UnsupportedOperationException("FlowEmitDispatcher case $caseId belongs to a library")
            }
            25 -> {
                throw UnsupportedOperationException("FlowEmitDispatcher case $caseId belongs to a library")
            }
            26 -> {
                val update = it as FlowEvent
                if (update is DeviceMessage) {
                    val message = update.message as? AppUpdateRemoteMessage ?: return
                    val viewModel = this.state as AppUpdateViewModel
                    val actual = message.state
                    // Only ERROR shows the error label; every other update state shows the
                    // updating label.
                    val msgRes = if (actual == UpdateState.ERROR) {
                        R.string.label_console_app_update_error
                    } else {
                        R.string.label_console_app_updating
                    }
                    // The label is resolved through the application context, so it follows the
                    // app's current resources.
                    viewModel.updatingMessage.value = viewModel.application.getString(msgRes)
                }
            }
            27 -> {
                throw UnsupportedOperationException("FlowEmitDispatcher case $caseId belongs to a library")
            }
            28 -> {
                throw UnsupportedOperationException("FlowEmitDispatcher case $caseId belongs to a library")
            }
            else -> {
                // Any case id outside 0 to 28 also lands here and throws.
                throw UnsupportedOperationException("FlowEmitDispatcher case $caseId belongs to a library")
            }
        }
    }
    }

    /**
     * Each emitted value is handed to action through case 7.
     */
    constructor(action: suspend (Any?) -> Unit) : this(7, action)

    /**
     * Each emitted value is sent into channel through case 23.
     */
    constructor(channel: SendChannel<Any?>) : this(23, channel)
}
