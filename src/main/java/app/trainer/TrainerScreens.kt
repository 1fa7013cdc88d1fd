/*
 * Composable pieces of the trainer drill screen: a header row, an overlay that fades in and out, a
 * player row with an audio mix chooser, and a centered play/pause control with an animated status
 * message. Each piece reads state flows from drillViewModel.drillState through collectAsState, so
 * a new value recomposes only the composable that reads it. Taps go back as ViewModelAction or
 * DrillStateAction callbacks, remembered per view model or per state instance. TrainerContent
 * passes its drill state to AudioMixSection, which builds three MoreTrainerOption tiles and
 * highlights the one that matches the current volume mode. Vector icons are built on first use
 * into top-level nullable properties and reused on later compositions.
 */
package app.trainer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import app.runtime.composableLambdaInstance
import app.runtime.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.x
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drill.DrillViewModel
import app.drill.ViewModelAction
import app.drill.ViewModelContent
import workout.music.PlayerPanel
import workout.music.PlayerTheme
import app.ui.helpers.balancedMixIcon
import app.ui.tracker.moreMusicIcon
import app.combo2.LiveSettingsComponents
import app.network3.pauseButtonIcon
import so.playButtonIcon
import app.navigation4.SlotContent
import app.compose4.ComposableBlocks
import app.theme5.AppColors
import app.theme5.Dimens
import app.workout2.VolumeMode
import y8.moreTrainerIcon

/**
 * Header row with a fixed 32dp icon button, a centered one-line title that takes the leftover
 * width, and a round label at the end.
 */
@Composable
fun HeaderSection(drillViewModel: DrillViewModel) {
  // globalIndex holds the view model's drill state, and both texts below read their flows from it.
  val globalIndex = drillViewModel.drillState
  // Vertical centering keeps the 32dp button and the two 20sp-line texts on one center line.
  Row(verticalAlignment = Alignment.CenterVertically) {
    // remember keyed on drillViewModel keeps one callback object across recompositions and makes a
    // new one only when a different view model is passed. The button content is the cached
    // trainerLambda, cast to a plain composable.
    IconButton(
        onClick = remember(drillViewModel) { ViewModelAction(drillViewModel, 17) },
        modifier = Modifier.size(32.dp),
        content = trainerLambda as @Composable () -> Unit
    )
    // Inside the Row, weight(1f) gives the title all the width the button and round label leave,
    // and the 24dp padding comes out of that share. With maxLines 1, a long title ends in an
    // ellipsis instead of pushing the round label off screen.
    Text(
        text = globalIndex.titleState.collectAsState().value,
        modifier = Modifier.padding(horizontal = 24.dp).weight(1f),
        color = AppColors.Ivory,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LiveSettingsComponents.bodyTextStyle().copy(lineHeight = 20.sp)
    )
    // A null round value shows as an empty string, so this Text still takes its 16dp start padding
    // and keeps the title's width steady.
    Text(
        text = globalIndex.roundState.collectAsState().value ?: "",
        modifier = Modifier.padding(start = 16.dp, bottom = 2.dp),
        color = AppColors.Ivory,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LiveSettingsComponents.bodyTextStyle().copy(lineHeight = 20.sp)
    )
  }
}

/**
 * Shows or hides overlay content with a fade. When isOverlayVisible is false, the content leaves
 * composition once the fade-out ends.
 */
@Composable
fun CountdownRow(drillViewModel: DrillViewModel) {
  // Only isOverlayVisible drives visibility, and the enter and exit fades use default specs.
  AnimatedVisibility(
      visible = drillViewModel.drillState.isOverlayVisible.collectAsState().value,
      enter = fadeIn(),
      exit = fadeOut(),
      content = rememberComposableLambda(1734207987, true, ViewModelContent(drillViewModel, 1))
          as @Composable AnimatedVisibilityScope.() -> Unit
  )
}

/**
 * Player row that always shows PlayerPanel and adds the audio mix chooser at the right edge once
 * the player state reports ready.
 */
@Composable
fun TrainerContent(drillViewModel: DrillViewModel) {
  // chatEntries holds the drill state and is passed on unchanged to AudioMixSection.
  val chatEntries = drillViewModel.drillState
  Row(verticalAlignment = Alignment.CenterVertically) {
    // processList holds the collected player state. Reading its value here means each new player
    // state recomposes this Row, which is how the mix section appears or disappears.
    val processList = chatEntries.playerState.collectAsState().value
    PlayerPanel(processList, true, PlayerTheme.DARK)
    if (processList.isReady) {
      // The weighted Spacer takes all free width, which pushes AudioMixSection to the end of the
      // row. Before the player is ready, neither is composed and PlayerPanel stands alone.
      Spacer(modifier = Modifier.weight(1f))
      // AudioMixSection gets the drill state, not the view model, because it reads only the
      // volumeMode flow and sends DrillStateAction callbacks.
      AudioMixSection(chatEntries)
    }
  }
}

/**
 * This is an extension on BoxScope so it can call align, which means the caller must place it
 * inside a Box. It draws a tappable circle while controls are visible, and it always draws a
 * status message centered in the same Box.
 */
@Composable
fun BoxScope.PlayPauseButton(drillViewModel: DrillViewModel) {
  val drillState = drillViewModel.drillState
  // When isControlsVisible is false, the whole circle leaves composition, tap target included.
  if (drillState.isControlsVisible.collectAsState().value) {
    // The circle is 192dp and centered. clip comes before clickable and background, so the press
    // indication and the 25% Charcoal tint are both cut to the circle.
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .size(192.dp)
            .clip(CircleShape)
            .clickable(onClick = remember(drillViewModel) { ViewModelAction(drillViewModel, 18) })
            .background(AppColors.Charcoal.copy(alpha = 0.25f))
    ) {
      // isPlaying is read from the view model itself rather than from drillState, and its value
      // alone picks which icon is shown.
      val isPlaying = drillViewModel.isPlayingState.collectAsState().value
      // Both icons are built on first use and cached afterwards.
      val icon = if (isPlaying) {
        // The viewport is 18 by 18 at a default of 18dp, so one unit is one dp. The Image below
        // draws it at 40dp, a scale of 40/18 ≈ 2.22. Only the branch for the current isPlaying
        // value builds its icon, so the other icon stays null until the state first flips.
        pauseButtonIcon ?: ImageVector.Builder(
            name = "IcPauseButton",
            defaultWidth = 18.dp,
            defaultHeight = 18.dp,
            viewportWidth = 18f,
            viewportHeight = 18f
        ).apply {
          // The fill is opaque (alpha byte FF), and both closed subpaths share this one fill.
          path(fill = SolidColor(Color(0xFFDDDFE1))) {
            // Relative commands offset from the current point, so these numbers are deltas, not
            // positions in the viewport.
            moveToRelative(5.3542f, 0.9786f)
            curveToRelative(0.9899f, 0f, 1.7917f, 0.6611f, 1.7917f, 1.7917f)
            lineToRelative(0f, 12.5417f)
            curveToRelative(0f, 1.1305f, -0.8018f, 1.7917f, -1.7917f, 1.7917f)
            lineToRelative(-2.6875f, 0f)
            curveToRelative(-0.9899f, 0f, -1.7917f, -0.6611f, -1.7917f, -1.7917f)
            lineToRelative(0f, -12.5417f)
            curveToRelative(0f, -1.1305f, 0.8018f, -1.7917f, 1.7917f, -1.7917f)
            lineToRelative(2.6875f, 0f)
            close()
            // An absolute moveTo starts a second closed shape within the same path, placed by
            // viewport coordinates rather than by offset.
            moveTo(15.2083f, 0.9786f)
            curveToRelative(0.8958f, 0f, 1.7917f, 0.6629f, 1.7917f, 1.7917f)
            lineToRelative(0f, 12.5417f)
            curveToRelative(0f, 1.1305f, -0.8018f, 1.7917f, -1.7917f, 1.7917f)
            lineToRelative(-2.6875f, 0f)
            curveToRelative(-0.9899f, 0f, -1.7917f, -0.6611f, -1.7917f, -1.7917f)
            lineToRelative(0f, -12.5417f)
            curveToRelative(0f, -1.1287f, 0.8958f, -1.7917f, 1.7917f, -1.7917f)
            lineToRelative(2.6875f, 0f)
            close()
          }
        }.build().also { pauseButtonIcon = it }
      } else {
        // It uses the same viewport and default size as the pause icon, so toggling between the
        // two does not change the drawn size.
        playButtonIcon ?: ImageVector.Builder(
            name = "IcPlayButton",
            defaultWidth = 18.dp,
            defaultHeight = 18.dp,
            viewportWidth = 18f,
            viewportHeight = 18f
        ).apply {
          // A single closed subpath, with the same fill color as the pause icon.
          path(fill = SolidColor(Color(0xFFDDDFE1))) {
            moveToRelative(4.0531f, 0.6875f)
            curveToRelative(-1.2378f, 0f, -2.2405f, 0.8758f, -2.2405f, 1.957f)
            lineToRelative(0f, 12.663f)
            curveToRelative(0f, 0.722f, 0.4546f, 1.3851f, 1.1837f, 1.7259f)
            curveToRelative(0.7281f, 0.3408f, 1.6123f, 0.303f, 2.2998f, -0.0976f)
            lineToRelative(10.0824f, -6.3315f)
            // arcToRelative takes the two radii, a rotation, the large-arc and sweep flags, then
            // the end offset. With the large-arc flag false, the shorter of the candidate arcs is
            // drawn.
            arcToRelative(2.2021f, 1.9497f, 0f, false, false, 0.9965f, -1.6282f)
            curveToRelative(0f, -0.6539f, -0.3745f, -1.2654f, -0.9986f, -1.6282f)
            lineToRelative(-10.0804f, -6.3315f)
            arcToRelative(2.2593f, 2.0003f, 0f, false, false, -1.243f, -0.3288f)
            close()
          }
        }.build().also { playButtonIcon = it }
      }
      // contentDescription is null, so accessibility services get no label for this image.
      Image(
          imageVector = icon,
          contentDescription = null,
          modifier = Modifier.size(40.dp).align(Alignment.Center)
      )
    }
  }
  // The message is collected outside the isControlsVisible check, so the status text still shows
  // and animates while the circle is hidden.
  val message = drillState.statusMessage.collectAsState().value
  // Each new message value triggers a transition from the old content to the new. remember without
  // keys creates the SwitchLambda spec once for this composable's life. Being declared after the
  // circle in the same Box, the text draws on top of it.
  AnimatedContent(
      targetState = message,
      modifier = Modifier.align(Alignment.Center),
      transitionSpec = remember { SwitchLambda(23) },
      label = "countdown",
      content = countdownLambda as @Composable AnimatedContentScope.(String) -> Unit
  )
}

/**
 * A fixed 95 by 64 dp tile with an icon above a one-line label. isSelected changes only the
 * background tint, and onClick goes straight to clickable.
 */
@Composable
fun MoreTrainerOption(
    label: String,
    icon: ImageVector,
    isSelected: Boolean,
    onClick: () -> Unit
) {
  // exerciseModel is the tile's background color: 20% Ivory when selected, 25% Charcoal otherwise.
  val exerciseModel =
      if (isSelected) AppColors.Ivory.copy(alpha = 0.2f) else AppColors.Charcoal.copy(alpha = 0.25f)
  // Clipping before background and clickable rounds both the tint and the press indication with
  // Dimens.CornerRadius.
  Box(
      modifier = Modifier
          .clip(RoundedCornerShape(Dimens.CornerRadius))
          .background(exerciseModel)
          .clickable(onClick = onClick)
  ) {
    // The fixed size means the tile does not grow with its label, and centering in both directions
    // keeps the icon and text in the middle.
    Column(
        modifier = Modifier.size(95.dp, 64.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The 45 by 44 option icons are scaled to fit 32dp with their aspect ratio kept. The factor
      // is 32/45 ≈ 0.711, so each draws at about 32 by 31.3 dp.
      Image(imageVector = icon, contentDescription = null, modifier = Modifier.size(32.dp))
      // maxLines is 1 and no overflow is set, so a label wider than the 95dp tile is cut off
      // rather than wrapped.
      Text(
          text = label,
          color = AppColors.Ivory,
          fontSize = 12.sp,
          textAlign = TextAlign.Center,
          maxLines = 1
      )
    }
  }
}

/**
 * Row with an "Audio Mix" caption, a thin divider and three option tiles. A tile is highlighted
 * when its mode equals the volumeMode value, and each tap sends DrillStateAction with its own
 * index: 0, 1 or 2.
 */
@Composable
fun AudioMixSection(drillState: DrillState) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    Text(
        text = "Audio Mix",
        color = AppColors.Ivory,
        fontSize = 16.sp,
        fontWeight = FontWeight.x,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
    // A 1dp wide, 64dp tall filled Spacer acts as a vertical divider the same height as the tiles.
    // The padding is applied before size and background, so the line gets 12dp of empty space on
    // each side.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .size(1.dp, 64.dp)
            .background(AppColors.Ivory.copy(alpha = 0.2f))
    )
    // width holds the volumeMode State, not a size. All three tiles compare against this same
    // collected value, so a mode equal to none of the three constants highlights no tile.
    val width = drillState.volumeMode.collectAsState()
    // Option icons are built on first use and cached afterwards.
    val symbol = moreTrainerIcon ?: ImageVector.Builder(
        name = "IcVolumeMoreTrainer",
        defaultWidth = 45.dp,
        defaultHeight = 44.dp,
        viewportWidth = 45f,
        viewportHeight = 44f
    ).apply {
      // This path is stroked, not filled. Its stroke is 2 viewport units wide, about 1.42dp at the
      // 0.711 display scale, with round caps and joins.
      path(
          stroke = SolidColor(Color(0xFFFFFFFF)),
          strokeLineWidth = 2f,
          strokeLineCap = StrokeCap.Round,
          strokeLineJoin = StrokeJoin.Round
      ) {
        // This icon uses absolute commands, unlike the play and pause icons, so the coordinates
        // are positions in the 45 by 44 viewport.
        moveTo(27.311f, 19.878f)
        curveTo(27.024f, 22.219f, 24.497f, 25.416f, 22.416f, 25.416f)
        lineTo(22.421f, 25.42f)
        curveTo(20.362f, 25.42f, 17.639f, 22.392f, 17.407f, 19.947f)
        curveTo(17.302f, 18.79f, 17.161f, 16.035f, 17.139f, 15.22f)
        curveTo(17.079f, 13.148f, 17.485f, 11.641f, 18.304f, 10.626f)
        curveTo(18.691f, 10.143f, 19.169f, 9.774f, 19.734f, 9.51f)
        curveTo(20.467f, 9.168f, 21.351f, 9.0f, 22.361f, 9.0f)
        curveTo(24.916f, 9.0f, 26.678f, 9.961f, 27.329f, 12.329f)
        curveTo(27.512f, 12.991f, 27.539f, 16.5f, 27.512f, 17.064f)
        curveTo(27.462f, 18.098f, 27.384f, 19.255f, 27.311f, 19.878f)
        // close draws the last segment back to the start point, so a round join is applied there
        // as well.
        close()
      }
      // An open stroked path: it has no close, so each end gets a round cap, and its joins use the
      // default.
      path(
          stroke = SolidColor(Color(0xFFFFFFFF)),
          strokeLineWidth = 2f,
          strokeLineCap = StrokeCap.Round
      ) {
        moveTo(26.16f, 22.747f)
        curveTo(26.0f, 24.937f, 26.392f, 26.349f, 27.321f, 26.973f)
        curveTo(28.191f, 27.56f, 31.542f, 27.761f, 33.532f, 28.976f)
        curveTo(34.903f, 29.81f, 35.585f, 31.636f, 35.585f, 34.468f)
      }
      // Another open stroke with the same width and cap as the previous path.
      path(
          stroke = SolidColor(Color(0xFFFFFFFF)),
          strokeLineWidth = 2f,
          strokeLineCap = StrokeCap.Round
      ) {
        moveTo(8.5f, 34.773f)
        curveTo(8.5f, 31.945f, 9.183f, 30.115f, 10.554f, 29.281f)
        curveTo(12.544f, 28.066f, 15.895f, 27.865f, 16.765f, 27.278f)
        curveTo(17.694f, 26.654f, 18.117f, 24.937f, 17.962f, 22.747f)
      }
      // This open stroke sets no cap or join, so both its ends and its corner use the defaults.
      path(stroke = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 2f) {
        moveTo(17.871f, 13.071f)
        lineTo(23.5f, 16.0f)
        lineTo(27.5f, 17.0f)
      }
    }.build().also { moreTrainerIcon = it }
    // Index 0 goes with VolumeMode.MORE_TRAINER. The highlight comes only from the collected mode,
    // not from the tap itself.
    MoreTrainerOption(
        label = "More Trainer",
        icon = symbol,
        isSelected = width.value == VolumeMode.MORE_TRAINER,
        onClick = remember(drillState) { DrillStateAction(drillState, 0) }
    )
    // A fixed 8dp gap between tiles, repeated after the second tile.
    Spacer(modifier = Modifier.width(8.dp))
    // Three filled paths make up one icon, which is cached in balancedMixIcon on first build.
    val balancedIcon = balancedMixIcon ?: ImageVector.Builder(
        name = "IcVolumeBalancedV2",
        defaultWidth = 45.dp,
        defaultHeight = 44.dp,
        viewportWidth = 45f,
        viewportHeight = 44f
    ).apply {
      // Several closed subpaths in one path share this fill and the default non-zero fill rule.
      path(fill = SolidColor(Color(0xFFFFFFFF))) {
        moveTo(21.202f, 20.774f)
        curveToRelative(-0.21f, 0.184f, -0.376f, 0.401f, -0.49f, 0.64f)
        curveToRelative(-0.113f, 0.239f, -0.172f, 0.496f, -0.172f, 0.755f)
        // reflectiveCurveToRelative reuses the mirror of the previous curve's second control point
        // as its first, so only one control point and the end offset are given.
        reflectiveCurveToRelative(0.058f, 0.515f, 0.172f, 0.755f)
        curveToRelative(0.113f, 0.239f, 0.28f, 0.457f, 0.489f, 0.64f)
        curveToRelative(0.21f, 0.183f, 0.459f, 0.328f, 0.734f, 0.428f)
        curveToRelative(0.274f, 0.099f, 0.568f, 0.15f, 0.865f, 0.15f)
        curveToRelative(0.297f, 0.0f, 0.591f, -0.051f, 0.865f, -0.15f)
        reflectiveCurveToRelative(0.523f, -0.245f, 0.733f, -0.428f)
        curveToRelative(0.21f, -0.183f, 0.377f, -0.401f, 0.491f, -0.64f)
        curveToRelative(0.114f, -0.239f, 0.172f, -0.496f, 0.172f, -0.755f)
        reflectiveCurveToRelative(-0.058f, -0.516f, -0.172f, -0.756f)
        curveToRelative(-0.114f, -0.239f, -0.281f, -0.457f, -0.491f, -0.64f)
        curveToRelative(-0.21f, -0.183f, -0.459f, -0.328f, -0.733f, -0.427f)
        curveToRelative(-0.274f, -0.099f, -0.568f, -0.15f, -0.865f, -0.15f)
        curveToRelative(-0.297f, 0.0f, -0.591f, 0.051f, -0.865f, 0.15f)
        reflectiveCurveToRelative(-0.523f, 0.245f, -0.733f, 0.428f)
        close()
        // A relative move from the point where the previous subpath closed starts the next shape.
        moveToRelative(11.46f, 10.851f)
        curveToRelative(5.933f, -5.222f, 5.919f, -13.684f, -0.045f, -18.89f)
        curveToRelative(-0.009f, -0.007f, -0.019f, -0.012f, -0.027f, -0.019f)
        lineToRelative(0.002f, -0.002f)
        lineToRelative(-0.63f, -0.55f)
        lineToRelative(-0.007f, 0.006f)
        curveToRelative(-0.168f, -0.117f, -0.379f, -0.177f, -0.593f, -0.168f)
        curveToRelative(-0.214f, 0.008f, -0.418f, 0.084f, -0.572f, 0.214f)
        lineToRelative(-0.002f, -0.001f)
        lineToRelative(-0.009f, 0.009f)
        lineToRelative(-0.003f, 0.002f)
        lineToRelative(-0.002f, 0.002f)
        lineToRelative(-1.03f, 0.899f)
        lineToRelative(-0.001f, 0.001f)
        horizontalLineToRelative(-0.001f)
        lineToRelative(-0.074f, 0.065f)
        lineToRelative(0.007f, 0.007f)
        curveToRelative(-0.123f, 0.136f, -0.189f, 0.305f, -0.189f, 0.479f)
        curveToRelative(0.001f, 0.173f, 0.069f, 0.342f, 0.193f, 0.477f)
        lineToRelative(-0.007f, 0.007f)
        lineToRelative(0.071f, 0.061f)
        lineToRelative(0.559f, 0.488f)
        lineToRelative(0.01f, -0.008f)
        curveToRelative(0.008f, 0.007f, 0.014f, 0.016f, 0.023f, 0.023f)
        curveToRelative(4.705f, 4.108f, 4.72f, 10.782f, 0.045f, 14.906f)
        lineToRelative(-0.006f, -0.005f)
        lineToRelative(-0.559f, 0.487f)
        lineToRelative(-0.001f, 0.001f)
        lineToRelative(-0.001f, 0.001f)
        lineToRelative(-0.07f, 0.061f)
        lineToRelative(0.007f, 0.006f)
        curveToRelative(-0.134f, 0.146f, -0.202f, 0.33f, -0.193f, 0.517f)
        curveToRelative(0.01f, 0.187f, 0.097f, 0.365f, 0.246f, 0.5f)
        lineToRelative(-0.001f, 0.001f)
        lineToRelative(0.011f, 0.01f)
        lineToRelative(0.001f, 0.001f)
        horizontalLineToRelative(0.001f)
        lineToRelative(0.518f, 0.453f)
        lineToRelative(0.001f, 0.001f)
        horizontalLineToRelative(0.001f)
        lineToRelative(0.512f, 0.447f)
        verticalLineToRelative(0.001f)
        horizontalLineToRelative(0.001f)
        lineToRelative(0.074f, 0.065f)
        lineToRelative(0.007f, -0.007f)
        curveToRelative(0.157f, 0.107f, 0.35f, 0.166f, 0.549f, 0.165f)
        curveToRelative(0.199f, 0.0f, 0.392f, -0.06f, 0.548f, -0.168f)
        lineToRelative(0.007f, 0.006f)
        lineToRelative(0.582f, -0.508f)
        lineToRelative(0.002f, -0.001f)
        lineToRelative(0.007f, -0.007f)
        lineToRelative(0.039f, -0.034f)
        lineToRelative(-0.001f, -0.001f)
        close()
      }
      // Each further path is drawn over the earlier ones with the same opaque white fill.
      path(fill = SolidColor(Color(0xFFFFFFFF))) {
        moveTo(28.342f, 27.856f)
        curveToRelative(3.552f, -3.144f, 3.538f, -8.224f, -0.045f, -11.351f)
        curveToRelative(-0.009f, -0.007f, -0.019f, -0.012f, -0.027f, -0.019f)
        lineToRelative(0.002f, -0.002f)
        lineToRelative(-0.63f, -0.551f)
        lineToRelative(-0.008f, 0.007f)
        curveToRelative(-0.167f, -0.117f, -0.378f, -0.177f, -0.592f, -0.169f)
        curveToRelative(-0.214f, 0.009f, -0.418f, 0.085f, -0.573f, 0.214f)
        lineToRelative(-0.001f, -0.001f)
        lineToRelative(-0.01f, 0.01f)
        lineToRelative(-0.002f, 0.001f)
        lineToRelative(-0.002f, 0.002f)
        lineToRelative(-1.03f, 0.899f)
        lineToRelative(-0.002f, 0.001f)
        lineToRelative(-0.001f, 0.001f)
        lineToRelative(-0.073f, 0.064f)
        lineToRelative(0.007f, 0.007f)
        curveToRelative(-0.123f, 0.136f, -0.19f, 0.305f, -0.189f, 0.479f)
        curveToRelative(0.001f, 0.174f, 0.069f, 0.342f, 0.192f, 0.478f)
        lineToRelative(-0.007f, 0.006f)
        lineToRelative(0.071f, 0.061f)
        verticalLineToRelative(0.001f)
        horizontalLineToRelative(0.001f)
        lineToRelative(0.559f, 0.489f)
        lineToRelative(0.01f, -0.009f)
        lineToRelative(0.022f, 0.023f)
        curveToRelative(2.325f, 2.029f, 2.338f, 5.32f, 0.044f, 7.366f)
        lineToRelative(-0.005f, -0.005f)
        lineToRelative(-0.559f, 0.488f)
        verticalLineToRelative(0.001f)
        horizontalLineToRelative(-0.001f)
        lineToRelative(-0.07f, 0.062f)
        lineToRelative(0.007f, 0.006f)
        curveToRelative(-0.134f, 0.146f, -0.202f, 0.33f, -0.193f, 0.517f)
        curveToRelative(0.01f, 0.187f, 0.097f, 0.364f, 0.246f, 0.499f)
        lineToRelative(-0.002f, 0.002f)
        lineToRelative(1.046f, 0.912f)
        lineToRelative(0.075f, 0.065f)
        lineToRelative(0.007f, -0.006f)
        curveToRelative(0.156f, 0.107f, 0.35f, 0.165f, 0.549f, 0.165f)
        curveToRelative(0.199f, -0.001f, 0.392f, -0.06f, 0.547f, -0.168f)
        lineToRelative(0.008f, 0.006f)
        lineToRelative(0.584f, -0.509f)
        lineToRelative(0.046f, -0.041f)
        lineToRelative(-0.001f, -0.001f)
        close()
        moveToRelative(-3.943f, -7.081f)
        curveToRelative(-0.209f, -0.183f, -0.459f, -0.329f, -0.733f, -0.428f)
        curveToRelative(-0.274f, -0.099f, -0.568f, -0.15f, -0.865f, -0.15f)
        curveToRelative(-0.297f, 0.0f, -0.591f, 0.051f, -0.865f, 0.15f)
        reflectiveCurveToRelative(-0.523f, 0.244f, -0.733f, 0.428f)
        curveToRelative(-0.21f, 0.183f, -0.377f, 0.4f, -0.491f, 0.64f)
        curveToRelative(-0.113f, 0.239f, -0.172f, 0.496f, -0.172f, 0.755f)
        reflectiveCurveToRelative(0.059f, 0.515f, 0.172f, 0.755f)
        curveToRelative(0.114f, 0.239f, 0.281f, 0.457f, 0.491f, 0.64f)
        curveToRelative(0.21f, 0.183f, 0.459f, 0.328f, 0.733f, 0.428f)
        curveToRelative(0.274f, 0.099f, 0.568f, 0.15f, 0.865f, 0.15f)
        curveToRelative(0.297f, 0.0f, 0.591f, -0.051f, 0.865f, -0.15f)
        curveToRelative(0.274f, -0.1f, 0.523f, -0.245f, 0.733f, -0.429f)
        curveToRelative(0.424f, -0.37f, 0.662f, -0.871f, 0.662f, -1.394f)
        curveToRelative(0.0f, -0.523f, -0.238f, -1.025f, -0.662f, -1.395f)
        close()
        moveToRelative(-4.159f, 5.638f)
        lineToRelative(0.007f, -0.006f)
        lineToRelative(-0.07f, -0.061f)
        lineToRelative(-0.001f, -0.002f)
        horizontalLineToRelative(-0.001f)
        lineToRelative(-0.559f, -0.488f)
        lineToRelative(-0.01f, 0.009f)
        curveToRelative(-0.008f, -0.008f, -0.013f, -0.017f, -0.022f, -0.024f)
        curveToRelative(-2.324f, -2.029f, -2.337f, -5.32f, -0.044f, -7.365f)
        lineToRelative(0.005f, 0.004f)
        lineToRelative(0.63f, -0.55f)
        lineToRelative(-0.007f, -0.006f)
        curveToRelative(0.134f, -0.147f, 0.203f, -0.33f, 0.193f, -0.517f)
        curveToRelative(-0.01f, -0.187f, -0.097f, -0.365f, -0.245f, -0.5f)
        lineToRelative(0.001f, -0.001f)
        lineToRelative(-1.121f, -0.978f)
        lineToRelative(-0.007f, 0.006f)
        curveToRelative(-0.157f, -0.107f, -0.35f, -0.165f, -0.549f, -0.165f)
        curveToRelative(-0.199f, 0.001f, -0.392f, 0.06f, -0.548f, 0.168f)
        lineToRelative(-0.007f, -0.006f)
        lineToRelative(-0.07f, 0.062f)
        lineToRelative(-0.513f, 0.448f)
        lineToRelative(-0.047f, 0.04f)
        lineToRelative(0.001f, 0.001f)
        curveToRelative(-3.551f, 3.145f, -3.537f, 8.224f, 0.046f, 11.351f)
        curveToRelative(0.008f, 0.007f, 0.018f, 0.012f, 0.027f, 0.019f)
        lineToRelative(-0.003f, 0.002f)
        lineToRelative(0.631f, 0.551f)
        lineToRelative(0.007f, -0.007f)
        curveToRelative(0.168f, 0.117f, 0.378f, 0.177f, 0.592f, 0.169f)
        curveToRelative(0.215f, -0.009f, 0.418f, -0.085f, 0.573f, -0.214f)
        lineToRelative(0.001f, 0.001f)
        lineToRelative(0.011f, -0.01f)
        lineToRelative(0.001f, -0.001f)
        lineToRelative(0.002f, -0.002f)
        lineToRelative(1.031f, -0.899f)
        lineToRelative(0.001f, -0.001f)
        lineToRelative(0.001f, -0.001f)
        lineToRelative(0.073f, -0.064f)
        lineToRelative(-0.007f, -0.007f)
        curveToRelative(0.123f, -0.136f, 0.19f, -0.305f, 0.189f, -0.478f)
        curveToRelative(0.0f, -0.174f, -0.068f, -0.342f, -0.192f, -0.478f)
        close()
      }
      // The last path of this icon uses the same fill, and its first point is given in absolute
      // viewport coordinates.
      path(fill = SolidColor(Color(0xFFFFFFFF))) {
        moveTo(15.922f, 30.182f)
        lineToRelative(0.007f, -0.006f)
        lineToRelative(-0.071f, -0.061f)
        verticalLineToRelative(-0.001f)
        lineToRelative(-0.56f, -0.488f)
        lineToRelative(-0.01f, 0.009f)
        curveToRelative(-0.008f, -0.008f, -0.014f, -0.017f, -0.022f, -0.024f)
        curveToRelative(-4.705f, -4.108f, -4.719f, -10.781f, -0.045f, -14.905f)
        lineToRelative(0.006f, 0.005f)
        lineToRelative(0.559f, -0.488f)
        horizontalLineToRelative(0.001f)
        lineToRelative(0.001f, -0.001f)
        lineToRelative(0.07f, -0.061f)
        lineToRelative(-0.007f, -0.006f)
        curveToRelative(0.134f, -0.147f, 0.202f, -0.33f, 0.193f, -0.518f)
        curveToRelative(-0.01f, -0.187f, -0.097f, -0.364f, -0.246f, -0.499f)
        lineToRelative(0.002f, -0.002f)
        lineToRelative(-0.533f, -0.464f)
        verticalLineToRelative(-0.001f)
        horizontalLineToRelative(-0.001f)
        lineToRelative(-0.587f, -0.513f)
        lineToRelative(-0.007f, 0.007f)
        curveTo(14.515f, 12.058f, 14.322f, 12.0f, 14.123f, 12.0f)
        curveToRelative(-0.199f, 0.0f, -0.392f, 0.06f, -0.548f, 0.168f)
        lineToRelative(-0.007f, -0.007f)
        lineToRelative(-0.63f, 0.551f)
        lineToRelative(0.001f, 0.001f)
        curveToRelative(-5.933f, 5.223f, -5.919f, 13.685f, 0.045f, 18.89f)
        curveToRelative(0.009f, 0.008f, 0.019f, 0.012f, 0.027f, 0.019f)
        lineToRelative(-0.002f, 0.003f)
        lineToRelative(0.63f, 0.55f)
        lineToRelative(0.007f, -0.006f)
        curveToRelative(0.168f, 0.117f, 0.378f, 0.176f, 0.593f, 0.168f)
        curveToRelative(0.214f, -0.009f, 0.417f, -0.085f, 0.572f, -0.214f)
        lineToRelative(0.001f, 0.001f)
        lineToRelative(0.013f, -0.011f)
        lineToRelative(1.031f, -0.901f)
        lineToRelative(0.002f, -0.001f)
        lineToRelative(0.002f, -0.002f)
        lineToRelative(0.073f, -0.063f)
        lineToRelative(-0.008f, -0.007f)
        curveToRelative(0.123f, -0.136f, 0.19f, -0.305f, 0.189f, -0.479f)
        curveToRelative(0.0f, -0.174f, -0.068f, -0.342f, -0.192f, -0.478f)
        close()
      }
    }.build().also { balancedMixIcon = it }
    // The tile is labeled Original Mix, but it compares against VolumeMode.BALANCED and sends
    // index 1.
    MoreTrainerOption(
        label = "Original Mix",
        icon = balancedIcon,
        isSelected = width.value == VolumeMode.BALANCED,
        onClick = remember(drillState) { DrillStateAction(drillState, 1) }
    )
    Spacer(modifier = Modifier.width(8.dp))
    // Built and cached the same way as the other two option icons, stored in moreMusicIcon.
    val musicIcon = moreMusicIcon ?: ImageVector.Builder(
        name = "IcVolumeMoreMusic",
        defaultWidth = 45.dp,
        defaultHeight = 44.dp,
        viewportWidth = 45f,
        viewportHeight = 44f
    ).apply {
      // The EvenOdd rule fills only areas enclosed an odd number of times, so wherever the outline
      // crosses or overlaps itself the overlapping area is left unfilled.
      path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.EvenOdd) {
        moveTo(30.5f, 12.0f)
        lineTo(18.047f, 15.075f)
        verticalLineTo(26.614f)
        curveTo(17.306f, 26.257f, 16.353f, 26.162f, 15.379f, 26.411f)
        curveTo(13.48f, 26.9f, 12.217f, 28.516f, 12.555f, 30.018f)
        curveTo(12.893f, 31.523f, 14.705f, 32.346f, 16.603f, 31.86f)
        curveTo(18.266f, 31.433f, 19.441f, 30.142f, 19.481f, 28.817f)
        // horizontalLineTo and verticalLineTo change only one coordinate and keep the other from
        // the current point.
        horizontalLineTo(19.483f)
        lineTo(19.482f, 19.441f)
        lineTo(29.066f, 17.076f)
        verticalLineTo(24.772f)
        curveTo(28.323f, 24.417f, 27.371f, 24.321f, 26.396f, 24.572f)
        curveTo(24.498f, 25.059f, 23.234f, 26.673f, 23.573f, 28.178f)
        curveTo(23.911f, 29.681f, 25.723f, 30.505f, 27.621f, 30.017f)
        curveTo(29.149f, 29.625f, 30.266f, 28.502f, 30.466f, 27.293f)
        horizontalLineTo(30.5f)
        lineTo(30.5f, 12.0f)
        close()
      }
    }.build().also { moreMusicIcon = it }
    // Index 2 goes with VolumeMode.MORE_MUSIC, the last tile in the row.
    MoreTrainerOption(
        label = "More Music",
        icon = musicIcon,
        isSelected = width.value == VolumeMode.MORE_MUSIC,
        onClick = remember(drillState) { DrillStateAction(drillState, 2) }
    )
  }
}

// Cached @Composable slot content lambda
val headerLambda: ComposableLambda =
  composableLambdaInstance(
    key = 853355622,
    tracked = false,
    block = ComposableBlocks(3)
  )

// Cached @Composable slot content lambda
val countdownLambda: ComposableLambda =
  composableLambdaInstance(
    key = 1415804858,
    tracked = false,
    block = SlotContent(19)
  )

// Cached @Composable slot content lambda
val trainerLambda: ComposableLambda =
  composableLambdaInstance(
    key = -32577790,
    tracked = false,
    block = ComposableBlocks(4)
  )
