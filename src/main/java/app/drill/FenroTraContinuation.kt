/*
 * Top-level suspend functions, each running one coroutine body: uploading a finished drill and
 * resetting trackers, scrolling a lazy list, forwarding player stats and strike events to
 * callbacks, moving through tracker setup, animating a marquee, validating HTTP responses, sending
 * partner invites and running a countdown. They keep no state of their own; each reads and writes
 * state held by the view model or object passed in. Each suspends until its work ends or, for the
 * collecting ones, until cancelled, so callers run them inside a coroutine scope.
 */
package app.drill

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import app.analytics.ActivityType
import app.fight.FightViewModel
import app.partner.workout.FenroTraViewModel
import app.remote.PlayerStats
import app.remote.PlayerStatsSource
import app.setup.TrackerSetupViewModel
import app.setup.trackers.TrackersScreen
import app.strikes.StrikeEvent
import app.strikes.countedFor
import app.strikes.strikesOf
import app.trainer.MusicWorkoutViewModel
import app.users.AssignedParticipant
import app.workout2.CreateSessionPayload
import app.workout2.SoundEffect
import app.workout2.WorkoutEvent
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraRevokeInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import io.ktor.client.call.save
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ExpectSuccessAttributeKey
import io.ktor.client.plugins.LOGGER
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.ValidateMark
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.charsets.MalformedInputException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A null upload result ends the function with nothing tracked, marked or reset. On success the
 * workout is marked completed for the current user with a false flag, and a second record is
 * marked under the fenroTra id with drill.isGuest, only when both returned ids are present and the
 * opponent tracks stats.
 */
suspend fun runDrillUpload(drill: DrillViewModel, payload: CreateSessionPayload) {
    val trackers = drill.trackers
    val workout = drill.workout
    val statsRecorder = drill.statsRecorder
    val isSolo = !drill.isFenroTra()
    val result = drill.sessionRepository.upload(payload)
    if (result != null) {
        drill.eventTracker.track(drill.workoutEvent(WorkoutEvent.UPLOAD, null, null))
        statsRecorder.markCompleted(workout.id, result.sessionId, drill.currentState().config.userId, false)
        val partnerSessionId = result.partnerSessionId
        val fenroTraId = result.fenroTraId
        if (partnerSessionId != null && fenroTraId != null) {
            val opponent = workout.opponent
            if (opponent != null && opponent.tracksStats) {
                statsRecorder.markCompleted(fenroTraId, partnerSessionId, drill.currentState().config.userId, drill.isGuest)
            }
        }
        // Resets run only when syncing is on and the drill is solo or a reset is forced; each is
        // launched in the tracker's own scope, so this function does not wait for it.
        if (drill.syncTrackers && (isSolo || drill.forceTrackerReset)) {
            // An index of -1 marks a tracker that is not connected.
            val first = trackers.first()
            if (first.index != -1) {
                first.scope.launch { first.reset() }
            }
            val second = trackers.second()
            if (second.index != -1) {
                second.scope.launch { second.reset() }
            }
        }
    }
}

suspend fun ScrollScope.scrollToItemAnimated(state: LazyListState, index: Int) {
    // The list state is wrapped with this scroll scope to animate to index at zero offset, using
    // the density from the list's current layout info.
    LazyLayoutScrollScope(state, this).animateScrollToItem(index, 0, 100, state.layoutInfoState.value.density)
}

suspend fun collectPlayerUpdates(source: PlayerStatsSource, onUpdate: (PlayerStats?) -> Unit, player: Int) {
    // Never returns on its own; every emission of players calls onUpdate with whatever
    // players[player] yields.
    source.state.players.collect { players -> onUpdate(players[player]) }
}

suspend fun runTrackerReadyCheck(viewModel: TrackerSetupViewModel, connectedCount: Int) {
    val screen = viewModel.screen.value
    // Example: with requiredTrackers 2, a count of 2 on the tracker screen advances, while a count
    // of 1 on any other screen falls back.
    if (connectedCount >= viewModel.requiredTrackers && screen is TrackersScreen) {
        delay(750L)
        val allReady = screen.allTrackersReady
        // The ready sound plays only when the flag is still false, so repeated checks after it is
        // set stay silent.
        if (!allReady.value && screen.settings.soundEnabled) {
            screen.soundPlayer.play(SoundEffect.ALL_TRACKERS_READY)
        }
        allReady.value = true
        delay(1000L)
        // The next screen appears about 1.75 s after the check, partner or solo depending on
        // hasPartner.
        viewModel.showScreen(if (viewModel.hasPartner) viewModel.partnerScreen() else viewModel.soloScreen())
    } else if (connectedCount < viewModel.requiredTrackers && screen !is TrackersScreen) {
        // Too few trackers left: fall back to the tracker screen.
        viewModel.showScreen(viewModel.trackersScreen.value)
        // Scanning restarts so trackers can reconnect from the tracker screen.
        viewModel.trackerScanner.restart()
        val analytics = viewModel.analytics.fightAnalytics
        // The RUN activity is logged on the IO dispatcher in the analytics scope, so this function
        // does not wait for it.
        analytics.scope.launch(Dispatchers.IO) { analytics.logActivity(ActivityType.RUN) }
    }
}

suspend fun runStrikeObserver(fightViewModel: FightViewModel, slot: Int, onStrike: (StrikeEvent) -> Unit) {
    // With no strike tracker the function returns at once and onStrike is never called.
    val strikeTracker = fightViewModel.strikeTracker ?: return
    val participant = strikeTracker.participants[slot]?.value as? AssignedParticipant
    val strikes: Flow<StrikeEvent> = if (participant == null) {
        strikeTracker.errorReporter.report(IllegalStateException("Attempt to observe strikes for unassigned user"))
        // A new MutableSharedFlow with no emitter never emits or completes, so the collect below
        // suspends until cancelled.
        MutableSharedFlow()
    } else {
        val opponent = strikeTracker.opponents[slot]?.value as? AssignedParticipant
        strikeTracker.hub.strikeEvents.strikesOf(participant, opponent).countedFor(participant, opponent)
    }
    strikes.collect { onStrike(it) }
}

suspend fun runTextMarquee(scrollState: ScrollState, text: String) {
    scrollState.scrollTo(0)
    // Scroll speed scales with the text length.
    val duration = 100 * text.length
    // Both legs take 100 ms per character: a 30-character text scrolls for 3000 ms each way, with
    // 1 s pauses before each leg.
    delay(1000L)
    scrollState.animateScrollTo(scrollState.maxValue, tween(durationMillis = duration, easing = LinearEasing))
    delay(1000L)
    scrollState.animateScrollTo(0, tween(durationMillis = duration, easing = LinearEasing))
}

suspend fun validateDefaultResponse(response: HttpResponse) {
    // Calls not flagged to expect success are never validated; statuses below 300 always pass.
    if (!response.call.attributes[ExpectSuccessAttributeKey]) {
        LOGGER.trace("Skipping default response validation for " + response.call.request.url)
        return
    }
    val statusCode = response.status.value
    val originCall = response.call
    if (statusCode < 300) {
        return
    }
    // A saved copy is validated only once.
    if (originCall.attributes.contains(ValidateMark)) {
        return
    }
    // The body is read from a saved copy, and the mark set on it makes a later validation of that
    // copy return early.
    val savedCall = originCall.save()
    savedCall.attributes.put(ValidateMark, Unit)
    val savedResponse = savedCall.response
    val bodyText = try {
        savedResponse.bodyAsText(Charsets.UTF_8)
    } catch (e: MalformedInputException) {
        "<body failed decoding>"
    }
    // Example: 302 gives a redirect exception, 404 a client exception, 503 a server exception, and
    // a status of 600 or more the generic ResponseException.
    val exception = if (statusCode in 300 until 400) {
        RedirectResponseException(savedResponse, bodyText)
    } else if (statusCode in 400 until 500) {
        ClientRequestException(savedResponse, bodyText)
    } else if (statusCode in 500 until 600) {
        ServerResponseException(savedResponse, bodyText)
    } else {
        ResponseException(savedResponse, bodyText)
    }
    LOGGER.trace("Default response validation for " + response.call.request.url + " failed with " + exception)
    throw exception
}

suspend fun runPartnerInvite(viewModel: FenroTraViewModel, revokedInviteId: Int?, partnerId: Int) {
    // Sends run in sequence, so a revoke of the earlier invite goes out before the new invite.
    if (revokedInviteId != null) {
        viewModel.remoteClient.send(FenroTraRevokeInviteRR(viewModel.currentUser.id, revokedInviteId))
    }
    val remoteClient = viewModel.remoteClient
    val userId = viewModel.currentUser.id
    val stack = viewModel.workoutStack
    // Without a workout stack the invite carries an empty id and an empty workout list.
    val stackId = stack?.id ?: ""
    val workouts = stack?.workouts ?: emptyList()
    remoteClient.send(FenroTraInviteRR(userId, partnerId, FenroTraStack(stackId, workouts)))
}

suspend fun runMusicCountdown(viewModel: MusicWorkoutViewModel, onFinished: () -> Unit) {
    val pendingJobs = viewModel.pendingJobs
    val soundPlayer = viewModel.soundPlayer
    val soundEnabled = viewModel.soundEnabled
    val countdownText = viewModel.countdownText
    // Shows 3, 2 and 1 one second apart, each with the countdown sound when enabled.
    for (count in 3 downTo 1) {
        if (soundEnabled) {
            soundPlayer.play(SoundEffect.COUNTDOWN)
        }
        countdownText.value = count.toString()
        delay(1000L)
    }
    if (soundEnabled) {
        soundPlayer.play(SoundEffect.RESUME)
    }
    countdownText.value = "GO!"
    // "GO!" stays for one second, so the countdown takes about four seconds in all before the text
    // clears.
    delay(1000L)
    countdownText.value = null
    viewModel.isCountingDown.value = false
    viewModel.isPaused.value = false
    onFinished()
    // Pending jobs are cancelled and the list cleared only after onFinished has run.
    for (job in pendingJobs) {
        job.cancel(null)
    }
    pendingJobs.clear()
}
