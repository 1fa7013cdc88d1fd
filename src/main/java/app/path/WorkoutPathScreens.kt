/*
 * Builds the Compose screen for a workout path and maps a `WorkoutPath` model into the
 * `WorkoutPathState` that screen draws. `WorkoutPathScreen` reads state flows from a
 * `WorkoutSession`, and `WorkoutSessionContent` picks a loading, error or content view from the
 * overview state. The content view, `PathProgressCard`, stacks a header image with a
 * call-to-action, a description, and one list per chapter. It also reports how far the list has
 * scrolled back up, so the top bar can fade in. `toWorkoutPathState` derives the button label,
 * badges, titles, subtitles and flags shown on each card.
 */
package app.path

import android.content.res.Resources
import android.support.v4.media.session.b_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.adapters2.Tutorial
import app.adapters2.Video
import app.combo2.createButtonTextStyle
import app.combo2.createSmallTextStyle
import app.combo2.toLevelInfo
import app.drill.hasStance
import app.drill.stanceTag
import app.errors.toErrorMessage
import app.session.Workout
import app.tags.isKickboxing
import app.tags.workoutTagFor
import app.text.errorMessage
import app.text.styledText
import app.theme5.Dimens
import app.theme5.ThemeColors
import app.theme5.imagePlaceholder
import app.typography.bodyFontFamily
import app.typography.titleFontFamily
import app.ui.PathProgressBar
import app.ui.tracker.showTrackerScreen
import app.ui.valueTextField
import app.util.formatDateOrToday
import app.workout.state.Badge
import app.workout.state.SelectableListState
import app.workout.state.TrainerCardState
import app.workout.state.WorkoutPathState
import app.workout2.IdleState
import app.workout2.NamedOpponent
import app.workout2.PathLoadDone
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R
import com.cynenix.base.model.WorkoutPath
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * Shows a count next to its label. A count of zero is drawn as "--" instead of "0".
 */
@Composable
fun CountLabel(count: Int, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = if (count == 0) "--" else count.toString(),
            style = createSmallTextStyle().copy(color = ThemeColors.TextPrimary),
        )
        Spacer(Modifier.width(8.dp))
        Text(text = label, style = createButtonTextStyle().copy(color = ThemeColors.TextPrimary))
    }
}

/**
 * Centers the path image and title inside the surrounding Box. When `onClick` is null, no
 * clickable modifier is attached, so the column ignores taps. `PathCtaCard` passes null once
 * progress reaches 100.
 */
@Composable
fun BoxScope.PathImageCard(
    title: String,
    completed: Boolean,
    onClick: (() -> Unit)?,
) {
    val clickModifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier
    Column(
        modifier = clickModifier
            .align(Alignment.Center)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A completed path shows the completion artwork; otherwise the resume artwork is shown.
        val imageRes =
            if (completed) R.drawable.img_path_complete else R.drawable.img_path_resume
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = title,
            style = TextStyle(
                fontFamily = titleFontFamily(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
            ).copy(color = ThemeColors.TextPrimary),
        )
    }
}

/**
 * Header for one chapter: a status circle with the title, then the optional subtitle.
 */
@Composable
fun SelectableListHeader(state: SelectableListState) {
    Column {
        ChapterTitleRow(state.name, state.isCompleted)
        Spacer(modifier = Modifier.height(8.dp))
        PathInfoText(state.subtitle)
    }
}

/**
 * Draws one chapter: its header, then one card per item with 16dp gaps between them. Tapping a
 * card passes that card's `TrainerCardState` to `onItemClick`.
 */
@Composable
fun SelectableListContent(
    state: SelectableListState,
    onItemClick: (state: TrainerCardState) -> Unit,
) {
    Column(modifier = Modifier.widthIn(max = Dimens.MaxContentWidth).padding(horizontal = 16.dp)) {
        SelectableListHeader(state)

        Spacer(modifier = Modifier.height(16.dp))

        state.items.forEach {
            valueTextField(it, onClick = { card -> onItemClick(card) })
            Spacer(modifier = Modifier.height(16.dp))
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Scrollable body of the path screen: the header image with its call-to-action, the description,
 * then every chapter in order.
 */
@Composable
fun PathProgressCard(
    state: WorkoutPathState,
    progress: Boolean?,
    onCta: (Float) -> Unit,
    onClose: (TrainerCardState) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    val scrollState = rememberScrollState()
    // Reports the scroll offset as a fraction capped at 1.
    onCta(minOf(scrollState.value / 1000f, 1f))
    BoxWithConstraints {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            // The header's height in dp is set to the available width in dp, which makes the image
            // area square.
            PathCtaCard(state, maxWidth.value, onRetry)
            PathDescriptionCard(state)
            state.chapters.forEach { SelectableListContent(it, onClose) }
        }
    }
}

/**
 * A null description becomes empty, and an empty description draws nothing below the name.
 */
@Composable
fun PathDescriptionCard(state: WorkoutPathState) {
    val description = state.description ?: ""
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .widthIn(max = Dimens.MaxHeaderWidth),
    ) {
        styledText(state.name)
        Spacer(Modifier.height(8.dp))
        if (description.isNotEmpty()) errorMessage(description)
    }
}

/**
 * Draws the header image cropped to fill a box of height `scale` dp, then overlays the
 * call-to-action and, once started, the progress row.
 */
@Composable
fun PathCtaCard(
    state: WorkoutPathState,
    scale: Float,
    onCtaClick: () -> Unit,
) {
    val progress = state.userProgress

    Box(Modifier.fillMaxWidth().height(scale.dp)) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(state.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.imagePlaceholder, RectangleShape)
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        PathImageCard(
            title = state.ctaLabel,
            completed = progress >= 100,
            onClick = if (progress >= 100) null else onCtaClick,
        )
        // A path at 0 progress has no progress bar and no strike or round counts.
        if (progress > 0) {
            StrikesAndRoundsRow(
                progress = progress,
                strikes = state.punches,
                rounds = state.rounds,
            )
        }
    }
}

/**
 * Hosts the session content under a top bar whose container alpha starts at 0 and is updated by
 * scrolling.
 */
@Composable
fun WorkoutPathScreen(state: WorkoutSession) {
    // `rememberSaveable` keeps the current alpha across recreation, so the top bar keeps its
    // opacity.
    val topBarAlpha = rememberSaveable { mutableStateOf(0f) }
    val topBarActions = state.topBarActions.collectAsState()
    // The title is empty until the session's path state is non-null.
    val title = state.path.collectAsState().value?.name ?: ""
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background, RectangleShape)
            .fillMaxSize(),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            WorkoutSessionContent(state) { topBarAlpha.value = it }
        }
        // The top bar is drawn after the content inside the same Box, so it sits on top of the
        // scrolling content.
        b_2.e(
            title = title,
            onBackClick = { state.onBack() },
            contentColor = ThemeColors.TextPrimary,
            containerColor = ThemeColors.TopBar.copy(alpha = topBarAlpha.value),
            showBackButton = true,
        ) {
            PathTopBarActions(title, state, topBarActions.value)
        }
    }
}

/**
 * Chooses what to show from the overview state. Each branch is a separate type check, and a state
 * matching none of them draws nothing.
 */
@Composable
fun WorkoutSessionContent(session: WorkoutSession, onAction: (Float) -> Unit) {
    val overview = session.overview.collectAsState()
    val path = session.path.collectAsState()
    val inProgress = session.inProgress.collectAsState()
    if (overview.value is PathLoadDone) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            val pathState = path.value
            // Even when loading is done, nothing is drawn while the path state is still null.
            if (pathState != null) {
                PathProgressCard(
                    pathState,
                    inProgress.value,
                    onAction,
                    { session.onClose(it) },
                    { session.onRetry() },
                    { session.onDismiss() },
                )
            }
        }
    }
    if (overview.value is IdleState) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
    }
    if (overview.value is NamedOpponent) {
       // Shows the error message for this overview state, and its action calls `session.reload()`.
       showTrackerScreen(message = overview.value.toErrorMessage()) { session.reload() }
    }
}

/**
 * Draws nothing when `text` is null. The trailing `copy` replaces the 22sp line height with 20sp.
 */
@Composable
fun PathInfoText(text: String?) {
    val message = text ?: return
    Text(
        text = message,
        modifier = Modifier.padding(bottom = 12.dp),
        style = TextStyle(
            fontFamily = bodyFontFamily(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
        ).copy(lineHeight = 20.sp),
    )
}

@Composable
fun ChapterTitleRow(title: String?, completed: Boolean?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only an explicit `true` gives the filled accent circle with a check mark. Both null and
        // false give an outlined circle.
        if (completed == true) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.Accent, RectangleShape),
            ) {
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = null,
                    modifier = Modifier.padding(2.dp),
                    tint = MaterialTheme.colorScheme.background,
                )
            }
        } else {
            Box(modifier = Modifier.size(16.dp).border(1.dp, ThemeColors.Accent, CircleShape))
        }
        Spacer(Modifier.width(8.dp))
        if (title != null) {
            Text(
                text = title,
                style = TextStyle(
                    fontFamily = bodyFontFamily(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp,
                ),
            )
        }
    }
}

/**
 * Pinned to the bottom center of the header box. Draws the progress bar, then the strike and round
 * counts separated by a thin divider.
 */
@Composable
fun BoxScope.StrikesAndRoundsRow(progress: Int, strikes: Int, rounds: Int) {
    Column(
        modifier = Modifier
            .widthIn(max = Dimens.MaxContentWidth)
            .align(Alignment.BottomCenter)
            .padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 84dp horizontal padding narrows the bar within the full width of the column.
        PathProgressBar(
            modifier = Modifier.fillMaxWidth().height(11.dp).padding(horizontal = 84.dp),
            progress = progress,
            trackColor = ThemeColors.ProgressTrack.copy(alpha = 0.2f),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            val r = LocalContext.current.resources
            // The count selects the plural form of the label, so one strike and several strikes
            // can use different wording.
            val strikesLabel = r.getQuantityString(R.plurals.label_strikes, strikes)
            CountLabel(strikes, strikesLabel)
            Spacer(modifier = Modifier.width(16.dp))
            // Vertical divider between the two counts
            Box(
                modifier = Modifier
                    .size(1.dp, 14.dp)
                    .background(ThemeColors.TextPrimary, RectangleShape)
                    .padding(start = 16.dp, end = 16.dp),
            )
            Spacer(modifier = Modifier.width(16.dp))
            val roundsLabel = r.getQuantityString(R.plurals.label_rounds, rounds)
            CountLabel(rounds, roundsLabel)
        }
    }
}

/**
 * Converts the model into screen state. `baseUrl` is used only for the resume image URL, and
 * `resources` for every localized string.
 */
fun WorkoutPath.toWorkoutPathState(
    baseUrl: String,
    resources: Resources,
): WorkoutPathState {
    val pathUuid = uuid
    val pathName = name
    val pathDescription = description
    val pathBadgeUrl = badgeImageUrl.orEmpty()
    val pathProgress = userProgress
    val pathImageUrl = imageUrl
    // The UUID is lowercased and combined with the version. For example, UUID "ABC" at version 3
    // gives "$baseUrl/paths/abc-version3-resume.png".
    val resumeUrl = "$baseUrl/paths/${pathUuid.lowercase()}-version$version-resume.png"
    val descriptionDetail = this.descriptionDetail

    // CTA label: start, resume or complete, depending on progress.
    val ctaLabel = when {
        // 0 gives the start label and 1 to 99 gives resume. Everything else gives the complete
        // label, including 100, values above 100 and negative values.
        pathProgress == 0 -> resources.getString(R.string.button_start)
        pathProgress in 1..99 -> resources.getString(R.string.button_resume)
        else -> resources.getString(R.string.button_path_complete)
    }

    // Missing totals become 0, which `CountLabel` shows as "--".
    val totalRounds = userTotalRounds ?: 0
    val totalPunches = userTotalPunches ?: 0

    // Each chapter becomes one `SelectableListState`, and each item in it becomes one
    // `TrainerCardState`, keeping their order.
    val chapters = this.chapters.map { chapter ->
        SelectableListState(
            name = chapter.title,
            subtitle = chapter.subtitle,
            isCompleted = chapter.isCompleted,
            items = chapter.workouts.map { item ->
                val points = item.calories
                val workout = item as? Workout
                val rounds = workout?.rounds ?: 0
                // A badge appears only for more than one round. A workout with 1 round, or an item
                // that is not a `Workout`, gets none.
                val badge = if (rounds > 1)
                    Badge(
                        type = 1,
                        value = rounds.toString(),
                        text = resources.getString(R.string.label_rounds_shorts)
                    ) else null
                val tutorial = item as? Tutorial
                // The tutorial check comes first, so the tutorial prefix format wins over the
                // workout duration format. Any other item keeps its own title.
                val title: String = when {
                    tutorial != null -> resources.getString(R.string.label_tutorial_prefix, tutorial.title)
                    workout != null -> resources.getString(R.string.label_duration_with_params, workout.duration, workout.title)
                    else -> item.title
                }
                val date = item.date
                val datePart = date?.formatDateOrToday()
                val subtitle = when {
                    // The subtitle is "trainer • date" when a date exists, or the trainer alone
                    // when it doesn't. Items that are neither type show only the date, or an empty
                    // string.
                    tutorial != null -> if (datePart != null) "${tutorial.trainerName} • $datePart" else tutorial.trainerName
                    workout != null -> if (datePart != null) "${workout.trainerName} • $datePart" else workout.trainerName
                    else -> datePart ?: ""
                }
                val description = item.subtitle
                // Only workouts get info tags. Level is added whenever it is present, stance only
                // if `hasStance` accepts it, and workout type only if it is kickboxing.
                val params: List<Any> = if (workout != null) buildList {
                    workout.level?.let { add(it.toLevelInfo()) }
                    workout.stance?.let { stance -> if (hasStance(stance)) add(stance.stanceTag()) }
                    workout.workoutType?.let { if (isKickboxing(it)) add(it.workoutTagFor()) }
                } else emptyList()
                val completed = item.isCompleted
                // `isFreemium` is set from the inverse of this. A workout that requires trackers
                // is not freemium, and any non-workout item is.
                val chooserMode = workout?.requireTrackers ?: false
                val type = workout?.workoutType
                // Workouts get no fallback time. For other items the duration is divided by 60 and
                // rounded to the nearest whole number, so 150 gives 2.5, which rounds to 3 and the
                // short minutes plural.
                val duration = if (workout != null) null else item.duration.toString()
                val durationFallback = if (duration != null) {
                    val minutes = (item.duration / 60.0f).roundToInt()
                    "$minutes ${resources.getQuantityString(R.plurals.label_minutes_short, minutes)}"
                } else null
                val subtitle2 = item.description
                // Trainer name
                val trainerForCard = when {
                    // Unlike the title, this check tests for a workout before a tutorial. When
                    // neither applies, the name falls back to an empty string.
                    workout != null -> workout.trainerName
                    tutorial != null -> tutorial.trainerName
                    else -> null
                } ?: ""
                val stanceRounds = workout?.rounds ?: 0
                // isVideo: videos and tutorials
                val isVideoTrainer = item is Video || tutorial != null
                // newWithinMonth: date within last 30 days
                val newWithinMonth = item.date?.let { d ->
                    d.isAfter(LocalDate.now().minusDays(30))
                } ?: false
                TrainerCardState(
                    points = points,
                    badge = badge,
                    title = title,
                    subtitle = subtitle,
                    description = description,
                    info = params,
                    isCompleted = completed,
                    isStarred = false,
                    isFreemium = !chooserMode,
                    workoutType = type,
                    newWithinMonth = newWithinMonth,
                    timeFallback = durationFallback,
                    subtitle2 = subtitle2,
                    trainerName = trainerForCard,
                    duration = item.duration,
                    stanceRounds = stanceRounds,
                    isVideo = isVideoTrainer,
                    isSelected = false,
                )
            }
        )
    }

    // Path-level fields pass through unchanged, except three values. The badge URL becomes empty
    // if null, and the resume URL and CTA label are derived above.
    return WorkoutPathState(
        uuid = pathUuid,
        name = pathName,
        description = pathDescription,
        badgeImageUrl = pathBadgeUrl,
        userProgress = pathProgress,
        imageUrl = pathImageUrl,
        resumeImageUrl = resumeUrl,
        descriptionDetail = descriptionDetail,
        ctaLabel = ctaLabel,
        rounds = totalRounds,
        punches = totalPunches,
        chapters = chapters,
    )
}
