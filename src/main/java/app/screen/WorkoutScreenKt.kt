/*
 * Builds the workout selection screen: a scaffold with a title bar and a selection-count button
 * holds a column of section tabs, a divider and a horizontal pager, and each page shows one
 * section's paged workout list. The pager position and the view model's selectedIndex are kept in
 * step both ways. Settled swipes call selectTab, and changes to selectedIndex animate the pager.
 * The screen tells the view model when it enters and leaves composition, and it shows an alert
 * dialog while showAddWorkoutAlert is true.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import buttons.SelectionCountButton
import com.cynenix.android.R
import components.ThinDivider
import dialog.AppAlertDialog
import model.Workout
import pager.PagerState
import theme.AppColors
import theme.toolbarBackground
import theme.toolbarContent
import unnamed.HorizontalPager

@Composable
fun WorkoutPage(viewModel: WorkoutSelectViewModel) {
    // PagerState.Saver lets the current page survive activity recreation instead of resetting to
    // the first section.
    val pagerState = rememberSaveable(saver = PagerState.Saver) { PagerState() }
    val selectedIndex by viewModel.selectedIndex.collectAsState()

    // Reports page swipes back to the view model
    LaunchedEffect(pagerState) {
        // snapshotFlow emits only once the pager has settled on a page, so pages passed during an
        // animated scroll are not reported.
        snapshotFlow { pagerState.currentPage.takeUnless { pagerState.isScrollInProgress } }
            .collect { page -> page?.let { viewModel.selectTab(it) } }
    }
    // Follows tab selections made through the view model
    LaunchedEffect(selectedIndex) {
        // A tab tap sets selectedIndex, and this scrolls the pager. The settled page is then
        // reported back through selectTab with the same index.
        pagerState.animateScrollToPage(selectedIndex)
    }

    Column(Modifier.fillMaxWidth()) {
        WorkoutTabs(viewModel, pagerState, selectedIndex)
        // The divider colour follows the theme's lightness, in the same way as the pager
        // background.
        val dividerColor = if (MaterialTheme.colors.isLight) AppColors.DividerLight else AppColors.DividerDark
        ThinDivider(color = dividerColor)
        WorkoutPager(viewModel, pagerState)
    }

    // The dialog stays composed while the flag is true, and both of its callbacks hand control
    // back to the view model.
    if (viewModel.showAddWorkoutAlert.collectAsState().value) {
        AppAlertDialog(
            title = R.string.title_add_workout_alert,
            message = R.string.message_add_workout_alert,
            icon = R.drawable.ic_warning,
            confirmText = R.string.confirm_action_got_it,
            onDismissRequest = { viewModel.dismissAddWorkoutAlert() },
            onConfirm = { viewModel.confirmAddWorkoutAlert() },
        )
    }
}

@Composable
fun PageIndicator(viewModel: WorkoutSelectViewModel) {
    // The count comes from the view model's selection and is redrawn whenever it changes.
    val count by viewModel.selection.count.collectAsState()
    SelectionCountButton(count, onClick = { viewModel.openSelection() })
}

@Composable
fun WorkoutPager(viewModel: WorkoutSelectViewModel, pagerState: PagerState) {
    val background = if (MaterialTheme.colors.isLight) AppColors.PagerBackgroundLight else AppColors.PagerBackgroundDark
    // The page count equals the number of sections, and each page collects its own section's
    // paging flow only while that page is composed.
    HorizontalPager(
        count = viewModel.sections.size,
        modifier = Modifier.background(background, RectangleShape),
        state = pagerState,
    ) { page ->
        val workouts = viewModel.sections[page].workouts.collectAsLazyPagingItems()
        // The page index doubles as the section index for the list header.
        WorkoutList(workouts, viewModel, page)
    }
}

@Composable
fun WorkoutList(workouts: LazyPagingItems<Workout>, viewModel: WorkoutSelectViewModel, sectionIndex: Int) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header is added only once at least one item exists, so an empty section shows no
        // header.
        if (workouts.itemCount > 0) {
            item { WorkoutListHeader(sectionIndex) }
        }
        // Keys must be unique in a LazyColumn, so workout ids must not repeat within a section.
        // Keying by id lets items keep their state when pages reload.
        items(
            count = workouts.itemCount,
            key = workouts.itemKey { it.id },
            contentType = workouts.itemContentType(),
        ) { index ->
            workouts[index]?.let { WorkoutItem(it, viewModel) }
        }
        // Footer reflects the state of loading further pages
        if (workouts.loadState.append is LoadState.Loading) {
            // This footer shows while the next page is being fetched.
            item { LoadingItem() }
        } else if (workouts.loadState.append is LoadState.Error) {
            // retry asks Paging to repeat the failed load.
            item { LoadErrorItem(onRetry = { workouts.retry() }) }
        }
    }
}

@Composable
fun WorkoutTabs(viewModel: WorkoutSelectViewModel, pagerState: PagerState, selectedIndex: Int) {
    // With one section or none, no tab row is drawn and only the pager remains.
    if (viewModel.sections.size > 1) {
        // Tab selection and the indicator follow pagerState.currentPage, so they move as soon as a
        // swipe settles. The selected flag on each tab follows selectedIndex instead.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = MaterialTheme.colors.toolbarBackground,
            contentColor = MaterialTheme.colors.toolbarContent,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
            },
            tabs = {
                viewModel.sections.indices.forEach { index ->
                    WorkoutTab(
                        index = index,
                        selected = index == selectedIndex,
                        onClick = { viewModel.selectTab(index) },
                    )
                }
            },
        )
    }
}

@Composable
fun WorkoutScreen(state: WorkoutSelectViewModel) {
    // This runs once each time the screen enters composition, and onDispose below is its
    // counterpart when the screen leaves.
    LaunchedEffect(Unit) { state.onScreenShown() }
    DisposableEffect(Unit) {
        onDispose { state.onScreenHidden() }
    }
    val title = state.title.collectAsState()
    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.toolbarBackground, RectangleShape),
        topBar = { WorkoutTopBar(title = title.value) },
        floatingActionButton = { PageIndicator(state) },
        floatingActionButtonPosition = FabPosition.End,
    ) {
        // The scaffold's content padding is ignored here.
        WorkoutPage(state)
    }
}
