/*
 * Sets up and follows the Feed radio player for MusicSettingsViewModel, whose init launches both
 * startup and collectStates. collectStates passes each value of the player's state flow to a
 * PlaybackEventCollector, while startup initializes the player with the environment's token and
 * secret, then suspends until the chosen station is prepared.
 */
package app.music.ui

import com.cynenix.remote.common.message.workout.MusicSettingsRequest
import app.radio.feed.FeedRadioPlayer
import app.radio.feed.FeedStation
import feedfm.PrepareListener
import app.radio.feed.SavedStation
import kotlinx.coroutines.delay
import app.player2.MusicSourceType
import radio.FeedCredentials
import radio.MusicSource
import app.playback.state.PlayerState
import radioplayer.feedId
import kotlin.coroutines.suspendCoroutine

/**
 * Collects the flows that only we care about and pump them in the
 * main vm flows
 */
suspend fun MusicSettingsViewModel.collectStates() {
    (radioPlayer as FeedRadioPlayer).stateFlow.collect(PlaybackEventCollector(this, 0))
}

suspend fun MusicSettingsViewModel.startup() {
    val feedPlayer = radioPlayer as FeedRadioPlayer
    feedPlayer.initialize(
        FeedCredentials(
            environmentProvider.environment.feedFmToken,
            environmentProvider.environment.feedFmSecret,
        )
    )

    // The coroutine stays suspended until the continuation handed to PrepareListener is resumed,
    // so the steps below read the player only after that.
    suspendCoroutine<Unit> { continuation ->
        val preferences = feedPlayer.stationStorage.preferences
        val lastStationId = preferences.getInt("last_station_id_key", -1)
        val lastStationName = preferences.getString("last_station_name_key", null)
        // Both saved keys are needed; an id of -1 or a missing name leaves no saved station.
        val lastStation = if (lastStationId != -1 && lastStationName != null) {
            SavedStation(lastStationId, lastStationName)
        } else {
            null
        }

        // we want to retrieve the last played station and resume with it
        val station = feedPlayer.player?.stationList?.firstOrNull {
            // Prefers the saved station's feed id, else the first listed station; null when there
            // is no player or list.
            it.feedId == lastStation?.id
        } ?: feedPlayer.player?.stationList?.firstOrNull()

        feedPlayer.updateStation(station?.let(::FeedStation))
        feedPlayer.player?.prepareToPlay(station, PrepareListener(feedPlayer, continuation))
    }

    // Without a music app the view model's flows copy the local player; with one, a radio source
    // is reported to the console instead.
    if (hasMusicApp.not()) {
        stationState.value = feedPlayer.lastStation
        musicSourceState.value = feedPlayer.currentSong
        playingState.value = feedPlayer.state == PlayerState.PLAYING
    } else if (musicSource.value == MusicSource.CYNENIX_RADIO) {
        sendSettings(
            MusicSettingsRequest(
                mode = MusicSourceType.RADIO,
                stationId = stationState.value?.id,
                stationName = stationState.value?.name,
            )
        )
    }
}

/**
 * Launched from expand when the music app hint is due.
 */
suspend fun MusicSettingsViewModel.hideAfterDelay() {
    delay(300)
    musicSettingsCallback.invoke()
}
