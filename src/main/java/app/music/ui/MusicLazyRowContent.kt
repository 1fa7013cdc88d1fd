/*
 * Fills a lazy row by source. Stations become indexed cards, apps become plain items, and
 * `NO_MUSIC` adds nothing, leaving the row empty. Callers choose the handlers.
 * `MusicSelectionContent` passes its selection callbacks straight through.
 */
package app.music.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import app.playback.state.Identifiable
import app.playback.state.MusicSource
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the LazyRow items for the selected MusicSource.
 */
fun LazyListScope.MusicLazyRowContent(
    currentSource: MusicSource,
    stations: List<Identifiable>,
    musicApps: List<MusicApp>,
    selectedStation: Identifiable?,
    scope: CoroutineScope,
    listState: LazyListState,
    onRadioStationSelected: (Identifiable) -> Unit,
    onMusicAppSelected: (MusicApp) -> Unit
) {
    when (currentSource) {
        MusicSource.CYNENIX_RADIO -> {
            // The item argument is ignored because the card reads `stations[index]` itself. It
            // needs the index to scroll the row to its own position.
            itemsIndexed(stations) { index, _ -> MusicItemContent(stations, selectedStation, onRadioStationSelected, listState, scope, index) }
        }
        MusicSource.MUSIC_APP -> {
            items(musicApps) { app -> MusicAppItem(app, onMusicAppSelected) }
        }
        MusicSource.NO_MUSIC -> { /* No content to display */ }
    }
}
