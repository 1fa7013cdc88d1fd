/*
 * Renders a drill workout screen in Jetpack Compose from a DrillViewModel. workoutOverlays is the
 * entry point: it starts three navigation-observing coroutines, then shows the brand logo while
 * loading, the full workout content once ready, or an error view on failure, with an exit
 * confirmation dialog on top. workoutContent stacks the video, a loading spinner, the fading HUD
 * built by workoutScreen, the controls footer, a corner tap area and a countdown row inside one
 * black full-screen Box. Data flows one way: composables read view-model StateFlows through
 * collectAsState and recompose when they change, and clicks call back into view-model methods. The
 * three vector icons are built lazily and kept in file-level variables.
 */
package app.drill

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.rankedAvatar
import app.combo.comboDisplay
import app.common.Side
import app.controls.workoutControls
import app.dialog.confirmationDialog
import app.fonts.headlineFontFamily
import app.hud.roundIndicator
import app.hud.workoutBackHandler
import app.hud.workoutTimer
import app.indicators.liveIndicator
import app.media.progressBar
import app.media.workoutVideo
import app.players.playerNameTag
import app.stats.statsPanel
import app.theme5.ThemeColorValues as ThemeColors
import app.theme5.ThemeDimens
import app.util.scaled
import app.util.scaledSp
import app.widgets.avatar
import app.widgets.footerBar
import app.workout2.WorkoutLoadError
import app.workout2.WorkoutLoading
import app.workout2.WorkoutReady
import navigation3.LiveNavigationManager

/**
 * Draws a dimmed, rounded box with a spinner in the middle of the enclosing Box while isLoading is
 * true, and nothing otherwise. The BoxScope receiver is needed because align(Alignment.Center)
 * exists only inside a BoxScope, so this must be called from within a Box, as workoutContent does.
 */
@Composable
fun BoxScope.showLoadingIndicator(viewModel: DrillViewModel) {
    // collectAsState subscribes to the flow, so this composable recomposes each time isLoading
    // flips and the spinner appears or vanishes with it.
    if (viewModel.isLoading.collectAsState().value) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(ThemeDimens.cornerRadius))
                .background(ThemeColors.black.copy(alpha = 0.3f))
                .align(Alignment.Center)
        ) {
            // The box wraps its content, so the 32 dp padding here sets how far the backdrop
            // extends around the spinner.
            CircularProgressIndicator(
                modifier = Modifier.padding(32.dp),
            )
        }
    }
}

/**
 * Full-screen black error view that workoutOverlays shows for WorkoutLoadError: a fixed two-line
 * headline in the centre and the given message as small, half-transparent text at the bottom-left.
 */
@Composable
fun showErrorMessage(message: String) {
    Box(modifier = Modifier.fillMaxSize().background(ThemeColors.black)) {
        // The newline splits the headline into two lines, and TextAlign.Center centres each line
        // on its own rather than only the block.
        Text(
            "Error downloading the workout\nPlease try again",
            modifier = Modifier.align(Alignment.Center),
            color = ThemeColors.white,
            fontSize = 120.scaledSp(),
            fontFamily = headlineFontFamily(),
            textAlign = TextAlign.Center
        )

        // Drawn after the headline, so it sits above it where the two overlap; scaledSp and scaled
        // keep its 16 sp size and 12 dp margin in proportion with the 120 sp headline.
        Text(
            message,
            modifier = Modifier.align(Alignment.BottomStart).padding(12.dp.scaled()),
            color = ThemeColors.white.copy(alpha = 0.5f),
            fontSize = 16.scaledSp()
        )
    }
}

/**
 * Black full-screen splash with IcBrandLogo centred and tinted white; workoutOverlays shows it
 * while the load state is WorkoutLoading.
 */
@Composable
fun brandLogo() {
    Box(modifier = Modifier.fillMaxSize().background(ThemeColors.black)) {
        // tint replaces the fill colour set inside IcBrandLogo, so the logo is drawn white here.
        // requiredSize forces 260 dp even when the incoming constraints are smaller, which plain
        // size would not do.
        Icon(
            IcBrandLogo,
            contentDescription = null,
            modifier = Modifier.requiredSize(260.dp).align(Alignment.Center),
            tint = ThemeColors.white
        )
    }
}

/**
 * Children of a Box are drawn in call order, later ones on top: the video is at the bottom, then
 * the spinner, the HUD, the footer controls, the corner tap area and, last and topmost, the
 * countdown row.
 */
@Composable
fun workoutContent(viewModel: DrillViewModel) {
    Box(modifier = Modifier.fillMaxSize().background(ThemeColors.black)) {
        workoutProgress(viewModel)

        showLoadingIndicator(viewModel)

        // The HUD fades in and out with playback.isOverlayHidden. Once the fade-out ends,
        // AnimatedVisibility removes workoutScreen from composition, so its whole-screen click
        // handler is gone while the overlay is hidden.
        AnimatedVisibility(
            visible = !viewModel.playback.isOverlayHidden.collectAsState().value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The panel is passed as its own argument so that every size and padding in
            // workoutScreen comes from one SetupUpdateContinuation object.
            workoutScreen(viewModel, viewModel.panel)
        }

        workoutFooter(viewModel)

        sideActionBox(viewModel)

        // Called by its fully qualified name, and last in the Box, so the countdown row is drawn
        // above everything else here.
        app.trainer.CountdownRow(viewModel)
    }
}

/**
 * Lays out the HUD: the player's avatar, name and stats at top-left, the opponent at top-right
 * only when opponentTag is non-null, the timer and round indicator at top-centre, and the footer,
 * progress bar and combo along the bottom. A critical-error overlay covers all of these, and the
 * skip hint is drawn last. hideFooter, showRanks, isInteractive and isHudHidden are read as plain
 * properties once per composition; only the flows collected below are observed for changes.
 */
@Composable
fun workoutScreen(viewModel: DrillViewModel, panel: SetupUpdateContinuation) {
    val hideFooter = viewModel.hideFooter
    val showRanks = viewModel.showRanks
    val isInteractive = viewModel.isInteractive
    val isHudHidden = viewModel.isHudHidden

    // When isInteractive is true, the whole screen is clickable and calls onScreenClick; otherwise
    // the bare Modifier adds nothing, so the chain stays the same shape.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (isInteractive) {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { viewModel.onScreenClick() }
                } else {
                    Modifier
                }
            )
    ) {
        // Darkening gradient behind the bottom of the HUD
        if (!isHudHidden.collectAsState().value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(panel.gradientHeight)
                    .align(Alignment.BottomStart)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
            )
        }

        // Stacking inside this Box follows call order, so the critical-error overlay covers every
        // HUD element before it, and skipForwardHint, called after it, stays above even that
        // overlay.
        Box(modifier = Modifier.fillMaxSize()) {
            if (!isHudHidden.collectAsState().value) {
                // playerAvatar is collected only while the HUD is shown, so hiding the HUD also
                // stops this composable from observing avatar changes.
                val playerAvatar = viewModel.playerAvatar.collectAsState().value
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = panel.avatarSidePadding.scaled(), top = panel.avatarTopPadding.scaled())
                ) {
                    // A ranked avatar is drawn only when ranks are on and the rank is not -1. For
                    // example, showRanks true with rank 3 gives rankedAvatar, while rank -1 or
                    // showRanks false falls back to the plain image from imageUrl.
                    if (showRanks && playerAvatar.rank != -1) {
                        rankedAvatar(playerAvatar, panel.avatarSize)
                    } else {
                        avatar(playerAvatar.imageUrl, panel.avatarSize)
                    }
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = panel.nameTopPadding.scaled())
                        .padding(horizontal = panel.leftNamePadding.scaled())
                ) {
                    playerNameTag(viewModel.playerTag, Side.LEFT, panel.nameStyle)
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = panel.statsTopPadding.scaled(), start = panel.statsStartPadding.scaled())
                ) {
                    // The live indicator exists only in interactive mode. It is visible only when
                    // isIndicatorHidden is false and the footer is not hidden; for example,
                    // hideFooter true keeps it hidden whatever the flow says.
                    statsPanel(viewModel.playerStats.collectAsState().value, panel)
                    if (isInteractive) {
                        liveIndicator(!viewModel.isIndicatorHidden.collectAsState().value && !hideFooter, null)
                    }
                }
            }

            // Copying into a local val lets the null check smart-cast opponentTag to non-null for
            // the playerNameTag call below, which a check on the view-model property itself might
            // not allow.
            val opponentTag = viewModel.opponentTag
            if (opponentTag != null) {
                // The opponent's avatar flow is collected only when there is an opponent. Unlike
                // the player side, this whole block is not guarded by isHudHidden.
                val opponentAvatar = viewModel.opponentAvatar.collectAsState().value
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = panel.avatarSidePadding.scaled(), top = panel.avatarTopPadding.scaled())
                ) {
                    // Applies the same rule as for the player: rankedAvatar only when showRanks is
                    // true and rank is not -1, otherwise the plain avatar.
                    if (showRanks && opponentAvatar.rank != -1) {
                        rankedAvatar(opponentAvatar, panel.avatarSize)
                    } else {
                        avatar(opponentAvatar.imageUrl, panel.avatarSize)
                    }
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = panel.nameTopPadding.scaled())
                        .padding(horizontal = panel.rightNamePadding.scaled())
                ) {
                    playerNameTag(opponentTag, Side.RIGHT, panel.nameStyle)
                }
            }

            // The timer and the round indicator share the TopCenter anchor; only the timer is
            // pushed 12 dp (scaled) down from the top edge.
            Box(modifier = Modifier.align(Alignment.TopCenter).padding(top = 12.dp.scaled())) {
                workoutTimer(viewModel.timer, panel)
            }

            Box(modifier = Modifier.align(Alignment.TopCenter)) {
                roundIndicator(viewModel.rounds, panel)
            }

            // When hideFooter is true, the footer bar is not composed at all rather than merely
            // hidden.
            if (!hideFooter) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = panel.footerBottomPadding.scaled())
                ) {
                    footerBar(viewModel.footer, panel.footerStyle)
                }
            }

            // The progress bar sits 52 dp (scaled) above the bottom edge and is shown whether or
            // not the HUD is hidden, though only while this overlay is visible.
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 52.dp.scaled())) {
                progressBar(viewModel.progress, true)
            }

            // The combo display at bottom-left follows isHudHidden, like the avatars and stats.
            if (!isHudHidden.collectAsState().value) {
                Box(modifier = Modifier.align(Alignment.BottomStart)) {
                    comboDisplay(viewModel.combo.collectAsState().value, true)
                }
            }

            // While hasCriticalError is true, a 90% error-coloured layer fills this Box over all
            // the HUD elements drawn before it, with a fixed centred message.
            if (viewModel.hasCriticalError.collectAsState().value) {
                Box(modifier = Modifier.fillMaxSize().background(ThemeColors.error.copy(alpha = 0.9f))) {
                    Text(
                        "CRITICAL ERROR\nRESTART THE CONSOLE",
                        modifier = Modifier.align(Alignment.Center),
                        color = ThemeColors.white,
                        fontSize = 120.scaledSp(),
                        fontFamily = headlineFontFamily(),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Called last, so the skip hint is drawn above the critical-error layer.
            skipForwardHint(viewModel)
        }
    }
}

/**
 * Entry point for the screen. Each LaunchedEffect(Unit) starts its coroutine once, when this
 * composable enters composition, and cancels it when it leaves. Keeping the three observe calls in
 * separate effects lets each one suspend for as long as it needs without holding up the others.
 */
@Composable
fun workoutOverlays(viewModel: DrillViewModel, navigation: LiveNavigationManager) {
    workoutBackHandler(onBack = { viewModel.onBackPressed() }, enabled = false)

    LaunchedEffect(Unit) {
        viewModel.observeNavigation(navigation)
    }
    LaunchedEffect(Unit) {
        viewModel.observeExitRequests(navigation)
    }
    LaunchedEffect(Unit) {
        viewModel.observeCompletion(navigation)
    }

    // The load state picks the main view through independent type checks: WorkoutReady shows the
    // content, WorkoutLoading the logo and WorkoutLoadError the error view.
    val loadState = viewModel.loadState.collectAsState().value
    if (loadState is WorkoutReady) {
        workoutContent(viewModel)
    }

    // AnimatedVisibility keeps the logo composed for a 1000 ms fade-out after the state leaves
    // WorkoutLoading, so it can still show over whichever view follows.
    AnimatedVisibility(
        visible = loadState is WorkoutLoading,
        exit = fadeOut(animationSpec = tween(durationMillis = 1000))
    ) {
        brandLogo()
    }

    if (loadState is WorkoutLoadError) {
        // A null message becomes an empty string so that showErrorMessage always receives a
        // String.
        showErrorMessage(loadState.message ?: "")
    }

    // The dialog stays composed while showExitDialog is true. The three lambdas are passed by
    // position in the order confirmed, cancelled and dismissed, and each hands the choice back to
    // the view model, which controls whether the flag clears.
    if (viewModel.showExitDialog.collectAsState().value) {
        confirmationDialog(
            "Exit Workout",
            "Are you sure that you want to quit?",
            IcExit,
            false,
            { viewModel.onExitConfirmed() },
            { viewModel.onExitCancelled() },
            { viewModel.onExitDismissed() },
            false
        )
    }
}

/**
 * Thin wrapper that composes the workout controls; workoutContent calls it after the HUD, so the
 * controls are drawn above it.
 */
@Composable
fun workoutFooter(viewModel: DrillViewModel) {
    workoutControls(viewModel)
}

/**
 * Floating "skip" button at the bottom-right that calls onSkipClick. It is shown only while the
 * current segment has a skipLabel and the footer is not expanded. The BoxScope receiver is needed
 * for the align call.
 */
@Composable
fun BoxScope.skipForwardHint(viewModel: DrillViewModel) {
    val skipLabel = viewModel.currentSegment.collectAsState().value.skipLabel
    val isFooterExpanded = viewModel.footer.isExpanded.collectAsState().value

    // For example, a non-null skipLabel with isExpanded true shows nothing, and a null skipLabel
    // hides the button whatever the footer's state.
    if (skipLabel != null && !isFooterExpanded) {
        // Modifier order matters here. The first padding places the button 16/92 dp from the
        // corner; clip and background shape it; clickable comes after the clip, so its ripple
        // stays rounded; the last padding lies inside the clickable area, so the whole pill is
        // tappable.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 92.dp)
                .clip(RoundedCornerShape(ThemeDimens.cornerRadius))
                .background(ThemeColors.black.copy(alpha = 0.25f))
                .clickable { viewModel.onSkipClick() }
                .padding(horizontal = 24.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image, not Icon, is used, so the white fill defined in IcSkipForward is drawn as-is
            // without a tint.
            Image(IcSkipForward, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
            Text(
                skipLabel,
                color = ThemeColors.white,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}

/**
 * When cornerTapEnabled is true, adds an invisible square, 100 dp scaled, at the bottom-right that
 * calls onCornerTap. The full-size Box exists only to let the Spacer align to that corner.
 */
@Composable
fun sideActionBox(viewModel: DrillViewModel) {
    if (viewModel.cornerTapEnabled) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Invisible tap area in the bottom-right corner
            Spacer(
                modifier = Modifier
                    .size(100.dp.scaled())
                    .align(Alignment.BottomEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { viewModel.onCornerTap() }
            )
        }
    }
}

/**
 * Centres the workout video in a full-size Box; workoutContent composes this first, so the video
 * sits under every other layer.
 */
@Composable
fun workoutProgress(viewModel: DrillViewModel) {
    Box(modifier = Modifier.fillMaxSize()) {
        workoutVideo(Modifier.align(Alignment.Center), viewModel.videoPlayer)
    }
}

/**
 * Stays null until IcBrandLogo is first read, then holds the built vector for every later read.
 */
private var cachedBrandLogo: ImageVector? = null

// Built on first use and cached afterwards.
private val IcBrandLogo: ImageVector
    get() {
        // Returns the stored vector at once, so the builder below runs only while the cache is
        // still empty.
        cachedBrandLogo?.let { return it }
        // The 108-unit viewport matches the 108 dp default size, so one path unit equals one dp at
        // that size; brandLogo scales it to 260 dp.
        val icon = ImageVector.Builder(
            name = "IcBrandLogo",
            defaultWidth = 108.dp,
            defaultHeight = 108.dp,
            viewportWidth = 108f,
            viewportHeight = 108f
        ).apply {
            // Every path in this icon uses the same fill colour, which the tint in brandLogo
            // overrides on screen.
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                // lineToRelative offsets are added to the current point. This path has no close(),
                // but filling treats an open outline as closed, so it still fills as a solid
                // shape.
                moveTo(37.622f, 49.992f)
                lineToRelative(-2.903f, 0.0f)
                lineToRelative(0.0f, -17.409f)
                lineToRelative(7.257f, 0.0f)
                lineToRelative(0.0f, 2.586f)
                lineToRelative(-4.354f, 0.0f)
                lineToRelative(0.0f, 4.941f)
                lineToRelative(3.386f, 0.0f)
                lineToRelative(0.0f, 2.587f)
                lineToRelative(-3.386f, 0.0f)
                lineToRelative(0.0f, 7.296f)
            }
            // This path ends with an explicit close(), which gives the same filled result as the
            // open paths around it.
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveTo(42.895f, 49.992f)
                lineToRelative(2.903f, 0.0f)
                lineToRelative(0.0f, -17.409f)
                lineToRelative(-2.903f, 0.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveTo(59.956f, 42.68f)
                lineToRelative(0.0f, 7.312f)
                lineToRelative(-2.886f, 0.0f)
                lineToRelative(0.0f, -17.409f)
                lineToRelative(2.886f, 0.0f)
                lineToRelative(0.0f, 7.511f)
                lineToRelative(2.597f, 0.0f)
                lineToRelative(0.0f, -7.511f)
                lineToRelative(2.886f, 0.0f)
                lineToRelative(0.0f, 17.409f)
                lineToRelative(-2.886f, 0.0f)
                lineToRelative(0.0f, -7.312f)
                lineToRelative(-2.597f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveTo(71.848f, 49.992f)
                lineToRelative(-2.852f, 0.0f)
                lineToRelative(0.0f, -14.823f)
                lineToRelative(-2.589f, 0.0f)
                lineToRelative(0.0f, -2.586f)
                lineToRelative(8.03f, 0.0f)
                lineToRelative(0.0f, 2.586f)
                lineToRelative(-2.589f, 0.0f)
                lineToRelative(0.0f, 14.823f)
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveTo(26.302f, 29.583f)
                lineToRelative(55.149f, 0.0f)
                lineToRelative(0.0f, -0.688f)
                lineToRelative(-55.149f, 0.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveTo(26.302f, 53.779f)
                lineToRelative(55.149f, 0.0f)
                lineToRelative(0.0f, -0.689f)
                lineToRelative(-55.149f, 0.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveTo(26.302f, 77.877f)
                lineToRelative(55.149f, 0.0f)
                lineToRelative(0.0f, -0.688f)
                lineToRelative(-55.149f, 0.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                // At the start of a new path the current point is the origin, so this
                // moveToRelative lands on the same spot an absolute moveTo would.
                moveToRelative(55.715f, 46.002f)
                curveToRelative(0.0f, 2.482f, -1.343f, 4.237f, -4.052f, 4.237f)
                curveToRelative(-2.758f, 0.0f, -4.22f, -1.805f, -4.22f, -4.212f)
                lineToRelative(0.0f, -9.576f)
                curveToRelative(0.0f, -2.407f, 1.462f, -4.212f, 4.22f, -4.212f)
                curveToRelative(2.709f, 0.0f, 4.052f, 1.755f, 4.052f, 4.237f)
                lineToRelative(0.0f, 2.106f)
                lineToRelative(-2.734f, 0.0f)
                lineToRelative(0.0f, -2.131f)
                curveToRelative(0.0f, -0.827f, -0.359f, -1.58f, -1.318f, -1.58f)
                curveToRelative(-0.959f, 0.0f, -1.319f, 0.752f, -1.319f, 1.58f)
                lineToRelative(0.0f, 9.576f)
                curveToRelative(0.0f, 0.827f, 0.36f, 1.58f, 1.319f, 1.58f)
                curveToRelative(0.959f, 0.0f, 1.318f, -0.752f, 1.318f, -1.58f)
                lineToRelative(0.0f, -3.397f)
                lineToRelative(-1.415f, 0.0f)
                lineToRelative(0.0f, -2.569f)
                lineToRelative(4.148f, 0.0f)
                lineToRelative(0.0f, 5.941f)
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveToRelative(39.533f, 68.04f)
                lineToRelative(2.733f, 0.0f)
                lineToRelative(0.0f, 2.256f)
                curveToRelative(0.0f, 2.482f, -1.343f, 4.237f, -4.052f, 4.237f)
                curveToRelative(-2.757f, 0.0f, -4.22f, -1.805f, -4.22f, -4.212f)
                lineToRelative(0.0f, -9.576f)
                curveToRelative(0.0f, -2.407f, 1.463f, -4.211f, 4.22f, -4.211f)
                curveToRelative(2.709f, 0.0f, 4.052f, 1.755f, 4.052f, 4.237f)
                lineToRelative(0.0f, 1.93f)
                lineToRelative(-2.733f, 0.0f)
                lineToRelative(0.0f, -1.955f)
                curveToRelative(0.0f, -0.827f, -0.36f, -1.579f, -1.319f, -1.579f)
                curveToRelative(-0.959f, 0.0f, -1.319f, 0.752f, -1.319f, 1.579f)
                lineToRelative(0.0f, 9.576f)
                curveToRelative(0.0f, 0.827f, 0.36f, 1.58f, 1.319f, 1.58f)
                curveToRelative(0.959f, 0.0f, 1.319f, -0.752f, 1.319f, -1.58f)
                lineToRelative(0.0f, -2.281f)
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveToRelative(55.499f, 74.287f)
                lineToRelative(-2.735f, 0.0f)
                lineToRelative(0.0f, -17.508f)
                lineToRelative(4.058f, 0.0f)
                lineToRelative(1.795f, 11.155f)
                lineToRelative(0.048f, 0.0f)
                lineToRelative(1.797f, -11.155f)
                lineToRelative(4.057f, 0.0f)
                lineToRelative(0.0f, 17.508f)
                lineToRelative(-2.735f, 0.0f)
                lineToRelative(0.0f, -4.995f)
                curveToRelative(0.0f, -2.586f, 0.104f, -5.437f, 0.222f, -7.934f)
                curveToRelative(0.002f, -0.035f, 0.003f, -0.07f, 0.005f, -0.105f)
                lineToRelative(-2.191f, 13.035f)
                lineToRelative(-2.357f, 0.0f)
                lineToRelative(-2.164f, -13.049f)
                curveToRelative(0.12f, 2.522f, 0.2f, 5.431f, 0.2f, 8.053f)
                lineToRelative(0.0f, 4.995f)
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveToRelative(69.315f, 74.188f)
                lineToRelative(-2.861f, 0.0f)
                lineToRelative(0.0f, -17.409f)
                lineToRelative(3.909f, 0.0f)
                curveToRelative(2.575f, 0.0f, 4.267f, 1.741f, 4.267f, 4.626f)
                lineToRelative(0.0f, 1.194f)
                curveToRelative(0.0f, 2.885f, -1.669f, 4.651f, -4.267f, 4.651f)
                lineToRelative(-1.048f, 0.0f)
                lineToRelative(0.0f, 6.939f)
                close()
                // The second moveTo starts another subpath inside the same path. Under the default
                // non-zero fill rule, whether it cuts a hole depends on the direction in which it
                // is drawn relative to the outer outline.
                moveTo(69.315f, 64.663f)
                lineToRelative(0.858f, 0.0f)
                curveToRelative(1.025f, 0.0f, 1.621f, -0.771f, 1.621f, -2.064f)
                lineToRelative(0.0f, -1.169f)
                curveToRelative(0.0f, -1.293f, -0.596f, -2.064f, -1.621f, -2.064f)
                lineToRelative(-0.858f, 0.0f)
                lineToRelative(0.0f, 5.297f)
                lineToRelative(0.0f, 0.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFD73C4B))) {
                moveToRelative(51.942f, 74.188f)
                lineToRelative(-2.926f, 0.0f)
                lineToRelative(-0.436f, -3.159f)
                lineToRelative(-2.564f, 0.0f)
                lineToRelative(-0.435f, 3.159f)
                lineToRelative(-2.733f, 0.0f)
                lineToRelative(2.637f, -17.409f)
                lineToRelative(3.822f, 0.0f)
                lineToRelative(2.637f, 17.409f)
                close()
                moveTo(47.346f, 61.277f)
                lineToRelative(-1.016f, 7.54f)
                lineToRelative(1.959f, 0.0f)
                lineToRelative(-0.943f, -7.54f)
                lineToRelative(0.0f, 0.0f)
                close()
            }
        }.build()
        // Stores the finished vector so that later reads return this same instance.
        cachedBrandLogo = icon
        return icon
    }

/**
 * Stays null until IcExit is first read, then holds the exit icon's vector.
 */
private var cachedExit: ImageVector? = null

/**
 * Icon for the exit confirmation dialog in workoutOverlays. It uses the same build-once, then
 * return-the-stored-copy pattern as IcBrandLogo, with a black fill and a 32-unit viewport that
 * matches its 32 dp size.
 */
private val IcExit: ImageVector
    get() {
        cachedExit?.let { return it }
        val icon = ImageVector.Builder(
            name = "IcExit",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(0.1016f, 14.1563f)
                curveTo(0.168f, 13.9961f, 0.2656f, 13.8477f, 0.3906f, 13.7227f)
                lineTo(4.3867f, 9.7227f)
                curveTo(4.9102f, 9.2031f, 5.7539f, 9.2031f, 6.2734f, 9.7227f)
                curveTo(6.7969f, 10.2461f, 6.7969f, 11.0898f, 6.2734f, 11.6094f)
                lineTo(4.5508f, 13.332f)
                lineTo(12.0f, 13.332f)
                curveTo(12.7344f, 13.332f, 13.332f, 13.9297f, 13.332f, 14.668f)
                curveTo(13.332f, 15.4023f, 12.7344f, 16.0f, 12.0f, 16.0f)
                lineTo(4.5508f, 16.0f)
                lineTo(6.2734f, 17.7227f)
                curveTo(6.7969f, 18.2461f, 6.7969f, 19.0898f, 6.2734f, 19.6094f)
                curveTo(6.0156f, 19.8711f, 5.6719f, 20.0f, 5.332f, 20.0f)
                curveTo(4.9883f, 20.0f, 4.6484f, 19.8711f, 4.3867f, 19.6094f)
                lineTo(0.3906f, 15.6094f)
                curveTo(0.2656f, 15.4883f, 0.168f, 15.3398f, 0.1016f, 15.1758f)
                curveTo(-0.0352f, 14.8516f, -0.0352f, 14.4805f, 0.1016f, 14.1563f)
                close()
                // A moveTo after close() starts a new subpath with no segments, which adds no area
                // to the fill.
                moveTo(0.1016f, 14.1563f)
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(9.332f, 18.668f)
                curveTo(10.0703f, 18.668f, 10.6641f, 19.2656f, 10.6641f, 20.0f)
                lineTo(10.6641f, 26.668f)
                lineTo(16.0f, 26.668f)
                lineTo(16.0f, 5.332f)
                curveTo(16.0f, 4.7461f, 16.3867f, 4.2266f, 16.9492f, 4.0547f)
                lineTo(21.582f, 2.668f)
                lineTo(10.6641f, 2.668f)
                lineTo(10.6641f, 9.332f)
                curveTo(10.6641f, 10.0703f, 10.0703f, 10.668f, 9.332f, 10.668f)
                curveTo(8.5938f, 10.668f, 8.0f, 10.0703f, 8.0f, 9.332f)
                lineTo(8.0f, 1.332f)
                curveTo(8.0f, 0.5977f, 8.5938f, 0.0f, 9.332f, 0.0f)
                lineTo(30.668f, 0.0f)
                curveTo(30.7148f, 0.0f, 30.7578f, 0.0195f, 30.8047f, 0.0234f)
                curveTo(30.8672f, 0.0313f, 30.9258f, 0.043f, 30.9844f, 0.0586f)
                curveTo(31.125f, 0.0938f, 31.25f, 0.1484f, 31.3711f, 0.2227f)
                curveTo(31.3984f, 0.2422f, 31.4336f, 0.2422f, 31.4648f, 0.2656f)
                curveTo(31.4727f, 0.2734f, 31.4766f, 0.2852f, 31.4883f, 0.293f)
                curveTo(31.6328f, 0.4102f, 31.7539f, 0.5508f, 31.8438f, 0.7148f)
                curveTo(31.8633f, 0.7539f, 31.8672f, 0.7891f, 31.8828f, 0.8281f)
                curveTo(31.9219f, 0.9297f, 31.9688f, 1.0273f, 31.9844f, 1.1406f)
                curveTo(31.9922f, 1.1797f, 31.9805f, 1.2188f, 31.9805f, 1.2578f)
                curveTo(31.9844f, 1.2813f, 32.0f, 1.3086f, 32.0f, 1.332f)
                lineTo(32.0f, 28.0f)
                curveTo(32.0f, 28.6367f, 31.5508f, 29.1836f, 30.9297f, 29.3086f)
                lineTo(17.5938f, 31.9727f)
                curveTo(17.5078f, 31.9922f, 17.418f, 32.0f, 17.332f, 32.0f)
                curveTo(17.0273f, 32.0f, 16.7266f, 31.8945f, 16.4883f, 31.6992f)
                curveTo(16.1797f, 31.4453f, 16.0f, 31.0664f, 16.0f, 30.668f)
                lineTo(16.0f, 29.332f)
                lineTo(9.332f, 29.332f)
                curveTo(8.5938f, 29.332f, 8.0f, 28.7344f, 8.0f, 28.0f)
                lineTo(8.0f, 20.0f)
                curveTo(8.0f, 19.2656f, 8.5938f, 18.668f, 9.332f, 18.668f)
                close()
                // As in the first path, this trailing moveTo adds nothing to what is filled.
                moveTo(9.332f, 18.668f)
            }
        }.build()
        cachedExit = icon
        return icon
    }

/**
 * Stays null until IcSkipForward is first read, then holds that vector.
 */
private var cachedSkipForward: ImageVector? = null

/**
 * Icon for skipForwardHint, built once on first read. Its white fill is drawn as-is because that
 * call site uses Image rather than a tinted Icon.
 */
private val IcSkipForward: ImageVector
    get() {
        cachedSkipForward?.let { return it }
        val icon = ImageVector.Builder(
            name = "IcSkipForward",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With EvenOdd, any area enclosed an even number of times stays unfilled. This path is
            // one closed outline, so the whole shape inside it is filled.
            path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.EvenOdd) {
                moveTo(13.8f, 10.66f)
                verticalLineTo(5.599f)
                horizontalLineTo(17.0f)
                verticalLineTo(18.401f)
                horizontalLineTo(13.8f)
                verticalLineTo(13.341f)
                lineTo(6.593f, 18.593f)
                curveTo(6.263f, 18.834f, 5.799f, 18.598f, 5.799f, 18.189f)
                verticalLineTo(5.811f)
                curveTo(5.799f, 5.403f, 6.263f, 5.167f, 6.593f, 5.407f)
                lineTo(13.8f, 10.66f)
                close()
            }
        }.build()
        // Keeps the built vector so that later reads skip the builder.
        cachedSkipForward = icon
        return icon
    }
