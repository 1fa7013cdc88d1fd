/*
 * Loads a drill workout into the shared view model and starts everything a live drill session
 * needs. loadWorkout fetches the workout, decodes its drill data and configures lights, video, the
 * timeline, strike counting, radio and the opponent's drill, launching many long-lived coroutines
 * in the view model's scope. It also sets process-wide state on StrikeCounter, StrikeTracker,
 * TimelineTicker, SignificantStrikes and OutputConfig, so a later load overwrites the values left
 * by an earlier one. The smaller suspend functions are the collectors and emitters those
 * coroutines run, and each one only forwards between view model flows and its handlers.
 */
package app.drill

import achievements.LiveAchievementsState
import androidx.lifecycle.viewModelScope
import app.config.OutputConfig
import app.control.DrillController
import app.flags.FeatureFlag
import app.model.Drill
import app.playback.state.AvailabilityState
import app.playback.state.LiveRadioSong
import app.playback.state.MusicSource
import app.scoring.SignificantStrikeConfig
import app.scoring.SignificantStrikes
import app.scoring.StrikeCounter
import app.strike.SegmentBuilder
import app.strike.StrikeType
import app.timeline.StrikeTracker
import app.timeline.TimelineTicker
import app.timeline.LiveWorkoutTimelineState
import app.util.TimeMath
import app.workout.AudioSetting
import app.workout.ErrorState
import app.workout.LightPattern
import app.workout.LoadingState
import app.workout.SessionType
import app.workout.SkipAction
import app.workout.WorkoutStage
import app.workout2.WorkoutType
import drill.info.DrillInfo
import drill.info.MediaType
import drill.tracking.StaticTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own: every value it reads or writes lives on the view model it is given,
 * so view model fields must be set up before loadWorkout runs.
 */
internal class DrillSessionLoader(
    private val viewModel: DrillViewModel,
) {
    /**
     * Failures are reported through loadState: a missing workout gives a message and returns
     * early, missing drill data gives "Corrupted workout data", and undecodable drill data gives
     * ErrorState(null). The success path never resets loadState itself, and the session sync at
     * the end still runs after the last two failures but not after the early return.
     */
    suspend fun loadWorkout() {
        val isLiveSession = viewModel.isLiveSession
        val videoPlayer = viewModel.videoPlayer
        val sessionManager = viewModel.sessionManager
        val workoutId = viewModel.workoutId
        val params = viewModel.workoutParams
        val audioSettings = viewModel.audioSettings
        val loadState = viewModel.loadState

        // The loading state is published first, followed by a 500 ms pause before the repository
        // is asked for the workout.
        loadState.value = LoadingState
        delay(500)
        val workout = viewModel.repository.fetchWorkout(workoutId, params.opponent?.code)
        if (workout == null) {
            loadState.value = ErrorState("Error downloading workout")
            return
        }
        viewModel.workout = workout
        viewModel.videoOffset = workout.videoOffset
        // Tutorial workouts force the trainer-heavy audio setting before anything else reads
        // audioSettings.
        if (viewModel.isTutorialWorkout()) {
            audioSettings.setting.value = AudioSetting.MORE_TRAINER
        }
        viewModel.workoutMetadata = workout.metadata
        viewModel.cooldownState.value = viewModel.isCooldownWorkout()
        val drillData = workout.drillData
        val videoUrl = workout.videoUrl
        val workoutType = workout.workoutType
        // Both plain and shadow kickboxing count here, and only this value gates the
        // untracked-strike rewrite below.
        val isKickboxing = workoutType == WorkoutType.KICKBOXING || workoutType == WorkoutType.SHADOW_KICKBOXING
        if (drillData != null) {
            val musicController = viewModel.musicController
            val skipAction = viewModel.skipAction
            val isMusicEnabled = viewModel.isMusicEnabled
            val logger = viewModel.logger
            val json = viewModel.json
            val achievements = viewModel.achievements
            val trackerAssigner = viewModel.trackerAssigner
            // A decode failure is logged with the raw drill data and becomes null, which leads to
            // ErrorState(null) further down.
            val drillInfo = try {
                json.decodeFromString(DrillInfo.serializer(), drillData)
            } catch (e: Exception) {
                logger.e(IllegalArgumentException("Error parsing drill data: $drillData"))
                null
            }
            if (drillInfo != null) {
                val hasTracking = drillInfo.hasTracking
                if (isKickboxing &&
                    sessionManager.config.features.isEnabled(FeatureFlag.KickTracking) &&
                    !params.trackingDisabled
                ) {
                    // Strikes that cannot be tracked in kickboxing get their tracking switched off.
                    drillInfo.rounds.map { round ->
                        val exercises = round.exercises.map { exercise ->
                            val tracking = if (StrikeType.fromDesignator(exercise.designator).isUntracked) {
                                StaticTracking(false)
                            } else {
                                exercise.tracking
                            }
                            exercise.copy(tracking = tracking)
                        }
                        // Each round's exercise list is cleared and refilled in place, so the
                        // round objects held by drillInfo keep their identity and DrillController
                        // sees the rewritten exercises.
                        round.exercises.clear()
                        round.exercises.addAll(exercises)
                    }
                }
                val mediaType = drillInfo.mediaType
                // adjustVolume later decides whether the video volume drops to the music volume
                // when radio is off; both flags are false for VIDEO media.
                viewModel.adjustVolume = mediaType != MediaType.VIDEO && viewModel.musicSource != MusicSource.NO_MUSIC
                viewModel.radioEnabled = mediaType != MediaType.VIDEO && sessionManager.config.radioEnabled
                val lights = viewModel.lights
                val config = sessionManager.config
                // A global setting rewritten on each load: 10 when the OutputMultiplier flag is
                // on, otherwise 1.
                OutputConfig.multiplier = if (config.features.isEnabled(FeatureFlag.OutputMultiplier)) 10 else 1
                // The controller must be assigned before the collector is launched, because
                // collectDrillController reads viewModel.drillController when it starts.
                viewModel.drillController = DrillController(drillInfo, viewModel.viewModelScope)
                viewModel.viewModelScope.launch { collectDrillController() }
                // Tracked drills get the rotating red/blue lights. The strike coordinator starts
                // on the IO dispatcher only when tracking is not disabled and the user has a
                // primary tracker; the secondary tracker may be null.
                if (hasTracking) {
                    lights.setPattern(LightPattern.ROTATING_RED_BLUE)
                    if (!params.trackingDisabled) {
                        val scope = viewModel.viewModelScope
                        val strikeCoordinator = viewModel.strikeCoordinator
                        val userId = params.userId
                        val strikeState = viewModel.strikeState
                        val soundPlayer = viewModel.soundPlayer
                        val feedbackEnabled = sessionManager.isFeedbackEnabled()
                        val primaryTracker = trackerAssigner.primaryTrackerFor(userId)
                        if (primaryTracker != null) {
                            val secondaryTracker = trackerAssigner.secondaryTrackerFor(userId)
                            // Set before the tracking coroutine is launched, so the tracker reads
                            // the current feedback setting.
                            StrikeTracker.feedbackEnabled = feedbackEnabled
                            scope.launch(Dispatchers.IO) {
                                strikeCoordinator.track(scope, strikeState, soundPlayer, primaryTracker, secondaryTracker)
                            }
                        }
                        // Session state is collected only for tracked drills with tracking on and
                        // music enabled.
                        if (isMusicEnabled) {
                            viewModel.viewModelScope.launch { collectStateFlow() }
                        }
                    }
                } else {
                    lights.setPattern(LightPattern.STATIC_WHITE)
                }
                viewModel.analytics.log(viewModel.buildEvent(WorkoutStage.INTRO_START, null, null))
                // onVideoReady runs once the player has prepared the URL at the stored video
                // offset, and the volume is then reset to full.
                videoPlayer.prepare(videoUrl, true, viewModel.videoOffset, workoutId) { viewModel.onVideoReady() }
                videoPlayer.player.volume = 1.0f
                logger.d("Video player is initialized and preparing to play...")
                // Both callbacks are tied to playback position: with a duration of 600 and an
                // outroDuration of 30, the outro fires at 570 and the finish at 600, in the same
                // units as the drill duration.
                videoPlayer.scheduleAt(viewModel.currentDrill().info.duration - viewModel.outroDuration) {
                    viewModel.onOutroReached()
                }
                videoPlayer.scheduleAt(viewModel.currentDrill().info.duration) { viewModel.onDrillFinished() }
                if (viewModel.isTutorialWorkout()) {
                    // The tutorial session type comes from params.isKickboxing rather than the
                    // workout type; a partner opponent gives PARTNER and anything else gives
                    // BOXING.
                    val sessionType = if (params.isKickboxing) {
                        SessionType.KICKBOXING
                    } else {
                        val opponent = params.opponent
                        if (opponent != null && opponent.isPartner) SessionType.PARTNER else SessionType.BOXING
                    }
                    if (!params.skipTutorial) {
                        // The skip is offered only when history holds more than one session of
                        // this type, so a user with exactly one session still sees the tutorial;
                        // skipTutorial offers it unconditionally.
                        if (config.sessionHistory.countSessions(params.userId, sessionType) > 1) {
                            skipAction.value = SkipAction.SKIP_TUTORIAL
                        }
                    } else {
                        skipAction.value = SkipAction.SKIP_TUTORIAL
                    }
                } else if (viewModel.isCooldownWorkout()) {
                    skipAction.value = SkipAction.SKIP_OUTRO
                } else {
                    // Only workouts that are neither tutorial nor cooldown run the intro, and its
                    // job is stored so it can be cancelled.
                    viewModel.introJob = viewModel.viewModelScope.launch { viewModel.runIntro() }
                }
                // Assets are preloaded on the IO dispatcher, and the job is kept on the view
                // model.
                if (viewModel.shouldPreload()) {
                    viewModel.preloadJob = viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.preloadAssets() }
                }

                // Timeline shown during the drill
                val timelineScope = viewModel.viewModelScope
                val drill = viewModel.currentDrill()
                val timelineState = viewModel.timelineState
                TimelineTicker.player = videoPlayer
                val duration = drill.info.duration
                // The total time label is minutes plus zero-padded seconds: a totalSeconds of 125
                // gives "2:05". The elapsed label starts as "--:--" and the stage label as
                // "INTRO".
                val segments = SegmentBuilder.build(duration.toFloat())
                val totalSeconds = TimeMath.round(duration)
                timelineState.value = LiveWorkoutTimelineState(
                    segments,
                    0,
                    null,
                    false,
                    "INTRO",
                    MutableStateFlow(1),
                    MutableStateFlow(0.0f),
                    MutableStateFlow("--:--"),
                    MutableStateFlow(
                        "${(totalSeconds / 60.0).toInt()}:" +
                            (totalSeconds % 60.0).toInt().toString().padStart(2, '0'),
                    ),
                    MutableStateFlow(true),
                    13,
                )
                // TimelineTicker is shared, so any previous ticker job is cancelled before the new
                // one starts and only one ticker updates a timeline.
                TimelineTicker.job?.cancel()
                TimelineTicker.job = timelineScope.launch { TimelineTicker.run(drill, timelineState) }

                // Strike counting setup
                val isTutorial = viewModel.isTutorialWorkout()
                val primaryNext = achievements.current.nextAchievement()
                val primary = achievements.current
                // A currentIndex of -1 means no progress is counted yet, so the offset is 0;
                // otherwise baseCount is subtracted from the target below. With a target of 500
                // and a baseCount of 120 the remaining count is 380, and with currentIndex -1 it
                // is 500.
                val primaryOffset = if (primary.currentIndex == -1) 0 else primary.baseCount
                val secondaryNext = achievements.secondary.nextAchievement()
                val secondary = achievements.secondary
                val secondaryOffset = if (secondary.currentIndex == -1) 0 else secondary.baseCount
                val userId = params.userId
                val trackingDisabled = params.trackingDisabled
                val opponent = params.opponent
                val primaryTracker = trackerAssigner.primaryTrackerFor(userId)
                // Holds the left and right IDs of the primary tracker plus those of the secondary
                // tracker if one exists, and is empty when the user has no primary tracker.
                val ownTrackerIds: Set<String> = if (primaryTracker != null) {
                    mutableSetOf(primaryTracker.leftId, primaryTracker.rightId).also { ids ->
                        val secondaryTracker = trackerAssigner.secondaryTrackerFor(userId)
                        if (secondaryTracker != null) {
                            ids.add(secondaryTracker.leftId)
                            ids.add(secondaryTracker.rightId)
                        }
                    }
                } else {
                    null
                } ?: emptySet()
                // With no opponent the lookup uses user id -1, and a null result leaves the
                // opponent set empty.
                val opponentTracker = trackerAssigner.primaryTrackerFor(opponent?.userId ?: -1)
                val opponentTrackerIds: Set<String> = if (opponentTracker != null) {
                    setOf(opponentTracker.leftId, opponentTracker.rightId)
                } else {
                    null
                } ?: emptySet()
                // Significant strikes need both the config switch and tracking to be enabled.
                val significantStrikesEnabled = config.significantStrikesEnabled && !trackingDisabled
                val significantStrikeConfig = config.significantStrikeConfig
                val feedbackEnabled = sessionManager.isFeedbackEnabled()
                StrikeCounter.isTutorial = isTutorial
                // The ID sets are cleared before refilling so that IDs from an earlier session do
                // not survive in the shared counter.
                StrikeCounter.ownTrackerIds.clear()
                StrikeCounter.ownTrackerIds.addAll(ownTrackerIds)
                StrikeCounter.opponentTrackerIds.clear()
                StrikeCounter.opponentTrackerIds.addAll(opponentTrackerIds)
                // When there is no next achievement, the target fields keep whatever values they
                // already held.
                if (primaryNext != null) {
                    StrikeCounter.primaryTarget = primaryNext
                    StrikeCounter.primaryRemaining = primaryNext.target - primaryOffset
                    StrikeCounter.primaryReached = false
                }
                if (secondaryNext != null) {
                    StrikeCounter.secondaryTarget = secondaryNext
                    StrikeCounter.secondaryRemaining = secondaryNext.target - secondaryOffset
                    StrikeCounter.secondaryReached = false
                }
                StrikeCounter.significantStrikesEnabled = significantStrikesEnabled
                StrikeCounter.isLiveSession = isLiveSession
                StrikeCounter.feedbackEnabled = feedbackEnabled
                if (!isMusicEnabled) {
                    try {
                        // This config is parsed only when music is disabled, and a parse failure
                        // is logged and leaves the previous SignificantStrikes.config in place.
                        SignificantStrikes.config = SignificantStrikes.json.decodeFromString(
                            SignificantStrikeConfig.serializer(),
                            significantStrikeConfig,
                        )
                    } catch (e: Exception) {
                        SignificantStrikes.logger.e(e)
                    }
                }
                StrikeCounter.strikeCount = 0
                // Tracker updates are observed only for tracked, non-preview drills. The opponent
                // is observed only when there is one and tracking is not disabled.
                if (hasTracking && !viewModel.isPreview) {
                    sessionManager.observeTracker(viewModel.viewModelScope, userId) { viewModel.onTrackerUpdate() }
                    if (viewModel.hasOpponent() && !trackingDisabled) {
                        sessionManager.observeTracker(viewModel.viewModelScope, opponent?.userId ?: -1) {
                            viewModel.onOpponentTrackerUpdate()
                        }
                    }
                }

                if (viewModel.radioEnabled) {
                    val song = musicController.player.currentSong
                    // Missing title, artist or album become empty strings, and without a current
                    // song the stored song is left unchanged.
                    val liveSong = if (song != null) {
                        LiveRadioSong(song.title ?: "", song.artist ?: "", song.album ?: "")
                    } else {
                        null
                    }
                    if (liveSong != null) {
                        audioSettings.updateSong(liveSong)
                    }
                    // startRadio runs before the player starts. Song changes go to onSongChanged,
                    // and later shared-flow values go to onPlaybackChanged.
                    viewModel.startRadio()
                    musicController.player.play()
                    val radioScope = viewModel.viewModelScope
                    val onSongChanged = { viewModel.onSongChanged() }
                    radioScope.launch { musicController.observeSongs(onSongChanged) }
                    viewModel.viewModelScope.launch { collectAndEmit() }
                } else {
                    val player = musicController.player
                    // Without radio, the feed player is stopped only when the music player reports
                    // AVAILABLE.
                    if (player.availability == AvailabilityState.AVAILABLE) {
                        player.feedPlayer?.stop()
                    }
                    if (viewModel.adjustVolume) {
                        videoPlayer.player.volume = audioSettings.setting.value.musicVolume
                    }
                }

                // Embedded opponent drill data wins; a decode failure is only logged and
                // opponentDrill keeps its previous value. Otherwise the opponent drill is loaded
                // by id only when both the opponent workout id and user id are known (not -1).
                val opponentDrillData = viewModel.workout?.opponentDrillData
                if (opponentDrillData != null) {
                    try {
                        val opponentInfo = json.decodeFromString(DrillInfo.serializer(), opponentDrillData)
                        viewModel.opponentDrill = Drill(opponentInfo, null)
                    } catch (e: Exception) {
                        logger.e(e)
                    }
                } else {
                    val opponentWorkoutId = viewModel.opponentDetails?.workoutId ?: -1
                    val opponentUserId = viewModel.opponentDetails?.userId ?: -1
                    if (opponentWorkoutId != -1 && opponentUserId != -1) {
                        viewModel.viewModelScope.launch { viewModel.loadOpponentDrill(opponentWorkoutId) }
                    }
                }
                // Started on every successful load, so with radio enabled sharedFlow has two
                // collectors: this one and collectAndEmit.
                viewModel.viewModelScope.launch { collectSharedFlow() }
            } else {
                loadState.value = ErrorState(null)
            }
        } else {
            loadState.value = ErrorState("Corrupted workout data")
        }
        // Syncing runs only for live sessions that request a sync and are not yet synced.
        if (isLiveSession && params.shouldSync && !params.isSynced) {
            viewModel.viewModelScope.launch { viewModel.syncSession() }
        }
    }

    /**
     * Despite its name this emits one Unit into events; it collects nothing.
     */
    suspend fun collectEvents() {
        viewModel.events.emit(Unit)
    }

    suspend fun emitEvents() {
        viewModel.events.emit(Unit)
    }

    /**
     * After a 500 ms pause the start decision is written into a copy of the workout params. A
     * start emits an event from a new coroutine; otherwise, when music is enabled, the lights turn
     * static white.
     */
    suspend fun delayAndPlay() {
        delay(500)
        val shouldStart = viewModel.shouldStartDrill()
        viewModel.sessionManager.updateParams(viewModel.workoutParams.copy(isDrillStarted = shouldStart))
        if (shouldStart) {
            viewModel.viewModelScope.launch { emitEvents() }
        } else if (viewModel.isMusicEnabled) {
            viewModel.lights.setPattern(LightPattern.STATIC_WHITE)
        }
    }

    suspend fun collectStateFlow() {
        // Suspends for as long as the session manager's state flow keeps emitting, passing each
        // value to onState.
        viewModel.sessionManager.state.collect { viewModel.onState(it) }
    }

    suspend fun collectDrillController() {
        viewModel.drillController.events.collect { viewModel.onController(it) }
    }

    /**
     * Waits 300 ms, then signals the view model's flow once.
     */
    suspend fun delayAndEmitFlow() {
        delay(300)
        viewModel.flow.emit(Unit)
    }

    /**
     * Launched only when radio is enabled; every later value of sharedFlow goes to
     * onPlaybackChanged.
     */
    suspend fun collectAndEmit() {
        // The current value is skipped, only later changes are handled.
        viewModel.sharedFlow.drop(1).collect { viewModel.onPlaybackChanged(it) }
    }

    suspend fun collectFlow() {
        // Emits one Unit into drillEvents; nothing is collected here.
        viewModel.drillEvents.emit(Unit)
    }

    suspend fun collectSharedFlow() {
        viewModel.sharedFlow.collect { viewModel.onShared(it) }
    }

    /**
     * Loads the primary user's achievements for the session's workout IDs and wraps them as the
     * second argument of a new LiveAchievementsState, with the remaining arguments fixed.
     */
    suspend fun loadAchievements(): LiveAchievementsState {
        val primaryAchievements = viewModel.achievements.current
        val params = viewModel.workoutParams
        val achievements = primaryAchievements.loadAchievements(
            params.primaryUserId,
            params.workoutIds,
        )
        return LiveAchievementsState(null, achievements, null, false, 27)
    }

    suspend fun fallbackAchievements() {
        val params = viewModel.workoutParams
        val opponentUserId = params.opponent?.userId
        val opponent = params.opponent
        // Secondary achievements are loaded only for a partner opponent that has a user id.
        if (opponent != null && opponent.isPartner && opponentUserId != null) {
            val secondaryAchievements = viewModel.achievements.secondary
            secondaryAchievements.loadAchievements(opponentUserId, params.workoutIds)
        }
    }
}
