/*
 * Routes callbacks into DrillViewModel, with kind choosing the source: heart-rate readings, player
 * status, a video state change, output readings, strikes, or a live radio song. Each branch casts
 * its argument to the type that branch expects, so an instance must only receive values of its
 * kind's type or a ClassCastException follows. The two reading branches stamp a marker with the
 * current epoch second into the controller's record and refresh a zone state. The status branch
 * drives pause, resume, retry and round advance through the view model and its drillController.
 */
package app.drill

import app.drill2.ControllerState
import app.drill2.DrillEvent
import app.drill2.DrillEventMarker
import app.drillstate.eventKind
import app.zenvetia.ZoneCalculator
import workout.music.WorkoutMusicState
import app.playback.state.LiveRadioSong
import app.player.PlayerError
import app.player.PlayerStates
import app.player.PlayerStatus
import app.strike.Strike
import app.drill.ThemeValues
import app.timer.stopTimer
import app.runtime.ComposerUtils
import app.workout.DrillLogType
import app.workout.PlayerReady
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Kinds 0 to 5 are matched explicitly. Any higher kind is treated as a LiveRadioSong callback.
 */
internal class EventHandler(
    private val screen: DrillViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val viewmodel = screen
        when (kind) {
            0 -> {
                // A null reading still updates the zone but adds no marker. While drillController
                // is null, nothing happens at all.
                val heartRate = p0 as Int?
                val controller = viewmodel.drillController
                if (controller != null) {
                    if (heartRate != null) {
                        // Example: 1,700,000,123,456 ms becomes 1,700,000,123 s after integer
                        // division, which fits in an Int. The reading itself is stored as a Short.
                        val seconds = Clock.System.now().toEpochMilliseconds() / 1000
                        controller.info.record.heartRateMarks.add(
                            DrillEventMarker(seconds.toInt(), heartRate.toShort())
                        )
                        viewmodel.hasHeartRateMarks = true
                    }
                    val workout = viewmodel.workout
                    // When music is enabled, zoneFor gets no thresholds. Otherwise it gets the
                    // workout's own zoneThresholds.
                    viewmodel.heartRateZone.value =
                        ZoneCalculator.zoneFor(
                            heartRate,
                            if (workout.isMusicEnabled) null else workout.zoneThresholds,
                        )
                }
            }
            1 -> {
                // Status is matched against the PlayerStates values. Anything else must be a
                // PlayerError, or NoWhenBranchMatchedException is thrown.
                val status = p0 as PlayerStatus
                val outOfSync = viewmodel.outOfSync
                val logger = viewmodel.logger
                when (status) {
                    PlayerStates.PAUSED -> {
                        logger.d("Player is paused")
                        // Pauses with true. The skip button is refreshed only when the drill has
                        // no active rounds left.
                        viewmodel.pauseDrill(true)
                        if (!viewmodel.drill.hasActiveRounds()) {
                            viewmodel.updateSkipButton()
                        }
                    }
                    PlayerStates.IDLE -> {
                        logger.d("Player is idle")
                        outOfSync.value = false
                    }
                    PlayerStates.BUFFERING -> {
                        logger.d("Player is buffering")
                        // drillController must be set here: null throws the same exception an
                        // uninitialised lateinit read would.
                        val controller = viewmodel.drillController
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property drillController has not been initialized"
                            )
                        val info = controller.info
                        // During a countdown the end date is cleared, the timer stopped and the
                        // controller moved to Waiting, so the countdown does not keep running
                        // while the player buffers.
                        if (info.eventKind() == DrillEvent.COUNTDOWN) {
                            info.endDate = null
                            controller.stopTimer()
                            controller.setState(ControllerState.Waiting)
                        }
                        val pausedController = viewmodel.drillController
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property drillController has not been initialized"
                            )
                        // Every buffering event pauses the controller and raises outOfSync, which
                        // the READY branch clears.
                        pausedController.pause()
                        outOfSync.value = true
                        viewmodel.drill.isActiveCount().toString()
                    }
                    PlayerStates.READY -> {
                        // drillStarted is set only once, on the first READY.
                        if (!viewmodel.drillStarted) {
                            viewmodel.drillStarted = true
                            viewmodel.drillTracker.session
                        }
                        logger.d("Player is ready")
                        viewmodel.playerState.value = PlayerReady
                        // The loading flag is raised only when music is not already playing.
                        if (!viewmodel.isPlayingMusic()) {
                            viewmodel.isLoadingFlag.value = true
                        }
                        // The intro is skipped only when autoStart, the workout's skipIntro and
                        // canShowSkipIntro all hold. Otherwise the drill simply resumes.
                        if (viewmodel.autoStart && viewmodel.workout.skipIntro && viewmodel.canShowSkipIntro()) {
                            viewmodel.skipIntro()
                        } else {
                            viewmodel.resumeDrill()
                        }
                        val controller = viewmodel.drillController
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property drillController has not been initialized"
                            )
                        controller.resume()
                        outOfSync.value = false
                        // On a pending retry, a count of three or more resets retries to 0 and
                        // pauses with false. For example, retries = 3 gives a reset and a pause,
                        // while retries = 2 resumes the drill and seeks the video to its start.
                        if (viewmodel.syncRetryPending) {
                            viewmodel.syncRetryPending = false
                            if (viewmodel.retries >= 3) {
                                viewmodel.retries = 0
                                viewmodel.pauseDrill(false)
                            } else {
                                viewmodel.resumeDrill()
                                viewmodel.seekVideoToStart()
                            }
                        }
                    }
                    PlayerStates.ENDED -> {
                        logger.d("Player is ended")
                        val controller = viewmodel.drillController
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property drillController has not been initialized"
                            )
                        // The controller is ended before onNextRound, so the next round starts
                        // from an ended controller.
                        controller.end()
                        viewmodel.onNextRound()
                    }
                    else -> {
                        if (status !is PlayerError) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The error is logged locally and as an analytics event carrying its code.
                        // The drill is then paused, and any pending retry is dropped with its
                        // counter reset to 0.
                        val message = status.message
                        logger.e(Exception(message))
                        viewmodel.eventLogger.log(
                            viewmodel.buildAnalyticsEvent(
                                DrillLogType.ERROR,
                                message,
                                status.code,
                            )
                        )
                        viewmodel.pauseDrill(false)
                        viewmodel.updateSkipButton()
                        if (viewmodel.syncRetryPending) {
                            viewmodel.syncRetryPending = false
                            viewmodel.retries = 0
                        }
                    }
                }
            }
            2 -> {
                // The video state change is forwarded only once the video is ready. For video
                // audio, the player volume follows the balance of the current volume mode.
                if (viewmodel.isVideoReady) {
                    viewmodel.onVideoStateChanged()
                }
                if (viewmodel.isVideoAudio) {
                    val provider = viewmodel.playerProvider
                    val balance = viewmodel.musicSource.volumeMode.value.balance
                    provider.get().volume = balance
                }
            }
            3 -> {
                // Same flow as heart rate, with three differences: marks go to outputMarks, the
                // flag set is hasSeconds, and the zone is computed against the current round's
                // endsAtGoal, or null when there is no round.
                val outputValue = p0 as Int?
                val controller = viewmodel.drillController
                if (controller != null) {
                    if (outputValue != null) {
                        val seconds = Clock.System.now().toEpochMilliseconds() / 1000
                        controller.info.record.outputMarks.add(
                            DrillEventMarker(seconds.toInt(), outputValue.toShort())
                        )
                        viewmodel.hasSeconds = true
                    }
                    viewmodel.outputState.value =
                        ZoneCalculator.zoneFor(
                            outputValue,
                            viewmodel.workout.currentRound?.endsAtGoal,
                        )
                }
            }
            4 -> {
                // Kind 4 hands the strike to onStrike, while kind 5 appends it to the end of the
                // drill.
                val strike = p0 as Strike
                viewmodel.onStrike(strike)
            }
            5 -> {
                val strike = p0 as Strike
                viewmodel.drill.addStrikeAtEnd(strike)
            }
            else -> {
                val song = p0 as LiveRadioSong
                // The song is always set on the music source. The banner state is built and shown
                // only when music is not already playing, and a coroutine on musicState's scope
                // hides it after a delay.
                viewmodel.musicSource.setSong(song)
                if (!viewmodel.isPlayingMusic()) {
                    val musicState = viewmodel.musicState
                    val state = WorkoutMusicState(
                        song.title,
                        song.artist,
                        theme = ThemeValues.colorScheme,
                        subtitle = ComposerUtils.emptyText(),
                    )
                    musicState.musicStateFlow.value = state
                    musicState.isMusicPlaying.value = true
                    musicState.scope.launch {
                        musicState.hideAfterDelay()
                    }
                }
            }
        }
    }
}
