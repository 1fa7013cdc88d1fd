/*
 * Builds the Compose pieces of an activity statistics screen and adds general helpers for pointer
 * gestures, bitmap sizing, range clamping and int progressions. Numbers from ActivityStats or
 * plain values are formatted with the default-locale NumberFormat and passed as strings to
 * LabeledStatCard, which every stat row and section ends in. ExpandableStatCard fills its footer
 * slot with an expand toggle, and StatCardWithAction fills its header slot with an info button.
 * The caller owns expansion state: each section takes isExpanded and a click callback, and it
 * emits its breakdown rows only while expanded.
 */
package app.ui.onboarding

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastAny
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R
import java.text.NumberFormat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import p00.k0_2
import activity.ActivityStats
import app.workout.state.WorkoutExerciseState
import components.AppDivider
import drawables.ExpandIcon
import icons.CollapseIcon
import navigation3.LiveNavigationManager
import navigation.NavigationHost
import style.statRowTextStyle
import app.theme5.AppTheme
import theme.ScreenHorizontalPadding

/**
 * Shows a 90dp-wide centred column with a 32dp-tall image tinted to the theme's onSurface colour
 * and, beneath it, the exercise title in upper case. FillHeight scales the image to that 32dp
 * height, so its width follows the image's aspect ratio.
 */
@Composable
fun ActivityHeader(
    data: WorkoutExerciseState
) {
    Column(
        Modifier
            .padding(horizontal = 2.dp)
            .width(90.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("")
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.height(32.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
        )
        Spacer(Modifier.height(4.dp))
        Text(
            data.title.uppercase(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Toggle drawn as an icon. The tap goes to onClick with no ripple because indication is null, and
 * the remembered interaction source is kept across recompositions. The label is null, so the icon
 * gets no accessibility description.
 */
@Composable
fun ExpandableRow(
    expanded: Boolean,
    onClick: () -> Unit
) {
    // While expanded the collapse icon is shown; while collapsed the expand icon is shown.
    val icon = if (expanded) CollapseIcon else ExpandIcon

    return IconLabelRow(
        icon = icon,
        label = null,
        modifier = Modifier
            .padding(start = 2.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick.invoke() },
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
    )
}

/**
 * The modifier order puts the 10dp padding outside the 20dp size, so the clickable area and the
 * painted icon both cover only the inner 20dp. The string resource becomes the content
 * description.
 */
@Composable
fun MoreInfoButton(
    onClick: () -> Unit
) {
    return IconLabelRow(
        icon = painterResource(R.drawable.ic_more_info),
        label = stringResource(R.string.label_more_info),
        modifier = Modifier
            .padding(10.dp)
            .size(20.dp)
            .clickable { onClick() },
        contentScale = ContentScale.Fit,
    )
}

/**
 * Draws the painter as a modifier on a Layout that has no children, so the drawn size comes
 * entirely from the caller's modifier, for example MoreInfoButton's size(20.dp). A non-null label
 * adds a content description with Role.Image. A null label adds no semantics.
 */
@Composable
fun IconLabelRow(
    icon: Painter,
    label: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    val semantics = if (label != null) {
        Modifier.semantics {
            contentDescription = label
            role = Role.Image
        }
    } else {
        Modifier
    }
    // clipToBounds comes before paint, so a contentScale that overflows the node cannot draw
    // outside it.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                icon,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            ),
        // No children: the node takes the smallest size the constraints allow
        measurePolicy = { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    )
}

/**
 * Wraps the vector in a remembered vector painter and delegates to the Painter version, with
 * alignment fixed at Center and alpha fixed at 1.
 */
@Composable
fun IconLabelRow(
    icon: ImageVector,
    label: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    return IconLabelRow(
        icon = rememberVectorPainter(icon),
        label = label,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = contentScale,
        alpha = 1f,
        colorFilter = colorFilter
    )
}

/**
 * Hosts navigation driven by the manager's currentTarget flow inside AppTheme(false). The first
 * target goes straight to NavigationHost, so the effect must not navigate to it again. Only later
 * targets call navigate with their route.
 */
@Composable
fun NavigationStatsPanel(navManager: LiveNavigationManager) {
    val navController = rememberNavController()
    val target by navManager.currentTarget.collectAsState()
    // Remembered so the flag survives recomposition. It is cleared on the first run of the effect.
    val isInitialTarget = remember { mutableStateOf(true) }

    // The effect restarts on each new target key. Example: the first composition has target A, so
    // the flag is cleared and no navigation happens. When the target becomes B, the effect
    // relaunches and navigates to B's route.
    LaunchedEffect(target) {
        if (isInitialTarget.value) {
            isInitialTarget.value = false
        } else {
            navController.navigate(target.route)
        }
    }
    AppTheme(false) {
        NavigationHost(navController, navManager, target)
    }
}

/**
 * Formats the average with at most one fraction digit, for example 3.46f gives "3.5". It shows the
 * value with no divider and an info button that calls onHintClicked.
 */
@Composable
fun AverageWorkoutsRow(avgWorkoutsPerActiveWeek: Float, onHintClicked: () -> Unit) {
    val numberFormat = NumberFormat.getInstance()
    numberFormat.maximumFractionDigits = 1
    val avgWorkoutsFormatted = numberFormat.format(avgWorkoutsPerActiveWeek)

    StatCardWithAction(
        label = stringResource(R.string.label_activity_avg_workouts_per_active_week),
        showDivider = false,
        value = avgWorkoutsFormatted,
        onAction = onHintClicked
    )
}

/**
 * An outer full-width row uses SpaceBetween. Its inner row takes 70% of the width and holds the
 * single-line label plus the optional header. The value text and the optional footer follow on the
 * right. A divider is drawn below only when showDivider is true.
 */
@Composable
fun LabeledStatCard(
    label: String,
    value: String,
    showDivider: Boolean = true,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Limiting the label area to 0.7 of the width leaves the rest for the value, and a
            // long label is cut with an ellipsis instead of pushing the value out.
            Row(
                modifier = Modifier.fillMaxWidth(0.7f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 14dp vertical padding on the label sets the row's height.
                Text(
                    text = label,
                    modifier = Modifier.padding(vertical = 14.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = statRowTextStyle()
                )
                header?.invoke()
            }
            Text(text = value, textAlign = TextAlign.Start, style = statRowTextStyle())
            footer?.invoke()
        }
        if (showDivider) {
            AppDivider()
        }
    }

}

/**
 * The expand toggle sits in the footer slot, after the value. There is no header.
 */
@Composable
fun ExpandableStatCard(
    label: String,
    showDivider: Boolean = true,
    value: String,
    expanded: Boolean,
    onExpansionClicked: () -> Unit,
) {
    LabeledStatCard(
        label = label,
        value = value,
        showDivider = showDivider,
        header = null,
        footer = { ExpandableRow(expanded, onExpansionClicked) }
    )
}

/**
 * The info button sits in the header slot, right after the label. There is no footer.
 */
@Composable
fun StatCardWithAction(
    label: String,
    showDivider: Boolean,
    value: String,
    onAction: () -> Unit
) {
    LabeledStatCard(
        label = label,
        value = value,
        showDivider = showDivider,
        header = { MoreInfoButton(onAction) }
    )
}

/**
 * Groups digits by locale, for example 12345 gives "12,345" in an English locale.
 */
@Composable
fun LifetimeCaloriesRow(calories: Int) {
    val numberFormat = NumberFormat.getInstance()
    val caloriesFormatted = numberFormat.format(calories)

    LabeledStatCard(
        label = stringResource(R.string.label_activity_lifetime_calories),
        value = caloriesFormatted
    )
}

/**
 * The caller has already formatted the value, and it is shown as given.
 */
@Composable
fun LifetimeDurationRow(value: String) {
    LabeledStatCard(
        label = stringResource(R.string.label_activity_lifetime_duration),
        value = value
    )
}

/**
 * Shows the total output row. When expanded, it adds punch and kick rows. The punch row has no
 * divider, so the pair reads as one group, and the divider falls after the kick row.
 */
@Composable
fun LifetimeOutputSection(
    stats: ActivityStats,
    isExpanded: Boolean,
    onExpansionClicked: () -> Unit
) {
    val numberFormat = NumberFormat.getInstance()
    val lifetimeOutputFormatted = numberFormat.format(stats.lifetimeOutput)
    val lifetimePunchOutputFormatted = numberFormat.format(stats.lifetimePunchOutput)
    val lifetimeKickOutputFormatted = numberFormat.format(stats.lifetimeKickOutput)

    ExpandableStatCard(
        label = stringResource(R.string.label_activity_lifetime_output),
        value = if (stats.lifetimeOutput > 0f) lifetimeOutputFormatted else "-",
        expanded = isExpanded,
        onExpansionClicked = onExpansionClicked
    )

    if (isExpanded) {
        LabeledStatCard(
            label = stringResource(R.string.label_activity_lifetime_punch_output),
            value = if (stats.lifetimePunchOutput > 0f) lifetimePunchOutputFormatted else "-",
            showDivider = false
        )
        LabeledStatCard(
            label = stringResource(R.string.label_activity_lifetime_kick_output),
            value = if (stats.lifetimeKickOutput > 0f) lifetimeKickOutputFormatted else "-"
        )
    }
}

/**
 * Formats the round count with locale grouping.
 */
@Composable
fun LifetimeRoundsRow(value: Int) {
    val numberFormat = NumberFormat.getInstance()
    val roundsFormatted = numberFormat.format(value)

    LabeledStatCard(
        label = stringResource(R.string.label_activity_lifetime_rounds),
        value = roundsFormatted
    )
}

/**
 * Same layout as the output section, but zero values are shown as formatted numbers, such as "0",
 * not "-".
 */
@Composable
fun LifetimeStrikesSection(
    stats: ActivityStats,
    isExpanded: Boolean,
    onExpansionClicked: () -> Unit
) {
    val numberFormat = NumberFormat.getInstance()
    val strikesFormatted = numberFormat.format(stats.lifetimeStrikes)
    val punchesFormatted = numberFormat.format(stats.lifetimePunches)
    val kicksFormatted = numberFormat.format(stats.lifetimeKicks)

    ExpandableStatCard(
        label = stringResource(R.string.label_activity_lifetime_strikes),
        value = strikesFormatted,
        expanded = isExpanded,
        onExpansionClicked = onExpansionClicked
    )

    if (isExpanded) {
        LabeledStatCard(
            label = stringResource(R.string.label_activity_lifetime_punches),
            value = punchesFormatted,
            showDivider = false
        )
        LabeledStatCard(
            label = stringResource(R.string.label_activity_lifetime_kicks),
            value = kicksFormatted
        )
    }
}

/**
 * Formats the workout count with locale grouping.
 */
@Composable
fun LifetimeWorkoutsRow(value: Int) {
    val numberFormat = NumberFormat.getInstance()
    val workoutsFormatted = numberFormat.format(value)
    LabeledStatCard(
        label = stringResource(R.string.label_activity_lifetime_workouts),
        value = workoutsFormatted
    )
}

/**
 * Each divider takes weight 1, so the two dividers split the width left over by the padded title
 * equally and keep the title centred.
 */
@Composable
fun ExercisesHeaderRow() {
    Row(
        modifier = Modifier.padding(horizontal = ScreenHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppDivider(Modifier.weight(1f).padding())
        Text(
            stringResource(R.string.title_exercises_row),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        AppDivider(Modifier.weight(1f).padding())
    }
}

/**
 * Each exercise is shown through its toString(). Arrangement.Center centres the items when they
 * are narrower than the row, and the 24dp content padding keeps them off the edges while
 * scrolling. An empty list leaves only the header and an empty row.
 */
@Composable
fun ExercisesList(exercises: List<Any>) {
    Column {
        ExercisesHeaderRow()

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            items(exercises) { exercise ->
                Text(text = exercise.toString())
            }
        }
    }
}

/**
 * At exactly 1f no graphics layer is added. Any other value draws through a layer with that alpha,
 * and clip is true, so content is clipped to the bounds.
 */
fun Modifier.alpha(alpha: Float): Modifier =
    if (alpha == 1.0f) this else graphicsLayer(alpha = alpha, clip = true)

/**
 * Returns at once when no pointer in the current event is pressed. Otherwise it reads events on
 * the given pass until every change reports released.
 */
suspend fun AwaitPointerEventScope.awaitAllPointersUp(pass: PointerEventPass) {
    if (currentEvent.changes.fastAny { it.pressed }) {
        do {
            val event = awaitPointerEvent(pass)
        } while (event.changes.fastAny { it.pressed })
    }
}

/**
 * One pointer-event scope serves the whole loop. After each run of the block it waits on the Final
 * pass for every pointer to lift, so the next run starts on a fresh press and not on the rest of
 * the previous gesture. The loop ends once the captured coroutine context is no longer active.
 */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    val currentContext = currentCoroutineContext()
    awaitPointerEventScope {
        // Runs the gesture block again for every new gesture while the caller is active
        while (currentContext.isActive) {
            block()
            awaitAllPointersUp(PointerEventPass.Final)
        }
    }
}

/**
 * Resumes the completion with the failure and then throws the same exception, so both the
 * continuation and the current caller receive it. The function never returns normally. When the
 * exception is a k0_2, its q property is reported instead.
 */
fun dispatcherFailure(exception: Throwable, completion: Continuation<*>) {
    // Report the original failure rather than its dispatch wrapper
    val reportException = if (exception is k0_2) exception.q else exception
    completion.resumeWith(Result.failure(reportException))
    throw reportException
}

/**
 * A recycled bitmap fails the check with IllegalStateException. If allocationByteCount throws, the
 * size is estimated instead: for example, 100 by 50 pixels in ARGB_8888 gives 100*50*4 = 20000
 * bytes, and RGB_565 gives 10000.
 */
val Bitmap.allocationByteCountCompat: Int
    get() {
        check(!isRecycled) {
            "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config"
        }
        return try {
            allocationByteCount
        } catch (e: Exception) {
            // Estimate from the pixel count and the bytes used per pixel
            width * height * when (config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                Bitmap.Config.RGBA_F16 -> 8
                else -> 4
            }
        }
    }

/**
 * Comparisons use the range's own lessThanOrEquals, not compareTo. The value is replaced by start
 * only when it is strictly below start, and by the end only when it is strictly above. With a
 * Double range, NaN fails both tests and comes back unchanged.
 */
fun <T : Comparable<T>> T.coerceIn(range: ClosedFloatingPointRange<T>): T {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    return when {
        // Example with 0.0..1.0: -0.5 is at most 0.0 and 0.0 is not at most -0.5, so the result is
        // 0.0. A value of 0.0 passes both tests, so it falls through and is returned itself.
        range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this) -> range.start
        range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive) -> range.endInclusive
        else -> this
    }
}

/**
 * Throws IllegalArgumentException when the minimum exceeds the maximum. Equal bounds are allowed.
 * For example, 5.0 clamped to 0.0..3.0 gives 3.0, and NaN fails both comparisons and is returned
 * as NaN.
 */
fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Same rules as the Double version. NaN again fails both comparisons and is returned unchanged.
 */
fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Example: -4 clamped to 0..10 gives 0, and 12 gives 10.
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Same checks as the Int version, applied to Long bounds.
 */
fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * A range such as 5L..1L is empty and throws. Otherwise the value is clamped to first and last.
 */
fun Long.coerceIn(range: LongRange): Long {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    return when {
        this < range.first -> range.first
        this > range.last -> range.last
        else -> this
    }
}

/**
 * Swaps the bounds and negates the step. For example, 1..4 becomes 4, 3, 2, 1. An empty range such
 * as 5..1 becomes 1 down to 5, which is also empty.
 */
fun IntRange.reversed(): IntProgression =
    IntProgression.fromClosedRange(last, first, -step)

/**
 * Rejects a step of zero or below. An IntRange always has step 1, so the sign test keeps the step
 * positive. For example, 1..10 step 3 gives 1, 4, 7, 10, and 1..9 step 3 gives 1, 4, 7.
 */
infix fun IntRange.step(step: Int): IntProgression {
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * When to is Int.MIN_VALUE, to - 1 would overflow to Int.MAX_VALUE and yield a huge range, so the
 * empty range is returned instead. For example, 0 until 3 gives 0..2, and 3 until 3 gives the
 * empty 3..2.
 */
infix fun Int.until(to: Int): IntRange {
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this..(to - 1)
}
