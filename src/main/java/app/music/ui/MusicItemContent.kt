/*
 * Draws the station card at `index`, marked when its id equals the selected item's. A click
 * reports the station and animates the row to that position. A null selection marks no card.
 */
package app.music.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R
import app.playback.state.Identifiable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sx.StatusRow

@Composable
fun MusicItemContent(
    items: List<Identifiable>,
    selectedItem: Identifiable?,
    onItemSelected: (Identifiable) -> Unit,
    listState: LazyListState,
    scope: CoroutineScope,
    index: Int
) {
    // `index` must be within `items` or this throws.
    val station1 = items[index]
    StatusRow(
        iconResId = R.drawable.ic_music_note, // Use the generic musical note for all stations
        primaryText = station1.name,
        secondaryText = stringResource(R.string.label_play_station),
        enabled = selectedItem?.id == station1.id,
        clickable = true,
        onClick = {
            onItemSelected(station1)
            scope.launch { listState.animateScrollToItem(index) }
        },
    )
}
