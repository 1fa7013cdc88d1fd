/*
 * Extension functions on LiveWorkoutViewModel that each collect one flow and write the results
 * into the view model's mutable state. The first group watches local sources (opponent state,
 * console connection and device state, workout selection, session users, partner-selection events)
 * and keeps the sheets, the partner stack and the invite id in step. The second group reads
 * RemoteClient.incomingMessages, where each function picks out one partner-workout message type
 * and checks it against isInvitedSession and inviteId before acting. The functions share state: a
 * partner selection writes opponentStateFlow, which collectFenroTraOpponentState watches, and a
 * remote stack update writes workoutSelection.workouts, which collectPartnerWorkoutsUIModel
 * republishes as fenriTor. Each collect suspends until its flow completes or the coroutine is
 * cancelled.
 */
package app.dialogs

import androidx.lifecycle.viewModelScope
import app.console.service.ConsoleService
import app.console.setup.HardwareType
import app.console.setup.isSupported
import app.console6.ConsoleConnectedUser
import app.events.PartnerSelectedAppEvent
import app.braveren.LiveSettingsRoute
import app.fenritor.ExerciseCardData
import app.remote3.DeviceMessage
import app.remote3.RemoteClient
import app.sync.FenroTraMapper
import com.cynenix.android.screen.livesettings.DalmeVioParams
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteDeclinedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRevokedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraStackUpdatedRM
import com.cynenix.remote.common.message.fenrotra.FenroTraStartedRM
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import dalmevio.PunchToStartInstructionsScreen
import talberex.WorkoutPair
import talberex.TalbeRexMode
import talberex.TalbeRexVsOpponentState

/**
 * Flow-collection helpers for [LiveWorkoutViewModel].
 */

/** Calls [seekToStart] whenever the player reports a pause. */
internal suspend fun LiveWorkoutViewModel.collectFenroTraMusicController() {
    (musicPlayer.musicController as AppMusicController).isPlayerPaused.collect { isPaused -> if (isPaused) seekToStart() }
}

/** Keeps [revocableInviteId] in sync with the selected partner's user id. */
internal suspend fun LiveWorkoutViewModel.collectFenroTraOpponentState() {
    // Opponents that are not partners leave revocableInviteId at its previous value.
    workoutSession.opponentStateFlow.collect { opponent -> if (opponent.isPartner) revocableInviteId.value = opponent.userId }
}

/**
 * Drives tracker/music/settings sheet visibility from the console's connection and device
 * state together with [isFMStarted].
 */
internal suspend fun LiveWorkoutViewModel.collectFenroTraSheets() {
    (consoleService as ConsoleService).let { consoleService ->
    combine(consoleService.authenticatedState,
            consoleService.deviceState,
            isFMStarted) { isConnected, deviceState, isFMActive ->
        Triple(isConnected, deviceState, isFMActive)
    }.collect { (isConnected: Boolean, deviceState: Boolean?, isFMActive: Boolean) ->
        val hardwareType = workoutType
        // With no workout type or an unsupported one, only the settings sheet follows isFMActive,
        // and the music and tracker sheets stay as they were.
        if (hardwareType == null || !hardwareType.isSupported) {
            isSettingsOpen.value = isFMActive
            return@collect
        }

        val isHostDisconnected = !isFMActive
        val isSettingsSheetOpen = isConnected && deviceState == true
        val isDisconnected = !isConnected

        // The first matching branch wins, so an inactive FM session overrides every connection
        // state. For example, connected with deviceState true sets only settings open. Connected
        // with deviceState null matches no branch and changes nothing.
        when {
            isHostDisconnected -> {
                // Only settings is closed here, and the music and tracker sheets keep their
                // current values.
                isSettingsOpen.value = false
            }
            isSettingsSheetOpen -> {
                isSettingsOpen.value = true
                isMusicSheetOpen.value = false
                isTrackerSheetOpen.value = false
            }
            isDisconnected -> {
                isSettingsOpen.value = false
                isMusicSheetOpen.value = true
                isTrackerSheetOpen.value = false
            }
            // A false deviceState with a hardware type other than CONSOLE_TV or CONSOLE_MOBILE
            // matches no branch.
            deviceState == false && hardwareType == HardwareType.CONSOLE_TV -> {
                isSettingsOpen.value = false
                isMusicSheetOpen.value = false
                isTrackerSheetOpen.value = true
            }
            deviceState == false && hardwareType == HardwareType.CONSOLE_MOBILE -> {
                isMusicSheetOpen.value = false
                isTrackerSheetOpen.value = false
                isSettingsOpen.value = true
            }
        }
    }
    }
}

/** Publishes [fenriTor] built from the selected workouts and title. */
internal suspend fun LiveWorkoutViewModel.collectPartnerWorkoutsUIModel() {
    // Only workouts emissions trigger a rebuild, and the title is read as its current value at
    // that moment, so changing only the title does not republish fenriTor.
    workoutSelection.workouts.collect { uiModelList: List<ExerciseCardData> ->
        val workoutsList = uiModelList
        fenriTor.value =
            FenroTraMapper.toFenroTraStack(workoutSelection.title.value, workoutsList)
    }
}

/** Refreshes the partner-detected sheet whenever the connected users change. */
internal suspend fun LiveWorkoutViewModel.collectFenroTraConnectedUsersUIModel() {
    (consoleService as ConsoleService).let { consoleService ->
        consoleService.sessionState.collect { _: List<ConsoleConnectedUser> ->
            showPartnerDetectedSheet()
        }
    }
}

/** Applies the user's partner selection to the [workoutSession] partner state. */
internal suspend fun LiveWorkoutViewModel.collectFenroTraSelectedUser() {
    // The selected user is looked up in the current sessionState snapshot. An id that is not in
    // that list is ignored.
    eventBus.eventFlow.filterIsInstance<PartnerSelectedAppEvent>().collect { event ->
        val selectedUser = (consoleService as ConsoleService).sessionState.value.firstOrNull { user ->
            user.userId == event.userId
        }

        selectedUser?.also { partner ->
            workoutSession.also { session ->
                session.setupMode = TalbeRexMode.PARTNER
                session.partnerPair = WorkoutPair(partner.userId, -1)
                // This write also reaches collectFenroTraOpponentState, which copies the userId
                // into revocableInviteId when the state is a partner.
                session.opponentStateFlow.value =
                    TalbeRexVsOpponentState(
                        userId = partner.userId,
                        userName = partner.userName,
                        imageUrl = partner.imageUrl,
                    )
            }
        }
    }
}

/** Replaces partner stack cards when the invited host broadcasts [FenroTraStackUpdatedRM]. */
internal suspend fun LiveWorkoutViewModel.collectFenroTraMessages(remoteClient: RemoteClient) {
    // All four message collectors read the same incomingMessages. Anything that is not a
    // DeviceMessage wrapping this message type is skipped by the safe casts.
    remoteClient.incomingMessages.collect { message ->
        val msg = (message as? DeviceMessage)?.message as? FenroTraStackUpdatedRM ?: return@collect
        val selection = workoutSelection
        // Only the invitee should react to host publishes.
        if (!isInvitedSession) return@collect
        // Without an inviteId no host can match, so every update is dropped.
        val expectedHost = inviteId ?: return@collect
        if (msg.hostUserId != expectedHost) return@collect

        // Only the image and the two labels of each remote workout are carried into the cards.
        val cards = msg.stack.workouts.map { workout ->
            ExerciseCardData(
                imageUrl = workout.imageUrl,
                topLabel = workout.topLabel,
                bottomLabel = workout.bottomLabel,
            )
        }
        // This replaces the whole list, which collectPartnerWorkoutsUIModel then turns into a new
        // fenriTor.
        selection.workouts.value = cards
        selection.title.value = msg.stack.title
    }
}

/** Host receives a decline; clears the invite if it matches the active partner selection. */
internal suspend fun LiveWorkoutViewModel.collectPartnerInviteDecline(remoteClient: RemoteClient) {
    // This is a host-side path, so there is no isInvitedSession check.
    remoteClient.incomingMessages.collect { message ->
        val declined = (message as? DeviceMessage)?.message as? FenroTraInviteDeclinedRM ?: return@collect
        val ws = workoutSession
        // A null opponent userId, as in a loading state, means there is no partner to match, so
        // the decline is ignored.
        val currentPartnerId = ws.opponentStateFlow.value.userId ?: return@collect
        if (declined.invitedUserId != currentPartnerId) return@collect
        // The invite id, the partner pair and the opponent state are cleared so that the session
        // falls back to solo.
        revocableInviteId.value = null
        ws.partnerPair = null
        ws.opponentStateFlow.value = ws.loadingState
        // When workoutState is null, the partner state is cleared but no solo setup starts.
        workoutState?.also { state ->
            viewModelScope.launch {
                solo_startSetup(state)
            }
        }
    }
}

/** Invitee receives a revoke; leaves the screen if it represents that invite. */
internal suspend fun LiveWorkoutViewModel.collectPartnerInviteRevoke(remoteClient: RemoteClient) {
    remoteClient.incomingMessages.collect { message ->
        val revoked = (message as? DeviceMessage)?.message as? FenroTraInviteRevokedRM ?: return@collect
        if (!isInvitedSession) return@collect
        val expectedHost = inviteId ?: return@collect
        // A revoke from any host other than the one in inviteId is ignored.
        if (revoked.hostUserId != expectedHost) return@collect
        // Host revoked while we were waiting — exit the invitee-only session.
        navigator.popBackStack(null)
    }
}

/** Invitee routes into live workout setup when host broadcasts [FenroTraStartedRM]. */
internal suspend fun LiveWorkoutViewModel.collectFenroTraStarted(remoteClient: RemoteClient) {
    remoteClient.incomingMessages.collect { message ->
        val started = (message as? DeviceMessage)?.message as? FenroTraStartedRM ?: return@collect
        if (!isInvitedSession) return@collect
        val expectedHost = inviteId ?: return@collect
        if (started.hostUserId != expectedHost) return@collect
        // A missing isMobileOnly flag counts as false.
        val isMobileOnly = started.isMobileOnly == true
        // The invitee is never the host here. The name may be null when workoutState is null.
        val params = DalmeVioParams(
                entityId = started.workoutId,
                isFenroTra = true,
                isHost = false,
                name = workoutState?.title,
                isMobileOnly = isMobileOnly,
                deviceId = appSettings.deviceId)
        // For example, isMobileOnly true goes to the live settings route, while false or null goes
        // to the punch-to-start instructions.
        val route = when {
            isMobileOnly -> LiveSettingsRoute.route(
                params)
            else -> PunchToStartInstructionsScreen.route(
                params)
        }
        navigator.navigate(route)
    }
}
