/*
 * Runs one live workout screen: it drives a drill engine, keeps the intro video in step with drill
 * time, sets music volume by drill state, scores combo strikes and warns about bursts of strikes,
 * and exposes the results as flows for the UI. Most methods read the current DrillNode through
 * drill(), which casts drillController.subject, so they need drillController to be assigned; the
 * guarded ones check isInitialized first. Leaving goes through cleanUp, which saves the result in
 * the background and releases the video and devices. After that, exit, continueToNext or
 * finishWithDeviceSync rewrite SessionHolder.current and emit one of the navigation flows.
 * onDispose runs cleanUp only if exit or onBackPressed has not already done so.
 */
package app.drill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.LiveWorkoutActions
import app.banner.BannerState
import app.battle.BattleController
import app.codec.StringCodec
import app.combo.ComboStatus
import app.combo.ComboTracker
import app.comboui.ComboState
import app.connection.ConnectionBanner
import app.connection.ConnectionState
import app.countdown.startCountdown
import app.devices.ConnectionManager
import app.devices.DeviceManager
import app.display.ComboDisplay
import app.drill2.CountdownEvent
import app.drill2.DrillEvent
import app.drill2.DrillNode
import app.drill2.DrillState
import app.drill2.EndEvent
import app.drill2.ExerciseEndEvent
import app.drill2.ExerciseStartEvent
import app.drill2.PausedEvent
import app.drill2.ResumedEvent
import app.drill2.RoundEndEvent
import app.drill2.RoundStartEvent
import app.drill2.StartEvent
import app.drill2.StatusEvent
import app.drilldata.DrillData
import app.drilldata.TimelineEvent
import app.engine.EngineController
import app.flags.FeatureFlag
import app.icons.IcGlove
import app.live.AudioFocusManager
import app.remote.SoundPlayer
import app.adapters2.WorkoutService
import app.live.DrillTriggerManager
import app.radio.feed.FeedRadioPlayer
import app.live.MusicSettings
import app.console3.LedModeController
import app.live.ProfileLoader
import app.live.ResultUploader
import app.live.SessionCoordinator
import app.live.SettingsProvider
import app.logging.Logger
import app.meter.PunchMeter
import app.model.Ambience
import app.model.AudioSettings
import app.model.BattleHealth
import app.model.BattlePlayer
import app.model.BattleScore
import app.model.BattleState
import app.workout2.Generation
import app.model.HardwareInfo
import app.workout2.HardwareType
import app.model.LiveSession
import app.model.Loading
import app.workout2.MusicType
import app.workout2.OpponentType
import app.model.PlayerInfo
import app.model.SkipButtonState
import app.model.Sound
import app.model.Workout
import app.workout2.WorkoutAction
import app.workout2.WorkoutAnalyticsEvent
import app.model.WorkoutResult
import app.workout2.WorkoutType
import app.audio.MusicSource
import app.music.MusicController
import app.parsing.parseCombo
import app.partner.PartnerIcon
import app.players.PlayerCard
import app.rating.StrikeRating
import app.ratings.ComboRatingTable
import app.result.ComboResult
import app.result.ComboResultType
import app.screen.ScreenLifecycle
import app.session.AverageIcon
import app.session.SessionHolder
import app.settings.SettingsStore
import app.stats.StrikeDisplay
import app.strike.Punch
import app.strike.PunchKind
import app.strike.Stop
import app.strike.Strike
import app.summary.RoundSummary
import app.timer.Ticker
import app.timing.stopCountdown
import app.timing.syncExercises
import app.timing.syncRounds
import app.util.DrillUtils
import app.util.LivePresence
import app.util.MoveFormat
import app.util.UntrackedSegmentMonitor
import app.util.currentState
import app.video.MetronomeController
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json

/**
 * ViewModel of a live workout: drill playback, video sync, music, combos and result upload.
 */
class DrillViewModel(
    settingsProvider: SettingsProvider,
    val audioFocus: AudioFocusManager,
    musicSettings: MusicSettings,
    val profileLoader: ProfileLoader,
    val drillSessionLoader: WorkoutService,
    val resultUploader: ResultUploader,
    val music: FeedRadioPlayer,
    val soundPlayer: SoundPlayer,
    val ambientPlayer: LedModeController,
    val analytics: DrillTriggerManager,
    val coordinator: SessionCoordinator,
    val video: MetronomeController,
    val deviceManager: DeviceManager,
    val connectionManager: ConnectionManager,
    val actions: LiveWorkoutActions,
    val settingsStore: SettingsStore
) : ViewModel(), ScreenLifecycle {

    /**
     * Reading this before it is assigned throws, which is why shouldShowSummary, analyticsEvent,
     * pauseDrill, canSkipIntro, canSkipWarmup and onBackPressed test isInitialized first; cleanUp
     * casts its primary and secondary to Ticker.
     */
    lateinit var drillController: EngineController
    /**
     * Set by both skipIntro and skipWarmup, so once either skip is used canSkipIntro returns false
     * for the rest of the drill.
     */
    var skipUsed = false
    /**
     * Counts consecutive out-of-sync checks in checkVideoSync and drops back to 0 on the first
     * check that finds video and drill in step.
     */
    var resyncCount = 0
    var resyncing = false
    var isCleanedUp = false
    /**
     * Set by continueToNext when another workout follows; reportResume returns at once while it is
     * true.
     */
    var advancingToNext = false
    var isHrmConnected = false
    var isHrmZonesUsed = false
    var timerJob: Job? = null
    var syncJob: Job? = null
    var opponentDrill: DrillNode? = null
    var isFinishing = false
    /**
     * Set by exit before it calls cleanUp, so the session is cleared and devices disconnected even
     * when more workouts are queued.
     */
    var exitRequested = false
    /**
     * Chooses MusicType.FEED_FM rather than NONE in every analytics event.
     */
    var feedMusicEnabled = false
    var stationId: String? = null
    /**
     * Stays null until assigned, so isTutorial and isPromo return false and titles fall back to
     * empty or null.
     */
    var workout: Workout? = null
    var isLoaded = false
    /**
     * Lets shouldShowSummary and saveResult go ahead even while the drill is still at round 0.
     */
    var hasProgress = false

    /**
     * These flows have no replay, so an emission is lost for any collector that is not subscribed
     * at that moment.
     */
    val openSummary = MutableSharedFlow<Unit>()
    val openNextWorkout = MutableSharedFlow<Unit>()
    val openDeviceSync = MutableSharedFlow<Unit>()
    /**
     * Construction fails with IllegalStateException when SessionHolder.current is null. The
     * captured session does not change when continueToNext or exit later put a copy into
     * SessionHolder.
     */
    val session: LiveSession = checkNotNull(SessionHolder.current)
    /**
     * Gen1 sessions never show a summary, because shouldShowSummary requires this flag.
     */
    val supportsSummary = !session.isGen1
    val ownPlayer = PlayerInfo(session.title, session.subtitle)
    /**
     * An opponent that is both average and partner gets the average icon, since that check comes
     * first. With no opponent the name is empty and there is no icon.
     */
    val opponentPlayer = PlayerInfo(
        session.opponent?.name ?: "",
        session.opponent?.subtitle,
        if (session.opponent != null && session.opponent.isAverage) AverageIcon
        else if (session.opponent != null && session.opponent.isPartner) PartnerIcon
        else null
    )
    val screenState = MutableStateFlow<Any>(Loading)
    val isLoadingNext = MutableStateFlow(false)
    val showInfo = MutableStateFlow(false)
    val showSettings = MutableStateFlow(false)
    val isPlaying = MutableStateFlow(false)
    val ownStats = MutableStateFlow(StrikeDisplay(null, -1, 0.0f, false))
    val opponentStats = MutableStateFlow(StrikeDisplay(null, -1, 0.0f, false))
    /**
     * Hidden when the session has no hardware; onStart replaces its profile data once it has
     * loaded.
     */
    val ownCard = PlayerCard(
        name = session.title,
        subtitle = session.subtitle,
        isSpeaking = MutableStateFlow(false),
        isVisible = MutableStateFlow(!session.noHardware)
    )
    /**
     * Null when there is no opponent, so the opponent profile callback in onStart then updates
     * nothing.
     */
    val opponentCard: PlayerCard? = session.opponent?.let { opponent ->
        PlayerCard(
            name = opponent.name ?: "",
            subtitle = opponent.subtitle,
            icon = if (opponent.isAverage) AverageIcon else if (opponent.isPartner) PartnerIcon else null,
            isSpeaking = MutableStateFlow(false),
            isVisible = MutableStateFlow(true)
        )
    }
    val connectionBanner = MutableStateFlow(
        ConnectionBanner(false, "", ConnectionState.CONNECTED, ConnectionState.CONNECTED, false)
    )
    val banner = BannerState()

    init {
        BannerState()
    }

    val ownMeter = PunchMeter(viewModelScope, 0)
    val opponentMeter = PunchMeter(viewModelScope, 1)
    /**
     * The battle controller starts inactive, shares this ViewModel's scope and sound player, and
     * holds an empty zero-score state.
     */
    val battleController = BattleController().apply {
        scope = viewModelScope
        soundPlayer = this@DrillViewModel.soundPlayer
        isActive = MutableStateFlow(false)
        state = MutableStateFlow(
            BattleState(
                0,
                BattlePlayer(PlayerInfo(), BattleScore(0.0f, 0, ""), BattleHealth(0.0, false, emptyList()), null),
                null
            )
        )
    }

    init {
        MutableStateFlow(false)
        MutableStateFlow(ComboDisplay(parseCombo("")))
    }

    val comboState = ComboState()
    val roundSummary = MutableStateFlow(RoundSummary())
    val showHelp = MutableStateFlow(false)

    init {
        MutableStateFlow(null)
        MutableStateFlow(null)
    }

    val showSkipIntro = MutableStateFlow(false)
    /**
     * showStats and showTimer are read once at construction, so later repository changes do not
     * reach this screen.
     */
    val showStats: Boolean = actions.repository.showStats
    val showTimer: Boolean = actions.repository.showTimer
    val reportsHardware = true
    val noHardware = session.noHardware
    /**
     * HRM zones need the feature flag and a non-gen1 session.
     */
    val showHrmZones = actions.repository.featureFlags.isEnabled(FeatureFlag.HrmZones) && !session.isGen1
    val skipButtonState = MutableStateFlow(SkipButtonState.NONE)
    val showExitConfirmation = MutableStateFlow(false)
    val showHud = MutableStateFlow(true)
    /**
     * Any settings change calls updateMusicVolume, which reads this controller's secondary as a
     * StateFlow of AudioSettings and also calls drill(), so a change before drillController is set
     * would throw.
     */
    val audioSettings = EngineController(settingsProvider) { updateMusicVolume() }
    /**
     * Whether sound is enabled is read once here and passed in as a plain value.
     */
    val musicController = MusicController(
        viewModelScope,
        audioSettings,
        musicSettings,
        session.platform,
        soundPlayer,
        actions.isSoundEnabled()
    )

    init {
        MutableStateFlow(true)
    }

    /**
     * Builds an mm:ss label from whole minutes and seconds: 0 seconds gives "00:00", and 125
     * seconds would give "02:05".
     */
    val progress: MutableStateFlow<Pair<Float, String>> = run {
        val seconds = 0.0
        val timeText = (seconds / 60.0).toInt().toString().padStart(2, '0') + ":" +
            (seconds % 60.0).toInt().toString().padStart(2, '0')
        MutableStateFlow(Pair(0.0f, timeText))
    }
    val musicSource = settingsProvider.preferences.musicSource()
    var isVisible = true
    /**
     * Both values come from the first queued workout; the id is -1 when the list is empty.
     */
    val workoutTypeId = session.workouts.firstOrNull()?.id ?: -1
    val workoutVariant = session.workouts.firstOrNull()?.variant
    val opponentInfo = lazy { session.opponent }
    val botWorkout = lazy { session.opponent?.bot != null }
    /**
     * Lazy and cached: the first read calls drill(), so it must come after drillController is set,
     * and it keeps the first round's duration, or 0.0, from then on.
     */
    val warmupDuration = lazy { drill().rounds.firstOrNull()?.duration() ?: 0.0 }
    val logger = Logger("LiveWorkout", false)
    /**
     * The countdown length in seconds, used by updateCountdown, skipIntro and canSkipIntro to find
     * where the intro video hands over to the countdown.
     */
    val countdownSeconds = 8.0
    /**
     * Made once per ViewModel. sessionUuid goes into every result and analytics event;
     * partnerSessionUuid goes only into results that carry partner data.
     */
    val sessionUuid = android.support.v4.media.session.b_2.K().toString()
    val userName: String? = actions.repository.users.currentUser.value?.name
    val partnerSessionUuid = android.support.v4.media.session.b_2.K().toString()
    /**
     * encodeDefaults makes fields left at their default values still appear in the encoded
     * DrillData text.
     */
    val json = Json { encodeDefaults = true }

    init {
        // Launched in viewModelScope, so loading is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { loadDrill() }
    }

    /**
     * Stores the summary decision in the session copy before emitting, so whatever screen opens
     * next reads hasResults from SessionHolder.current.
     */
    fun finishWithDeviceSync() {
        val showSummary = shouldShowSummary()
        SessionHolder.current = session.copy(hasResults = showSummary)
        viewModelScope.launch { openDeviceSync.emit(Unit) }
        checkNotNull(SessionHolder.current)
    }

    /**
     * fromPlayer means the pause came from the video player itself, so no pause sound is played
     * and the player is left alone. The call is silently ignored until drillController exists.
     */
    fun pauseDrill(fromPlayer: Boolean) {
        if (!this::drillController.isInitialized) {
            return
        }
        if (!fromPlayer && actions.isSoundEnabled()) {
            soundPlayer.play(Sound.PAUSE)
        }
        isPlaying.value = false
        val controller = drillController
        val drill = controller.subject as DrillNode
        // A pause during the countdown discards it; resumeDrill later rebuilds it through
        // updateCountdown from the video position.
        if (drill.currentState() == DrillState.COUNTDOWN) {
            drill.countdown = null
            controller.stopCountdown()
            controller.dispatch(CountdownEvent)
        }
        drillController.pause()
        if (!fromPlayer) {
            video.player().playWhenReady = false
        }
        val title = workout?.title ?: ""
        musicController.pause(title, drill(), false)
    }

    /**
     * Has no isInitialized guard; resumeWithMusic is the guarded entry point. updateCountdown runs
     * before resume so a countdown can restart when the video is already within its last 8 intro
     * seconds.
     */
    fun resumeDrill() {
        isPlaying.value = true
        updateCountdown()
        drillController.resume()
        video.play()
        if (!drill().isInProgress()) {
            reportResume()
        }
    }

    /**
     * Takes a snapshot of workout id, round, drill time and punch count, then logs lifecycle and
     * status events. Only End, Paused, Resumed, Start and RoundStart become analytics actions; any
     * other event, CountdownEvent included, is neither logged nor tracked.
     */
    fun onDrillEvent(event: DrillEvent) {
        val params = mapOf<String, Any?>(
            "workoutId" to (workout?.id ?: -1),
            "Current Round" to drill().currentRound(),
            "Drill Current Time" to drillTimeSeconds(),
            "Punch Count" to drill().punchCount
        )
        if (event is ExerciseStartEvent || event is EndEvent || event is ExerciseEndEvent || event is PausedEvent ||
            event is ResumedEvent || event is StartEvent || event is RoundEndEvent || event is RoundStartEvent
        ) {
            logger.event(event::class.simpleName ?: "", params)
        } else if (event is StatusEvent) {
            logger.event(event.eventName + " | " + event.state.name, params)
        }
        val action = when (event) {
            is EndEvent -> WorkoutAction.END
            is PausedEvent -> WorkoutAction.PAUSE
            is ResumedEvent -> WorkoutAction.RESUME
            is StartEvent -> WorkoutAction.START
            is RoundStartEvent -> WorkoutAction.ROUND_START
            else -> null
        }
        if (action != null) {
            analytics.track(analyticsEvent(action, null, null))
        }
    }

    /**
     * While music is playing the drill resumes only when the fade-in finishes, so audio and drill
     * start together. Without a controller nothing happens, and onResumed is not called either.
     */
    fun resumeWithMusic(onResumed: (() -> Unit)?) {
        if (this::drillController.isInitialized) {
            val musicController = musicController
            if (musicController.isPlaying.value) {
                musicController.fadeIn {
                    resumeDrill()
                    onResumed?.invoke()
                }
                return
            }
            resumeDrill()
            onResumed?.invoke()
        }
    }

    /**
     * For example, a free-mode drill still at round 0 with no progress gives false, while a
     * non-free session gives true even at round 0.
     */
    fun shouldShowSummary(): Boolean =
        this::drillController.isInitialized && supportsSummary &&
            (drill().currentRound() > 0 || hasProgress || !session.isFreeMode)

    /**
     * Audio focus is requested only when music comes from a separate music app. Opponent profile
     * loading is skipped when the opponent is the user themself; with no opponent, id 0 is
     * requested and the result is dropped because opponentCard is null.
     */
    override fun onStart() {
        if (musicSource == MusicSource.MUSIC_APP) {
            val focus = audioFocus.focus
            focus.audioManager.value.requestAudioFocus(focus.focusRequest.value)
        }
        viewModelScope.launch { connectionManager.connect() }
        val session = session
        val userId = session.userId
        val opponent = session.opponent
        val profileLoader = profileLoader
        viewModelScope.launch { profileLoader.load(userId) { ownCard.update(it) } }
        if (opponent != null && opponent.userId == session.userId) {
            return
        }
        val opponentId = opponent?.userId ?: 0
        viewModelScope.launch { profileLoader.load(opponentId) { opponentCard?.update(it) } }
    }

    /**
     * Seeks to 2 seconds before the countdown would begin; with a 30 s intro that is (30 - 8 - 2)
     * * 1000 = 20000 ms. It does not check canSkipIntro itself.
     */
    fun skipIntro() {
        if (drill().isStarted) {
            return
        }
        val position = ((drill().data.introDuration - countdownSeconds - 2) * 1000.0).toLong()
        video.player().seekTo(position)
        skipUsed = true
        showSkipIntro.value = false
        analytics.track(analyticsEvent(WorkoutAction.SKIP_INTRO, null, null))
    }

    /**
     * Allowed only when canSkipWarmup holds and nothing is paused; demo sessions skip an extra 50
     * s. The drill is halted, restarted at the current time and replayed as though the warmup had
     * run. Example: a 120 s warmup whose first round is 120 s with two 60 s exercises completes
     * the first exercise, leaves the second started with 60 s elapsed, and leaves the round open.
     */
    fun skipWarmup() {
        if (canSkipWarmup() && !isPaused()) {
            val extra = if (session.isDemo) 50.0 else 0.0
            DrillUtils.warmupSkipped = true
            val controller = drillController
            val drill = controller.subject as DrillNode
            var remaining = warmupDuration.value + extra
            controller.halt()
            val data = drill.data
            drill.start(Clock.System.now())
            // Mark rounds and exercises as done until the warmup time is used up
            for (round in drill.rounds) {
                var roundTime = min(round.duration() ?: 0.0, remaining)
                remaining -= roundTime
                round.start(data.startedAt)
                val roundData = round.data
                for (exercise in round.exercises) {
                    val exerciseTime = min(exercise.data.duration ?: 0.0, roundTime)
                    roundTime -= exerciseTime
                    exercise.start(roundData.startedAt)
                    exercise.data.elapsed = exerciseTime
                    // The exercise that uses up the round's time stays started but not completed,
                    // so the drill carries on from inside it.
                    if (!(roundTime > 0.0)) {
                        break
                    }
                    exercise.complete(roundData.startedAt)
                }
                // The same rule applies one level up: the round that uses up the warmup time is
                // left open.
                if (!(remaining > 0.0)) {
                    break
                }
                round.complete(data.startedAt)
            }
            // Rounds and exercises were changed directly on the node, so the controller is
            // resynced, and a StatusEvent is sent only when the derived state really changed.
            controller.syncRounds()
            controller.syncExercises()
            val state = drill.currentState()
            if (state != controller.status) {
                controller.status = state
                controller.dispatch(StatusEvent(state))
            }
            viewModelScope.launch { UntrackedSegmentMonitor.reset() }
            // The drill has jumped forward, so this seeks the video to the new drill time.
            checkVideoSync()
            syncJob?.cancel()
            timerJob?.cancel()
            skipUsed = true
            skipButtonState.value = SkipButtonState.NONE
            analytics.track(analyticsEvent(WorkoutAction.SKIP_WARMUP, null, null))
            return
        }
    }

    /**
     * The video includes the intro, so it is compared with drillTimeSeconds. Example: the video at
     * 95.0 s and drill time at 93.0 s differ by 2.0 s, which passes the 1.5 s tolerance (2.5 s in
     * tutorials), so the video is sought to 93000 ms. Outside a running drill the two always count
     * as in sync.
     */
    fun checkVideoSync() {
        val inProgress = drill().isInProgress()
        val video = video
        val inSync: Boolean
        if (!inProgress) {
            inSync = true
        } else {
            val tolerance = if (isTutorial()) 2.5 else 1.5
            val videoTime = video.player().currentPosition / 1000.0
            val difference = videoTime - drillTimeSeconds()
            inSync = abs(videoTime - drillTimeSeconds()) < tolerance
            if (!inSync) {
                logger.warn("Video is out of sync. Time difference: $difference")
            }
        }
        if (!inSync && drill().isInProgress()) {
            resyncing = true
            resyncCount++
            video.player().seekTo((drillTimeSeconds() * 1000.0).toLong())
            return
        }
        resyncCount = 0
    }

    /**
     * Starts the engine countdown only before the drill starts and once the intro has no more than
     * 8 seconds left. For example, a 30 s intro with the video at 24 s starts the countdown at 6
     * s.
     */
    fun updateCountdown() {
        val remaining = drill().data.introDuration - video.player().currentPosition / 1000.0
        if (drill().currentState() == DrillState.NOT_STARTED && remaining <= countdownSeconds) {
            drillController.startCountdown(remaining)
            return
        }
    }

    /**
     * The factor depends on the enum's ordinal, so reordering DrillState changes the volumes.
     * Example: a base volume of 0.8 in the state with ordinal 3 gives 0.8 * 0.75 = 0.6; ordinal 5
     * mutes the music.
     */
    fun updateMusicVolume() {
        val settings = (audioSettings.secondary as StateFlow<*>).value as AudioSettings
        val state = drill().currentState()
        val baseVolume = settings.volume
        // Volume factor per drill state, in the state's declaration order
        val factor = when (state.ordinal) {
            0 -> 0.5
            1, 7, 8 -> 0.3
            2 -> 0.65
            3 -> 0.75
            5 -> 0.0
            else -> 0.45
        }
        val volume = (baseVolume * factor).toFloat()
        music.player.setVolume(volume.toDouble())
    }

    /**
     * While the drill is paused, any video playback is stopped again so the two stay paused
     * together; otherwise a playing video triggers a sync check.
     */
    fun onVideoStateChanged() {
        val state = drill().currentState()
        val video = video
        if (state == DrillState.PAUSED) {
            video.player().playWhenReady = false
            isPlaying.value = false
            return
        }
        if (video.player().isPlaying) {
            checkVideoSync()
        }
    }

    /**
     * Tutorials, promos and demos are never saved. Otherwise a result needs a start time and at
     * least one of these: a reached round, workout type 27, or hasProgress. The upload runs on
     * GlobalScope with the IO dispatcher, so it is not cancelled along with viewModelScope.
     */
    fun saveResult() {
        if (!isTutorial() && !isPromo() && !session.isDemo) {
            val isSpecialWorkout = workoutTypeId == 27
            if (drill().currentRound() >= 1 || isSpecialWorkout || hasProgress) {
                val startedAt = drill().data.startedAt
                if (startedAt != null) {
                    val result = buildResult(startedAt, false)
                    GlobalScope.launch(Dispatchers.IO) { resultUploader.upload(result) }
                }
            }
        }
    }

    /**
     * Works in two stages. Combo scoring runs only while ComboTracker is active and hands the
     * strike to drill().onStrike exactly once on every path. The untracked-strike banner check
     * then runs for every strike.
     */
    fun onStrike(strike: Strike) {
        val scope = viewModelScope
        val results = ComboTracker.results
        val strikeType = strike.type
        val comboState = comboState
        val soundPlayer = soundPlayer
        run combo@{
            if (ComboTracker.isActive) {
                ComboTracker.resetJob?.cancel()
                // A strike less than 700 ms after the combo started fails it: with a start at
                // 10000 ms, a strike stamped 10.5 s gives 500 ms and a miss.
                if ((strike.timestamp * 1000.0).toLong() - ComboTracker.startedAtMs < 700L) {
                    soundPlayer.play(Sound.COMBO_MISS)
                    ComboTracker.fail(strike, comboState, scope)
                    drill().onStrike(strike)
                    return@combo
                }
                var code: String? = ComboTracker.combo?.steps?.getOrNull(ComboTracker.index)?.move
                    ?.let { MoveFormat.code(it) }
                // The rating is looked up by hand, then strike symbol, then move code; a gap at
                // any of these levels counts as MISS.
                val byHand = ComboRatingTable.table[strike.hand]
                val rating: StrikeRating
                if (byHand != null) {
                    val bySymbol = byHand[strikeType.symbol]
                    if (bySymbol != null) {
                        if (code != null) {
                            // A two-character move code that passes these checks is replaced
                            // before the lookup, so the table is searched with the replaced form.
                            if (code.length == 2 && l00.m_2.S0(code) == 'b' && Character.isDigit(l00.m_2.J0(code))) {
                                code = l00.m_2.G0(code)
                            }
                        } else {
                            code = null
                        }
                        rating = bySymbol[code] ?: StrikeRating.MISS
                    } else {
                        rating = StrikeRating.MISS
                    }
                } else {
                    rating = StrikeRating.MISS
                }
                results[ComboTracker.index] = rating
                if (rating == StrikeRating.MISS) {
                    soundPlayer.play(Sound.COMBO_MISS)
                    ComboTracker.result = ComboResult(ComboResultType.MISSED, ComboTracker.elapsed())
                    ComboTracker.fail(strike, comboState, scope)
                    drill().onStrike(strike)
                    return@combo
                }
                // withIndex keeps positions within the full step list, so nextIndex lines up with
                // the indices of results; it is -1 when no tracked step follows or the combo is
                // null.
                val nextIndex = ComboTracker.combo?.steps?.withIndex()?.indexOfFirst { (index, step) ->
                    index > ComboTracker.index && DrillUtils.isTracked(step.move)
                } ?: -1
                if (nextIndex == -1) {
                    // NA steps count as perfect, so one GOOD rating among PERFECT and NA ones
                    // makes the whole combo GOOD.
                    val type = if (results.all { it == StrikeRating.PERFECT || it == StrikeRating.NA }) {
                        ComboResultType.PERFECT
                    } else {
                        ComboResultType.GOOD
                    }
                    if (type == ComboResultType.PERFECT) {
                        soundPlayer.play(Sound.COMBO_PERFECT)
                    } else if (type == ComboResultType.GOOD) {
                        soundPlayer.play(Sound.COMBO_GOOD)
                    }
                    ComboTracker.complete(comboState, ComboResult(type, ComboTracker.elapsed()))
                    ComboTracker.resetJob?.cancel()
                    // The clear is scheduled only after a completed combo; the cancel at the top
                    // of the combo stage stops a pending clear when a new strike arrives.
                    ComboTracker.resetJob = scope.launch { ComboTracker.clearAfterDelay(comboState) }
                } else {
                    results[nextIndex] = StrikeRating.CURRENT
                    ComboTracker.index = nextIndex
                    ComboTracker.update(
                        ComboStatus.STARTED,
                        comboState,
                        ComboResult(ComboResultType.HIDDEN, ComboTracker.elapsed()),
                        null,
                        null
                    )
                }
            }
            drill().onStrike(strike)
        }
        val bannerScope = viewModelScope
        val soundEnabled = actions.isSoundEnabled()
        val banner = banner
        // Shows a banner when too many strikes in a short time were not tracked
        if (strikeType !is Stop) {
            val punch = strikeType as? Punch
            if (punch?.punchKind != PunchKind.BLOCK && !UntrackedSegmentMonitor.disabled && !UntrackedSegmentMonitor.suppressed) {
                val now = Clock.System.now().toEpochMilliseconds()
                if (++UntrackedSegmentMonitor.count >= 5) {
                    if (now - UntrackedSegmentMonitor.windowStartMs < 10000L) {
                        banner.id = "UNTRACKED_SEGMENT"
                        banner.icon.value = IcGlove
                        banner.text.value = "STRIKES NOT COUNTED\nDURING THIS SEGMENT"
                        banner.visible.value = true
                        if (!UntrackedSegmentMonitor.muted && UntrackedSegmentMonitor.soundCount < 2) {
                            if (soundEnabled) {
                                soundPlayer.play(Sound.ERROR)
                            }
                            UntrackedSegmentMonitor.soundCount++
                        }
                        UntrackedSegmentMonitor.hideJob?.cancel()
                        UntrackedSegmentMonitor.hideJob = bannerScope.launch { banner.hideAfterDelay() }
                    }
                    UntrackedSegmentMonitor.count = 0
                    UntrackedSegmentMonitor.windowStartMs = now
                    return
                }
                // A window older than 10 s starts over with this strike as its first: a 4th strike
                // arriving 12 s in sets the count back to 1.
                if (now - UntrackedSegmentMonitor.windowStartMs > 10000L) {
                    UntrackedSegmentMonitor.count = 1
                    UntrackedSegmentMonitor.windowStartMs = now
                }
            }
        }
    }

    /**
     * Session teardown happens only for the last workout or after an explicit exit, so moving to
     * the next workout keeps the connection. A drill still running is first ended through
     * onDrillEvent and then saved. Music keeps playing when a summary will follow.
     */
    fun cleanUp() {
        val hasNext = hasNextWorkout()
        val actions = actions
        if (!hasNext || exitRequested) {
            actions.repository.clearSession()
            connectionManager.disconnect()
            LivePresence.job?.cancel()
            LivePresence.job = null
            LivePresence.current = null
        }
        if (this::drillController.isInitialized) {
            if (drill().isInProgress()) {
                onDrillEvent(EndEvent)
                drillController.finish()
                saveResult()
            }
            (drillController.primary as Ticker).stop()
            (drillController.secondary as Ticker).stop()
        }
        val video = video
        video.player().release()
        video.clear()
        if (!shouldShowSummary()) {
            music.player.stop()
        }
        timerJob?.cancel()
        syncJob?.cancel()
        isCleanedUp = true
    }

    /**
     * Works on a copy of the drill data; markPaused adds a timeline event stamped now. The data is
     * encoded as JSON and then through StringCodec. session.workouts.first() throws when the
     * workout list is empty.
     */
    fun buildResult(endTime: Instant, markPaused: Boolean): WorkoutResult {
        val data = drill().data.copy()
        val rounds = data.rounds
        if (markPaused) {
            val events = data.events.toMutableList()
            events.add(TimelineEvent(Clock.System.now()))
            data.events = events
        }
        val json = json
        val dataText = StringCodec.encode(json.encodeToString(DrillData.serializer(), data))
        // The opponent rank is reported only when an opponent drill exists.
        val opponentRank: Int? = opponentInfo.value?.let { if (opponentDrill == null) null else it.rank }
        val session = session
        val opponent = session.opponent
        val opponentUserId: Int? = opponent?.userId?.takeIf { it != -1 }
        val rank = opponent?.rank ?: -1
        // A user id of -1 counts as none. The opponent is SELF when it has the user's own id;
        // otherwise it is AVERAGE, then LEADERBOARD when a rank exists, or null.
        val opponentType = if (opponentUserId == null || opponentUserId != session.userId) {
            if (opponent != null && opponent.isAverage) {
                OpponentType.AVERAGE
            } else if (opponent != null && rank != -1) {
                OpponentType.LEADERBOARD
            } else {
                null
            }
        } else {
            OpponentType.SELF
        }
        // A partner with a user id and no rank gets the drill's rounds and score as partner data;
        // a partner with no user id gets the rounds only, sent as soloPartnerText.
        val partnerData = if (opponentUserId != null && rank == -1 && opponent != null && opponent.isPartner) {
            data.copy(partnerRounds = rounds, partnerScore = data.score)
        } else {
            null
        }
        val soloPartnerData = if (opponentUserId == null && opponent != null && opponent.isPartner) {
            data.copy(partnerRounds = rounds)
        } else {
            null
        }
        val hardware = if (noHardware) HardwareType.NONE else if (session.isGen1) HardwareType.GEN1 else HardwareType.GEN2
        val hardwareInfo = HardwareInfo(
            hardware,
            isHrmConnected,
            isHrmZonesUsed,
            session.platform,
            session.workouts.first().name,
            session.category,
            session.workouts.first().level
        )
        val workout = workout
        val title = workout?.title
        val subtitle = workout?.subtitle
        val endMs = endTime.toEpochMilliseconds()
        val endText = endTime.toString()
        val isCompleted = drill().data.isCompleted
        val bot = opponent?.bot
        val duration = this.workout?.duration
        // The partner id and uuid are sent only together with full partner data.
        val partnerId = if (partnerData != null) opponentUserId else null
        val partnerUuid = if (partnerData != null) partnerSessionUuid else null
        val partnerText = if (partnerData != null) {
            StringCodec.encode(json.encodeToString(DrillData.serializer(), partnerData))
        } else {
            null
        }
        val soloPartnerText = if (soloPartnerData != null) {
            StringCodec.encode(json.encodeToString(DrillData.serializer(), soloPartnerData))
        } else {
            null
        }
        val createdAt = Clock.System.now().toEpochMilliseconds()
        return WorkoutResult(
            session.userId, sessionUuid, workoutVariant, session.programId, workoutTypeId, title, subtitle,
            opponentRank, dataText, isCompleted, endText, endMs, true, opponentType, false, userName, bot,
            duration, partnerId, partnerUuid, partnerText, soloPartnerText, hardwareInfo, createdAt
        )
    }

    /**
     * If exit or a gen1 back press already ran cleanUp, the flag stops it from running twice.
     */
    override fun onDispose() {
        if (!isCleanedUp) {
            cleanUp()
        }
    }

    /**
     * Before drillController is set, the audio flags default to false and the counts to 0. The
     * opponent kind is chosen in order: none, bot, partner, the user's own score, then
     * leaderboard. reportsHardware is true, so the generation is always included.
     */
    fun analyticsEvent(action: WorkoutAction, detail: String?, value: Int?): WorkoutAnalyticsEvent {
        val voiceEnabled = if (this::drillController.isInitialized) drill().settings().audio.voiceEnabled else false
        val effectsEnabled = if (this::drillController.isInitialized) drill().settings().audio.effectsEnabled else false
        val roundCount = if (this::drillController.isInitialized) drill().roundCount() else 0
        val roundIndex: Int? = if (this::drillController.isInitialized) drill().currentRoundIndex() else 0
        val punchCount = if (this::drillController.isInitialized) drill().punchCount else 0
        val session = session
        val opponent = session.opponent
        val opponentKind = if (opponent == null) {
            "none"
        } else if (opponent.bot != null) {
            "bot"
        } else if (opponent.isPartner) {
            "partner"
        } else if (opponent.userId == session.userId) {
            "beatYourScore"
        } else {
            "leaderboard"
        }
        val workoutType = workout?.type?.analyticsName
        val musicType = if (feedMusicEnabled) MusicType.FEED_FM else MusicType.NONE
        val stationName = music.player.currentStation?.name
        val round = roundIndex ?: 0
        val generation = if (session.isGen1) Generation.GEN1 else Generation.GEN2
        val reportedGeneration = if (reportsHardware) generation else null
        return WorkoutAnalyticsEvent(
            workoutTypeId, workoutVariant, action, voiceEnabled, effectsEnabled, roundCount, musicType,
            stationName, workoutType, sessionUuid, round, punchCount, detail, value, reportedGeneration,
            isHrmConnected, opponentKind, session.isDemo
        )
    }

    /**
     * Offered only before the drill starts, once per drill, for intros of at least 15 s, and until
     * 5 s before the countdown: with a 30 s intro, only while the video is under 17 s.
     */
    fun canSkipIntro(): Boolean {
        if (this::drillController.isInitialized && drill().currentState() == DrillState.NOT_STARTED && !skipUsed) {
            val longIntro = drill().data.introDuration >= 15.0
            val beforeCountdown =
                video.player().currentPosition / 1000.0 < drill().data.introDuration - countdownSeconds - 5
            if (longIntro && beforeCountdown) {
                return true
            }
        }
        return false
    }

    /**
     * Needs more than 10 s of warmup left: a 120 s warmup at 100 s elapsed gives 20 s and true,
     * while at 112 s it gives false.
     */
    fun canSkipWarmup(): Boolean {
        if (this::drillController.isInitialized) {
            val warmup = warmupDuration
            if (warmup.value > 0.0 && warmup.value - drill().duration > 10.0) {
                return true
            }
        }
        return false
    }

    /**
     * Throws when drillController is unset or its subject is not a DrillNode.
     */
    fun drill(): DrillNode = drillController.subject as DrillNode

    /**
     * Puts drill time on the video's timeline: a 30 s intro with 45 s of drill time gives 75 s.
     */
    fun drillTimeSeconds(): Double = drill().duration + drill().data.introDuration

    /**
     * Gen1 sessions never wait for a device sync.
     */
    fun hasUnsyncedDevices(): Boolean {
        val count = deviceManager.devices.value.count { it.isConnected && !it.isSynced }
        return count > 0 && !session.isGen1
    }

    fun reportResume() {
        if (advancingToNext) {
            return
        }
        val drill = drill()
        val playing = isPlaying.value
        val skipState = skipButtonState.value
    }

    /**
     * cleanUp runs before navigation so the result is saved and the session cleared first. The
     * analytics event is built last and still reads the drill, since cleanUp leaves
     * drillController set. When no summary is shown, the ambience is played, because
     * reportsHardware is true.
     */
    fun exit() {
        exitRequested = true
        cleanUp()
        if (hasUnsyncedDevices()) {
            finishWithDeviceSync()
        } else {
            val showSummary = shouldShowSummary()
            val finished = session.copy(hasResults = showSummary)
            actions.finishSession(finished)
            if (showSummary) {
                viewModelScope.launch { openSummary.emit(Unit) }
            } else if (reportsHardware) {
                ambientPlayer.play(Ambience.STATIC_WHITE)
            }
        }
        analytics.track(analyticsEvent(WorkoutAction.EXIT, null, null))
    }

    /**
     * Moving on drops the finished workout from a session copy and leaves free mode; without
     * another workout, a device sync comes before the summary.
     */
    fun continueToNext() {
        if (hasNextWorkout()) {
            advancingToNext = true
            val session = session
            SessionHolder.current = session.copy(workouts = session.workouts.drop(1), isFreeMode = false)
            viewModelScope.launch { openNextWorkout.emit(Unit) }
            return
        }
        if (hasUnsyncedDevices()) {
            finishWithDeviceSync()
            return
        }
        isLoadingNext.value = true
        viewModelScope.launch { openSummary.emit(Unit) }
    }

    /**
     * More than one workout in the session means another one follows the current one.
     */
    fun hasNextWorkout(): Boolean = session.workouts.size > 1

    fun isBotWorkout(): Boolean = botWorkout.value

    /**
     * Before the drill starts or after it ends, the paused state comes from video playback instead
     * of the drill.
     */
    fun isPaused(): Boolean {
        if (drill().isInProgress()) {
            return drill().isPaused()
        }
        return !video.player().isPlaying
    }

    fun isPromo(): Boolean = workout?.type == WorkoutType.PROMO

    fun isTutorial(): Boolean = workout?.type == WorkoutType.TUTORIAL

    /**
     * In the listed states leaving needs no confirmation. Gen1 sessions close straight away after
     * cleanUp without exit's summary or device-sync flow. Before drillController exists, the
     * confirmation is always shown.
     */
    fun onBackPressed() {
        if (this::drillController.isInitialized) {
            val state = drill().currentState()
            if (DIRECT_EXIT_STATES.contains(state)) {
                if (session.isGen1) {
                    cleanUp()
                    coordinator.navigation.controller.close(null)
                    return
                }
                exit()
                return
            }
        }
        showExitConfirmation.value = true
    }

    companion object {
        /** Drill states in which leaving needs no confirmation. */
        val DIRECT_EXIT_STATES = listOf(
            DrillState.NOT_STARTED,
            DrillState.COUNTDOWN,
            DrillState.COOLDOWN,
            DrillState.ENDED,
            DrillState.COMPLETED
        )
    }
}
