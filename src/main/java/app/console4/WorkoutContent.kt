/*
 * Lays out the console home screen inside a BoxWithConstraints: a colored header behind the status
 * bar, an animated status panel, then a scrolling column of sections. Each entry in
 * uiState.sections is read as state, and the list is sorted with SortComparator(11). Each
 * section's current value is matched by type to the composable that draws it. Callbacks are built
 * with remember, keyed on the listener and, where passed in, the section value, so they survive
 * recomposition until those keys change. Card width follows the box's max width.
 */
package app.console4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.console2.BleScannerBase
import app.callbacks.CourseActionHandler
import app.clicks.CardClickHandler
import app.fitness.ui.CourseSectionKt
import app.home.marketing.MarketingCardsSection
import app.navigation.MoreClickHandler
import app.monitor.SortComparator
import app.ui.onboarding.FlowHelper
import app.theme.ThemeColors
import util.SystemUtil
import workout.ui.WorkoutItemsKt
import workout.ui.WorkoutScreenKt

class WorkoutContent(
    private val isLoading: Boolean,
    private val isRefreshing: Boolean,
    private val isEmpty: Boolean,
    private val listener: ConsoleState,
    private val selectedIndex: Int?,
    private val uiState: HomeData
) : Function3<BoxWithConstraintsScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer?, changed: Int) {
        val context = LocalContext.current
        // Cards take a share of the available width: 40% on tablets and 83% elsewhere. For
        // example, a 400.dp box gives 160.dp on a tablet and 332.dp on a phone.
        val itemWidth = scope.maxWidth * (if (SystemUtil.isTablet(context)) 0.4f else 0.83f)

        Column(modifier = Modifier.fillMaxSize()) {
            // Colored header area below the status bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.headerBackground(MaterialTheme.colorScheme), RectangleShape)
            ) {
                // The spacer's height comes only from the status-bar inset plus 12.dp of bottom
                // padding, so the colored band covers the status bar and reaches 12.dp below it.
                Spacer(
                    Modifier
                        .padding(bottom = 12.dp)
                        .windowInsetsPadding(WindowInsets.statusBars)
                )
            }
            // The panel stays visible while any of loading, refreshing or empty is true. It fades
            // in and out as that changes, and AnimatedContent decides which panel appears.
            AnimatedVisibility(
                visible = isLoading || isRefreshing || isEmpty,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Arguments map by position: isLoading fills isVisible, isEmpty fills hasAction,
                // and isRefreshing fills showFooter. So loading wins over empty, and empty wins
                // over refreshing, when several are true.
                AnimatedContent(isLoading, listener, isEmpty, selectedIndex, isRefreshing)
                    .invoke(this, composer, 0)
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // sortedWith makes a new sorted list each time this column recomposes, leaving
                // uiState.sections in its own order.
                for (flow in uiState.sections.sortedWith(SortComparator(11))) {
                    // collectAsState subscribes to the flow and recomposes on each new value. The
                    // value's type picks the branch below, and a value of any other type draws
                    // nothing.
                    val value = flow.collectAsState().value
                    when (value) {
                        is GreetingItem -> {
                            // This branch requires listener to be a HomeViewModel, because the
                            // cast throws ClassCastException for any other ConsoleState.
                            val viewModel = listener as HomeViewModel
                            BleScannerBase.ConsoleCard(
                                value.title,
                                viewModel.primaryCardState,
                                viewModel.secondaryCardState,
                                remember(listener) { HomeActionCallback(listener, 5) },
                                composer,
                                0
                            )
                        }
                        is MarketingSection -> {
                            MarketingCardsSection.showMarketingCards(
                                value,
                                itemWidth,
                                remember(listener) { ConsoleActionHandler(listener, 3) },
                                composer,
                                0
                            )
                        }
                        is WorkoutList -> {
                            // Regular workout shelves get both a more-click handler and a
                            // card-click handler. Both are keyed on the section value too, so they
                            // are rebuilt when that shelf's data changes.
                            WorkoutScreenKt.showScreen(
                                value,
                                itemWidth,
                                remember(listener, value) { MoreClickHandler(12, listener, value) },
                                null,
                                remember(listener, value) { CardClickHandler(3, listener, value) },
                                composer,
                                0,
                                8
                            )
                        }
                        is CourseItem -> {
                            // Both course callbacks are keyed only on listener, so new course data
                            // reuses them.
                            val onAction = remember(listener) { CourseActionHandler(21, listener) }
                            val onClick = remember(listener) { HomeActionCallback(listener, 6) }
                            CourseSectionKt.CourseSection(value, onAction, onClick, composer, 0)
                        }
                        is RecommendedWorkoutList -> {
                            // Recommended workouts pass null in place of a more-click handler, and
                            // only card clicks get a handler.
                            WorkoutScreenKt.showScreen(
                                value,
                                itemWidth,
                                null,
                                null,
                                remember(listener, value) { CardClickHandler(4, listener, value) },
                                composer,
                                0,
                                12
                            )
                        }
                        is HeroWorkoutList -> {
                            // The hero list gets an action handler keyed on listener and is not
                            // given the card width.
                            WorkoutItemsKt.showItemList(
                                value,
                                remember(listener) { ConsoleActionHandler(listener, 0) },
                                composer,
                                0
                            )
                        }
                        is CardStack -> {
                            // An empty card stack is skipped entirely, so not even its title is
                            // drawn.
                            if (value.cards.isNotEmpty()) {
                                FlowHelper.showCardStack(
                                    value.title,
                                    value.cards,
                                    itemWidth,
                                    remember(listener) { ConsoleActionHandler(listener, 1) },
                                    composer,
                                    0
                                )
                            }
                        }
                    }
                }
                // Leaves 32.dp below the last section inside the scroll area.
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}
