/*
 * Builds a screen in Compose from state flows in MusicSource, sizing everything through
 * DimensionSource values scaled by scaledDp and scaledSp. showScreen stacks a cropped background
 * image, a full-size Box with the header labels, status row and footer panel, and an action button
 * on top. Each section collects its own flows and wraps its content in AnimatedVisibility, so flag
 * changes in MusicSource drive the enter and exit animations. showTabBar draws a separate progress
 * bar whose fill comes from a MusicOption's ordinal.
 */
package app.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import controls.ActionButton
import dimens.scaledDp
import dimens.scaledSp
import app.dimens.DimensionSource
import fonts.appFontFamily
import navigation.BackHandler
import resources.feedbackBackground
import app.theme5.ThemeColors

// ═══════════════════════════════════════════════════════════════════════════════
// 🎨 Composables
// ═══════════════════════════════════════════════════════════════════════════════

/** 背景圖片 */
@Composable
fun showSpinner() {
    // Fills the parent and crops to keep the image's aspect ratio; with a null contentDescription
    // it is treated as decoration.
    Image(
        painter = painterResource(feedbackBackground()),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

/** 標題標籤、輸入面板與時間區 */
@Composable
fun showHeaderLabels(
    musicSource: MusicSource,
    dimensionSource: DimensionSource,
) {
    // Each collectAsState recomposes this function whenever its flow emits, so every flag below
    // always reflects the latest value.
    val labelVisible by musicSource.labelVisible.collectAsState()
    val lastAddedDimension by musicSource.lastAddedDimension.collectAsState()
    val expandedFlag by musicSource.expandedFlag.collectAsState()
    val inputDimension by musicSource.inputDimension.collectAsState()
    val timeVisible by musicSource.timeVisible.collectAsState()

    // While the sub label is shown, the compact padding is used, so the header shifts to make room
    // for the second line.
    val paddingBottom = scaledDp(
        if (lastAddedDimension) {
            dimensionSource.compactLabelPadding()
        } else {
            dimensionSource.labelPadding()
        }
    )
    // Spring damping 0.5 overshoots and settles, so a padding change bounces instead of jumping.
    val label1TopPadding by animateDpAsState(
        targetValue = paddingBottom,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "label1TopPadding",
    )
    // 時間區顯示時標籤變淡
    val labelsAlpha by animateFloatAsState(
        targetValue = if (timeVisible) 0.3f else 1f,
        label = "labelsAlpha",
    )

    // TopCenter applies only to children without their own alignment; showAnimatedPanel aligns
    // itself to BottomCenter.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        AnimatedVisibility(
            visible = labelVisible,
            enter = slideInVertically(spring(dampingRatio = 0.5f, stiffness = 400f)),
            exit = fadeOut(),
        ) {
            HeaderLabel(dimensionSource, label1TopPadding, labelsAlpha)
        }
        // An initial offset of minus the full width starts the sub label completely off to its
        // left, so it slides in from that side.
        AnimatedVisibility(
            visible = lastAddedDimension,
            enter = slideInHorizontally(
                animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
                initialOffsetX = { fullWidth -> -fullWidth },
            ),
            exit = fadeOut(),
        ) {
            SubLabel(dimensionSource, labelsAlpha)
        }
        // showAnimatedPanel is a BoxScope extension and needs this Box to call align;
        // showToggleSection fills the whole Box and places itself with its own top padding.
        showAnimatedPanel(expandedFlag, inputDimension, dimensionSource)
        showToggleSection(timeVisible, musicSource, dimensionSource)
    }
}

/** 動畫輸入面板 */
@Composable
fun BoxScope.showAnimatedPanel(
    expandedFlag: Boolean,
    inputDimension: Boolean,
    dimensionSource: DimensionSource,
) {
    AnimatedVisibility(
        visible = expandedFlag,
        modifier = Modifier.align(Alignment.BottomCenter)
            .padding(bottom = scaledDp(dimensionSource.panelPadding())),
        enter = scaleIn(spring(dampingRatio = 0.5f, stiffness = 400f)),
        exit = fadeOut(),
    ) {
        // inputDimension is forwarded unchanged; the panel's own state lives in PanelContent.
        PanelContent(dimensionSource, inputDimension)
    }
}

/** 狀態列 */
@Composable
fun BoxScope.showStatusRow(
    musicSource: MusicSource,
    dimensionSource: DimensionSource,
) {
    // Only hasDetail controls this row; no exit is given, so the library's default exit transition
    // applies.
    val hasDetail by musicSource.hasDetail.collectAsState()
    AnimatedVisibility(
        visible = hasDetail,
        modifier = Modifier.align(Alignment.BottomCenter)
            .padding(vertical = scaledDp(dimensionSource.statusPadding())),
        enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
    ) {
        StatusContent(dimensionSource)
    }
}

/** 時間顯示區 */
@Composable
fun showToggleSection(
    showTest: Boolean,
    musicSource: MusicSource,
    dimensionSource: DimensionSource,
) {
    // workout is read on each recomposition rather than collected as a flow, and a null value
    // switches the section to a single column.
    val detail = musicSource.workout

    // Each column gets weight 1f, so two columns split the width evenly; with only one, it takes
    // the full width.
    Row(
        modifier = Modifier.fillMaxSize()
            .padding(top = scaledDp(dimensionSource.timeSectionPadding()))
    ) {
        // 有 workout 時第一欄靠右，讓兩欄並排
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = if (detail != null) Alignment.TopEnd else Alignment.TopCenter,
        ) {
            // wrapContentWidth keeps the column as wide as its content, letting the surrounding
            // Box alignment place it at TopEnd or TopCenter.
            Column(
                modifier = Modifier.wrapContentWidth().fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Both columns use the same showTest flag, so the two time blocks scale in
                // together.
                AnimatedVisibility(
                    visible = showTest,
                    enter = scaleIn(spring(dampingRatio = 0.75f, stiffness = 200f)),
                ) {
                    TimeContent(musicSource, dimensionSource)
                }
            }
        }

        // detail is a local val, so the null check smart-casts it to non-null for
        // WorkoutTimeContent.
        if (detail != null) {
            Box(modifier = Modifier.weight(1f)) {
                Column(
                    modifier = Modifier.wrapContentWidth().fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AnimatedVisibility(
                        visible = showTest,
                        enter = scaleIn(spring(dampingRatio = 0.75f, stiffness = 200f)),
                    ) {
                        WorkoutTimeContent(detail, dimensionSource)
                    }
                }
            }
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// 🎨 Helper Functions
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
fun createDefaultTextStyle(
    dimensionSource: DimensionSource,
): TextStyle {
    // Builds a new TextStyle on every call; size, line height and letter spacing all scale from
    // DimensionSource, and color comes from the theme.
    return TextStyle(
        fontSize = scaledSp(dimensionSource.textSize()),
        lineHeight = scaledSp(dimensionSource.lineHeight()),
        fontFamily = appFontFamily(),
        color = ThemeColors.textPrimary,
        letterSpacing = scaledSp(dimensionSource.letterSpacing()),
    )
}

/** 主畫面 */
@Composable
fun showScreen(
    musicSource: MusicSource,
    dimensionSource: DimensionSource,
) {
    BackHandler(false) { musicSource.onBack() }

    // Child order sets drawing order: background first, content above it, and the action button on
    // top.
    Box {
        showSpinner()
        Box(modifier = Modifier.fillMaxSize()) {
            showHeaderLabels(musicSource, dimensionSource)
            // Status row and footer panel both align to BottomCenter, so when both are visible
            // they overlap, with the footer drawn above.
            showStatusRow(musicSource, dimensionSource)
            showFooterPanel(musicSource, dimensionSource)
        }
        ActionButton(
            { musicSource.onClose() },
            Modifier.padding(20.dp),
            false,
        ) {
            ActionIcon()
        }
    }
}

/** 進度條：0 為空、1 跟隨動畫、2 為滿 */
@Composable
fun showTabBar(
    liveSettingsState: MusicOption,
    dimensionSource: DimensionSource,
) {
    // The track is progressWidth wide and progressHeight tall, clipped to a circle shape so its
    // ends are rounded.
    val indicatorSize = scaledDp(dimensionSource.progressWidth())
    val indicatorPadding = scaledDp(dimensionSource.progressHeight())

    Box(
        modifier = Modifier.width(indicatorSize)
            .height(indicatorPadding)
            .clip(CircleShape)
            .background(ThemeColors.progressTrack.copy(alpha = 0.5f))
    ) {
        // The Animatable starts at 0 and survives recomposition; LaunchedEffect cancels and
        // restarts runProgress each time liveSettingsState changes.
        val progress = remember { Animatable(0f) }
        LaunchedEffect(liveSettingsState) {
            runProgress(liveSettingsState, progress, dimensionSource)
        }
        // Ordinal 0 gives an empty bar, 2 a full one, and 1 follows the animation, e.g. progress
        // 0.4 fills 40%; reading progress.value here recomposes on every animated frame, and any
        // ordinal above 2 throws NoWhenBranchMatchedException.
        val fraction = when (liveSettingsState.ordinal) {
            0 -> 0f
            1 -> progress.value
            2 -> 1f
            else -> throw NoWhenBranchMatchedException()
        }
        // The fill is a fraction of the track's width, e.g. a 200dp track at fraction 0.25 gives a
        // 50dp fill.
        Box(
            modifier = Modifier.fillMaxWidth(fraction)
                .height(scaledDp(dimensionSource.progressHeight()))
                .background(ThemeColors.progressFill, CircleShape)
        )
    }
}

/** 底部面板 */
@Composable
fun BoxScope.showFooterPanel(
    musicSource: MusicSource,
    dimensionSource: DimensionSource,
) {
    // The footer fades in when completeFlag turns true and fades out when it turns false.
    val completeFlag by musicSource.completeFlag.collectAsState()
    AnimatedVisibility(
        visible = completeFlag,
        modifier = Modifier.align(Alignment.BottomCenter)
            .padding(bottom = scaledDp(dimensionSource.footerPadding())),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        FooterContent(musicSource, dimensionSource)
    }
}
