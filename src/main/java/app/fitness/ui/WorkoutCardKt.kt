/*
 * Renders course cards for a list, with a shimmering skeleton while data loads. CardByState sizes
 * the card slot and picks what to draw from the state's type: a thumbnail card for a
 * CourseListItemState or a skeleton for a LoadingState. ThumbnailImage loads the card image and
 * stacks CardDetails on top of it. CardDetails shows either the next-workout row or the subtitle
 * texts, then adds ProgressSummary for opted-in items. ProgressSummary shows a per-week segmented
 * bar when a week count exists and a plain percent bar otherwise. SegmentedProgressBar turns the
 * percentage into full and partial segments, and ProgressSegment draws each one.
 */
package app.fitness.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile2.SwitchLambda
import app.course.navigation.CourseNavigation
import app.course.navigation.ProgramNavigation
import app.theme5.ThemeColors
import app.theme5.placeholderBackground
import app.ui.components.PercentProgressBar
import app.ui.components.SkeletonCard
import app.ui.font.appFontFamily
import app.ui.style.bodyStyle
import app.ui.style.captionStyle
import app.ui.style.headlineStyle
import app.ui.style.levelIndicator
import app.workout.format.formatCalories
import app.workout.labels.labelForType
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import kotlin.math.floor

/**
 * Kept as one top-level instance, so every use shares the same lambda object and none is created
 * during composition.
 */
val cardContentLambda: ComposableLambda = composableLambdaInstance(
    670913641,
    false,
    SwitchLambda(6)
)

/**
 * Same pattern as above, built from SwitchLambda(7) and visible only inside this file.
 */
private val alternateCardContentLambda: ComposableLambda = composableLambdaInstance(
    403699122,
    false,
    SwitchLambda(7)
)

/**
 * Card image with the details overlay of a [CourseListItemState].
 */
@Composable
fun ThumbnailImage(
    item: CourseListItemState,
    onClick: (CourseListItemState) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onClick(item) }
    ) {
        // Only opted-in items use the next workout's image. When an item is not opted in, or has
        // no next workout or no image for it, this is null and the item's own image is used
        // instead.
        val imageUrl = if (item.isOptedIn == true) item.nextWorkout?.imageUrl else null

        // If both URLs are null the request has no data, and the placeholder background behind the
        // image stays visible.
        val model = imageUrl ?: item?.imgUrl

        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(model)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.placeholderBackground)
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Declared after the image so the Box draws it on top. Being in BoxScope lets it align
        // itself to the bottom of the card.
        CardDetails(item)
    }

}

@Composable
fun CardByState(state: CardState, onClicked: (CourseListItemState) -> Unit, fixedSize: Boolean = false) {
    // The padding comes first, so it sits outside the size. A fixed card is 300x330 dp; otherwise
    // the card fills the width and aspectRatio(1f) makes it square.
    Box(
        modifier = Modifier
            .padding(6.dp)
            .then(if (fixedSize) Modifier.width(300.dp) else Modifier.fillMaxWidth())
            .then(if (fixedSize) Modifier.height(330.dp) else Modifier.aspectRatio(1f))
    ) {
        // Any other CardState subtype draws nothing but still takes up the padded slot, so the
        // grid spacing stays the same.
        when (state) {
            is CourseListItemState -> ThumbnailImage(item = state, onClick = onClicked)
            is LoadingState -> SkeletonPlaceholder()
            else -> Unit
        }
    }
}

/** Jetpack Compose — skeleton loading placeholder while data loads. */
@Composable
fun SkeletonPlaceholder() {
    // One shimmer shared by every placeholder shape, so they all animate in step within this
    // view's bounds.
    val shimmer = rememberShimmer(ShimmerBounds.View)
    Row(
        modifier = Modifier
            .padding(12.dp)
    ) {
        // image placeholder
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .aspectRatio(0.7f)
                .fillMaxHeight()
                .shimmer(shimmer)
                .background(ThemeColors.surfaceVariant)
        )
        // text block
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f)
                .fillMaxHeight()
        ) {
            // A short half-width bar, followed by a taller 80%-width bar and two full-width lines,
            // giving a rough shape of caption, title and body text.
            Box(modifier = Modifier.height(12.dp).fillMaxWidth(0.5f).clip(RoundedCornerShape(6.dp)).shimmer(shimmer).background(ThemeColors.surfaceVariant))
            Spacer(modifier = Modifier.height(8.dp))
            Box(modifier = Modifier.height(18.dp).fillMaxWidth(0.8f).clip(RoundedCornerShape(6.dp)).shimmer(shimmer).background(ThemeColors.surfaceVariant))
            Spacer(modifier = Modifier.height(12.dp))
            Box(modifier = Modifier.height(12.dp).fillMaxWidth().clip(RoundedCornerShape(6.dp)).shimmer(shimmer).background(ThemeColors.surfaceVariant))
            Spacer(modifier = Modifier.height(8.dp))
            Box(modifier = Modifier.height(12.dp).fillMaxWidth().clip(RoundedCornerShape(6.dp)).shimmer(shimmer).background(ThemeColors.surfaceVariant))
        }
    }
}

/**
 * Details overlay at the bottom of the card (title, subtitle, optional progress summary).
 */
@Composable
fun BoxScope.CardDetails(item: CourseListItemState) {
    // A gradient from transparent at the top to 90% black at the bottom. The 32 dp top padding
    // leaves room for the fade, so the white text stays readable over any image.
    val palette = listOf(
        Color.Transparent,
        Color.Black.copy(alpha = 0.7f),
        Color.Black.copy(alpha = 0.8f),
        Color.Black.copy(alpha = 0.9f)
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomStart)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.verticalGradient(palette))
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
    ) {

        // Both conditions are needed, because TodayProgressRow reads the next workout's type,
        // level and calories.
        when {
            item?.isOptedIn == true && item.nextWorkout != null -> TodayProgressRow(item)
            else -> {

                // Without a next workout, the headline is displaySubtitle (up to two lines)
                // followed by a one-line subtitle.
                Text(
                    text = item.displaySubtitle,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = headlineStyle().copy(lineHeight = 20.sp)
                )
                Text(
                    text = item.subtitle,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = bodyStyle()
                )
            }
        }
        // The title is shown in both branches, after the headline block, and is cut off after
        // three lines.
        Text(
            text = item.title,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily(),
                lineHeight = 16.sp
            )
        )
        // The padded Box is always present, so when the item is not opted in it is empty and no
        // summary appears.
        Box(modifier = Modifier.padding(top = 8.dp)) {
            if (item.isOptedIn == true) {
                // A null image URL becomes an empty string. Progress is passed only for course or
                // program navigation targets and is 0 for anything else; a null progress also
                // becomes 0.
                ProgressSummary(
                    item.imgUrl ?: "",
                    item.numberOfWeeks,
                    item.detail,
                    if (item.navigationData is CourseNavigation || item.navigationData is ProgramNavigation) item.progress ?: 0 else 0
                )
            }
        }
   }
}


@Composable
fun TodayProgressRow(
    item: CourseListItemState
) {

    // The workout type is mapped to a string resource and resolved here. It is an empty string
    // when there is no next workout or type, so formatCalories always receives a non-null label.
    val safeType = item?.nextWorkout?.workoutType?.let { labelForType(it) }?.let { stringResource(it) } ?: ""
    Text(
        text = stringResource(R.string.label_today),
        modifier = Modifier.padding(bottom = 4.dp),
        color = Color.White,
        style = bodyStyle()
    )
    // This repeats the displaySubtitle headline from the other branch of CardDetails, this time
    // below a "today" label.
    Text(
        text = item.displaySubtitle,
        modifier = Modifier.padding(bottom = 4.dp),
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = headlineStyle().copy(lineHeight = 20.sp)
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The level badge and its 8 dp gap appear only when a level is present; otherwise the
        // calories text starts the row.
        item?.nextWorkout?.level?.let {
            SkeletonCard(levelIndicator(it))
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Calories are passed through possibly null, along with the resolved type label; the final
        // wording is left to formatCalories.
        Text(
            text = formatCalories(LocalContext.current.resources, item?.nextWorkout?.calories, safeType),
            color = Color.White,
            style = captionStyle()
        )
    }
}

@Composable
fun ProgressSummary(imageUrl: String?, weeks: Int?, title: String, percentComplete: Int) {

    // A rounded, dimmed panel that centres the progress content horizontally.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(ThemeColors.surfaceDim)
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            // A non-null week count switches to the thumbnail plus one segment per week. A null
            // count falls back to a single percent bar that ignores both the image and the title.
            if (weeks != null) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .width(45.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(MaterialTheme.colorScheme.placeholderBackground),
                    contentScale = ContentScale.Crop,
                )
                // The percentage and the week count become full and partial segments inside
                // SegmentedProgressBar.
                SegmentedProgressBar(
                    title = title,
                    percentComplete = percentComplete,
                    totalSegments = weeks
                )

            } else {
                PercentProgressBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .padding(horizontal = 4.dp),
                    progress = percentComplete
                )
            }
        }
    }
}

@Composable
fun ProgressSegment(
    isCompleted: Boolean,
    progress: Float,
    modifier: Modifier
) {

    // Height and rounding are added to the caller's modifier, so the weight passed in from the row
    // is kept.
    val segmentModifier = modifier.height(8.dp).clip(RoundedCornerShape(4.dp))

    // The completed case is checked first, so a filled segment ignores any progress value it is
    // given.
    when {
        isCompleted -> {
            // Fully filled
            Box(
                modifier = segmentModifier
                    .background(ThemeColors.progressFilled)
            )

        }
        // Only a strictly positive fraction gets a determinate indicator. A fraction of 0 falls
        // through to the empty track.
        progress > 0f -> {
            // Partially filled
            LinearProgressIndicator(
                progress = progress,
                modifier = segmentModifier,
                color = ThemeColors.progressFilled,
                trackColor = ThemeColors.progressTrack
            )
        }
        else -> {
            // Empty
            Box(
                modifier = segmentModifier
                    .background(ThemeColors.progressTrack)
            )
        }
    }
}

@Composable
fun SegmentedProgressBar(
    title: String,
    percentComplete: Int,
    totalSegments: Int,
    modifier: Modifier = Modifier
) {

    // Worked example: 60% of 4 weeks gives 0.6 × 4 = 2.4. Flooring gives 2 full segments and a
    // partial of about 0.4. At 100% the value equals totalSegments, so every segment is full and
    // no index matches the partial one.
    val completedExact = percentComplete / 100f * totalSegments

    val fullySegments = floor(completedExact).toInt()
    val partialProgress = completedExact - fullySegments
    Column(modifier = modifier) {

        // Title above the segments
        Text(
            text = title,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily(),
                lineHeight = 16.sp
            )
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Horizontal row of segments
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {

            // Each segment has weight 1f, so all segments share the width equally with 4 dp gaps
            // between them. A week count of 0 draws no segments, only the title.
            repeat(totalSegments) { index ->

                val isFilled = index < fullySegments
                // Only the index right after the full segments is partial. If the split is exact,
                // such as 50% of 4 giving 2.0, that segment gets 0 and draws as empty.
                val isPartial = index == fullySegments

                ProgressSegment(
                    isCompleted = isFilled,
                    progress = if (isPartial) partialProgress else 0f,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
