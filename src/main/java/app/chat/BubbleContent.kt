/*
 * Draws one side's bubble in a live workout player panel as Compose functions on a companion
 * object, driven by a LiveWorkoutPlayerPanelState and sized from BubbleDimens. panelBubble is the
 * entry point: it animates the whole bubble on isVisible and delegates to renderBubble.
 * renderBubble stacks the badge, divider, content row, a bottom slot, the side marker and the
 * feedback items inside one Box. BubbleSide mirrors the layout: it picks which padding is applied,
 * which corner is rounded and which half holds the title. State flows are read with
 * collectAsState, so each function recomposes when its flow emits, and almost every Dp taken from
 * dims goes through observeDp before a modifier uses it.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.x
import components.BubbleSide
import components.SectionHeader
import analytics.pipeline.AchievementScreen
import counter.PunchCounterBar
import analytics.pipeline.PunchCounter.showDigits
import dimens.BubbleDimens
import feedback.FeedbackItem
import feedbackview.FeedbackBubble
import palette.DividerColors
import app.scaling.observeDp
import app.scaling.scaledSp
import app.theme5.ThemeColorValues as ThemeColors
import kotlin.math.roundToInt

/**
 * Has no instance members; all functions and transitions live in the companion, so callers reach
 * them through the class name.
 */
abstract class BubbleContent {

    companion object {

        @Composable
        fun renderIcon(state: LiveWorkoutPlayerPanelState, dims: BubbleDimens) {
            // Returns before composing anything when achievementState is null, so the bottom slot
            // stays empty even while showSecondary is true.
            val achievementState = state.achievementState ?: return
            // The counter is collected here, so each new achievementCounter value recomposes this
            // screen.
            AchievementScreen(
                state.achievementCounter.collectAsState().value,
                achievementState,
                null,
                dims.counterStyle,
            )
        }

        /**
         * icon defaults to null; renderContentRow passes state.icon only on the side that is not
         * the start side.
         */
        @Composable
        fun renderTitledCard(
            title: String,
            subtitle: String,
            icon: c2.f_2? = null,
            dims: BubbleDimens
        ) {
            // The header is centred at the top and fixed to dims.titleWidth instead of filling the
            // box.
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                val titleWidth = dims.titleWidth
                observeDp(titleWidth)
                SectionHeader(
                    Modifier.width(titleWidth),
                    title,
                    subtitle,
                    icon,
                    dims.headerStyle,
                    ThemeColors.accent,
                )
            }
        }

        /**
         * The modifier order matters: padding comes before size, so the bar sits below topPadding
         * at its full size. Clipping comes before background, so the fill stays inside the rounded
         * corners. The border uses the same corner radius, so the outline follows the fill's
         * shape.
         */
        @Composable
        fun renderDivider(dims: BubbleDimens) {
            val topPadding = dims.dividerTopPadding
            observeDp(topPadding)
            val padded = Modifier.padding(top = topPadding)
            val dividerWidth = dims.dividerWidth
            observeDp(dividerWidth)
            val dividerHeight = dims.dividerHeight
            observeDp(dividerHeight)
            val sized = padded.size(dividerWidth, dividerHeight)
            val corner = dims.dividerCornerRadius
            observeDp(corner)
            val filled = sized
                .clip(RoundedCornerShape(corner))
                .background(DividerColors.fill)
            // A 1 dp outline in the text colour at 10% alpha.
            val borderWidth = 1.dp
            observeDp(borderWidth)
            val borderColor = ThemeColors.textColor.copy(alpha = 0.1f)
            val outlineCorner = dims.dividerCornerRadius
            observeDp(outlineCorner)
            Box(filled.border(borderWidth, borderColor, RoundedCornerShape(outlineCorner)))
        }

        /**
         * The alpha animates toward 1 while isActive is true and toward 0.4 otherwise, over 500
         * ms. For example, going inactive fades the whole bubble from 1 to 0.4 in half a second.
         */
        @Composable
        fun renderBubble(state: LiveWorkoutPlayerPanelState, side: BubbleSide, dims: BubbleDimens) {
            val cardAlpha by animateFloatAsState(
                if (state.isActive.collectAsState().value) 1f else 0.4f,
                tween(durationMillis = 500, easing = u.w_2.d),
                label = "alpha",
            )
            // Only the outer edge gets bubbleSidePadding: LEFT pads the start and RIGHT pads the
            // end. Any other side value gets 0 on both edges.
            val startPadding = if (side == BubbleSide.LEFT) {
                dims.bubbleSidePadding
            } else {
                0.dp
            }
            observeDp(startPadding)
            val endPadding = if (side == BubbleSide.RIGHT) {
                dims.bubbleSidePadding
            } else {
                0.dp
            }
            observeDp(endPadding)
            val bubbleHeight = dims.bubbleHeight
            observeDp(bubbleHeight)
            // Box draws its children in call order, so the badge fill lies beneath everything and
            // the side marker and feedback items draw on top.
            Box(
                Modifier
                    .padding(start = startPadding, end = endPadding)
                    .height(bubbleHeight)
                    .alpha(cardAlpha),
                contentAlignment = Alignment.TopCenter
            ) {
                renderBadge(state, side, dims)
                renderDivider(dims)
                renderContentRow(state, side, dims)
                val showSecondary by state.showSecondary.collectAsState()
                // summaryOffset is turned into pixels with the current density and rounded for
                // IntOffset. For example, 12 dp at density 2.0 gives 24 px.
                val offsetPx = with(LocalDensity.current) { dims.summaryOffset.toPx() }
                // Either the achievement view or the action icons, shifted from the bubble's bottom edge.
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .offset { IntOffset(0, offsetPx.roundToInt()) }
                ) {
                    // The two slots use opposite flags, so only one is targeted visible, although
                    // both can be on screen while a switch animates. The secondary view rises from
                    // a full height below and leaves downward, while the action row enters from
                    // above and leaves upward.
                    AnimatedVisibility(
                        visible = showSecondary,
                        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
                    ) {
                        renderIcon(state, dims)
                    }
                    AnimatedVisibility(
                        visible = !showSecondary,
                        enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
                        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
                    ) {
                        renderActionRow(state, side, dims)
                    }
                }
                renderSideMarker(state, side, dims)
                renderItems(state, side, dims)
            }
        }

        @Composable
        fun panelBubble(state: LiveWorkoutPlayerPanelState, style: BubbleSide, dims: BubbleDimens) {
            // Start sides use the left transitions, entering from -32 px and leaving toward +32
            // px. Other sides use the right pair, which mirrors those offsets.
            AnimatedVisibility(
                visible = state.isVisible.collectAsState().value,
                enter = if (style.isStart()) enterTransitionLeft.value else enterTransitionRight.value,
                exit = if (style.isStart()) exitSpecLeft.value else exitSpecRight.value
            ) {
                renderBubble(state, style, dims)
            }
        }

        @Composable
        fun renderBadge(state: LiveWorkoutPlayerPanelState, side: BubbleSide, dims: BubbleDimens) {
            // A full-size fill fades in once count is positive and fades out when it drops to 0 or
            // below.
            AnimatedVisibility(
                visible = state.count.collectAsState().value > 0,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Box(Modifier.fillMaxSize().background(DividerColors.fill))
            }
        }

        @Composable
        fun renderOutputRow(value: Int, side: BubbleSide, dims: BubbleDimens) {
            // The offset modifiers move only the drawing, not the layout. The digits and the label
            // therefore keep their Column slots while being shifted by outputOffsetY and by -24
            // dp.
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                val digitsOffset = dims.outputOffsetY
                observeDp(digitsOffset)
                Box(Modifier.offset(y = digitsOffset)) {
                    showDigits(value, dims.counterStyle.digitSize, side.color)
                }
                // The label is composed only when dims.showOutputLabel is set.
                if (dims.showOutputLabel) {
                    val labelOffset = (-24).dp
                    observeDp(labelOffset)
                    Text(
                        "OUTPUT",
                        Modifier.offset(y = labelOffset),
                        color = ThemeColors.textColor.copy(alpha = 0.5f),
                        fontSize = scaledSp(16),
                        fontWeight = androidx.compose.ui.text.font.FontWeight.x,
                    )
                }
            }
        }

        /**
         * The padding mirrors renderBubble: the inner edge gets markerSidePadding, which is the
         * end for LEFT and the start for RIGHT. Both edges get it for any other side.
         */
        @Composable
        fun renderSideMarker(state: LiveWorkoutPlayerPanelState, side: BubbleSide, dims: BubbleDimens) {
            val count = state.count.collectAsState().value
            val topPadding = 4.dp
            observeDp(topPadding)
            val startPadding = if (side == BubbleSide.LEFT) {
                0.dp
            } else {
                dims.markerSidePadding
            }
            observeDp(startPadding)
            val endPadding = if (side == BubbleSide.RIGHT) {
                0.dp
            } else {
                dims.markerSidePadding
            }
            observeDp(endPadding)
            val markerSize = dims.markerSize
            observeDp(markerSize)
            // The arguments are topStart, topEnd, bottomEnd and bottomStart. The start side rounds
            // only its top-end corner and the other sides round only the top-start corner.
            val markerShape = if (side.isStart()) {
                val none = 0.dp
                observeDp(none)
                val corner = dims.markerCornerRadius
                observeDp(corner)
                observeDp(none)
                observeDp(none)
                RoundedCornerShape(none, corner, none, none)
            } else {
                val corner = dims.markerCornerRadius
                observeDp(corner)
                val none = 0.dp
                observeDp(none)
                observeDp(none)
                observeDp(none)
                RoundedCornerShape(corner, none, none, none)
            }
            Box(
                Modifier
                    .padding(start = startPadding, top = topPadding, end = endPadding)
                    .size(markerSize)
                    .clip(markerShape)
            ) {
                // The duration is 0, so the fill jumps in 100 ms after count becomes positive and
                // disappears at once when count returns to 0.
                AnimatedVisibility(
                    visible = count > 0,
                    modifier = Modifier.align(if (side == BubbleSide.LEFT) Alignment.TopEnd else Alignment.TopStart),
                    enter = fadeIn(tween(durationMillis = 0, delayMillis = 100)),
                    exit = fadeOut(tween(durationMillis = 0))
                ) {
                    Box(Modifier.fillMaxSize().background(DividerColors.fill))
                }
                // The digits draw above the fill. They enter with one of the shared transitions
                // chosen by side, and on exit they slide their own full width toward the start on
                // the start side or toward the end otherwise.
                AnimatedVisibility(
                    visible = count > 0,
                    modifier = Modifier.align(if (side.isStart()) Alignment.TopEnd else Alignment.TopStart),
                    enter = if (!side.isStart()) enterTransitionLeft.value else enterTransitionRight.value + fadeIn(),
                    exit = slideOutHorizontally(
                        targetOffsetX = { if (side.isStart()) -it else it }
                    ) + fadeOut()
                ) {
                    showDigits(count, dims.counterStyle.digitSize, side.color)
                }
            }
        }

        @Composable
        fun renderActionRow(state: LiveWorkoutPlayerPanelState, side: BubbleSide, dims: BubbleDimens) {
            // Both the counter value and actionsEnabled are collected, so a change to either one
            // recomposes the bar.
            PunchCounterBar(
                state.actionCounter.collectAsState().value,
                state.actionsEnabled.collectAsState().value,
                null,
                side,
                dims.counterStyle,
            )
        }

        @Composable
        fun renderItems(state: LiveWorkoutPlayerPanelState, side: BubbleSide, dims: BubbleDimens) {
            // The latest feedback value is destructured into count and label and wrapped in a new
            // FeedbackItem on each composition.
            val (count, label) = state.feedback.latest.collectAsState().value
            val content = FeedbackItem(count, label)
            val topPadding = dims.feedbackTopPadding
            observeDp(topPadding)
            val padded = Modifier.padding(top = topPadding)
            // The shift is mirrored: LEFT moves by +feedbackOffsetX and any other side moves by
            // -feedbackOffsetX. For example, 8 dp moves the bubble 8 dp right for LEFT and 8 dp
            // left otherwise. The offset is applied after the top padding.
            val offsetX = if (side == BubbleSide.LEFT) {
                val offset = dims.feedbackOffsetX
                observeDp(offset)
                offset
            } else {
                val offset = dims.feedbackOffsetX
                observeDp(offset)
                -offset
            }
            FeedbackBubble(content, side, dims, padded.offset(x = offsetX))
        }

        /**
         * The row has the fixed size rowSize and is split into two halves of equal weight. The
         * start side puts the title in the first half, aligned to its top end, and the output in
         * the second half. Other sides swap the halves, and only they pass state.icon to the
         * title.
         */
        @Composable
        fun renderContentRow(state: LiveWorkoutPlayerPanelState, side: BubbleSide, dims: BubbleDimens) {
            val rowSize = dims.rowSize
            observeDp(rowSize)
            val sized = Modifier.size(rowSize)
            val rowTopPadding = dims.rowTopPadding
            observeDp(rowTopPadding)
            Row(sized.padding(top = rowTopPadding)) {
                Box(Modifier.weight(1f), contentAlignment = Alignment.TopEnd) {
                    if (side.isStart()) {
                        renderTitledCard(state.title, state.subtitle, dims = dims)
                    } else {
                        renderOutputRow(state.output.collectAsState().value, side, dims)
                    }
                }
                Box(Modifier.weight(1f)) {
                    if (side.isStart()) {
                        renderOutputRow(state.output.collectAsState().value, side, dims)
                    } else {
                        renderTitledCard(state.title, state.subtitle, state.icon, dims)
                    }
                }
            }
        }

        // Shared transitions, built on first use.
        val fadeSpec = lazy { tween<Float>(150) }
        /**
         * Each lazy is built on the first .value read and then shared by every bubble. Slides take
         * 300 ms with FastOutSlowInEasing and fades use the 150 ms fadeSpec. The 32 offsets are
         * pixels, so the distance does not scale with density.
         */
        val enterTransitionLeft = lazy {
                slideInHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                initialOffsetX = { -32 }
            ) + fadeIn(animationSpec = fadeSpec.value)
        }

        /**
         * Leaves by sliding 32 px toward the end while fading out.
         */
        val exitSpecLeft = lazy {
                slideOutHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                targetOffsetX = { 32 }
            ) + fadeOut(animationSpec = fadeSpec.value)
        }

        /**
         * Mirrors the left entry: it starts 32 px toward the end and slides into place.
         */
        val enterTransitionRight = lazy {
                slideInHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                initialOffsetX = { 32 }
            ) + fadeIn(animationSpec = fadeSpec.value)
        }

        /**
         * Leaves by sliding 32 px toward the start while fading out.
         */
        val exitSpecRight = lazy {
                slideOutHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                targetOffsetX = { -32 }
            ) + fadeOut(animationSpec = fadeSpec.value)
        }
    }
}
