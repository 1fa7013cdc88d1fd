/*
 * Maps the music selection's names onto members of the music settings view model, the radio
 * player, the audio settings and the theme. Each property or function forwards to one member and
 * keeps no state, so reading a flow here returns the view model's own flow, and writes to it reach
 * the same state the view model sees. The composables at the end build the selection's text
 * styles, help icon and app rows from the material theme.
 */
package app.music.ui

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import app.combo2.LiveSettingsComponents
import app.playback.state.Identifiable
import app.playback.state.PlayerState
import app.radio.feed.FeedRadioPlayer
import app.settings.store.AudioSettingsPrefs
import com.cynenix.android.R
import com.cynenix.remote.common.message.workout.MusicSettingsRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import radio.MusicSource
import sx.StatusRow

/*
 * The music selection's names (MusicSelection.kt, MusicCallbacks.kt) for the settings' members, which the view
 * model declares under other names.
 */

/** The chosen station: the view model's station state. */
val MusicSettingsViewModel.selectedStation: MutableStateFlow<Identifiable?>
    get() = stationState

/**
 * On the TV console the console plays the music (the live workout hands `hardwareType == CONSOLE_TV` as the view
 * model's hasMusicApp, and a choice then goes to the remote client).
 */
val MusicSettingsViewModel.isTv: Boolean
    get() = hasMusicApp

/** A choice sent to the console: the view model's sendSettings. */
fun MusicSettingsViewModel.emit(request: MusicSettingsRequest) = sendSettings(request)

/**
 * A read-only view of the view model's source flow, so callers cannot set the source through this
 * name.
 */
val MusicSettingsViewModel.source: StateFlow<MusicSource>
    get() = musicSource

/** The help icon's flag (a music app chosen on TV): the view model's musicAppSelected. */
val MusicSettingsViewModel.dispatchCallback: MutableStateFlow<Boolean>
    get() = musicAppSelected

/** The help icon opens the music sheet, as the first expand with a music app does (hideAfterDelay). */
fun MusicSettingsViewModel.onMoreInfo() = musicSettingsCallback()

/**
 * The apps offered are exactly the view model's available sources, in their order.
 */
val MusicSettingsViewModel.musicApps: List<MusicApp>
    get() = availableSources

/**
 * The context comes from the audio settings store, so the view model needs none of its own.
 */
val MusicSettingsViewModel.context: Context
    get() = audioSettingStorage.context

val MusicSettingsViewModel.audioSettings: AudioSettingsPrefs
    get() = audioSettingStorage

/** The play state: the view model's playing state, and whether the radio plays now. */
val MusicSettingsViewModel.playerState: MutableStateFlow<Boolean>
    get() = playingState

/**
 * radioPlayer must be a FeedRadioPlayer, or the cast throws ClassCastException; the answer is read
 * from the player directly, not from the playing-state flow.
 */
fun MusicSettingsViewModel.currentPlayerState() = (radioPlayer as FeedRadioPlayer).state == PlayerState.PLAYING

/** The chosen station's place in the radio's list; -1 when none is chosen or it is not listed. */
fun MusicSettingsViewModel.currentIndex() = radioPlayer.getStations().indexOfFirst { it.id == stationState.value?.id }

/** The stored settings the source is read from (AudioSettingsPrefs keeps its own private). */
fun AudioSettingsPrefs.getPreferences(): SharedPreferences = context.getSharedPreferences(Application.getProcessName(), 0)

/**
 * Calls getStations on every read, so each access reflects the player's current list.
 */
val FeedRadioPlayer.stations: List<Identifiable>
    get() = getStations()

// The music selection's text styles and help icon, under the names it calls them by.
@Composable
fun LiveSettingsComponents.createMediumTextStyle() = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Medium)

/**
 * Uses LiveSettingsComponents' own body style, so body text matches the rest of the live settings.
 */
@Composable
fun LiveSettingsComponents.createBodyTextStyle() = bodyStyle()

/**
 * The help icon is the material outlined Info icon.
 */
fun LiveSettingsComponents.getOutlinedHelpIcon(): ImageVector = Icons.Outlined.Info

// The option row's colours (a guess: its texts and icon in the content colour, the check in the primary colour).
fun Colors.c() = onSurface
/**
 * Returns the theme's primary colour.
 */
fun Colors.g() = primary

/** A music app of the choice row: one entry that reports the app when tapped. */
@Composable
fun MusicAppItem(app: MusicApp, onSelected: (MusicApp) -> Unit) = StatusRow(
    iconResId = R.drawable.ic_music,
    primaryText = app.name,
    secondaryText = "",
    enabled = false,
    clickable = true,
    onClick = { onSelected(app) },
)
