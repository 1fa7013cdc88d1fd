/*
 * Runs a tutorial flow that takes one or two players through a punch round, then a kick round,
 * then either finishes at once or shows an achievements panel before calling onComplete. The init
 * block launches one coroutine per player, and each player's chain reaches showAchievements on its
 * own. Each chain suspends in runPunchRound until the tracker assigner reports an assignment,
 * which starts runKickRound; that round's assignment leads to showAchievements. Both players share
 * roundIndex, statusText, videoJob and the single video holder, so the round that starts a video
 * job last cancels the other's job. dispose cancels every job and releases the player.
 */
package app.coroutine

import app.combat.ComboPhase
import app.combat.ComboState
import app.fight.SoundSettings
import app.fight.TutorialCallback
import app.flow2.PlayerTrackerAssigner
import app.hint.ResettableHint
import app.network.bandwidth.VideoPlayerHolder
import app.remote.SoundPlayer
import app.scope.ManagedScope
import app.workout2.PanelPresented
import app.workout2.PunchType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import lights.LightEffect

class PunchTrainer(
    private val scope: ManagedScope,
    private val primaryPlayer: ComboState,
    private val secondaryPlayer: ComboState?,
    private val soundPlayer: SoundPlayer,
    private val model: SoundSettings,
    private val playerTrackerAssigner: PlayerTrackerAssigner,
    private val isFirstRun: Boolean,
    private val hasAchievements: Boolean,
    private val isDimmed: Boolean,
    private val videoPlayer: VideoPlayerHolder,
    private val onComplete: TutorialCallback,
) : ResettableHint {

    /**
     * Reset to 0 at the start of each round and not read anywhere else here.
     */
    private var roundIndex: Int = 0

    /**
     * Holds the per-player round coroutines so dispose can cancel them; dispose also empties it.
     */
    private val jobs = mutableListOf<Job>()
    /**
     * Set to true just before every onComplete call.
     */
    private var finished: Boolean = false

    private val hintVisible = MutableStateFlow(false)
    private val titleVisible = MutableStateFlow(false)
    private var hintJob: Job? = null

    /**
     * Starts shown when the trainer is dimmed. The video job sets it to true and hideDelayOverlay
     * sets it to false.
     */
    private val delayVisible = MutableStateFlow(isDimmed)
    /**
     * The first prompt depends on isFirstRun. Rounds and showAchievements overwrite it later.
     */
    private val statusText = MutableStateFlow(
        if (isFirstRun) "THROW A 1–2 PUNCH" else "THROW A 1–2 PUNCH TO START"
    )
    private var videoJob: Job? = null

    init {
        // The primary player passes skip = true, so it goes straight to READY. The secondary
        // player first gets the ACTIVE phase and a 500 ms wait.
        jobs.add(scope.launch {
            runPunchRound(primaryPlayer, true) {
                runKickRound(primaryPlayer) { showAchievements() }
            }
        })
        if (secondaryPlayer != null) {
            jobs.add(scope.launch {
                runPunchRound(secondaryPlayer, false) {
                    runKickRound(secondaryPlayer) { showAchievements() }
                }
            })
        }
    }

    /**
     * Only one video job exists, so starting one cancels the previous job, even if it belonged to
     * the other player. combine reruns the lambda whenever any of the three flows emits, once each
     * has emitted at least once, and collect keeps the job alive until it is cancelled. Nothing
     * plays while rounds is 0. Defense sounds or a PUNCH combo play the punch video only when
     * dimmed, while a KICK combo always plays the kick video.
     */
    private fun startVideoJob(leader: ComboState) {
        videoJob?.cancel()
        videoJob = scope.launch {
            combine(
                leader.rounds,
                leader.combo,
                model.defenseSounds,
            ) { rounds, combo, isDefense ->
                if (rounds > 0) {
                    if (isDefense) {
                        if (isDimmed) {
                            delayVisible.value = true
                            playVideo(true)
                            videoPlayer.play()
                        }
                    } else {
                        when (combo) {
                            ComboType.PUNCH -> {
                                if (isDimmed) {
                                    delayVisible.value = true
                                    playVideo(true)
                                    videoPlayer.play()
                                }
                            }

                            ComboType.KICK -> {
                                playVideo(false)
                                videoPlayer.play()
                            }
                        }
                    }
                }
            }.collect()
        }
    }

    /**
     * Loads an HLS stream into the shared holder, and load errors are only printed. Callers start
     * playback afterwards with videoPlayer.play().
     */
    fun playVideo(punch: Boolean) {
        val videoUrl = if (punch) {
            "https://stream.mux.com/eX74uPn9B1ayndYy9mnLc01CEyyjqET00GsWpVPzIeyow.m3u8"
        } else {
            "https://stream.mux.com/bb2F02YczebgsMrfnLFSgqz00IxlPN6nkWkTgcai15p6Q.m3u8"
        }
        videoPlayer.load(
            url = videoUrl,
            isHls = true,
            onError = { t, isCore ->
                println("$t, $isCore")
            }
        )
    }

    /**
     * Suspends while collecting the assigner's flow, and callback runs for every status with
     * isAssigned true. The whole kick round therefore runs inside this collect, and no further
     * punch statuses are handled until callback returns.
     */
    private suspend fun runPunchRound(
        leader: ComboState,
        skip: Boolean,
        callback: suspend () -> Unit
    ) {
        if (isFirstRun) {
            statusText.value = "THROW A 1–2 PUNCH"
        }
        if (!skip) {
            leader.setStateIndicator(ComboPhase.ACTIVE)
            delay(500)
        }
        leader.setStateIndicator(ComboPhase.READY)
        if (leader == primaryPlayer) {
            model.settings.lights.setEffect(LightEffect.DIMMED_WHITE)
        } else {
            model.settings.lights.setEffect(LightEffect.DIMMED_WHITE)
        }
        roundIndex = 0
        startVideoJob(leader)
        // First runs use the punch-to-start tracker type; later runs use the standard one.
        val punchType = if (isFirstRun) {
            PunchType.V6_PUNCH_FOR_KICKBOXING_PUNCH_TO_START
        } else {
            PunchType.HYKSO_PUNCH
        }
        playerTrackerAssigner.assignPunchTrackers(leader.player.index, punchType)
            .collect { status ->
                if (status.isAssigned) {
                    callback()
                }
            }
    }

    /**
     * Uses the same collect pattern as runPunchRound with the kick tracker type. Every call shown
     * here passes showAchievements as the callback.
     */
    private suspend fun runKickRound(
        leader: ComboState,
        callback: suspend () -> Unit
    ) {
        statusText.value = "NOW THROW A REAR & LEAD KICK"
        roundIndex = 0
        startVideoJob(leader)
        // When dimmed, the punch video starts right away, before the new video job sees any
        // emission.
        if (isDimmed) {
            playVideo(true)
            videoPlayer.play()
        }
        playerTrackerAssigner.assignKickTrackers(leader.player.index, PunchType.V6_KICK)
            .collect { status ->
                if (status.isAssigned) {
                    callback()
                }
            }
    }

    // Waits briefly, then hides the delay overlay and stops the video.
    private suspend fun hideDelayOverlay() {
        // Returns at once if the overlay is already hidden, so the wait and the player stop happen
        // only while it is showing.
        if (!delayVisible.value) {
            return
        }
        delay(500)
        delayVisible.value = false
        videoPlayer.player.stop()
    }

    /**
     * Waits 500 ms, then reruns the full punch, kick and achievements chain with skip false, which
     * includes the ACTIVE step.
     */
    private suspend fun restartPunchRound(leader: ComboState) {
        delay(500)
        runPunchRound(leader, false) {
            runKickRound(leader) { showAchievements() }
        }
    }

    private suspend fun showAchievements() {
        // True when hasAchievements is set, or when the primary player's list and any secondary
        // player's list are both null or empty. In that case onComplete follows the 3 s wait
        // directly.
        val noAchievements = hasAchievements || (
                primaryPlayer.achievementsModel.value.achievements.isNullOrEmpty() && (secondaryPlayer == null || secondaryPlayer.achievementsModel.value?.achievements.isNullOrEmpty()))
        delay(3000)
        if (noAchievements) {
            finished = true
            onComplete()
        } else {
            // The next-achievement text shows if either player has earned achievements; otherwise
            // the first-achievement text shows.
            val statusText = if (primaryPlayer.achievementsModel.value.hasEarnedAchievements) {
                "YOU’RE CLOSE TO YOUR NEXT ACHIEVEMENT"
            } else if (secondaryPlayer?.achievementsModel?.value?.hasEarnedAchievements == true) {
                "YOU’RE CLOSE TO YOUR NEXT ACHIEVEMENT"
            } else {
                "YOU’RE CLOSE TO YOUR\nFIRST ACHIEVEMENT"
            }
            this.statusText.value = statusText

            primaryPlayer.setStateIndicator(ComboPhase.ACHIEVEMENTS)
            secondaryPlayer?.setStateIndicator(ComboPhase.ACHIEVEMENTS)
            if (model.newSoundsEnabled) {
                soundPlayer.playSound(
                    PanelPresented.ACHIEVEMENTS_PRESENTED,
                )
            }
            // Keeps the panel up for 5 s, so this path finishes about 8 s after it starts.
            delay(5000)
            finished = true
            onComplete()
        }
    }

    /**
     * Only clears hintVisible and touches no job.
     */
    override fun resetHint() {
        hintVisible.value = false
    }

    /**
     * Cancels the hint, video and round jobs and clears the list, then stops and releases the
     * shared player.
     */
    fun dispose() {
        hintJob?.cancel()
        videoJob?.cancel()
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
        videoPlayer.player.stop()
        videoPlayer.release()
    }
}
