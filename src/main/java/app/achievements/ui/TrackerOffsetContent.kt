/*
 * Builds the tracker artwork as a composable lambda with an AnimatedVisibilityScope receiver, so a
 * caller can pass it directly as animated visibility content. It reads the started, running and
 * completed flags from TrackerState. While the tracker is started but not running, it slides
 * upward by an animated amount. Depending on those flags, it fades a ready overlay or a running
 * overlay in or out.
 */
package app.achievements.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dimens.DimensionSource
import app.generated.resources.Res
import app.generated.resources.tracker
import app.scaling.scaled
import app.tracker.TrackerState
import org.jetbrains.compose.resources.painterResource

/**
 * The offset parameter scales the slide distance. For example, a trackerSlideDistance of 20dp and
 * an offset of 0.5 give a target of -10dp before scaling. A negative y moves the box up.
 */
fun TrackerOffsetContent(
    state: TrackerState,
    density: DimensionSource,
    offset: Float,
    modifier: Modifier
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val isStarted = state.isStarted
    val isRunning = state.isRunning

    // Moves the tracker up while it is started but not yet running
    val targetOffsetY = if (isStarted && !isRunning) {
        (-density.trackerSlideDistance * offset).scaled()
    } else 0.dp.scaled()

    val offsetY by animateDpAsState(targetValue = targetOffsetY, label = "Tracker Offset Y")

    Box(
        modifier = modifier.then(
            Modifier
                .size(density.trackerWidth.scaled(), density.trackerHeight.scaled())
                .offset(y = offsetY)
        )
    ) {
        AnimatedVisibility(
            visible = isStarted && state.isCompleted,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            TrackerReadyOverlay()
        }
        AnimatedVisibility(
            visible = isStarted && isRunning,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            TrackerRunningOverlay()
        }
        // This child is declared last, so Box draws the tracker image above whichever overlay is
        // visible.
        Image(
            painter = painterResource(Res.drawable.tracker),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
