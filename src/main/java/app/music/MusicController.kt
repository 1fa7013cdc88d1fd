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

/**
 * The workout's radio beside the drill: [isPlaying] follows the player's state events; a pause
 * pauses the radio, and [fadeIn] plays it again at the volume of the audio settings before the drill
 * goes on.
 */
class MusicController(
    scope: CoroutineScope,
    private val audio: AudioSettingsController,
    private val radio: FeedRadioPlayer,
    val platform: String,
    val soundPlayer: SoundPlayer,
    val soundEnabled: Boolean,
) {
    val isPlaying = MutableStateFlow(radio.state == PlayerState.PLAYING)

    init {
        scope.launch {
            radio.stateFlow.mapNotNull { (it as? PlaybackStateEvent2)?.state }.collect { isPlaying.value = it == PlayerState.PLAYING }
        }
    }

    fun fadeIn(onPlaying: () -> Unit) {
        radio.player?.setVolume(audio.secondary.value.volume.toFloat())
        radio.play()
        onPlaying()
    }

    /** Pauses the radio while the workout [title]'s [drill] pauses. */
    fun pause(title: String, drill: DrillNode, fromUser: Boolean) {
        radio.pause()
    }
}
