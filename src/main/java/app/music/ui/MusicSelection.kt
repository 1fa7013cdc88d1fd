/*
 * Shows the music selector: a title row, a description and a horizontal list of choices for the
 * current source. `MusicSelectionScreen` collects the view model's selected station, source and
 * `dispatchCallback` flows. It passes them, with the feed player's stations, to
 * `MusicSelectionContent`, and wires `MusicCallbacks` kinds 0 and 1 as the selection handlers. The
 * content's `shuffleEnabled` and `repeatEnabled` parameters receive the help flag and `isTv`, and
 * the code uses them only in those roles.
 */
package app.music.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynenix.android.R
import app.playback.state.Identifiable
import app.playback.state.MusicSource
import app.radio.feed.FeedRadioPlayer
import app.combo2.LiveSettingsComponents

/**
 * Shared horizontal inset for the title row and description, so their text lines up.
 */
val contentPadding = 20.dp

/**
 * Public API for displaying the music selector directly with specific parameters.
 */
@Composable
fun MusicSelectionContent(
    currentSource: MusicSource,
    selectedStation: Identifiable?,
    stations: List<Identifiable>,
    musicApps: List<MusicApp>,
    shuffleEnabled: Boolean,
    repeatEnabled: Boolean,
    onStationSelected: (Identifiable) -> Unit,
    onMusicAppSelected: (MusicApp) -> Unit,
    onTappedHelp: () -> Unit,
) {
    // The `when` covers all three sources, so every source has a title.
    val title: Int = when (currentSource) {
        MusicSource.CYNENIX_RADIO -> R.string.title_music_selection_radio
        MusicSource.NO_MUSIC -> R.string.title_music_selection_no_music
        MusicSource.MUSIC_APP -> R.string.title_music_selection_music_app
    }
    val message: Int = when (currentSource) {
        MusicSource.CYNENIX_RADIO -> R.string.desc_music_selection_radio
        MusicSource.NO_MUSIC -> R.string.desc_music_selection_no_music
        // The screen passes `isTv` as `repeatEnabled`, so TV gets its own music-app description.
        MusicSource.MUSIC_APP -> if (repeatEnabled) R.string.desc_music_selection_music_app_for_tv else R.string.desc_music_selection_music_app
    };
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Brings the selected station into view on first composition
    LaunchedEffect("only_once_constant") {
        if (currentSource == MusicSource.CYNENIX_RADIO) {
            val index = stations.indexOfFirst { it.id == selectedStation?.id }
            if (index >= 0) listState.scrollToItem(index)
        }
    }
    Column {
        Row(
            modifier = Modifier.padding(start = contentPadding, top = 20.dp, end = contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(title), style = LiveSettingsComponents.createMediumTextStyle())
            // This holds `dispatchCallback`, so the icon shows only for the music-app source on
            // TV.
            if (shuffleEnabled) {
                Icon(
                    imageVector = LiveSettingsComponents.getOutlinedHelpIcon(),
                    contentDescription = stringResource(R.string.label_more_info),
                    modifier = Modifier
                        .clickable { onTappedHelp() }
                        .padding(start = 8.dp, top = 2.dp, end = 8.dp)
                        .size(22.dp)
                )
            }
        }
        Text(
            stringResource(message),
            modifier = Modifier.padding(horizontal = contentPadding),
            style = LiveSettingsComponents.createBodyTextStyle()
        )
        Box(modifier = Modifier.fillMaxWidth()) {
            // The height is applied before the padding, so the 140 dp total leaves 100 dp for the
            // cards.
            LazyRow(
                modifier = Modifier.height(140.dp).padding(vertical = 20.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 10.dp)
            ) {
                MusicLazyRowContent(
                    currentSource = currentSource,
                    stations = stations,
                    musicApps = musicApps,
                    selectedStation = selectedStation,
                    scope = scope,
                    listState = listState,
                    onRadioStationSelected = onStationSelected,
                    onMusicAppSelected = onMusicAppSelected
                )
            }
        }
    }
}

/**
 * Public API for displaying the music selector screen using the view model state.
 */
@Composable
fun MusicSelectionScreen(state: MusicSettingsViewModel) {
    val selectedStation by state.selectedStation.collectAsState()
    val currentSource by state.source.collectAsState()
    val stations = (state.radioPlayer as FeedRadioPlayer).stations
    val showMoreInfo by state.dispatchCallback.collectAsState()
    MusicSelectionContent(
        currentSource = currentSource,
        selectedStation = selectedStation,
        stations = stations,
        musicApps = state.musicApps,
        shuffleEnabled = showMoreInfo,
        repeatEnabled = state.isTv,
        onStationSelected = remember(state) { MusicCallbacks(state, 0) },
        onMusicAppSelected = remember(state) { MusicCallbacks(state, 1) },
        onTappedHelp = { state.onMoreInfo() }
    )
}
