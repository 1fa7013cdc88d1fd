/*
 * Builds the lesson screen from the PunchTrainer's state flows. The model flag slides the header
 * in from the top and the overlay in from the bottom. The primary combo phase shows the
 * reactivation notice and, together with the secondary phase, picks the side for the video panel.
 * delayVisible decides whether that panel exists at all. Content owns the trainer's lifetime.
 * ProgressBar hosts the video player under an opening overlay that is shown until model first
 * becomes true.
 */
package app.coroutine

import util.scaled
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.fight.AnimationSpecs
import app.combat.ComboPhase
import app.dimens.DimensionSource
import app.network.bandwidth.VideoPlayerHolder

@Composable
fun Content(
    play: PunchTrainer,
    dim: DimensionSource,
) {
    // The Unit key runs this effect once. When Content leaves composition, release is called, so
    // the trainer must not be used after the screen is gone.
    DisposableEffect(Unit) {
        onDispose { play.release() }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        val showReady = play.model.collectAsState().value

        // Null when there is no secondary player, and that null feeds the isRunning check below.
        val secondaryCombo = play.secondaryPlayer?.phase?.collectAsState()?.value

        // The header slides in from above, offset by minus its own height, over 400 ms. The
        // overlay below does the same from underneath and also fades.
        AnimatedVisibility(
            visible = showReady,
            enter = slideInVertically(animationSpec = tween(400)) { -it },
            exit = slideOutVertically(animationSpec = tween(400)) { -it },
        ) {
            ComboHeader(play, dim, secondaryCombo)
        }

        ReactivationNotice(play, dim)

        AnimatedVisibility(
            visible = showReady,
            enter = slideInVertically(animationSpec = tween(400)) { it } + fadeIn(),
            exit = slideOutVertically(animationSpec = tween(400)) { it } + fadeOut(),
        ) {
            LessonOverlay(dim, play)
        }

        val primaryCombo = play.primaryPlayer.phase.collectAsState().value
        // False only while the primary combo is idle or finished and a secondary combo is present
        val isRunning = !(primaryCombo in listOf(
            ComboPhase.INVISIBLE,
            ComboPhase.INACTIVE,
            ComboPhase.COMPLETE,
            ComboPhase.COMPLETE_INACTIVE,
            ComboPhase.COMPLETE_REACTIVATED,
            ComboPhase.ACHIEVEMENTS,
        ) && secondaryCombo != null)

        // Example: the primary phase is COMPLETE and a secondary phase exists. Then isRunning is
        // false, so the half-width panel moves to BottomStart.
        if (play.delayVisible.collectAsState().value) {
            Box(
                modifier = Modifier
                    .fillMaxHeight(1f)
                    .fillMaxWidth(.5f)
                    .align(if (isRunning) Alignment.BottomEnd else Alignment.BottomStart),
            ) {
                ProgressBar(play, isRunning, dim)
            }
        }
    }
}

/**
 * The panel's side padding mirrors isRunning. The gap sits on the end side when the panel is at
 * BottomEnd and on the start side when it is at BottomStart, so the gap always faces the outer
 * edge.
 */
@Composable
fun BoxScope.ProgressBar(
    play: PunchTrainer,
    isRunning: Boolean,
    dim: DimensionSource,
) {
    Box(
        modifier = Modifier
            .aspectRatio(1.2f)
            .fillMaxSize(1f)
            .padding(
                top = dim.panelTopPadding().scaled(),
                end = if (isRunning) dim.panelSidePadding().scaled() else 0.dp.scaled(),
                start = if (isRunning) 0.dp.scaled() else dim.panelSidePadding().scaled(),
            )
            .clip(RoundedCornerShape(16.dp.scaled()))
            .align(Alignment.Center),
    ) {
        // This is a one-way latch kept across recompositions by remember. It is set to true the
        // first time model is true and is never set back to false here. After that, the opening
        // overlay stays hidden even if model turns false again.
        val isOpeningVisibleState: MutableState<Boolean> = remember { mutableStateOf(false) }
        val herosJourney = play.model.collectAsState().value

        LaunchedEffect(herosJourney) {
            if (herosJourney && !isOpeningVisibleState.value) isOpeningVisibleState.value = true
        }

        // The player is drawn first so that OpeningOverlay stacks on top of it inside the clipped
        // Box.
        VideoPlayerHolder(
            modifier = Modifier.fillMaxSize(),
            player = play.videoPlayer,
        )

        // The overlay is visible while the latch is still false, and it fades out once the latch
        // turns true.
        AnimatedVisibility(
            visible = !isOpeningVisibleState.value,
            enter = fadeIn(
                animationSpec = AnimationSpecs.fadeSpec
            ),
            exit = fadeOut(
                animationSpec = AnimationSpecs.fadeSpec
            )
        ) {
            OpeningOverlay()
        }
    }
}

@Composable
fun BoxScope.ReactivationNotice(
    play: PunchTrainer,
    dim: DimensionSource,
) {
    // A one-item list, so the notice fades in only while the primary phase is
    // COMPLETE_REACTIVATED, offset below the center by noticeTopPadding.
    AnimatedVisibility(
        visible = play.primaryPlayer.phase.collectAsState().value in listOf(
            ComboPhase.COMPLETE_REACTIVATED
        ),
        modifier = Modifier.align(Alignment.Center).padding(top = dim.noticeTopPadding().scaled()),
        enter = fadeIn(
            animationSpec = AnimationSpecs.fadeSpec
        ),
        exit = fadeOut(
            animationSpec = AnimationSpecs.fadeSpec
        )) {
        ReactivationText(dim, play)
    }
}
