/*
 * Builds the tutorial screen from a video card and a side panel, both shown and hidden by
 * vm.isVisible. TutorialStep is the entry point. It stops vm when it leaves composition, slides
 * the card in at the bottom-end corner and draws TutorialFooter over it. The footer stacks an
 * optional heading and StepTitle at the top and pushes StepInstructions to the bottom.
 * TutorialCard plays vm.video under a black cover, a bottom shade, an overlay image and a progress
 * bar driven by vm.progress. LoadingIndicator loops a tap animation inside a white circle once
 * that animation has loaded.
 */
package app.tutorial

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import animations.loadTapAnimation
import animations.rememberAnimationPainter
import animations.rememberLoadedComposition
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import app.dimens.PunchComboConfig as DimensionSource
import icons.TutorialOverlay
import kotlinx.coroutines.flow.first
import motion.DefaultTween
import palette.ProgressFillColor
import palette.ProgressTrackColor
import player.VideoPlayer
import scaling.ObserveDimension
import video.VideoResize

@Composable
fun TutorialFooter(vm: AnimationTarget, dimens: DimensionSource) {
    // One visible value drives all three AnimatedVisibility blocks, so the heading, title and
    // instructions enter and leave together.
    val visible by vm.isVisible.collectAsState()
    val panelWidth = dimens.panelWidth()
    ObserveDimension(panelWidth)
    val paddingStart = dimens.panelPaddingStart()
    ObserveDimension(paddingStart)
    val paddingEnd = dimens.panelPaddingEnd()
    ObserveDimension(paddingEnd)
    val paddingTop = dimens.panelPaddingTop()
    ObserveDimension(paddingTop)
    val paddingBottom = dimens.panelPaddingBottom()
    ObserveDimension(paddingBottom)

    // Side panel: title at the top, instructions pushed to the bottom.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(panelWidth)
            .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom)
    ) {
        // The if sits outside AnimatedVisibility, so when vm.canContinue becomes true the heading
        // is removed at once instead of fading out.
        if (!vm.canContinue) {
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(DefaultTween),
                exit = fadeOut(DefaultTween)
            ) {
                Text("Tutorial")
            }
        }
        // The offset lambda returns -it, the negative full height of the content, so the title
        // slides in from one height above its place. The instructions below use it and come from
        // below. Both slides run over 400 ms alongside a DefaultTween fade.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(tween(400)) { -it } + fadeIn(DefaultTween),
            exit = slideOutVertically(tween(400)) { -it } + fadeOut(DefaultTween)
        ) {
            StepTitle(vm, dimens)
        }
        // weight(1f) takes all the column height left over, which pins the instructions against
        // the bottom padding.
        Spacer(Modifier.weight(1f))
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(tween(400)) { it } + fadeIn(DefaultTween),
            exit = slideOutVertically(tween(400)) { it } + fadeOut(DefaultTween)
        ) {
            StepInstructions(vm, dimens)
        }
    }
}

/**
 * Draws an 80.dp white disc with the tap animation inset 2.25.dp on every side, so a thin white
 * ring shows around it.
 */
@Composable
fun LoadingIndicator(vm: AnimationTarget) {
    val indicatorSize = 80.dp
    ObserveDimension(indicatorSize)
    Box(modifier = Modifier.size(indicatorSize)) {
        Canvas(Modifier.fillMaxSize()) {
            drawCircle(Color.White)
        }
        val composition by rememberLoadedComposition { loadTapAnimation() }
        var isPlaying by remember { mutableStateOf(false) }
        // Start playing once the animation has been loaded.
        LaunchedEffect(Unit) {
            // snapshotFlow re-reads composition whenever it changes, and first suspends until it
            // is non-null, so isPlaying stays false until the animation has loaded. Keyed on Unit,
            // this runs once each time the indicator enters composition.
            snapshotFlow { composition }.first { it != null }
            isPlaying = true
        }
        // IterateForever loops the animation for as long as isPlaying holds. The painter reads
        // progressState.progress through a lambda, so each call gets the current frame value.
        val progressState = animateLottieCompositionAsState(
            composition,
            isPlaying = isPlaying,
            iterations = LottieConstants.IterateForever
        )
        val painter = rememberAnimationPainter(composition) { progressState.progress }
        ObserveDimension(2.25.dp)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(2.25.dp)
        )
    }
}

/**
 * DisposableEffect(Unit) is set up once, and its onDispose calls vm.stop() when the step leaves
 * composition.
 */
@Composable
fun TutorialStep(vm: AnimationTarget, dimens: DimensionSource) {
    DisposableEffect(Unit) {
        onDispose { vm.stop() }
    }
    // Children of the Box draw in order, so the footer, composed last, is painted above the card.
    Box(modifier = Modifier.fillMaxSize()) {
        val shown by vm.isVisible.collectAsState()
        // The card slides up from one full height below its place while fading in, with both parts
        // lasting 400 ms, and leaves the same way.
        AnimatedVisibility(
            visible = shown,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = slideInVertically(tween(400)) { it } + fadeIn(tween(400)),
            exit = slideOutVertically(tween(400)) { it } + fadeOut(tween(400))
        ) {
            TutorialCard(vm, dimens)
        }
        TutorialFooter(vm, dimens)
    }
}

@Composable
fun TutorialCard(vm: AnimationTarget, dimens: DimensionSource) {
    val panelWidth = dimens.panelWidth()
    ObserveDimension(panelWidth)
    // Half the panel width is padded on each side. For example, a 300.dp panel leaves 150.dp at
    // the left and at the right.
    Box(modifier = Modifier.fillMaxSize().padding(horizontal = panelWidth / 2)) {
        var videoStarted by remember { mutableStateOf(false) }
        val visible by vm.isVisible.collectAsState()
        // videoStarted follows visible each time visible changes, so the black cover fades out
        // after the card shows and fades back in when it hides. The effect runs after composition,
        // so the first frame with visible true still shows the cover.
        LaunchedEffect(visible) {
            videoStarted = visible
        }
        // The player is composed whatever the visibility. The cover, composed after it in the Box,
        // is drawn on top of it.
        VideoPlayer(Modifier.fillMaxSize(), vm.video, VideoResize.FIT)
        // Cover shown until the video has started.
        AnimatedVisibility(
            visible = !videoStarted,
            enter = fadeIn(DefaultTween),
            exit = fadeOut(DefaultTween)
        ) {
            Box(Modifier.fillMaxSize().background(Color.Black))
        }

        val shadeHeight = dimens.gradientHeight()
        ObserveDimension(shadeHeight)
        // The gradient runs from fully transparent Color(0) to black at 0x44 alpha, darkening only
        // the bottom shadeHeight of the card.
        Spacer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(shadeHeight)
                .background(Brush.verticalGradient(listOf(Color(0), Color(0x44000000))))
        )

        // The overlay vector is stretched with FillBounds to the full height and half the panel
        // width, placed at the Box's default top-start corner.
        val overlayPainter = rememberVectorPainter(TutorialOverlay)
        val overlayWidth = dimens.panelWidth()
        ObserveDimension(overlayWidth)
        Image(
            painter = overlayPainter,
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().width(overlayWidth / 2),
            contentScale = ContentScale.FillBounds
        )

        // Start and end insets read the same dimension, so the bar sits centred horizontally.
        val barInsetStart = dimens.progressBarInset()
        ObserveDimension(barInsetStart)
        val barInsetEnd = dimens.progressBarInset()
        ObserveDimension(barInsetEnd)
        val barBottom = dimens.progressBarBottomPadding()
        ObserveDimension(barBottom)
        val trackCorner = dimens.progressBarCornerRadius()
        ObserveDimension(trackCorner)
        val barHeight = dimens.progressBarHeight()
        // Padding is applied before clip and background, so the insets stay outside the rounded,
        // coloured track.
        ObserveDimension(barHeight)
        // Progress bar: track with a fill whose width follows the progress.
        Box(
            modifier = Modifier
                .padding(start = barInsetStart, end = barInsetEnd, bottom = barBottom)
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(trackCorner))
                .background(ProgressTrackColor, RectangleShape)
                .fillMaxWidth()
                .height(barHeight)
        ) {
            // The fill reuses the track's corner radius, so its ends match the rounded ends of the
            // track.
            val fillCorner = dimens.progressBarCornerRadius()
            ObserveDimension(fillCorner)
            // progress is taken as a fraction of the track's inner width. For example, 0.25 on a
            // 200.dp track gives a 50.dp fill.
            val progress by vm.progress.collectAsState()
            Spacer(
                modifier = Modifier
                    .clip(RoundedCornerShape(fillCorner))
                    .background(ProgressFillColor, RectangleShape)
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
            )
        }
    }
}
