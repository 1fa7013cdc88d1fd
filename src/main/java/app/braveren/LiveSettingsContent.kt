/*
 * Compose UI for a live workout settings screen, driven entirely by a LiveSettingsState.
 * LiveSettingsScreen intercepts back presses, draws LiveSettingsPanel and overlays an exit dialog
 * while the state's exit flag is true. The panel picks one body: read-only instructions, a prompt
 * to play on another device, or the trackers section. The trackers section chooses between a
 * console-not-connected message, a return-trackers message or a play/pause button, then adds a
 * music or volume row and bottom action buttons. Observable values are read with collectAsState,
 * so the UI recomposes when they change, and each tap calls a method on the state.
 */
package app.braveren

import android.support.v4.media.session.b_2
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynenix.android.R
import app.combo2.LiveSettingsComponents
import app.dialog.Dialogs
import app.network3.ScreenUtils
import app.playback.state.MusicSource
import profile.ProfileHelper
import theme.Dimens
import app.braveren.LiveSettingsColors as ThemeColors
import util.SystemUtil
import volume.VolumeMode

/**
 * Stacks a full-screen background image under a column that holds the title area and one body
 * chosen from the state's flags.
 */
@Composable
fun LiveSettingsPanel(s: LiveSettingsState) {
  Box(Modifier.fillMaxSize()) {
    // FillBounds stretches the background to the whole box and ignores its aspect ratio; it is
    // declared first so it is drawn behind the column.
    Image(
      painterResource(R.drawable.img_live_settings_bg), null,
      Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds
    )
    Column(
      Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp, bottom = 40.dp),
    ) {
      Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // The title is collected inside this Box, so a new title value reaches the call below
        // without the caller passing it in.
        val title by s.titleState.collectAsState()
        b_2.e(
          title,
          Modifier,
          ScreenUtils.topBarIcon(),
          { s.navigateToResults() },
          ThemeColors.white,
          ThemeColors.transparent,
          true,
        ) {
          Text(
            text = "",
            color = ThemeColors.white,
          )
        }
        // This text shares the Box's TopCenter alignment with the title, so its 112dp top padding
        // is what places it below the title rather than on top of it.
        if (s.showAudio) {
          Text(
            "Simulate punch",
            modifier = Modifier.padding(top = 112.dp).clickable { s.simulatePunch() },
            color = ThemeColors.white,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(
              fontSize = 16.sp,
              fontWeight = FontWeight.SemiBold,
              fontFamily = ProfileHelper.fontFamily(),
              lineHeight = 24.sp,
            ),
          )
        }
      }
      // Order matters: isReadOnly wins over isPlayingOnTv, and the trackers section appears only
      // when both are false; weight(1f) lets the body take the column's remaining height.
      if (s.isReadOnly) {
        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
          Text(
            text = stringResource(R.string.label_follow_mobile_instructions),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = ThemeColors.white,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
          )
        }
      } else if (s.isPlayingOnTv) {
        PlayOnOtherDevice(s)
      } else {
        TrackersSection(s)
      }
    }
  }
}

/**
 * Lays out three parts in the parent column: a weighted box that fills the free height, an
 * optional music or volume row, and a fixed-height strip of action buttons.
 */
@Composable
fun ColumnScope.TrackersSection(s: LiveSettingsState) {
  val isConsoleConnected by s.consoleConnected.collectAsState()
  val isTrackerExit by s.isTrackerExit.collectAsState()
  Box(Modifier.weight(1f).fillMaxWidth()) {
    // A missing console connection overrides the tracker-exit message; the exit message appears
    // only while connected.
    if (isConsoleConnected) {
      if (isTrackerExit) {
        // The message column uses 70% of the weighted box's height, and the image's weight(1f)
        // takes whatever the two texts leave.
        Column(
          Modifier.fillMaxWidth().fillMaxHeight(0.7f).padding(horizontal = 48.dp).align(Alignment.Center),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Text(
            text = stringResource(R.string.label_return_trackers_to_the_console),
            color = ThemeColors.white,
            textAlign = TextAlign.Center,
            style = LiveSettingsComponents.titleStyle(),
          )
          Image(
            painterResource(s.returnImageRes), null,
            Modifier.weight(1f).padding(vertical = 24.dp),
            contentScale = ContentScale.Fit
          )
          Text(
            text = stringResource(R.string.label_trackers_charge_reminder),
            color = ThemeColors.white,
            textAlign = TextAlign.Center,
            style = LiveSettingsComponents.bodyStyle(),
          )
        }
      } else {
        // A true sound state shows the pause icon; the button itself stays clickable in both
        // states.
        val isPlaying by s.soundState.collectAsState()
        PlayPauseButton(isPlaying) {
          s.onSoundClick()
        }
      }
    } else {
      ConsoleNotConnected()
    }
  }
  // While trackers are exiting, no music or volume row is shown; a null audio config also shows
  // nothing.
  if (!isTrackerExit) {
    when (s.audioConfig) {
      null -> {}
      MusicSource.NO_MUSIC -> MusicSourceRow(MusicSource.NO_MUSIC)
      MusicSource.MUSIC_APP -> MusicSourceRow(MusicSource.MUSIC_APP)
      // any other source shows the volume mix options
      else -> VolumeOptions(s, isConsoleConnected)
    }
  }
  // The leading weighted Spacer pushes the buttons to the bottom of this 150dp strip; two 64dp
  // buttons plus the 8dp gap come to 136dp, which fits.
  Column(Modifier.height(150.dp).fillMaxWidth()) {
    Spacer(Modifier.weight(1f))
    val introLabel by s.introLabel.collectAsState()
    // The intro button is hidden while trackers exit, but the skip-warmup button is not; both are
    // dimmed and not clickable when the console is disconnected.
    if (introLabel != null && !isTrackerExit) {
      // The !! is needed because a delegated property cannot be smart-cast after the null check.
      ActionButton(introLabel!!, isConsoleConnected) { s.onIntroClick() }
    }
    val label by s.skipWarmupLabel.collectAsState()
    if (label != null) {
      Spacer(Modifier.height(8.dp))
      ActionButton(label!!, isConsoleConnected) { s.onSkipWarmupClick() }
    }
  }
}

@Composable
fun ColumnScope.PlayOnOtherDevice(s: LiveSettingsState) {
  Column(
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Spacer(Modifier.weight(1f))
    Text(
      text = stringResource(R.string.label_video_playing_on_tv),
      color = ThemeColors.white,
      textAlign = TextAlign.Center,
      style = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = ProfileHelper.fontFamily(),
        lineHeight = 36.sp,
      ),
    )
    Spacer(Modifier.weight(1f))
    val isTablet = SystemUtil.isTablet(LocalContext.current)
    // The panel calls this only when isPlayingOnTv is true, so passing that flag as visible leaves
    // the button enabled on this path.
    ActionButton(
      if (isTablet) stringResource(R.string.button_play_on_this_tablet_instead)
      else stringResource(R.string.button_play_on_this_phone_instead),
      s.isPlayingOnTv,
    ) { s.onPlayOnOtherDevice() }
  }
}

/**
 * Only NO_MUSIC gets the no-music icon and title; any other source passed here shows the music
 * icon and the music-apps label.
 */
@Composable
fun MusicSourceRow(source: MusicSource) {
  Column(
    Modifier
      .fillMaxWidth()
      .height(114.dp)
      .clip(RoundedCornerShape(Dimens.cornerRadius))
      .background(ThemeColors.ivory.copy(alpha = 0.1f))
      .padding(horizontal = 20.dp, vertical = 16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // nm selects both the icon and the label, so each pair stays matched.
    val nm = source == MusicSource.NO_MUSIC
    Image(
      painterResource(if (nm) R.drawable.ic_no_music else R.drawable.ic_music), null,
      Modifier.size(44.dp),
      colorFilter = ColorFilter.tint(ThemeColors.white)
    )
    Text(
      text = stringResource(if (nm) R.string.title_music_selection_no_music else R.string.label_play_music_apps),
      color = ThemeColors.white,
      textAlign = TextAlign.Center,
      maxLines = 2,
      style = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = ProfileHelper.fontFamily(),
        lineHeight = 16.sp,
      ),
    )
  }
}

/**
 * visible=false does not hide the button: it removes the click handler and draws the text at 50%
 * alpha, while the background stays. Clipping comes before the background so the fill takes the
 * rounded corners.
 */
@Composable
fun ActionButton(text: String, visible: Boolean = true, onClick: () -> Unit) {
  Box(
    modifier = Modifier
      .clip(RoundedCornerShape(Dimens.cornerRadius))
      .background(ThemeColors.ivory.copy(alpha = 0.25f))
      .then(if (visible) Modifier.clickable(onClick = onClick) else Modifier)
      .height(64.dp),
  ) {
    Box(Modifier.fillMaxSize()) {
      Text(
        text = text,
        modifier = Modifier
          .alpha(if (visible) 1.0f else 0.5f)
          .padding(horizontal = 24.dp)
          .align(Alignment.Center),
        color = ThemeColors.white,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
          fontSize = 16.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = ProfileHelper.fontFamily(),
          lineHeight = 24.sp,
        ),
      )
    }
  }
}

/**
 * A 192dp circle centred in the parent box; clip comes before clickable so the touch feedback
 * stays inside the circle. visible only picks pause (true) or play (false).
 */
@Composable
fun BoxScope.PlayPauseButton(visible: Boolean, onClick: () -> Unit) {
  Box(
    modifier = Modifier
      .size(192.dp)
      .clip(CircleShape)
      .clickable { onClick() }
      .background(ThemeColors.ivory.copy(alpha = 0.25f))
      .align(Alignment.Center),
  ) {
    Image(
      painterResource(if (visible) R.drawable.ic_pause_v2 else R.drawable.ic_play_v2),
      null,
      Modifier.size(80.dp).align(Alignment.Center),
      colorFilter = ColorFilter.tint(ThemeColors.white)
    )
  }
}

/**
 * A static message, icons and waiting text centred in the parent box; it reads no state and has no
 * actions.
 */
@Composable
fun BoxScope.ConsoleNotConnected() {
  Column(
    Modifier.align(Alignment.Center).padding(horizontal = 32.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    val color = ThemeColors.white
    Text(
      text = stringResource(R.string.label_not_connected_to_the_console),
      color = color,
      textAlign = TextAlign.Center,
      style = LiveSettingsComponents.titleStyle(),
    )
    Image(
      painterResource(R.drawable.ic_console_not_connected), null,
      Modifier.padding(vertical = 32.dp).height(45.dp),
    )
    Image(painterResource(R.drawable.img_console), null, Modifier.width(280.dp))
    Text(
      text = stringResource(R.string.label_waiting_for_console_connection),
      modifier = Modifier.padding(top = 24.dp),
      color = color,
      textAlign = TextAlign.Center,
      style = LiveSettingsComponents.bodyStyle(),
    )
  }
}

/**
 * Shows three volume choices in a row. When disabled, the whole row is drawn at 50% alpha and each
 * button drops its click handler. A button is highlighted only if the collected audio mode equals
 * its VolumeMode, so a value matching none leaves all three unselected.
 */
@Composable
fun VolumeOptions(s: LiveSettingsState, enabled: Boolean) {
  Row(
    Modifier.fillMaxWidth().alpha(if (!enabled) 0.5f else 1.0f),
  ) {
    val volume by s.audioModeState.collectAsState()
    VolumeOptionButton(
      R.string.button_volume_more_trainer,
      R.drawable.ic_volume_more_trainer,
      enabled,
      volume == VolumeMode.MORE_TRAINER,
    ) { s.setAudioMode(VolumeMode.MORE_TRAINER) }
    Spacer(Modifier.width(8.dp))
    VolumeOptionButton(
      R.string.button_volume_original_mix,
      R.drawable.ic_volume_balanced_v2,
      enabled,
      volume == VolumeMode.BALANCED,
    ) { s.setAudioMode(VolumeMode.BALANCED) }
    Spacer(Modifier.width(8.dp))
    VolumeOptionButton(
      R.string.button_volume_more_music,
      R.drawable.ic_volume_more_music,
      enabled,
      volume == VolumeMode.MORE_MUSIC,
    ) { s.setAudioMode(VolumeMode.MORE_MUSIC) }
  }
}

/**
 * text and icon are resource ids. weight(1f) splits the row equally, so each of the three buttons
 * gets a third of the width left after the two 8dp spacers. The selected tint is white at 0.1
 * alpha instead of ivory at 0.25.
 */
@Composable
fun RowScope.VolumeOptionButton(
  text: Int,
  icon: Int,
  visible: Boolean,
  selected: Boolean,
  onClick: () -> Unit,
) {
  val color = if (selected) ThemeColors.white.copy(alpha = 0.1f) else ThemeColors.ivory.copy(alpha = 0.25f)
  Box(
    Modifier
      .clip(RoundedCornerShape(Dimens.cornerRadius))
      .background(color)
      .weight(1f)
      .then(if (visible) Modifier.clickable(onClick = onClick) else Modifier),
  ) {
    Column(
      Modifier.fillMaxWidth().height(114.dp).padding(horizontal = 20.dp, vertical = 16.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painterResource(icon), null,
        Modifier.size(44.dp),
      )
      Text(
        text = stringResource(text),
        color = ThemeColors.white,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = TextStyle(
          fontSize = 14.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = ProfileHelper.fontFamily(),
          lineHeight = 16.sp,
        ),
      )
    }
  }
}

/**
 * BackHandler sends system back presses to onBackPressed instead of the default back action. The
 * dialog is composed after the panel so it sits over it, and it stays up for as long as
 * showExitDialog is true. Confirm, dismiss and cancel each call their own state method.
 */
@Composable
fun LiveSettingsScreen(state: LiveSettingsState) {
  BackHandler { state.onBackPressed() }
  LiveSettingsPanel(state)
  val showExitDialog by state.showExitDialog.collectAsState()
  if (showExitDialog) {
    Dialogs.ConfirmDialog(
      title = R.string.title_exit_workout,
      label = R.string.label_exit_workout,
      icon = R.drawable.ic_exit,
      onConfirm = { state.onExitConfirm() },
      onDismiss = { state.onExitDismiss() },
      onCancel = { state.onExitCancel() },
    )
  }
}
