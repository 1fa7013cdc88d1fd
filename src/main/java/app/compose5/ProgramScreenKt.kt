/*
 * Draws a training program's detail screen in Jetpack Compose and maps program data into the
 * models that screen uses. ProgramHeader collects flows from ProgramDetailViewModel and hands off
 * to ProgramStateContent, which picks an error view, a spinner or ProgramWeekCard from the load
 * state. ProgramWeekCard shows badge progress, section tabs and a scrolling list of days, each
 * drawn by ProgramDayDetails. Every user action returns as a callback that ends in a view-model
 * method, and the selected section and scroll target come from the view model rather than local
 * state.
 */
package app.compose5

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.cynenix.android.R
import app.adapters2.Tutorial
import app.adapters2.Video
import app.dates.formatDate
import app.music.ui.g
import app.program.ProgramOverviewAndDetail
import app.program.Workout
import app.typography.appFontFamily
import app.typography.bodyStyle
import app.typography.captionStyle
import app.typography.titleStyle
import app.workout.state.Badge as CardStat
import app.workout.state.WorkoutLabelState as WorkoutTag
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import app.workout2.WorkoutType
import appbar.AppTopBar
import components.ErrorView
import errors.errorMessage

/**
 * Card showing how far the user is toward the next badge: a status line, a countdown line, a
 * Progress Report link and a ring around the badge image. current is the completed workout count,
 * target is the next badge's requirement (0 when none is left), and total is the number of
 * workouts done since the last earned badge.
 */
@Composable
fun BadgeProgressCard(
    current: Int,
    target: Int,
    total: Int,
    currentBadgeStatus: String,
    badgeName: String,
    imageUrl: String,
    onProgressReportClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                1.dp,
                if (MaterialTheme.colors.isLight) Palette.outlineLight else Palette.outlineDark,
                RoundedCornerShape(8.dp)
            )
            .background(MaterialTheme.colors.cardBackground(), RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Starts at 0 so that the ring animates up from empty once the effect below sets the real
        // share.
        val progress = remember { mutableFloatStateOf(0f) }
        // Keyed on Unit, so this runs once when the card enters composition. Example: requirements
        // 5 and 10 with 7 workouts done give current 7, target 10 and total 2, so span is 2 + 3 =
        // 5 and progress is 0.4. When no badge is left, target is 0 and the ring is full.
        LaunchedEffect(Unit) {
            // Share of the way from the last earned badge to the next one
            val span = total + (target - current)
            progress.floatValue = if (target == 0 || span <= 0) 1f else total.toFloat() / span
        }
        // Smooths each change of progress with the standard progress-indicator spec, so the ring
        // sweeps rather than jumps.
        val animatedProgress by animateFloatAsState(
            targetValue = progress.floatValue,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = "animated_progress"
        )

        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = currentBadgeStatus,
                modifier = Modifier.offset(y = (-2).dp),
                color = MaterialTheme.colors.f(),
                style = bodyStyle().copy(fontWeight = FontWeight.Bold)
            )
            // A target of 0 means every badge is earned, so a fixed message replaces the
            // countdown.
            Text(
                text = if (target == 0) {
                    stringResource(R.string.program_all_badges)
                } else {
                    // The remaining count, target minus current, serves as both the plural
                    // quantity and the first format argument, with badgeName as the second. At 7
                    // of 10 both are 3.
                    pluralStringResource(
                        R.plurals.program_workouts_away_from,
                        (target - current),
                        (target - current),
                        badgeName
                    )
                },
                modifier = Modifier.offset(y = (-2).dp),
                color = MaterialTheme.colors.secondaryText(),
                style = captionStyle()
            )
            Spacer(Modifier.height(8.dp))
            // Only this link row is clickable, not the whole card.
            Row(
                modifier = Modifier.clickable { onProgressReportClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Progress Report",
                    modifier = Modifier.offset(y = (-1).dp),
                    color = MaterialTheme.colors.g(),
                    style = bodyStyle().copy(fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.width(4.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colors.g()
                )
            }
        }
        // Three layers stacked in drawing order: a full ring as the track, the animated ring over
        // it, and the 48 dp badge image centred inside the 72 dp rings.
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                progress = 1f,
                modifier = Modifier.size(72.dp),
                color = Palette.progressTrack,
                strokeWidth = 4.dp
            )
            CircularProgressIndicator(
                progress = animatedProgress,
                modifier = Modifier.size(72.dp),
                color = MaterialTheme.colors.g(),
                strokeWidth = 4.dp
            )
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Menu content with two actions. Progress Report first calls hideActions on the view model and
 * then the callback. Leave Program only calls its callback, so any hiding is left to the caller.
 */
@Composable
fun ProgramActions(
    state: ProgramDetailViewModel,
    onProgressReportClick: () -> Unit,
    onLeaveProgramClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(0.dp)) {
        Text(
            text = "Progress Report",
            modifier = Modifier
                .clickable {
                    state.hideActions()
                    onProgressReportClick()
                }
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            textAlign = TextAlign.Center
        )
        Text(
            text = "Leave Program",
            modifier = Modifier
                .clickable { onLeaveProgramClick() }
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            color = Palette.destructive,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Bordered message card shown in place of BadgeProgressCard when ProgramWeekCard gets isRestWeek
 * true. It shares that card's border, background and 16 dp side padding.
 */
@Composable
fun ProgramPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                1.dp,
                if (MaterialTheme.colors.isLight) Palette.outlineLight else Palette.outlineDark,
                RoundedCornerShape(8.dp)
            )
            .background(MaterialTheme.colors.cardBackground(), RoundedCornerShape(8.dp))
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.program_preview_message),
            modifier = Modifier.offset(y = (-2).dp),
            color = MaterialTheme.colors.f(),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily(),
                lineHeight = 22.sp
            )
        )
    }
}

/**
 * Body of a loaded program. week is the whole screen state, weekIndex selects the entry of
 * week.sections to show, and levels is an optional pair whose second value is the index of a day
 * to scroll to. ProgramStateContent passes the header's preview flag as isRestWeek and showAlert
 * as isPreview.
 */
@Composable
fun ProgramWeekCard(
    week: ProgramDetailScreenState,
    weekIndex: Int,
    levels: Pair<Int, Int>?,
    isRestWeek: Boolean,
    isPreview: Boolean,
    onWeekClick: () -> Unit,
    onDayClick: (Int) -> Unit,
    onOverviewClick: () -> Unit,
    onItemClick: (Subsection, Workout, TrainerCardState) -> Unit,
    onActionClick: () -> Unit,
    onDetailClick: (Any) -> Unit,
) {
    // The dialog is composed only while isPreview holds. Dismissing it calls onWeekClick, which
    // ProgramStateContent routes to dismissAlert.
    if (isPreview) {
        ProgramAlertDialog(onDismiss = { onWeekClick() })
    }
    Column {
        Column(modifier = Modifier.weight(1f).background(MaterialTheme.colors.cardBackground())) {
            Spacer(Modifier.height(8.dp))
            val completedWorkouts = week.stats.totalCompletedWorkouts
            // firstOrNull finds the next badge here, and lastOrNull below finds the last earned
            // one. Both pick the nearest badge only when levels are ordered by rising requirement.
            val nextLevel = week.levels.firstOrNull { completedWorkouts < it.requirement }
            if (!isRestWeek) {
                val earnedLevel = week.levels.lastOrNull { completedWorkouts >= it.requirement }
                // total counts workouts since the earned badge, or all workouts when none is
                // earned. The image falls back to the program badge until a level is earned.
                // Example: requirements 5 and 10 with 7 done give current 7, target 10, total 2,
                // and a status made of the first level's name plus " Earned".
                BadgeProgressCard(
                    current = completedWorkouts,
                    target = nextLevel?.requirement ?: 0,
                    total = completedWorkouts - (earnedLevel?.requirement ?: 0),
                    currentBadgeStatus = if (earnedLevel == null) "Unearned" else earnedLevel.name + " Earned",
                    badgeName = nextLevel?.name ?: "",
                    imageUrl = if (earnedLevel != null) earnedLevel.imageUrl else week.badge.imageUrl,
                    onProgressReportClick = { onOverviewClick() }
                )
            } else {
                ProgramPreview()
            }
            // The click goes to onActionClick, which ProgramStateContent wires to openOverview.
            ProgramOverviewButton(modifier = Modifier.padding(top = 8.dp), onClick = { onActionClick() })
            // A tab tap reports the tapped section index through onDayClick, which reaches
            // selectWeek. The highlighted tab changes only after the view model updates
            // selectedWeek.
            WeekPager(week, weekIndex, onDayClick = { onDayClick(it) })

            // weekIndex must be a valid index of week.sections; an out-of-range value throws here.
            val section = week.sections[weekIndex]
            val scrollState = rememberScrollState()
            // Jumps back to the top whenever another section is selected, so a new tab does not
            // open at the old offset.
            LaunchedEffect(weekIndex) {
                scrollState.scrollTo(0)
            }
            // Reruns whenever the scroll target pair changes. A null pair, or a day index outside
            // this section's days, does nothing.
            LaunchedEffect(levels) {
                val target = levels ?: return@LaunchedEffect
                val dayIndex = target.second
                if (dayIndex in section.subsections.indices) {
                    // Estimates the offset from the day's position in the list instead of
                    // measuring it. With maxValue 1200, 4 days and day index 2, the target is 1200
                    // * 2 / 4 = 600 px.
                    scrollState.animateScrollTo(scrollState.maxValue * dayIndex / section.subsections.size)
                }
            }
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.k())
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                Spacer(Modifier.height(16.dp))
                // Each day is drawn one of three ways: as a rest-day title, in a plain box, or in
                // a card. A 16 dp gap follows every day.
                section.subsections.forEach { subsection ->
                    // Days without a length, videos or tutorials are rest days
                    if (subsection.length == 0 && subsection.videos.isEmpty() && subsection.tutorials.isEmpty()) {
                        Text(
                            text = subsection.name + " (Rest Day)",
                            modifier = Modifier.padding(horizontal = 28.dp),
                            color = Palette.outlineDark,
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = appFontFamily(),
                                lineHeight = 22.sp
                            )
                        )
                    } else {
                        val noWorkouts = subsection.workouts.isEmpty()
                        val hasWorkouts = !noWorkouts
                        // True when no day in the current section has workouts. It is recomputed
                        // for every day, although its value does not depend on the day.
                        val allWithoutWorkouts = section.subsections.all { it.workouts.isEmpty() }
                        // A day without workouts, in a section where other days have them, goes in
                        // a plain box with isLast, hasVideos and hasTutorials all false. In that
                        // case ProgramDayDetails wraps each video and tutorial in its own card.
                        if (noWorkouts && !allWithoutWorkouts) {
                            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                                ProgramDayDetails(
                                    subsection,
                                    isRestWeek,
                                    false,
                                    false,
                                    false,
                                    onItemClick,
                                    onDetailClick
                                )
                            }
                        } else {
                            // Otherwise the whole day sits in one card, with isLast set to
                            // allWithoutWorkouts, hasVideos to whether the day has workouts, and
                            // hasTutorials to true. Media cards inside are then drawn bare, with 8
                            // dp side padding.
                            Card(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                backgroundColor = MaterialTheme.colors.a()
                            ) {
                                ProgramDayDetails(
                                    subsection,
                                    isRestWeek,
                                    allWithoutWorkouts,
                                    hasWorkouts,
                                    true,
                                    onItemClick,
                                    onDetailClick
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                }
                Spacer(Modifier.height(48.dp))
            }
        }
    }
}

/**
 * Section tabs. More than three sections get a scrollable row with no edge padding, while three or
 * fewer share the width in a fixed row. Both rows index tabPositions with weekIndex, so weekIndex
 * must lie within week.sections.
 */
@Composable
fun WeekPager(week: ProgramDetailScreenState, weekIndex: Int, onDayClick: (Int) -> Unit) {
    if (week.sections.size > 3) {
        ScrollableTabRow(
            selectedTabIndex = weekIndex,
            backgroundColor = MaterialTheme.colors.cardBackground(),
            contentColor = MaterialTheme.colors.tabContent(),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[weekIndex]))
            },
            tabs = {
                week.sections.forEachIndexed { index, section ->
                    Tab(
                        selected = index == weekIndex,
                        onClick = { onDayClick(index) },
                        text = { Text(text = section.name) }
                    )
                }
            }
        )
    } else {
        TabRow(
            selectedTabIndex = weekIndex,
            backgroundColor = MaterialTheme.colors.cardBackground(),
            contentColor = MaterialTheme.colors.tabContent(),
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[weekIndex]))
            },
            tabs = {
                week.sections.forEachIndexed { index, section ->
                    Tab(
                        selected = index == weekIndex,
                        onClick = { onDayClick(index) },
                        text = { Text(text = section.name) }
                    )
                }
            }
        )
    }
}

/**
 * Screen root. It collects the program's id and title, both null until a program arrives, along
 * with the preview flag, and lays out the top bar and content above an optional bottom bar.
 */
@Composable
fun ProgramHeader(state: ProgramDetailViewModel) {
    val programId = state.program.collectAsState().value?.id
    val programTitle = state.program.collectAsState().value?.title
    val isPreview by state.isPreview.collectAsState()
    Column(modifier = Modifier.background(MaterialTheme.colors.k()).fillMaxSize()) {
        // weight(1f) gives this column all the height left over after the start button, which
        // keeps the button pinned to the bottom in preview mode.
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // The menu button passes the current program id, which may be null, and the preview
            // flag to onMenuClick.
            AppTopBar(
                title = programTitle,
                navigationIcon = backIcon(),
                onNavigationClick = { state.navigateBack() },
                backgroundColor = MaterialTheme.colors.topBarBackground(),
                actions = {
                    IconButton(onClick = { state.onMenuClick(programId, isPreview) }) {
                        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                    }
                }
            )
            // The preview flag is passed on as ProgramStateContent's isLoading parameter.
            ProgramStateContent(state, isPreview)
        }
        // StartProgramButton appears only in preview mode, inside a shadowed surface.
        if (isPreview) {
            Surface(
                modifier = Modifier.fillMaxWidth().shadow(8.dp),
                color = MaterialTheme.colors.cardBackground()
            ) {
                StartProgramButton(state)
            }
        }
    }
}

/**
 * One program day: its name and detail line, an optional lock icon, then cards for its workouts,
 * videos and tutorials, in that order. isFirst shows the lock icon. isLast puts a divider between
 * the name and the detail. hasVideos adds a divider under the header. hasVideos and hasTutorials
 * together set the text inset, and hasTutorials also decides whether media cards get their own
 * card.
 */
@Composable
fun ProgramDayDetails(
    subsection: Subsection,
    isFirst: Boolean,
    isLast: Boolean,
    hasVideos: Boolean,
    hasTutorials: Boolean,
    onWorkoutClick: (Subsection, Workout, TrainerCardState) -> Unit,
    onVideoClick: (Any) -> Unit
) {
    Column {
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column {
                // The name sits flush (0 dp) only when hasVideos and hasTutorials are both false,
                // as in ProgramWeekCard's plain-box case; otherwise it is inset by 12 dp.
                Text(
                    text = subsection.name,
                    modifier = Modifier.padding(horizontal = if (!hasVideos && !hasTutorials) 0.dp else 12.dp),
                    style = titleStyle()
                )
                // The detail line appears when the length is positive or the description is
                // non-empty. Length takes priority, so a length of 45 shows "45 Mins" and hides
                // the description.
                if (subsection.length > 0 || subsection.description.isNotEmpty()) {
                    // With isLast, a divider separates the name from the detail. Otherwise an 8 dp
                    // gap is added, but only when hasVideos is false.
                    if (isLast) {
                        Spacer(Modifier.height(8.dp))
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = if (MaterialTheme.colors.isLight) Palette.outlineLight else Palette.dividerDark
                        )
                        Spacer(Modifier.height(8.dp))
                    } else if (!hasVideos) {
                        Spacer(Modifier.height(8.dp))
                    }
                    Text(
                        text = if (subsection.length > 0) "${subsection.length} Mins" else subsection.description,
                        modifier = Modifier.padding(horizontal = if (!hasVideos && !hasTutorials) 0.dp else 12.dp),
                        color = MaterialTheme.colors.secondaryText(),
                        style = detailStyle()
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            if (isFirst) {
                Image(painter = painterResource(R.drawable.ic_program_locked), contentDescription = null)
            }
            Spacer(Modifier.width(12.dp))
        }
        Spacer(Modifier.height(8.dp))
        // The divider under the header appears only when the caller reports workouts for this day.
        if (hasVideos) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = if (MaterialTheme.colors.isLight) Palette.outlineLight else Palette.dividerDark
            )
        }
        // Builds a TrainerCardState for each workout and draws it with WorkoutCard. On click, the
        // card state is passed back together with its day and workout.
        subsection.workouts.forEach { workout ->
            val tags = ArrayList<WorkoutTag>()
            // Level strings map to a difficulty tag. Any other value, including a different letter
            // case, adds no tag.
            val difficulty = when (workout.level) {
                "intermediate" -> Difficulty.INTERMEDIATE
                "advanced" -> Difficulty.ADVANCED
                "open" -> Difficulty.OPEN
                "beginner" -> Difficulty.BEGINNER
                else -> null
            }
            if (difficulty != null) {
                tags.add(difficultyTag(difficulty))
            }
            // Only the exact type "kickboxing" adds the kicks tag, placed after any difficulty
            // tag.
            if (workout.type == "kickboxing") {
                tags.add(
                    WorkoutTag(
                        R.string.label_workout_tag_kicks,
                        true,
                        Palette.kicksTagBackground,
                        Palette.kicksTagContent,
                        Palette.kicksTagBorder,
                        Palette.kicksTagBorder
                    )
                )
            }
            // The rounds stat is built for every workout, but it is set as trainer only when
            // rounds exceed 1.
            val roundsStat = CardStat(1, workout.rounds.toString(), "Rnds")
            // isLocked is always false here; the workout's own lock flag clears isEnabled instead.
            // The title puts the duration before the name, so 30 and "Core" give "30 Min Core".
            val card = TrainerCardState(
                id = workout.id,
                trainer = if (workout.rounds > 1) roundsStat else null,
                title = "${workout.duration} Min ${workout.title}",
                subtitle = "${workout.trainerName} \u2022 ${workout.date?.let { formatDate(it, false, null) }}",
                imageUrl = workout.imageUrl,
                coordinatesWithRoot = tags,
                isCompleted = workout.isCompleted,
                isLocked = false,
                isEnabled = !workout.isLocked,
                workoutQuickActionItems = WorkoutType.findByKey(workout.type),
                durationText = null,
                splits = null,
                workoutType = workout.trainerName,
                durationInMins = workout.duration,
                splitTime = workout.rounds,
                isSplitTime = false,
                isHighlighted = false
            )
            // The second WorkoutCard argument is an empty lambda, so only onClick reacts.
            Column(modifier = Modifier.padding(8.dp)) {
                WorkoutCard(card, {}, onClick = { onWorkoutClick(subsection, workout, it) })
            }
        }
        // Videos and tutorials share onVideoClick, which receives the Video or Tutorial object
        // itself.
        subsection.videos.forEach { video ->
            Column(modifier = Modifier.padding(horizontal = if (hasTutorials) 8.dp else 0.dp, vertical = 8.dp)) {
                // With hasTutorials, the enclosing day card already frames this card, so it is
                // drawn bare; otherwise it gets its own card.
                if (hasTutorials) {
                    MediaCard(video.toExerciseCardItem(LocalContext.current), true) { onVideoClick(video) }
                } else {
                    Card(backgroundColor = MaterialTheme.colors.a()) {
                        MediaCard(video.toExerciseCardItem(LocalContext.current), true) { onVideoClick(video) }
                    }
                }
            }
        }
        // Tutorials follow the same framing and padding rule as videos but are mapped with
        // toWorkoutCardItem.
        subsection.tutorials.forEach { tutorial ->
            Column(modifier = Modifier.padding(horizontal = if (hasTutorials) 8.dp else 0.dp, vertical = 8.dp)) {
                if (hasTutorials) {
                    MediaCard(tutorial.toWorkoutCardItem(LocalContext.current), true) { onVideoClick(tutorial) }
                } else {
                    Card(backgroundColor = MaterialTheme.colors.a()) {
                        MediaCard(tutorial.toWorkoutCardItem(LocalContext.current), true) { onVideoClick(tutorial) }
                    }
                }
            }
        }
    }
}

/**
 * Full-width bordered row with a label and an arrow. The caller's modifier comes before clickable,
 * so its top padding lies outside the click area. The 16 dp side padding comes after clickable, so
 * it lies inside.
 */
@Composable
fun ProgramOverviewButton(modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                1.dp,
                if (MaterialTheme.colors.isLight) Palette.outlineLight else Palette.outlineDark,
                RoundedCornerShape(8.dp)
            )
            .background(MaterialTheme.colors.cardBackground(), RoundedCornerShape(8.dp))
            .padding(16.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "See Program Overview",
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily(),
                lineHeight = 16.sp
            )
        )
        // The weighted spacer pushes the arrow to the end of the row.
        Spacer(modifier = modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * Chooses the body from loadState. isLoading carries ProgramHeader's preview flag and is forwarded
 * as isRestWeek.
 */
@Composable
fun ProgramStateContent(state: ProgramDetailViewModel, isLoading: Boolean) {
    val loadState by state.loadState.collectAsState()
    val programState = state.program.collectAsState()
    val selectedWeek by state.selectedWeek.collectAsState()
    val showAlert by state.showAlert.collectAsState()
    // NamedOpponent shows an error with a retry action, IdleState shows a centred spinner, and
    // LoadDone.INSTANCE shows the program.
    when (loadState) {
        is NamedOpponent -> {
            ErrorView(message = errorMessage(loadState), onRetry = { state.retry() })
        }
        is IdleState -> {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        // Matched by equality with the singleton, not by type.
        LoadDone.INSTANCE -> {
            Box(modifier = Modifier.fillMaxSize()) {
                val program = programState.value
                // A finished load with no program yet leaves the box empty.
                if (program != null) {
                    val scrollTarget by state.scrollTarget.collectAsState()
                    // onOverviewClick reads programState.value at click time, while onActionClick
                    // uses the program captured in this composition.
                    ProgramWeekCard(
                        week = program,
                        weekIndex = selectedWeek,
                        levels = scrollTarget,
                        isRestWeek = isLoading,
                        isPreview = showAlert,
                        onWeekClick = { state.dismissAlert() },
                        onDayClick = { state.selectWeek(it) },
                        onOverviewClick = { state.openProgressReport(programState.value) },
                        onItemClick = { subsection, workout, card -> state.openWorkout(subsection, workout, card) },
                        onActionClick = { state.openOverview(program) },
                        onDetailClick = { state.openMedia(it) },
                    )
                }
            }
        }
    }
}

/**
 * Maps the program model to screen state field by field. Workout, video and tutorial lists are
 * handed over as they are, and the badge keeps only its image URL. Stats is built with positional
 * arguments, so their order must match the parameter order of Stats.
 */
fun ProgramOverviewAndDetail.toUiModel(): ProgramDetailScreenState {
    return ProgramDetailScreenState(
        id = this.id,
        title = this.title,
        description = this.description,
        numberOfWeeks = this.numberOfWeeks,
        skillLevel = this.skillLevel,
        heroImage = this.heroImage,
        trailerUrl = this.trailerUrl,
        fitnessLevel = this.fitnessLevel,
        numberOfActiveDays = this.numberOfActiveDays,
        minutesPerDayMin = this.minutesPerDayMin,
        minutesPerDayMax = this.minutesPerDayMax,
        sections = this.sections.map { s ->
            Section(
                name = s.name,
                subsections = s.subsections.map { ss ->
                    Subsection(
                        name = ss.name,
                        length = ss.length,
                        description = ss.description,
                        workouts = ss.workouts,
                        videos = ss.videos,
                        tutorials = ss.tutorials
                    )
                }
            )
        },
        badge = Badge(imageUrl = this.badge.imageUrl),
        trainers = this.trainers.map { t ->
            Trainer(
                firstName = t.firstName,
                lastName = t.lastName,
                nickName = t.nickName,
                imageUrl = t.imageUrl
            )
        },
        equipment = this.equipment.map { e -> Equipment(name = e.name, imageUrl = e.imageUrl) },
        levels = this.levels.map { l ->
            Level(
                name = l.name,
                level = l.level,
                requirement = l.requirement,
                requirementDescription = l.requirementDescription,
                imageUrl = l.imageUrl
            )
        },
        stats = this.stats.let { s ->
            Stats(
                s.totalCompletedWorkouts,
                s.totalOutput,
                s.totalPunchCount,
                s.totalCompletedRounds,
                s.totalTime,
                s.totalCalorie
            )
        },
        recommendedSchedule = this.recommendedSchedule.map { h ->
            Schedule(name = h.name, timeCommitment = h.timeCommitment)
        }
    )
}

/**
 * Card state for a tutorial. The duration text is the number, a space and the label_minutes_short
 * plural for that quantity, and it is null when minutes is zero or negative. isSplitTime is true
 * with splitTime 0, and the tutorial's type becomes workoutType.
 */
fun Tutorial.toWorkoutCardItem(context: Context): TrainerCardState {
    val minutes = this.duration
    // Built for every tutorial, but used only when minutes is positive; for example, 12 gives "12
    // " followed by the plural form for 12.
    val timeText = minutes.toString() + " " + context.resources.getQuantityString(
        R.plurals.label_minutes_short,
        minutes
    )

    return TrainerCardState(
        id = this.id,
        trainer = null,
        title = this.title,
        subtitle = "",
        imageUrl = this.imageUrl,
        coordinatesWithRoot = emptyList(),
        isCompleted = this.isCompleted,
        isLocked = false,
        isEnabled = true,
        workoutQuickActionItems = null,
        durationText = if (minutes > 0) timeText else null,
        splits = null,
        workoutType = this.type,
        durationInMins = minutes,
        splitTime = 0,
        isSplitTime = true,
        isHighlighted = false
    )
}

/**
 * Same mapping as for a tutorial, except that workoutType is set to an empty string rather than
 * taken from the video.
 */
fun Video.toExerciseCardItem(context: Context): TrainerCardState {
    val minutes = this.duration
    val timeText = minutes.toString() + " " + context.resources.getQuantityString(
        R.plurals.label_minutes_short,
        minutes
    )

    // The duration text follows the same rule as for tutorials: shown only for positive minutes,
    // otherwise null.
    return TrainerCardState(
        id = this.id,
        trainer = null,
        title = this.title,
        subtitle = "",
        imageUrl = this.imageUrl,
        coordinatesWithRoot = emptyList(),
        isCompleted = this.isCompleted,
        isLocked = false,
        isEnabled = true,
        workoutQuickActionItems = null,
        durationText = if (minutes > 0) timeText else null,
        splits = null,
        workoutType = "",
        durationInMins = minutes,
        splitTime = 0,
        isSplitTime = true,
        isHighlighted = false
    )
}
