/*
 * Provides the shared Compose pieces for the workout and achievements screens. These include image
 * cards with gradient captions and status badges, list rows, shimmer and placeholder skeletons,
 * progress bars, dividers, styled text, a dropdown selector, a bottom-sheet scrim, a badge reveal
 * banner, an animated stats panel and a media3 player host. Most functions are stateless: they
 * take a state object such as WorkoutItemState plus click lambdas, so the caller owns the data and
 * the events. Larger pieces delegate downward: BookmarkRow uses StatusBadge and ExerciseDetails,
 * which uses UppercaseLabel; StatsPanel uses AnimatedStat and AnimatedValue; LinearProgressBar
 * draws through drawProgressLine; VideoListItem uses cardBgAndBorder. Remembered state is limited
 * to UI concerns such as the dropdown's open flag and measured size, shared shimmers and animated
 * values.
 */
package app.achievements.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

import badges.AchievementBadge

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cynenix.android.R
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

import dimensions.StatsDimensions

import drawables.StatsDrawables

import format.durationWithLevel

import java.util.Locale

import labels.levelLabelRes

import org.jetbrains.compose.resources.painterResource as resourcePainter

import state.LabelState
import state.PlayerCardState
import state.TagState
import state.WorkoutItemState

import stats.StatItem
import stats.StatsProvider

import styles.ChevronRightIcon
import styles.bodyStyle
import styles.captionStyle
import styles.subtitleStyle
import styles.titleStyle

import theme.AppColors
import theme.Dimens
import theme.TextColor
import theme.TextSize
import theme.TextVariant
import theme.dividerColor
import theme.imageBackground
import theme.progressTrack
import theme.textFieldColor

import typography.displayFontFamily
import typography.primaryFontFamily

import util.isTablet
import util.scaledDp
import util.scaledSp

/**
 * Wraps PlayerCardContent in a rounded surface card; the click callbacks are passed straight
 * through, so the card itself adds no click handling.
 */
@Composable
fun PlayerOverlay(
    state: PlayerCardState,
    width: Dp? = null,
    isSelected: Boolean = false,
    onClick: (PlayerCardState) -> Unit = {},
    onActionClick: (PlayerCardState) -> Unit = {},
    onMenuClick: (PlayerCardState) -> Unit = {},
) {
    // Without an explicit width the card sizes to its content but never grows wider than
    // CardMaxWidth; a given width is applied exactly, even when it is above that cap.
    val modifier = if (width == null) {
        Modifier.widthIn(max = Dimens.CardMaxWidth)
    } else {
        Modifier.width(width)
    }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.CornerRadius),
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        PlayerCardContent(state, onActionClick, isSelected, onClick, onMenuClick)
    }
}

/**
 * Placeholder shaped like a full-width image card with two caption bars near its bottom edge.
 */
@Composable
fun ShimmerLoading() {
    // One shimmer instance is shared by the three boxes below, so their highlight sweeps move in
    // step; ShimmerBounds.View measures the sweep against the view's own bounds.
    val shimmer = rememberShimmer(ShimmerBounds.View)
    Box(Modifier.height(Dimens.ImageHeight).fillMaxWidth()) {
        Box(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .shimmer(shimmer)
                .background(AppColors.ShimmerPrimary)
        )
        // A faint bottom gradient holds two bars of 70% and 50% width, laid out like the caption
        // block that ExerciseDetails draws over a real card.
        Column(
            Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.05f),
                            Color.Black.copy(alpha = 0.1f),
                        )
                    )
                )
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            Box(
                Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.7f)
                    .clip(RoundedCornerShape(6.dp))
                    .shimmer(shimmer)
                    .background(AppColors.ShimmerSecondary)
            )
            Spacer(Modifier.height(10.dp))
            Box(
                Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.5f)
                    .clip(RoundedCornerShape(6.dp))
                    .shimmer(shimmer)
                    .background(AppColors.ShimmerSecondary)
            )
        }
    }
}

/**
 * Image card for a workout: the cropped image fills the box, StatusBadge and an optional flag sit
 * in the top row, and ExerciseDetails is pushed to the bottom by a weighted spacer.
 */
@Composable
fun BookmarkRow(
    state: WorkoutItemState,
    onBookmarkClicked: (WorkoutItemState) -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: ((WorkoutItemState) -> Unit)?,
) {
    // Compact cards use a fixed CompactCardWidth and the compact height; full cards fill the
    // available width at ImageHeight.
    val imageHeight = if (state.isCompact) Dimens.CompactImageHeight else Dimens.ImageHeight
    val sizeModifier = Modifier
        .height(imageHeight)
        .clip(RoundedCornerShape(10.dp))
        .then(if (state.isCompact) Modifier.width(Dimens.CompactCardWidth) else Modifier.fillMaxWidth())
    // The clickable is added only when onClick is given, so a card without a handler gets no
    // ripple or click semantics. It follows the clip in sizeModifier, so the ripple stays inside
    // the rounded corners.
    val clickModifier = if (onClick != null) {
        Modifier.clickable { onClick(state) }
    } else {
        Modifier
    }
    Box(sizeModifier.then(clickModifier)) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(state.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.imageBackground),
            contentScale = ContentScale.Crop,
        )
        // The Box stacks this column over the image, so the badge row and details draw on top of
        // the picture.
        Column {
            Row(Modifier.fillMaxWidth().padding(12.dp)) {
                StatusBadge(state)
                Spacer(Modifier.weight(1f))
                // The flag is drawn only for flagged items and is shifted upward by its negative y
                // offset.
                if (state.isFlagged) {
                    Image(
                        painter = painterResource(R.drawable.ic_flag),
                        contentDescription = null,
                        modifier = Modifier
                            .size(38.dp)
                            .padding(end = 18.dp)
                            .width(18.dp)
                            .offset(y = (-18).dp),
                    )
                }
            }
            // The weighted spacer takes all remaining height, pinning the details block to the
            // bottom edge whatever the height of the top row.
            Spacer(Modifier.weight(1f))
            ExerciseDetails(state, trailingContent)
        }
    }
}

@Composable
fun ProgressDots(isCompact: Boolean) {
    // Tablets get more placeholder cards to fill the screen
    val count = if (isTablet(LocalContext.current)) 12 else 8
    // verticalScroll lets the fixed number of placeholder cards exceed the screen height; each
    // card uses the same shape, width cap and surface color as PlayerOverlay and is filled by
    // PlaceholderCardContent with the given compact flag.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 4.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        repeat(count) {
            Card(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .widthIn(max = Dimens.CardMaxWidth),
                shape = RoundedCornerShape(Dimens.CornerRadius),
                backgroundColor = MaterialTheme.colors.surface,
            ) {
                PlaceholderCardContent(isCompact)
            }
        }
    }
}

/**
 * Adds a surface-colored background and a 1 dp divider-colored border that share one rounded
 * shape, so the border follows the corners of the fill. composed defers reading MaterialTheme
 * until the modifier is applied within a composition, which is needed because MaterialTheme.colors
 * can only be read there.
 */
fun Modifier.cardBgAndBorder(cornerRadius: Dp): Modifier = composed {
    val shape = RoundedCornerShape(cornerRadius)
    Modifier
        .background(MaterialTheme.colors.surface, shape)
        .border(1.dp, MaterialTheme.colors.dividerColor, shape)
}

/** Draws a horizontal line across the vertical center, filled up to [fraction] in the layout direction. */
fun DrawScope.drawProgressLine(fraction: Float, color: Color, strokeWidth: Float) {
    val width = size.width
    val centerY = size.height / 2
    val isLtr = layoutDirection == LayoutDirection.Ltr
    // Worked example with width 200 px and fraction 0.3: in LTR the line runs from 0 to 60; in RTL
    // barStart is (1 − 0.3) × 200 = 140 and barEnd is 200, so the fill grows from the right edge.
    val barStart = (if (isLtr) 0f else 1f - fraction) * width
    val barEnd = (if (isLtr) fraction else 1f) * width
    // The round cap extends each end by half the stroke width beyond the computed start and end
    // points.
    drawLine(
        color = color,
        start = Offset(barStart, centerY),
        end = Offset(barEnd, centerY),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round,
    )
}

/**
 * Divider with a caller-chosen color that falls back to the theme's divider color when color is
 * null.
 */
@Composable
fun TintedSurface(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color? = null) {
    val dividerColor = color ?: MaterialTheme.colors.dividerColor
    Divider(modifier = modifier, color = dividerColor, thickness = thickness)
}

/**
 * Divider whose color follows the theme's light or dark mode rather than the dividerColor used by
 * TintedSurface.
 */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        color = if (MaterialTheme.colors.isLight) AppColors.LightGray else AppColors.DarkGray,
    )
}

/**
 * Shows either the animated Material indeterminate bar or a determinate bar drawn on a Canvas from
 * a 0 to 100 percentage.
 */
@Composable
fun LinearProgressBar(
    modifier: Modifier,
    isIndeterminate: Boolean = false,
    progressPercent: Int,
    color: Color = MaterialTheme.colors.primary,
    trackColor: Color = MaterialTheme.colors.progressTrack.copy(alpha = 0.2f),
) {
    // In indeterminate mode progressPercent is not read at all.
    if (isIndeterminate) {
        LinearProgressIndicator(
            modifier = modifier,
            color = color,
            backgroundColor = trackColor,
            strokeCap = StrokeCap.Round,
        )
    } else {
        // Converts the percentage to a fraction; for example, 45 becomes 0.45. The value is passed
        // on as is, so keeping it within 0 to 100 is up to the caller.
        val fraction = progressPercent / 100f
        // progressSemantics reports the fraction to accessibility services, and focusable lets
        // them land on the bar; a bare Canvas exposes neither.
        Canvas(modifier.progressSemantics(fraction).focusable(true)) {
            // The stroke is as thick as the canvas is tall, so the height in the caller's modifier
            // sets the bar thickness.
            val strokeWidth = size.height
            // The full-length track is drawn first, so the progress line paints over it.
            drawProgressLine(1f, trackColor, strokeWidth)
            drawProgressLine(fraction, color, strokeWidth)
        }
    }
}

/**
 * Badge cell: the image and a two-line name inside a dimmable column, plus a repeat-count pill
 * below it when the badge was earned more than once.
 */
@Composable
fun BadgeItem(modifier: Modifier, badge: AchievementBadge) {
    val earnedImageUrl = badge.earnedImageUrl
    val earnedCount = badge.earnedCount
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Badges that are neither earned nor have an earned image are dimmed
        val alpha = if (!badge.isEarned && earnedImageUrl.isNullOrEmpty()) 0.5f else 1f
        // Only this inner column takes the alpha, so the repeat pill below it stays fully opaque.
        Column(Modifier.alpha(alpha), horizontalAlignment = Alignment.CenterHorizontally) {
            // Only an unearned badge that has an earned image shows earnedImageUrl; every other
            // case, including earned badges, shows imageUrl. For example, isEarned false with a
            // non-empty earnedImageUrl loads that URL at full alpha, while isEarned false with no
            // earned image loads imageUrl at half alpha.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        if (!badge.isEarned && !earnedImageUrl.isNullOrEmpty()) earnedImageUrl else badge.imageUrl
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = badge.name,
                modifier = Modifier.size(70.dp),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(4.dp))
            // minLines and maxLines are both 2, so one-line names still reserve two lines and
            // badges placed side by side keep equal heights.
            Text(
                text = badge.name,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = primaryFontFamily(),
                    lineHeight = 16.sp,
                ),
            )
        }
        // The pill appears only for counts of two or more; a count of 1 or 0 adds nothing below
        // the name.
        if (earnedCount > 1) {
            Text(
                text = stringResource(R.string.label_earned_repeats, earnedCount),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .background(AppColors.Accent, RoundedCornerShape(4.5.dp))
                    .padding(horizontal = 10.dp),
                color = AppColors.White,
                fontSize = 11.sp,
                fontFamily = displayFontFamily(),
            )
        }
    }
}

/**
 * Thin rounded gray track with an accent fill whose width is progress times the track width; for
 * example, 0.25 fills a quarter. Progress here is a fraction, not the percentage used by
 * LinearProgressBar.
 */
@Composable
fun ProgressTrack(progress: Float) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(AppColors.Gray, CircleShape)
    ) {
        Box(
            Modifier
                .fillMaxWidth(progress)
                .height(4.dp)
                .background(AppColors.Accent, CircleShape)
        )
    }
}

/**
 * Full-size dimming layer behind a bottom sheet; its alpha animates between 0 and 1 with the
 * default tween whenever visible changes.
 */
@Composable
fun BottomSheetScrim(color: Color, onDismiss: () -> Unit, visible: Boolean) {
    val alpha by animateFloatAsState(if (visible) 1f else 0f, tween())
    val closeLabel = stringResource(R.string.action_description_close_bottom_sheet)
    // Tap handling and the accessibility close action exist only while visible, so a hidden scrim
    // does not take taps meant for the content underneath.
    val dismissModifier = if (visible) {
        // pointerInput is keyed on onDismiss, so the gesture detector restarts and calls the new
        // lambda when the caller passes a different one.
        Modifier
            .pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
            .semantics(mergeDescendants = true) {
                contentDescription = closeLabel
                // Returning true tells accessibility services the action was handled; the tap path
                // and this action both call the same onDismiss.
                onClick {
                    onDismiss()
                    true
                }
            }
    } else {
        Modifier
    }
    // The Canvas is composed even when hidden; once alpha has animated to 0, the rectangle it
    // draws is invisible.
    Canvas(Modifier.fillMaxSize().then(dismissModifier)) {
        drawRect(color = color, alpha = alpha)
    }
}

/**
 * Circular avatar that shows, in order of preference, a URL image, then a vector image, then the
 * name's first letter as a translucent white initial over backgroundColor.
 */
@Composable
fun SectionHeader(
    modifier: Modifier,
    name: String,
    imageUrl: String?,
    imageVector: ImageVector?,
    size: Int,
    backgroundColor: Color,
) {
    Box(
        modifier
            .clip(CircleShape)
            .background(backgroundColor)
    ) {
        // The initial is drawn only when there is neither a usable URL (null or empty) nor a
        // vector.
        if (imageUrl.isNullOrEmpty() && imageVector == null) {
            // Fall back to the uppercased first letter of the name
            val initial = (name.firstOrNull() ?: "").toString().uppercase(Locale.ROOT)
            // The initial moves down by 5% of size, and its font size equals size in sp. For
            // example, size 40 gives a 40 sp letter offset by scaledDp(2f). An empty name yields
            // empty text.
            val offsetY = scaledDp(0.05f * size)
            Text(
                text = initial,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = offsetY),
                color = AppColors.White.copy(alpha = 0.3f),
                fontSize = scaledSp(size.toFloat()),
                fontWeight = FontWeight.Bold,
            )
        }
        if (imageUrl != null) {
            // remember without keys builds this value once for this position in the composition,
            // so later changes to imageUrl keep reusing the same value.
            val imageConfig = remember {
                val builder = s20.c_2()
                builder.a(fv.e_2.a)
                builder.f(bv.b_2.c)
                s0.l_2.o(builder)
                yu.a_2(builder)
            }
            // The remembered value is supplied through a composition local that applies only to
            // the AsyncImage inside this block.
            CompositionLocalProvider(ev.c_2.a provides imageConfig) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        } else if (imageVector != null) {
            // The vector is used only when imageUrl is null and is cropped to fill the circle.
            Image(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Body text at 14 sp with a 22 sp line height, both passed through scaledSp; it is ellipsized
 * after maxLines (4 by default), and its color comes from the TextColor value.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: TextColor,
    variant: TextVariant,
    maxLines: Int = 4,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color.color,
        fontSize = scaledSp(14),
        fontFamily = primaryFontFamily(),
        lineHeight = scaledSp(22),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}

/**
 * Single-line bold 24 sp heading with fixed text, nudged down by scaledDp(4f) and ellipsized if it
 * does not fit.
 */
@Composable
fun TalbeRexTitle(modifier: Modifier = Modifier, color: TextColor) {
    Text(
        text = "WORKOUT SETUP",
        modifier = modifier.offset(y = scaledDp(4f)),
        color = color.color,
        fontSize = scaledSp(24),
        fontWeight = FontWeight.Bold,
        fontFamily = primaryFontFamily(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Display-font text whose size and line height both come from the TextSize value; it is capped at
 * three lines with an ellipsis.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: TextColor,
    size: TextSize,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = TextStyle(
            color = color.color,
            fontSize = scaledSp(size.fontSize),
            fontFamily = displayFontFamily(),
            lineHeight = scaledSp(size.lineHeight),
        ),
    )
}

/**
 * Builds the stats card: a background image on top, then a Box stacking an overlay image, four
 * label markers and four value texts. A Box places children at its top-start corner, so each
 * marker and value is positioned only by the start and top padding taken from StatsDimensions.
 */
@Composable
fun StatsPanel(stats: StatsProvider, dimensions: StatsDimensions) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = resourcePainter(StatsDrawables.background),
            contentDescription = null,
            modifier = Modifier
                .size(scaledDp(dimensions.backgroundWidth), scaledDp(dimensions.backgroundHeight))
                .offset(y = scaledDp(2f)),
            contentScale = ContentScale.FillBounds,
        )
        // The overlay image is the first child, so the markers and values drawn after it appear on
        // top of it.
        Box {
            Image(
                painter = resourcePainter(StatsDrawables.overlay),
                contentDescription = null,
                modifier = Modifier.size(scaledDp(dimensions.overlayWidth), scaledDp(dimensions.overlayHeight)),
                contentScale = ContentScale.FillBounds,
            )
            // The four label markers share one vertical offset, labelsOffset, and differ only in
            // their start padding.
            Box(Modifier.offset(y = scaledDp(dimensions.labelsOffset))) {
                // Each stat flow is collected here and again for its value further down, so a new
                // emission recomposes both the marker and the value of that stat.
                AnimatedStat(
                    stats.firstStat.collectAsState().value,
                    Modifier.padding(start = scaledDp(dimensions.firstLabelStart)),
                    dimensions,
                )
                AnimatedStat(
                    stats.secondStat.collectAsState().value,
                    Modifier.padding(start = scaledDp(dimensions.secondLabelStart)),
                    dimensions,
                )
                AnimatedStat(
                    stats.thirdStat.collectAsState().value,
                    Modifier.padding(start = scaledDp(dimensions.thirdLabelStart)),
                    dimensions,
                )
                AnimatedStat(
                    stats.fourthStat.collectAsState().value,
                    Modifier.padding(start = scaledDp(dimensions.fourthLabelStart)),
                    dimensions,
                )
            }
            // The values share valueTop, are placed by their own start padding, and each receives
            // the same stats.scale.
            AnimatedValue(
                stats.firstStat.collectAsState().value,
                Modifier.padding(
                    start = scaledDp(dimensions.firstValueStart),
                    top = scaledDp(dimensions.valueTop),
                ),
                stats.scale,
                dimensions,
            )
            AnimatedValue(
                stats.secondStat.collectAsState().value,
                Modifier.padding(
                    start = scaledDp(dimensions.secondValueStart),
                    top = scaledDp(dimensions.valueTop),
                ),
                stats.scale,
                dimensions,
            )
            AnimatedValue(
                stats.thirdStat.collectAsState().value,
                Modifier.padding(
                    start = scaledDp(dimensions.thirdValueStart),
                    top = scaledDp(dimensions.valueTop),
                ),
                stats.scale,
                dimensions,
            )
            AnimatedValue(
                stats.fourthStat.collectAsState().value,
                Modifier.padding(
                    start = scaledDp(dimensions.fourthValueStart),
                    top = scaledDp(dimensions.valueTop),
                ),
                stats.scale,
                dimensions,
            )
        }
    }
}

/**
 * Read-only dropdown selector: a TextField shows the label of the selected value, and a menu lists
 * every label. Values and labels are matched by index, so both lists need the same order and
 * length.
 */
@Composable
fun <T> SwitchRow(
    modifier: Modifier,
    title: String,
    selected: T,
    values: List<T>,
    labels: List<String>,
    emptyIndex: Int = -1,
    onValueChange: (T) -> Unit,
    enabled: Boolean = true,
    textColor: Color = MaterialTheme.colors.textFieldColor,
) {
    // expanded holds whether the menu is open, and fieldSize holds the measured size of the field;
    // both survive recomposition.
    val expanded = remember { mutableStateOf(false) }
    val fieldSize = remember { mutableStateOf(IntSize(0, 0)) }
    // indexOf returns -1 when selected is not in values; with the default emptyIndex of -1, that
    // case shows an empty field. A caller can also pass a real index, such as 0, to show that
    // entry as blank when it is selected.
    val selectedIndex = values.indexOf(selected)
    val selectedLabel = if (emptyIndex == selectedIndex) "" else labels[selectedIndex]
    val density = LocalDensity.current
    Column(modifier) {
        // onSizeChanged records the field size so the overlay and the menu can match it. Before
        // the first measurement the size is 0 by 0, and the recorded change triggers a
        // recomposition with the real size.
        Box(Modifier.onSizeChanged { fieldSize.value = it }) {
            // The field neither edits nor takes focus; its onValueChange does nothing because the
            // value changes only through menu selections reported to the caller.
            TextField(
                value = selectedLabel,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = false) {}
                    .focusable(false),
                readOnly = true,
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily(),
                    lineHeight = 24.sp,
                ),
                label = { Text(title, color = textColor) },
                trailingIcon = {
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = textColor)
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor,
                    unfocusedIndicatorColor = textColor.copy(alpha = 0.75f),
                ),
            )
            // Transparent overlay that opens the menu, since the read-only field itself is not clickable
            Box(
                Modifier
                    .width(with(density) { fieldSize.value.width.toDp() })
                    .height(with(density) { fieldSize.value.height.toDp() })
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(Dimens.CornerRadius))
                    .clickable {
                        // The overlay's clickable comes after its 8 dp top padding, so the top
                        // strip of the field does not react. enabled only decides whether a tap
                        // opens the menu; nothing else in the field reads it.
                        if (enabled) {
                            expanded.value = true
                        }
                    }
            )
        }
        // The menu width is set to the measured field width so it lines up under the field;
        // dismissing it sets expanded back to false.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.width(with(density) { fieldSize.value.width.toDp() }),
        ) {
            // Picking an item reports values[index] for that label and then closes the menu;
            // picking the already selected entry still calls onValueChange.
            labels.forEachIndexed { index, label ->
                DropdownMenuItem(
                    onClick = {
                        onValueChange(values[index])
                        expanded.value = false
                    }
                ) {
                    Text(label)
                }
            }
        }
    }
}

/**
 * Top-corner marker on a workout image: a white check for completed items, otherwise a dark "new"
 * tag for new items, and nothing when neither flag is set. Completed takes precedence when both
 * are set.
 */
@Composable
fun StatusBadge(state: WorkoutItemState) {
    if (state.isCompleted) {
        Image(
            painter = painterResource(R.drawable.ic_check_circle),
            contentDescription = null,
            modifier = Modifier.requiredSize(32.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
    } else if (state.isNew) {
        Box(
            modifier = Modifier
                .size(48.dp, 24.dp)
                .graphicsLayer {
                    // Clipping in graphicsLayer with this shape rounds the box before its
                    // translucent black background is drawn.
                    shape = RoundedCornerShape(4.dp)
                    clip = true
                }
                .background(AppColors.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.Center,
        ) {
            // The label is uppercased with Locale.ROOT, so the result does not follow the device
            // language's casing rules.
            Text(
                text = stringResource(R.string.label_new).uppercase(Locale.ROOT),
                color = Color.White,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily(),
                    lineHeight = 16.sp,
                ),
            )
        }
    }
}

/**
 * Clickable banner with a tinted icon and a two-part message. The whole row, not just the styled
 * span, triggers onClick.
 */
@Composable
fun PathInfoBanner(modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.CornerRadius))
            .background(AppColors.BannerBackground)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_punching_bag),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .size(36.dp),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(AppColors.Gray),
        )
        // The two strings are joined with a space, and only the second one gets the accent color
        // and underline.
        val message = buildAnnotatedString {
            append(stringResource(R.string.message_path_info_banner) + " ")
            withStyle(SpanStyle(color = AppColors.Accent, textDecoration = TextDecoration.Underline)) {
                append(stringResource(R.string.banner_message_learn_more))
            }
        }
        // weight(1f) gives the text the space left after the icon, so it wraps there. The copied
        // style replaces the base color with gray and lowers the line height from 22 to 18 sp.
        Text(
            text = message,
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp, end = 16.dp, bottom = 14.dp),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = primaryFontFamily(),
                lineHeight = 22.sp,
            ).copy(color = AppColors.Gray, lineHeight = 18.sp),
        )
    }
}

/**
 * Fades StatLabelMarker in and out; it is shown only while the stat's label is both visible and
 * enabled.
 */
@Composable
fun AnimatedStat(stat: StatItem, modifier: Modifier, dimensions: StatsDimensions) {
    AnimatedVisibility(
        visible = stat.isLabelVisible && stat.isLabelEnabled,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        StatLabelMarker(modifier, dimensions)
    }
}

/**
 * Accent banner with darker stripes at the top and bottom that grows from the center of the parent
 * Box to the full screen width when visible becomes true and shrinks back to zero when it becomes
 * false.
 */
@Composable
fun BoxScope.EarnedBadgeCard(badge: AchievementBadge, visible: MutableState<Boolean>) {
    // The configuration's screen width in dp becomes the target width; for example, a 411 dp wide
    // screen animates to 411 dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // The width changes linearly over 800 ms; badge.name serves only as the animation's label,
    // which tells animations apart in tooling.
    val width by animateDpAsState(
        targetValue = if (!visible.value) 0.dp else screenWidth.dp,
        animationSpec = tween(durationMillis = 800, easing = LinearEasing),
        label = badge.name,
    )
    // The box is centered in the parent, so width changes spread equally to both sides.
    Box(
        Modifier
            .height(64.dp)
            .align(Alignment.Center)
            .animateContentSize()
            .width(width)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(AppColors.Accent)
                .align(Alignment.Center)
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(AppColors.AccentSecondary)
                    .align(Alignment.TopCenter)
            )
            // Both texts are half-transparent white, anchored 48 dp from the start and end; the
            // right-hand one formats earnedCount into a resource string.
            Text(
                text = stringResource(R.string.label_earned).uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(start = 48.dp)
                    .align(Alignment.CenterStart)
                    .alpha(0.5f),
                color = AppColors.White,
                fontSize = 24.sp,
                fontFamily = displayFontFamily(),
            )
            Text(
                text = stringResource(R.string.label_earned_times, badge.earnedCount),
                modifier = Modifier
                    .padding(end = 48.dp)
                    .align(Alignment.CenterEnd)
                    .alpha(0.5f),
                color = AppColors.White,
                fontSize = 24.sp,
                fontFamily = displayFontFamily(),
            )
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(AppColors.AccentSecondary)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Invokes content directly with no wrapper layout, so the content is placed by whatever layout
 * surrounds the call.
 */
@Composable
fun ContentSlot(content: @Composable () -> Unit) {
    content()
}

/**
 * Full-width row with an optional icon and/or leading slot, a one-line title with an optional
 * subtitle, and a trailing chevron, all tinted for the light or dark theme.
 */
@Composable
fun IconTextRow(
    iconRes: Int? = null,
    titleRes: Int,
    subtitleRes: Int? = null,
    leadingContent: (@Composable BoxScope.() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val isLight = MaterialTheme.colors.isLight
    // clickable comes before background and padding, so the ripple and the tap area cover the
    // whole row, padding included.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .background(if (isLight) AppColors.SurfaceLight else AppColors.SurfaceDark)
            .padding(start = 24.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Content uses the dark surface color on a light theme and OnSurfaceDark on a dark theme,
        // which contrasts with the row background chosen above.
        val contentColor = if (MaterialTheme.colors.isLight) AppColors.SurfaceDark else AppColors.OnSurfaceDark
        // The icon and the leading slot are independent, so passing both shows both side by side.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(contentColor),
            )
        }
        if (leadingContent != null) {
            Box(Modifier.size(40.dp)) {
                leadingContent()
            }
        }
        // The text column takes the remaining width, which keeps the chevron at the end edge.
        Column(
            Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            Text(
                text = stringResource(titleRes),
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleStyle(),
            )
            if (subtitleRes != null) {
                Text(
                    text = stringResource(subtitleRes),
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subtitleStyle(),
                )
            }
        }
        Image(
            imageVector = ChevronRightIcon,
            contentDescription = null,
            modifier = Modifier.height(32.dp),
            colorFilter = ColorFilter.tint(contentColor),
        )
    }
}

/**
 * Fades StatValueText in and out with isValueVisible, passing the scale and the positioning
 * modifier through.
 */
@Composable
fun AnimatedValue(stat: StatItem, modifier: Modifier, scale: Float, dimensions: StatsDimensions) {
    AnimatedVisibility(
        visible = stat.isValueVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        StatValueText(stat, dimensions, scale, modifier)
    }
}

/**
 * Lays out itemCount cells in rows of equal-width columns, calling content with each filled cell's
 * index.
 */
@Composable
fun RowGrid(columns: Int, itemCount: Int, spacing: Dp = 0.dp, content: @Composable (Int) -> Unit) {
    Column {
        // Ceiling division: 7 items in 3 columns gives 6 / 3 + 1 = 3 rows. 0 items gives -1 / 3 +
        // 1 = 1 row, because Kotlin integer division truncates toward zero, so an empty grid still
        // draws one row of empty cells. columns must be above zero, since it divides here.
        val rows = (itemCount - 1) / columns + 1
        for (row in 0 until rows) {
            Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                for (column in 0 until columns) {
                    // Row-major index; for example, row 2, column 0 of a 3-column grid is index 6.
                    val index = row * columns + column
                    // Empty cells keep the last row aligned with the others
                    Box(Modifier.weight(1f)) {
                        if (index < itemCount) {
                            content(index)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Placeholder for a list row: two text bars at 90% and 80% width beside a thumbnail block, all
 * sharing one shimmer so they animate together.
 */
@Composable
fun SkeletonCard() {
    val shimmer = rememberShimmer(ShimmerBounds.View)
    Row(
        Modifier
            .padding(horizontal = 12.dp)
            .height(Dimens.ListItemHeight)
            .then(Modifier.fillMaxWidth())
    ) {
        Column(
            Modifier
                .padding(top = 16.dp, end = 12.dp)
                .weight(1f)
        ) {
            Box(
                Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.9f)
                    .clip(RoundedCornerShape(6.dp))
                    .shimmer(shimmer)
                    .background(AppColors.ShimmerPrimary)
            )
            Spacer(Modifier.height(8.dp))
            Box(
                Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.8f)
                    .clip(RoundedCornerShape(6.dp))
                    .shimmer(shimmer)
                    .background(AppColors.ShimmerPrimary)
            )
        }
        Box(
            Modifier
                .width(Dimens.ThumbnailWidth)
                .padding(vertical = 9.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(10.dp))
                .shimmer(shimmer)
                .background(AppColors.ShimmerPrimary)
        )
    }
}

@Composable
fun VideoListItem(
    state: WorkoutItemState,
    showBorder: Boolean = false,
    onClick: ((WorkoutItemState) -> Unit)?,
) {
    val isCompleted = state.isCompleted
    val duration = state.duration
    // Subtitle cases: a duration of "10 min" with a subtitle of "Core" joins both through the
    // bullet-separated format string; a duration alone is shown as is; otherwise the subtitle is
    // shown, or nothing when it is null.
    val subtitle = if (duration.isNotEmpty() && !state.subtitle.isNullOrEmpty()) {
        stringResource(R.string.label_two_strings_bullet_separated, duration, state.subtitle)
    } else if (duration.isNotEmpty()) {
        duration
    } else {
        state.subtitle ?: ""
    }
    // showBorder adds the surface fill and rounded border; without it the row has no background of
    // its own.
    val borderModifier = if (showBorder) Modifier.cardBgAndBorder(Dimens.CornerRadius) else Modifier
    val clickModifier = if (onClick != null) {
        Modifier.clickable { onClick(state) }
    } else {
        Modifier
    }
    // The height is fixed at ListItemHeight, and the 12 dp padding lies inside the clickable area.
    // Compact rows take a fixed width, while others fill the width.
    Row(
        borderModifier
            .then(clickModifier)
            .height(Dimens.ListItemHeight)
            .padding(12.dp)
            .then(if (state.isCompact) Modifier.width(Dimens.CompactListItemWidth) else Modifier.fillMaxWidth())
    ) {
        Column(
            Modifier
                .weight(1f)
                .padding(end = 8.dp)
                .fillMaxHeight()
        ) {
            Text(
                text = state.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = bodyStyle(),
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                style = captionStyle(),
            )
        }
        // The thumbnail stacks the image, an optional dimming layer and a centered 24 dp icon.
        Box(Modifier.width(Dimens.ThumbnailWidth), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(MaterialTheme.colors.imageBackground),
                contentScale = ContentScale.Crop,
            )
            // Completed thumbnails get a 40% black layer, and the icon switches from play to the
            // check.
            if (isCompleted) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.Black.copy(alpha = 0.4f))
                )
            }
            Image(
                painter = painterResource(if (isCompleted) R.drawable.ic_check_circle else R.drawable.ic_play_button),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/**
 * Hosts a media3 PlayerView in Compose: onCreateView builds the view, and each update pass pushes
 * the player, controller flag and resize mode onto it before the optional onUpdate hook runs.
 */
@Composable
fun VideoPlayerView(
    modifier: Modifier,
    player: Player,
    useController: Boolean,
    resizeMode: Int,
    onCreateView: (Context) -> PlayerView,
    onUpdate: ((PlayerView) -> Unit)? = null,
) {
    val context = LocalContext.current
    // The outer Box fills the parent, while the given modifier sizes the player view inside it.
    Box(Modifier.fillMaxSize()) {
        // factory runs once for this AndroidView, and update runs after creation and again on
        // recomposition. Changing player, useController or resizeMode therefore reapplies them to
        // the same view instead of creating a new one.
        AndroidView(
            factory = { onCreateView(context) },
            modifier = modifier,
            update = { view ->
                view.player = player
                view.useController = useController
                view.resizeMode = resizeMode
                onUpdate?.invoke(view)
            },
        )
    }
}

/**
 * Small chip-style label with an optional bold 9 sp subtitle below it; colors depend on
 * state.variant and the system dark theme.
 */
@Composable
fun TitleSubtitle(state: LabelState) {
    val isDark = isSystemInDarkTheme()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Variant 0 uses a white chip in both themes; any other variant uses a gray chip in the
        // light theme and a charcoal chip in the dark theme.
        val background = when (state.variant) {
            0 -> AppColors.White
            else -> if (!isDark) AppColors.Gray else AppColors.Charcoal
        }
        // For non-zero variants the text color is the reverse of the chip color (charcoal on gray,
        // gray on charcoal), so in every case the text and chip colors differ.
        val textColor = when (state.variant) {
            0 -> AppColors.Charcoal
            else -> if (!isDark) AppColors.Charcoal else AppColors.Gray
        }
        // state.size fixes the chip's box, and hasTopPadding moves the centered text down 1 dp
        // inside it.
        Text(
            text = state.text,
            modifier = Modifier
                .size(state.size)
                .graphicsLayer {
                    shape = RoundedCornerShape(4.dp)
                    clip = true
                }
                .background(background)
                .padding(top = if (state.hasTopPadding) 1.dp else 0.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColor,
                fontSize = state.fontSize.sp,
                fontFamily = displayFontFamily(),
            ),
        )
        val subtitle = state.subtitle
        if (subtitle != null) {
            // The subtitle is white for variant 0; other variants follow the same theme rule as
            // the chip text.
            val subtitleColor = when (state.variant) {
                0 -> AppColors.White
                else -> if (!isDark) AppColors.Charcoal else AppColors.Gray
            }
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 2.dp),
                style = TextStyle(
                    color = subtitleColor,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily(),
                ),
            )
        }
    }
}

/**
 * Bottom caption block over a workout image: a dark gradient, the title, a row with the first tag
 * and the duration with level, then optional trailing content.
 */
@Composable
fun ExerciseDetails(state: WorkoutItemState, trailingContent: (@Composable () -> Unit)?) {
    // The gradient runs from transparent at the top to 90% black at the bottom; the 30 dp top
    // padding leaves room for the fade above the title.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.7f),
                        Color.Black.copy(alpha = 0.9f),
                    )
                )
            )
            .padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        val tags = state.tags
        Text(
            text = state.title,
            color = Color.White,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = titleStyle(),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null level, or a level with no label resource, gives empty level text; otherwise
            // the resource is converted with toInt and resolved through stringResource.
            val level = state.level
            val levelRes = if (level != null) levelLabelRes(level) else null
            val levelText = (if (levelRes == null) null else stringResource(levelRes.toInt())) ?: ""
            // Only the first tag is shown, followed by a bullet; with no tags the row starts
            // directly with the duration.
            if (tags.isNotEmpty()) {
                UppercaseLabel(tags.first())
                Text(
                    text = "\u2022",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = Color.White,
                    style = bodyStyle(),
                )
            }
            // durationWithLevel receives the current resources, the raw duration and the level
            // text, which may be empty.
            Text(
                text = durationWithLevel(LocalResources.current, state.duration, levelText),
                color = Color.White,
                style = bodyStyle(),
            )
        }
        // trailingContent is placed last, below the detail row and still inside the gradient.
        trailingContent?.invoke()
    }
}

/**
 * Tag chip: a resource label uppercased, colored for the light or dark theme, with an optional
 * border.
 */
@Composable
fun UppercaseLabel(state: TagState) {
    val isDark = isSystemInDarkTheme()
    // Unlike StatusBadge, which uses Locale.ROOT, this uppercases with Locale.getDefault(), so the
    // device locale's casing rules apply.
    val label = stringResource(state.labelRes).uppercase(Locale.getDefault())
    val textColor = if (!isDark) state.lightTextColor else state.darkTextColor
    val style = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = primaryFontFamily(),
    )
    // The clip corner is fixed at 4 dp, while the optional border below uses
    // Dimens.SmallCornerRadius.
    var modifier = Modifier.graphicsLayer {
        shape = RoundedCornerShape(4.dp)
        clip = true
    }
    // The border and 4 dp padding are added only when hasBorder is set; because the padding
    // follows the border, it sits inside the border, and without a border the text has no padding.
    if (state.hasBorder) {
        modifier = modifier
            .border(
                1.dp,
                if (!isDark) state.lightBorderColor else state.darkBorderColor,
                RoundedCornerShape(Dimens.SmallCornerRadius),
            )
            .padding(horizontal = 4.dp, vertical = 4.dp)
    }
    Text(
        text = label,
        modifier = modifier,
        color = textColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
