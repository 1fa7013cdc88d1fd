/*
 * Draws a strike counter whose parts react to a displayed count that starts at zero. StrikeTracker
 * owns that count, updated by animateStrikeCount each time state.completed changes, and passes it
 * down to the child composables. Each child picks its alpha, color, size or visibility from the
 * count through the shared tween specs, so one new count value moves every piece at once. The
 * number and its label are always composed, while the badge, glow ring, goal indicator, checkmark
 * and three-strike overlay appear only when state.detailsVisible is true.
 */
package analytics.pipeline

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.achievements.ui.StrikeStyle
import app.goals.Dimensions
import app.theme5.ThemeColors
import app.ui.animation.rememberAnimationPainter
import app.ui.animation.rememberAnimationPlayback
import app.ui.animation.rememberLoadedValue
import app.ui.fonts.numberFontFamily
import app.ui.icons.ImgPunchGoalCheckmark
import app.ui.scaling.scaledDp
import app.ui.scaling.scaledSp

/**
 * Shared animation specs, each typed to the value it animates: Dp sizes and offsets take 400 ms,
 * Float alphas take 500 ms, and Color changes take 300 ms with linear easing so colors move at a
 * constant rate.
 */
val normalTween = tween<Dp>(durationMillis = 400)
val slowTween = tween<Float>(durationMillis = 500)
val quickTween = tween<Color>(durationMillis = 300, easing = LinearEasing)

@Composable
fun StrikeTracker(
    state: PunchCounterState,
    devModeEnabled: Boolean,
    modifier: Modifier = Modifier,
    style: StrikeStyle,
    dimensions: Dimensions
) {
    val detailsVisible = state.detailsVisible
    // The count the children react to; it starts at 0 each time the tracker enters composition and
    // changes only through the callback below.
    var displayedCount by remember { mutableStateOf(0) }
    // Keyed on state.completed, so each change cancels any running animateStrikeCount and starts a
    // new one, which writes its values into displayedCount.
    LaunchedEffect(state.completed) {
        animateStrikeCount(state, devModeEnabled) { displayedCount = it }
    }
    // The tracker size comes before the caller's modifier, so it sets the constraints that any
    // size inside modifier must fit within.
    Box(
        modifier = Modifier.size(scaledDp(dimensions.trackerSize)).then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // Overlay and glow are composed before the content box, so the Box draws them beneath the
        // counter and badge.
        if (detailsVisible) {
            StrikeVisibilityOverlay(displayedCount, style, dimensions)
            GlowRing(displayedCount, dimensions)
        }
        Box(
            modifier = Modifier
                .offset(y = scaledDp(dimensions.contentOffsetY))
                .alpha(1.0f)
        ) {
            if (detailsVisible) {
                StrikeBadge(state, style, dimensions)
            }
            // The counter is the only child composed whatever detailsVisible says.
            StrikeCounter(state, displayedCount, dimensions)
            if (detailsVisible) {
                GoalIndicator(state, style, displayedCount, devModeEnabled, dimensions)
                // The checkmark enters at two strikes; GoalCheckmark then picks its form from the
                // exact count.
                if (displayedCount >= 2) {
                    GoalCheckmark(displayedCount, style, dimensions)
                }
            }
        }
    }
}

@Composable
fun StrikeCounter(
    state: PunchCounterState,
    count: Int,
    dims: Dimensions
) {
    // The number shows only at counts 0 and 5; at 3, for example, the target is 0, so it fades out
    // over 500 ms.
    val counterAlpha by animateFloatAsState(
        targetValue = if (count != 0 && count != 5) 0.0f else 1.0f,
        animationSpec = slowTween,
        label = "counterAlpha"
    )
    // The label rule is looser than the number's: it hides only for 1 to 4, so at 6 or at a
    // negative count the label shows while the number stays hidden.
    val counterLabelAlpha by animateFloatAsState(
        targetValue = if (count in 1..4) 0.0f else 1.0f,
        animationSpec = slowTween,
        label = "counterLabelAlpha"
    )
    Box(
        modifier = Modifier
            .size(scaledDp(dims.ringSize))
            .padding(top = scaledDp(dims.counterTopPadding)),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(modifier = Modifier.alpha(counterAlpha)) {
            // The text prints state.count, while its visibility follows the count passed in.
            PunchCountText(state.count, dims.countFontSize)
        }
        Text(
            text = "STRIKES",
            modifier = Modifier
                .padding(top = scaledDp(dims.labelTopPadding))
                .alpha(counterLabelAlpha),
            color = ThemeColors.Label.copy(alpha = 0.7f),
            fontSize = scaledSp(dims.labelFontSize),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun BoxScope.GoalCheckmark(
    strikeCount: Int,
    style: StrikeStyle,
    dimensions: Dimensions
) {
    // Counts 2 and 3 play the loaded checkmark animation; 4 and above take the vector branch
    // below, and switching branches drops the state remembered in the other one.
    if (strikeCount in 2..3) {
        val animation by rememberLoadedValue { loadGoalCheckmarkAnimation() }
        val playback = rememberAnimationPlayback(animation, false)
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = scaledDp(0.dp))
                .size(scaledDp(dimensions.checkmarkAnimationSize))
        ) {
            Image(
                painter = rememberAnimationPainter(animation) { playback.progress },
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    } else {
        // Starts false each time this branch enters composition, so the targets first resolve to
        // the resting state: offset 0, width 60 scaled dp, white tint.
        var checkmarkShown by remember { mutableStateOf(false) }
        // Once checkmarkShown flips, the checkmark rises 86 scaled dp and shrinks from 60 to 16
        // scaled dp over 400 ms, while its tint moves to the accent color over 300 ms.
        val verticalOffset by animateDpAsState(
            targetValue = if (checkmarkShown) scaledDp((-86).dp) else scaledDp(0.dp),
            animationSpec = normalTween,
            label = "checkmarkVerticalOffset"
        )
        val checkmarkSize by animateDpAsState(
            targetValue = if (checkmarkShown) scaledDp(16.dp) else scaledDp(60.dp),
            animationSpec = normalTween,
            label = "checkmarkSize"
        )
        val checkmarkColor by animateColorAsState(
            targetValue = if (checkmarkShown) style.accentColor else ThemeColors.White,
            animationSpec = quickTween,
            label = "checkmarkColor"
        )
        // Flips the flag once on entry so the checkmark animates from its initial state.
        LaunchedEffect(Unit) {
            checkmarkShown = true
        }
        Image(
            imageVector = ImgPunchGoalCheckmark,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = scaledDp(0.dp))
                .offset(y = verticalOffset)
                .width(checkmarkSize),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(checkmarkColor)
        )
    }
}

@Composable
fun BoxScope.GlowRing(
    strikeCount: Int,
    dims: Dimensions
) {
    // The glow stroke width is converted with the plain density, without scaledDp.
    val glowStrokeWidthPx = with(LocalDensity.current) { dims.glowStrokeWidth.toPx() }
    // remember has no key, so the Paint is built once and keeps the stroke width from the first
    // composition even if density or dims change later.
    val glowPaint = remember {
        Paint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = glowStrokeWidthPx
            color = ThemeColors.White.copy(alpha = 0.3f)
            strokeCap = StrokeCap.Round
        }
    }
    // The glow is fully visible only at exactly three strikes; at 2 or 4 the target is 0 and it
    // fades out over 500 ms.
    val glowAlpha by animateFloatAsState(
        targetValue = if (strikeCount == 3) 1.0f else 0.0f,
        animationSpec = slowTween,
        label = "whiteStrokeGlowAlpha"
    )
    // Both layers share glowAlpha and glowPaint, so the ring and the highlight fade together.
    Box(
        modifier = Modifier
            .alpha(glowAlpha)
            .padding(scaledDp(24.dp))
    ) {
        Canvas(modifier = Modifier.size(scaledDp(dims.ringSize))) {
            drawGlowRing(glowPaint)
        }
    }
    // The highlight sits in a 40 by 36 scaled dp box at the top center, inside 52 scaled dp of
    // padding and pushed up 16 scaled dp; its canvas fills 90 percent of that box.
    Box(
        modifier = Modifier
            .alpha(glowAlpha)
            .align(Alignment.TopCenter)
            .padding(scaledDp(52.dp))
            .offset(y = scaledDp((-16).dp))
            .size(scaledDp(40.dp), scaledDp(36.dp))
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize(0.9f)
                .align(Alignment.Center)
        ) {
            drawGlowHighlight(dims, glowPaint)
        }
    }
}

@Composable
fun StrikeVisibilityOverlay(
    strikeCount: Int,
    style: StrikeStyle,
    dims: Dimensions
) {
    // Shown only at exactly three strikes; on leaving three it grows to 1.5 times its size while
    // fading out.
    AnimatedVisibility(
        visible = strikeCount == 3,
        enter = scaleIn() + fadeIn(),
        exit = scaleOut(targetScale = 1.5f) + fadeOut()
    ) {
        ThreeStrikesBadge(dims, style)
    }
}

@Composable
fun StrikeBadge(
    state: PunchCounterState,
    style: StrikeStyle,
    dimensions: Dimensions
) {
    // The shadow stroke is a fixed 8 dp, converted without scaledDp, and like the glow paint it is
    // remembered without a key.
    val shadowStrokeWidthPx = with(LocalDensity.current) { 8.dp.toPx() }
    val shadowPaint = remember {
        Paint().apply {
            this.style = PaintingStyle.Stroke
            strokeWidth = shadowStrokeWidthPx
            color = ThemeColors.Black.copy(alpha = 0.6f)
            strokeCap = StrokeCap.Round
        }
    }
    // Padding comes before size, so the canvas keeps the full ring size and the top padding is
    // added above it.
    Canvas(
        modifier = Modifier
            .padding(top = scaledDp(dimensions.badgeTopPadding))
            .size(scaledDp(dimensions.ringSize))
    ) {
        drawStrikeBadge(state, dimensions, style, shadowPaint)
    }
}

@Composable
fun BoxScope.GoalIndicator(
    state: PunchCounterState,
    style: StrikeStyle,
    strikeCount: Int,
    devModeEnabled: Boolean,
    dimensions: Dimensions
) {
    // The goal counts as reached from three strikes, or earlier in dev mode once state.completed
    // is true; two strikes with dev mode on and completed set already give the reached colors.
    val goalReached = strikeCount >= 3 || (devModeEnabled && state.completed)
    // All three colors swap together over 300 ms: once reached, the background turns white and
    // both texts take the accent color.
    val backgroundColor by animateColorAsState(
        targetValue = if (goalReached) ThemeColors.White else ThemeColors.SurfaceDark,
        animationSpec = quickTween,
        label = "goalBgColor"
    )
    val labelColor by animateColorAsState(
        targetValue = if (goalReached) style.accentColor else ThemeColors.Muted,
        animationSpec = quickTween,
        label = "goalLabelTextColor"
    )
    val valueColor by animateColorAsState(
        targetValue = if (goalReached) style.accentColor else ThemeColors.White,
        animationSpec = quickTween,
        label = "goalValueTextColor"
    )
    // offset comes after size and before clip and background, so the rounded, filled 38 by 35 box
    // moves up 20 scaled dp as a whole.
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .size(scaledDp(38.dp), scaledDp(35.dp))
            .offset(y = scaledDp((-20).dp))
            .clip(RoundedCornerShape(scaledDp(8.dp)))
            .background(backgroundColor)
            .padding(vertical = scaledDp(2.dp))
    ) {
        // GoalLabel stays up to three strikes and fades out from four on, leaving only the goal
        // value.
        AnimatedVisibility(
            visible = strikeCount <= 3,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = scaledDp((-6).dp)),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            GoalLabel(dimensions, labelColor)
        }
        // Shows state.goal, not the strike count.
        Text(
            text = state.goal.toString(),
            modifier = Modifier.align(Alignment.BottomCenter),
            color = valueColor,
            fontSize = scaledSp(18),
            fontWeight = FontWeight.Bold,
            fontFamily = numberFontFamily()
        )
    }
}
