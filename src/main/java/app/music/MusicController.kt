/*
 * Drives the workout's pause panel and its radio player from shared state flows that the trainer
 * pages collect. A pause stops the radio and fills the panel's title, round, music summary and
 * balance mode, then shows the overlay. A resume counts down in the controller's scope and hides
 * the overlay before calling back. isPlaying tracks the radio through its event flow, so it stays
 * current even when something else starts or stops the player.
 */
package app.music

import app.drill2.DrillNode
import app.engine.AudioSettingsController
import app.playback.state.PlayerState
import app.radio.feed.FeedRadioPlayer
import app.remote.SoundPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.playback.state.PlaybackStateEvent2
import app.workout2.VolumeMode
import kotlinx.coroutines.delay
import workout.music.WorkoutMusicState

/**
 * The workout's radio beside the drill: [isPlaying] follows the player's state events; a pause
 * pauses the radio, and [fadeIn] plays it again at the volume of the audio settings before the drill
 * goes on. It is also the pause panel that the trainer pages draw (app/trainer/TrainerScreens.kt reads
 * it as the view model's `drillState`; the first commit's app/trainer/MusicWorkoutViewModel.kt, out,
 * is the same panel): a pause shows the workout's title, its round, the music and the trainer/music
 * balance; [resumeWorkout] counts 3, 2, 1 down before the drill goes on.
 */
class MusicController(
    scope: CoroutineScope,
    private val audio: AudioSettingsController,
    private val radio: FeedRadioPlayer,
    val platform: String,
    val soundPlayer: SoundPlayer,
    val soundEnabled: Boolean,
) {
    /**
     * Seeded from the player's current state, so it is right before the first event arrives.
     */
    val isPlaying = MutableStateFlow(radio.state == PlayerState.PLAYING)

    init {
        scope.launch {
            // Events that are not PlaybackStateEvent2, or that carry no state, are dropped by
            // mapNotNull; any state other than PLAYING counts as not playing.
            radio.stateFlow.mapNotNull { (it as? PlaybackStateEvent2)?.state }.collect { isPlaying.value = it == PlayerState.PLAYING }
        }
    }

    val titleState = MutableStateFlow("")
    val roundState = MutableStateFlow<String?>(null)
    val statusMessage = MutableStateFlow("")
    val isOverlayVisible = MutableStateFlow(false)
    val isControlsVisible = MutableStateFlow(false)
    val playerState = MutableStateFlow(WorkoutMusicState())
    /**
     * Starts from the saved audio settings; pause reads it again there so the panel matches what
     * is stored.
     */
    val volumeMode = MutableStateFlow(audio.secondary.value.mode)
    private val scope = scope

    /** The music as the panel shows it: the radio's song, else the music app, else none. */
    fun buildSummary(): WorkoutMusicState {
        val song = radio.currentSong
        return when {
            song?.title != null -> WorkoutMusicState(song.title ?: "", song.summary)
            // For example, "MUSIC_APP" yields "Music App", while "", "noMusic" or "NO_MUSIC" fall
            // through to "No Music"; a radio song with a title always wins over the platform.
            platform.isNotEmpty() && platform != "noMusic" && platform != "NO_MUSIC" -> WorkoutMusicState("Music App")
            else -> WorkoutMusicState("No Music")
        }
    }

    /** Only the three modes of the panel are taken; the audio settings save it and set the music's volume. */
    fun setMusicBalance(mode: VolumeMode) {
        // Any other mode is ignored and neither the settings nor the panel change.
        if (mode == VolumeMode.MORE_TRAINER || mode == VolumeMode.BALANCED || mode == VolumeMode.MORE_MUSIC) {
            audio.set(mode)
            volumeMode.value = mode
        }
    }

    /** The panel shows "WORKOUT RESUMING" without its controls, then 3, 2, 1 and "GO!", a second each; then [onResume] runs and the panel goes. */
    fun resumeWorkout(onResume: () -> Unit) {
        statusMessage.value = "WORKOUT\nRESUMING"
        isControlsVisible.value = false
        // The countdown runs in the controller's scope, so this returns at once; the whole
        // sequence takes about four seconds before onResume runs.
        scope.launch {
            for (count in 3 downTo 1) {
                if (soundEnabled) soundPlayer.playSound(app.workout2.PanelPresented.COUNTDOWN)
                statusMessage.value = count.toString()
                delay(1000L)
            }
            if (soundEnabled) soundPlayer.playSound(app.workout2.PanelPresented.RESUME)
            statusMessage.value = "GO!"
            delay(1000L)
            isOverlayVisible.value = false
            onResume()
        }
    }

    fun fadeIn(onPlaying: () -> Unit) {
        // The volume is set before play so the radio starts at the stored level; onPlaying runs
        // right after play is called.
        radio.player?.setVolume(audio.secondary.value.volume.toFloat())
        radio.play()
        onPlaying()
    }

    /** Pauses the radio while the workout [title]'s [drill] pauses. */
    fun pause(title: String, drill: DrillNode, fromUser: Boolean) {
        radio.pause()
        titleState.value = title
        statusMessage.value = "WORKOUT\nPAUSED"
        // For example, round 2 of 5 in progress gives "ROUND 2 OF 5"; a round of 0, a round above
        // the count, or a drill not in progress gives no round line.
        roundState.value = if (drill.isInProgress() && drill.currentRound() in 1..drill.roundCount()) "ROUND ${drill.currentRound()} OF ${drill.roundCount()}" else null
        volumeMode.value = audio.secondary.value.mode
        playerState.value = buildSummary()
        isControlsVisible.value = true
        // The overlay is shown last, after every value it displays has been set.
        isOverlayVisible.value = true
    }
}
