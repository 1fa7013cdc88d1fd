/*
 * Routes music-settings UI events to the view model through one callable class, where `kind` picks
 * the handler: 0 picks a radio station, 1 opens a music app, 2 reacts to lifecycle events, and any
 * other value switches the music source. Each handler casts its argument, and `radioPlayer` where
 * it uses it, to a fixed type, so a mismatched value throws at the cast. The handlers write the
 * view model's state flows, and the station and source paths send a `MusicSettingsRequest` through
 * `emit`.
 */
package app.music.ui

import app.logging.BreadcrumbLogger
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.cynenix.remote.common.message.workout.MusicSettingsRequest
import app.playback.state.AvailabilityState
import app.playback.state.Identifiable
import app.playback.state.MusicSource
import app.radio.feed.FeedRadioPlayer
import wm.MusicSourceType

/**
 * `kind` and the argument type must match. For example, kind 1 given a station fails casting it to
 * `MusicApp`.
 */
internal class MusicCallbacks(val state: MusicSettingsViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    when (kind) {
    0 -> {
        val station = value as Identifiable
        val player = state.radioPlayer as FeedRadioPlayer
        // On TV a pick also records the station and sends a request. Elsewhere only the player
        // changes.
        if (state.isTv) {
            player.setStation(station)
            state.selectedStation.value = station
            state.emit(
                MusicSettingsRequest(
                    MusicSourceType.RADIO,
                    station.id,
                    station.name
                )
            )
        } else {
            player.setStation(station)
        }
    }
    1 -> {
        val app = value as MusicApp
        state.onMusicAppSelected(app)
        val context = state.context
        val packageName = app.packageName
        try {
            // Falls back to the store page when the app is not installed
            val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            // `startActivity` from a context that is not an Activity needs `NEW_TASK`.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Launch failures, such as no handler for the store link, are logged and swallowed.
            BreadcrumbLogger.reportException(e)
        }
    }
    2 -> {
        when (value as Lifecycle.Event) {
            Lifecycle.Event.ON_STOP -> (state.radioPlayer as FeedRadioPlayer).pause()
            Lifecycle.Event.ON_DESTROY -> {
                val player = state.radioPlayer as FeedRadioPlayer
                // Only stop the feed player while the radio is available
                if (player.availability == AvailabilityState.AVAILABLE) {
                    player.player?.stop()
                }
            }
            else -> { /* No action */ }
        }
    }
    else -> {
        val newState = value as MusicSource
        state.sourceState.value = newState
        // Leaving radio pauses the feed player. Picking radio does not resume it here.
        if (newState != MusicSource.CYNENIX_RADIO) (state.radioPlayer as FeedRadioPlayer).pause()
        state.playerState.value = state.currentPlayerState()
        state.stationIndex.value = state.currentIndex()
        // The source is saved as its enum name. The `when` covers all three values, so no case
        // leaves the key unwritten.
        state.audioSettings.getPreferences().edit().putString("KEY_MUSIC_SOURCE_SETTING", when (newState) {
            MusicSource.CYNENIX_RADIO -> "CYNENIX_RADIO"
            MusicSource.MUSIC_APP -> "MUSIC_APP"
            MusicSource.NO_MUSIC -> "NO_MUSIC"
        }).apply()
        val sourceType = if (newState == MusicSource.CYNENIX_RADIO) MusicSourceType.RADIO else MusicSourceType.NO_MUSIC

        val currentStation = state.selectedStation.value
        // Station fields are sent only for radio with a selection. For example, `MUSIC_APP` sends
        // type `NO_MUSIC` with a null id and a null name.
        val stationId = if (currentStation == null || newState != MusicSource.CYNENIX_RADIO) null else currentStation.id
        val stationName = if (currentStation == null || newState != MusicSource.CYNENIX_RADIO) null else currentStation.name
        state.emit(MusicSettingsRequest(sourceType, stationId, stationName))
        // This is true only for `MUSIC_APP` on TV. The screen feeds it to the help icon flag.
        state.dispatchCallback.value = newState == MusicSource.MUSIC_APP && state.isTv
    }
    }
    }
}
