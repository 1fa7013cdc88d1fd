/*
 * Builds the content lambdas used by lazy lists and animated content. Each function takes list
 * state plus a view model or a click callback, and returns a composable that renders the entry at
 * an index; the badge function instead renders a placeholder image after a load failure. Clicks
 * are passed on to the view model or callback. Paged lists skip indexes that have not loaded,
 * while plain lists index directly, so the index must be in range.
 */
package app.render

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.achievements.BadgeUiState
import app.catalog.CatalogViewModel
import app.components.ListCard
import app.components.WorkoutListItem
import app.consoles.ConsoleItem
import app.consoles.ConsoleViewModel
import app.dimens.scaledDp
import app.drawables.ImageResources
import app.history.HistoryViewModel
import app.images.ImageStyle
import app.leaderboard.LeaderBoardEntry
import app.leaderboard.LeaderBoardHeader
import app.leaderboard.LeaderBoardItem
import app.leaderboard.LeaderboardRow
import app.leaderboard2.LeaderboardPageState
import app.leaderboard2.LeaderboardUiState
import app.programs.ProgramCard
import app.programs.ProgramCardState
import app.saved.SavedWorkoutsViewModel
import app.sessiondetail.SessionDetailsTab
import app.sessionlist.SessionListViewModel
import app.sessions.SessionSummary
import app.sessions.SessionSummaryRow
import app.theme5.BrandColors
import app.theme5.ThemeColors
import app.typography.appFontFamily
import app.workouts.WorkoutSummary
import com.cynenix.android.R
import org.jetbrains.compose.resources.painterResource

internal object SessionListItemContent {

    /**
     * The targetState is the string the animated content is showing. When owner.isOpponent is
     * false, the text is charcoal on the STRIKES tab and brand blue on any other tab. Otherwise it
     * is outline in a light theme and onSurface in a dark one, whatever the tab. Only the weight
     * and font family carry over from the base style, and the size becomes 40.sp.
     */
    fun resultValueText(
        owner: UserResultUiState,
        tab: SessionDetailsTab,
    ): @Composable AnimatedContentScope.(String) -> Unit = { targetState ->
        val baseStyle = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily(),
        )
        val isLight = MaterialTheme.colors.isLight

        val isTabSelected = tab == SessionDetailsTab.STRIKES
        val activeColor = if (isTabSelected) ThemeColors.charcoal else BrandColors.blue
        val inactiveColor = if (isLight) ThemeColors.outline else ThemeColors.onSurface
        val textColor = if (owner.isOpponent) inactiveColor else activeColor

        Text(
            text = targetState,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = baseStyle.copy(color = textColor, fontSize = 40.sp),
        )
    }

    /**
     * Indexing LazyPagingItems returns null for an item that has not loaded and asks the pager to
     * load around that index. A null item emits nothing until its data arrives.
     */
    fun historyWorkoutItem(
        workouts: LazyPagingItems<WorkoutSummary>,
        viewModel: HistoryViewModel,
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val workout = workouts[index]
        if (workout != null) {
            WorkoutListItem(workout, onClick = { viewModel.onWorkoutClick(it) })
        }
    }

    /**
     * Null handling matches historyWorkoutItem. The row receives the whole view model rather than
     * a click callback.
     */
    fun sessionSummaryItem(
        sessions: LazyPagingItems<SessionSummary>,
        viewModel: SessionListViewModel,
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val session = sessions[index]
        if (session != null) {
            ListCard {
                SessionSummaryRow(session, viewModel)
            }
        }
    }

    /**
     * The click lambda looks up state.items[index] again when it runs and reports that item
     * together with its index.
     */
    fun leaderboardItem(
        state: LeaderboardUiState,
        onItemClick: (Int, LeaderBoardItem) -> Unit,
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = state.items[index]
        LeaderboardRow(item, { onItemClick(index, state.items[index]) }, true)
    }

    /**
     * Every card gets 10 dp of padding. The value the card passes on click goes to
     * viewModel.onProgramClick.
     */
    fun programItem(
        programs: List<ProgramCardState>,
        viewModel: CatalogViewModel,
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val modifier = Modifier.padding(10.dp)
        val program = programs[index]
        ProgramCard(modifier, program) { viewModel.onProgramClick(it) }
    }

    /**
     * Rows of any other type also render nothing. Unlike leaderboardItem, a click reports the
     * entry without its index.
     */
    fun leaderboardRowItem(
        state: LeaderboardPageState,
        onEntryClick: (LeaderBoardEntry) -> Unit,
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        // Header rows render nothing here; only entries are drawn.
        when (val row = state.rows[index]) {
            is LeaderBoardHeader -> Unit
            is LeaderBoardEntry -> LeaderboardRow(row, { onEntryClick(row) }, true)
            else -> Unit
        }
    }

    /**
     * Each item collects both flows itself and compares their values with its own name. For
     * example, if selectedConsole holds "A", only the item named "A" is marked selected. An 8 dp
     * spacer follows every item.
     */
    fun consoleListItem(
        consoleNames: List<String>,
        viewModel: ConsoleViewModel,
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val consoleName = consoleNames[index]
        val label = stringResource(R.string.label_cynenix_console)
        val isConnected = viewModel.connectedConsole.collectAsState().value == consoleName
        val isSelected = viewModel.selectedConsole.collectAsState().value == consoleName
        ConsoleItem(null, label, consoleName, isSelected, isConnected) {
            // Selection and connection come from separate flows, so an item can show as selected
            // without being connected.
            viewModel.selectConsole(consoleName)
        }
        Spacer(Modifier.size(8.dp))
    }

    /**
     * Behaves like historyWorkoutItem, but clicks go to SavedWorkoutsViewModel.
     */
    fun savedWorkoutItem(
        workouts: LazyPagingItems<WorkoutSummary>,
        viewModel: SavedWorkoutsViewModel,
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val workout = workouts[index]
        if (workout != null) {
            WorkoutListItem(workout, onClick = { viewModel.onWorkoutClick(it) })
        }
    }

    /**
     * The Throwable is ignored. Padding comes after size, so it insets the placeholder within the
     * scaled size instead of enlarging it, and locked badges are drawn at half opacity.
     */
    fun badgeImageFailure(
        style: ImageStyle,
        badge: BadgeUiState,
    ): @Composable BoxScope.(Throwable) -> Unit = {
        val painter = painterResource(ImageResources.placeholder)
        val imageSize = scaledDp(style.size)
        val imagePadding = scaledDp(style.padding)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(imageSize)
                .padding(imagePadding)
                .alpha(if (badge.isUnlocked) 1.0f else 0.5f),
            contentScale = ContentScale.Crop,
        )
    }
}
