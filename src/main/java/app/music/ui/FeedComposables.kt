/*
 * Lays out the music settings in a column: source setting, an inset divider, source options and
 * the radio player, all fed by one MusicSettingsViewModel. Outside the column, the disclaimer
 * dialog shows while showFeedFmDisclaimer is true and confirming clears it, and
 * KeepPlayingDialog's result goes to sendSettings.
 */
package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cynenix.android.R
import dialogs.InfoDialog
import playback.KeepPlayingDialog
import radioplayer.RadioPlayerScreen
import sources.MusicSourceSetting

val SECTION_SPACING = 20.dp

@Composable
fun FeedContent(
    state: MusicSettingsViewModel,
) {
    Column {
        MusicSourceSetting(state)

        Divider(
            modifier = Modifier.padding(horizontal = SECTION_SPACING),
        )

        MusicSourceOptions(state)

        RadioPlayerScreen(state)
    }

    // collectAsState recomposes here on each flow change, so the dialog follows the view model.
    val showInfoDialog by state.showFeedFmDisclaimer.collectAsState()
    if (showInfoDialog) {
        InfoDialog(
            title = R.string.label_feedfm,
            message = R.string.desc_feedfm_disclaimer,
            icon = R.drawable.ic_music_note,
            onConfirm = {
                state.showFeedFmDisclaimer.value = false
            }
        )
    }

    KeepPlayingDialog { state.sendSettings(it) }
}
