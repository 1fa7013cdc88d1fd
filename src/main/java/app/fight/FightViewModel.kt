/*
 * A view model runs a fight's setup through a connect-trackers step, a tutorial step and a ready
 * step, with the current one held in currentStep. The init blocks pick the first step by comparing
 * the counted trackers with requiredTrackerCount and then checking skipTutorial. onPrimaryAction
 * moves from step to step, and moveTo exits the old step before it publishes the new one.
 * onScreenStart resets the rounds, starts the observers and the radio, and starts the workout
 * after a delay. onScreenStop releases the tutorial player and, unless the ready step is starting,
 * sets the session back to READY.
 */
package app.fight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import connect.ConnectTrackersStep
import icons.defaultToolbarIcon
import icons.exitToolbarIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import leaderboard.LeaderboardRepository
import leaderboard.LeaderboardState
import logging.SetupEventLogger
import media.MediaPlayerController
import model.ConnectionStatus
import model.Workout
import model.WorkoutType
import app.playback.state.AvailabilityState
import app.monitor.MusicSource
import app.radio.feed.FeedRadioPlayer
import ready.FightReadyStep
import screen.ScreenLifecycle
import session.RoundsRepository
import sessionstate.SessionState
import state.ActiveWorkoutHolder
import steps.FightSetupStep
import trackers.TrackerConnectionRepository
import trackers.TrackerPairingRepository
import trackers.TrackerSettingsRepository
import tutorial.TutorialStep
import tutorial.TutorialType
import workout.WorkoutController

class FightViewModel(
    private val trackerConnections: TrackerConnectionRepository,
    private val trackerPairing: TrackerPairingRepository,
    private val trackerSettings: TrackerSettingsRepository,
    private val interactor: FightSetupInteractor,
    private val workoutController: WorkoutController,
    private val eventLogger: SetupEventLogger,
    private val mediaPlayer: MediaPlayerController,
    private val leaderboards: LeaderboardRepository
) : ViewModel(), ScreenLifecycle {

    /**
     * With no replay or buffer, an emit made while nothing collects is dropped, so a close only
     * reaches a collector that is already subscribed.
     */
    private val closeEvents = MutableSharedFlow<Unit>()
    private val liveSessionCloseEvents = MutableSharedFlow<Unit>()
    /**
     * Kept so that a repeated onScreenStart cancels the previous remote-action observer before it
     * launches a new one.
     */
    private var remoteActionsJob: Job? = null

    /**
     * The holder must have a workout set before this view model is built, or the non-null
     * assertion throws.
     */
    val workout: Workout = ActiveWorkoutHolder.workout!!

    init {
        // Eagerly starts collecting at once in viewModelScope and keeps going for the view model's
        // lifetime. Each session event is forwarded to trackerPairing; the StateFlow that stateIn
        // returns is discarded, because only the collection matters.
        interactor.sessionEvents
            .onEach { trackerPairing.onSessionEvent(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val toolbarIcon = MutableStateFlow(defaultToolbarIcon())

    // Freestyle needs no trackers, solo boxing two, kickboxing and partner workouts four.
    val requiredTrackerCount: Int = run {
        val partner = workout.partner
        if (workout.isFreestyle) {
            0
        } else if ((partner == null || !partner.isActive) && !workout.isKickboxing) {
            2
        } else {
            4
        }
    }

    /**
     * Kickboxing wins over an active partner unless the workout is freestyle. A freestyle
     * kickboxing workout with an active partner is PARTNER, and without one it is BOXING.
     */
    val workoutType: WorkoutType = run {
        val partner = workout.partner
        if (workout.isKickboxing && !workout.isFreestyle) {
            WorkoutType.KICKBOXING
        } else if (partner != null && partner.isActive) {
            WorkoutType.PARTNER
        } else {
            WorkoutType.BOXING
        }
    }

    // The tutorial is skipped for live sessions and once it has been seen three times.
    val skipTutorial: Boolean =
        workout.liveSession != null ||
            (workout.tutorialDisabled ||
                interactor.sessionManager.tutorialCounter.viewCount(workout.id, workoutType) >= 3)

    /**
     * Lazy, like the other steps, so each step is built on first read; the init block below is the
     * first to read them.
     */
    private val connectStep: ConnectTrackersStep by lazy { ConnectTrackersStep(this) }

    val tutorialStep: TutorialStep by lazy { TutorialStep(this, mediaPlayer) }

    val fightReadyStep: FightReadyStep by lazy {
        FightReadyStep(
            this,
            refreshLeaderboard = {
                viewModelScope.launch {
                    val source = leaderboards.personalLeaderboard()
                    // The lambda reads fightReadyStep from inside that property's own lazy
                    // initializer. This works because the lambda only runs later, after the lazy
                    // value has been stored.
                    val state = fightReadyStep.leaderboard.state
                    val entries = source.fetchEntries(workout.id, workout.rounds)
                    // A userPosition of -1 forces hasMore to false, whatever the source reports.
                    val hasMore = if (source.userPosition == -1) false else source.hasMore
                    state.value = LeaderboardState(entries = entries, hasMore = hasMore)
                }
            },
            refreshPartnerLeaderboard = {
                viewModelScope.launch {
                    val partnerId = workout.partner?.partnerId
                    val partner = workout.partner
                    // Nothing is fetched unless the partner exists, is active and has an id.
                    if (partner == null || !partner.isActive || partnerId == null) {
                        return@launch
                    }
                    val source = leaderboards.partnerLeaderboard()
                    // If the ready step has no partner leaderboard, or that leaderboard has no
                    // state, the refresh ends quietly.
                    val partnerLeaderboard = fightReadyStep.partnerLeaderboard ?: return@launch
                    val state = partnerLeaderboard.state ?: return@launch
                    val entries = source.fetchEntries(partnerId, workout.rounds)
                    val hasMore = if (source.userPosition == -1) false else source.hasMore
                    state.value = LeaderboardState(entries = entries, hasMore = hasMore)
                }
            },
            close = {
                viewModelScope.launch {
                    // A live session closes through its own flow (tutorialRequests), and any other
                    // workout closes through commands.
                    if (workout.liveSession != null) {
                        liveSessionCloseEvents.emit(Unit)
                    } else {
                        closeEvents.emit(Unit)
                    }
                }
            }
        )
    }

    val currentStep: MutableStateFlow<FightSetupStep>

    init {
        // Counts trackers that are neither disconnected nor ignored. For example, three connected
        // trackers with one ignored count as 2: enough for boxing, which needs 2, but not for
        // kickboxing, which needs 4, so the setup would open on the connect step.
        val connectedTrackers = trackerConnections.trackerStates.value.count {
            it.status != ConnectionStatus.DISCONNECTED && !it.isIgnored
        }
        currentStep = MutableStateFlow(
            if (connectedTrackers < requiredTrackerCount) {
                connectStep
            } else if (!skipTutorial) {
                tutorialStep
            } else {
                fightReadyStep
            }
        )
    }

    override fun onScreenStart() {
        // Freestyle takes its rounds from the current presets, and every other workout takes the
        // repository's defaults.
        val roundsRepository = workoutController.roundsHolder.repository as RoundsRepository
        val rounds = roundsRepository.rounds
        if (workout.isFreestyle) {
            rounds.value = RoundsRepository.fromPreset(roundsRepository.presetSource.presets().value)
        } else {
            rounds.value = roundsRepository.defaultRounds
        }
        viewModelScope.launch {
            // Collecting a StateFlow delivers the current value first, so the toolbar is set at
            // once and then again after each step change.
            currentStep.collect { updateToolbar(it) }
        }
        val sessionManager = interactor.sessionManager
        remoteActionsJob?.cancel()
        remoteActionsJob = viewModelScope.launch {
            sessionManager.observeRemoteActions { onPrimaryAction() }
        }
        viewModelScope.launch {
            trackerPairing.restoreConnections()
        }
        // The radio is played only when it is the selected music source.
        if (sessionManager.musicSettings.selectedSource() == MusicSource.CYNENIX_RADIO) {
            (sessionManager.radioPlayer as FeedRadioPlayer).play()
        }
        viewModelScope.launch {
            // After 750 ms the session is marked RUN on the IO dispatcher in the session manager's
            // scope, and the workout controller is started.
            delay(750L)
            sessionManager.scope.launch(Dispatchers.IO) {
                sessionManager.updateState(SessionState.RUN)
            }
            workoutController.start()
        }
    }

    fun onPrimaryAction() {
        val step = currentStep.value
        if (step is ConnectTrackersStep) {
            completeSetup()
            return
        }
        // The first press on a tutorial switches it to PUT_ON_WRAPS: it picks the kickboxing,
        // partner or boxing title in that order, loads the kickboxing or boxing video (partner
        // workouts use the boxing one), and restarts progress from 0. A press while it is already
        // on PUT_ON_WRAPS completes the setup.
        if (step is TutorialStep) {
            val type = TutorialType.PUT_ON_WRAPS
            if (step.tutorialType == type) {
                completeSetup()
                return
            }
            step.tutorialType = type
            val isKickboxing = step.isKickboxing
            step.title.value = if (isKickboxing) {
                type.kickboxingTitle
            } else if (step.isPartner) {
                type.partnerTitle
            } else {
                type.boxingTitle
            }
            step.instructions.value = type.description
            val stepPlayer = step.mediaPlayer
            stepPlayer.load(if (isKickboxing) type.kickboxingVideoUrl else type.boxingVideoUrl, false, null) {}
            stepPlayer.play()
            step.progress.value = 0.0f
            step.startProgress()
            step.onFinished()
            return
        }
        // When the tutorial is skipped, the ready step completes. Otherwise it sets the tutorial
        // step directly, without calling moveTo.
        if (step is FightReadyStep) {
            if (skipTutorial) {
                completeSetup()
                return
            }
            currentStep.value = tutorialStep
        }
    }

    fun completeSetup() {
        // Any earlier partner result is cleared before the partner session is joined.
        interactor.sessionManager.partnerResult.set(null)
        val partnerId = workout.partner?.partnerId
        // Only an active partner with an id is joined; the join runs on the IO dispatcher in the
        // session manager's scope.
        if (partnerId != null) {
            val partner = workout.partner
            if (partner != null && partner.isActive) {
                val sessionId = workout.sessionId
                val sessionManager = interactor.sessionManager
                sessionManager.scope.launch(Dispatchers.IO) {
                    sessionManager.joinPartnerSession(sessionId, partnerId)
                }
            }
        }
        // The setup goes on to its last step, the ready step (already there: nothing changes).
        moveTo(fightReadyStep)
    }

    override fun onScreenStop() {
        // An exception in any call skips the rest of this block. For example, if stopping the
        // player throws, then release and fightReadyStep.stop do not run. Reading tutorialStep
        // here builds it if it was never used.
        try {
            val tutorial = tutorialStep
            val stepPlayer = tutorial.mediaPlayer
            tutorial.videoJob?.cancel()
            (stepPlayer.player() as Player).stop()
            stepPlayer.release()
            fightReadyStep.stop()
        } catch (e: Exception) {
            // Cleanup failures are ignored.
        }
        // If the ready step is starting, the session state and the radio are left as they are.
        // Otherwise the session returns to READY, and the radio is stopped when it is available.
        val readyStep = currentStep.value as? FightReadyStep
        if (readyStep == null || !readyStep.isStarting) {
            val sessionManager = interactor.sessionManager
            sessionManager.scope.launch(Dispatchers.IO) {
                sessionManager.updateState(SessionState.READY)
            }
            val radioPlayer = interactor.sessionManager.radioPlayer as FeedRadioPlayer
            if (radioPlayer.availability == AvailabilityState.AVAILABLE) {
                radioPlayer.player?.stop()
            }
        }
    }

    fun updateToolbar(step: FightSetupStep) {
        // These three cases get the exit icon and every other step gets the default. For example,
        // a ready step whose tutorial is not skipped gets the default icon, because its primary
        // action goes back to the tutorial.
        val icon = if (step is ConnectTrackersStep) {
            exitToolbarIcon()
        } else if (step is TutorialStep && step.tutorialType == TutorialType.PUT_ON_WRAPS) {
            exitToolbarIcon()
        } else if (step is FightReadyStep && skipTutorial) {
            exitToolbarIcon()
        } else {
            defaultToolbarIcon()
        }
        toolbarIcon.value = icon
    }

    /** The live navigation's dispatcher logs the steps' navigation events through this. */
    val analytics: SetupEventLogger get() = eventLogger

    /** The session's radio, whose volume the live navigation's dispatcher sets for each step. */
    val radioPlayer get() = interactor.sessionManager.radioPlayer

    /** The live navigation's dispatcher sets the toolbar of each step that is shown. */
    fun setToolbarState(step: FightSetupStep) = updateToolbar(step)

    /**
     * Moving to the step that is already current does nothing. Otherwise the old step's exit runs
     * in a coroutine before the new step is published, so collectors see the change only after
     * exit returns.
     */
    fun moveTo(step: FightSetupStep) {
        val current = currentStep.value
        if (current == step) {
            return
        }
        viewModelScope.launch {
            current.exit()
            currentStep.value = step
        }
    }

    /** The step the tutorial screen shows (TutorialScreens.kt's uiState). */
    val uiState: StateFlow<FightSetupStep> get() = currentStep

    /** The setup's close (the ready step's), which the live navigation turns into the drill. */
    val commands: SharedFlow<Unit> get() = closeEvents

    /** A live session's close, which its own collector in the live navigation handles. */
    val tutorialRequests: SharedFlow<Unit> get() = liveSessionCloseEvents

    /** The tutorial screen's toolbar button and back press: the step's primary action. */
    fun onPrimaryClick() = onPrimaryAction()
}
