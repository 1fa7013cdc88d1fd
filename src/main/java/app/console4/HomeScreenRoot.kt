/*
 * Draws the console home route as one scrolling column, with the console part first and then the
 * loaded feed's sections. The greeting flow carries the screen state, and sections are drawn only
 * while it holds HomeData. Each section is its own StateFlow, so one can update without the others
 * collecting again. Course and marketing sections have their own composables. The rest become a
 * title, an optional empty-state text, a workout row and clickable course titles.
 */
package app.console4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fitness.ui.CourseListItemState
import app.fitness.ui.CourseSection
import app.navigation2.CourseListRoute
import app.workout.state.TrainerCardState
import kotlinx.coroutines.flow.StateFlow

/**
 * Written new (the home route's screen: `ConsolePromptContent` kind 3 calls `ConsoleComposables.HomeScreenRoot`, which
 * stands nowhere; `WorkoutContent.kt`, which draws the sections, is out): the first commit's console home
 * (`showConsoleContent` of app/console4/ConsoleComposables.kt: the refresh on ON_START, the status card, the loading and
 * the failed load's Retry, the permission dialogs), then the feed's sections in their layout's order, each with its
 * title and its cards' titles. A workout's card opens it (`onWorkoutItemClicked`); a hero course card's action goes to
 * `ConsoleActionHandler` kind 0, another course card opens its path or program (`openCourseById`).
 */
object ConsoleComposables {
    /**
     * JvmStatic lets Java callers reach the composable as a static member of ConsoleComposables.
     */
    @Composable
    @JvmStatic
    fun HomeScreenRoot(state: ConsoleState) {
        // Requires a HomeViewModel; any other ConsoleState fails this cast.
        val viewModel = state as HomeViewModel
        val home by viewModel.greetingState.collectAsState()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The console part is drawn whatever the greeting state holds, including while the
            // feed is loading or has failed.
            showConsoleContent(state)
            (home as? HomeData)?.let { current ->
                Column(Modifier.padding(16.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    val sections = (current.sections as List<StateFlow<SectionItem>>).sortedBy { it.value.index }
                    // Keyed by position, so each slot keeps its remembered state across
                    // recompositions.
                    sections.forEachIndexed { i, section -> key(i) { HomeSectionContent(viewModel, section) } }
                }
            }
        }
    }

    @Composable
    private fun HomeSectionContent(viewModel: HomeViewModel, section: StateFlow<SectionItem>) {
        // Collecting here redraws only this section when its flow emits.
        val item by section.collectAsState()
        (item as? CourseItem)?.let { course ->
            CourseSection(course, { _, card -> viewModel.openCourseById(card.uuid, !card.isPath && card.isOptedIn == true, card.isPath) },
                { viewModel.navigationManager.navigate(CourseListRoute.INSTANCE.route) })
            // Returns so the generic title and cards below are not drawn for a course section as
            // well.
            return
        }
        (item as? MarketingSection)?.let { HomeMarketingCards(viewModel, it); return }
        // Only hero workout lists get the kind 0 handler; in any other section a course card opens
        // its course directly.
        val onHeroCard = if (item is HeroWorkoutList) ConsoleActionHandler(viewModel, 0) else null
        // Pairs a section's title with its cards. A greeting has no cards, and an unknown type has
        // neither, so it draws nothing.
        val (title, cards) = when (val it = item) {
            is GreetingItem -> it.title to emptyList<Any>()
            is HeroWorkoutList -> it.title to it.cards
            is RecommendedWorkoutList -> it.title to it.cards
            is CourseItem -> it.title to it.cardStates
            is WorkoutList -> it.getTitle() to it.getCards()
            else -> null to emptyList<Any>()
        }
        // A null title draws no text, and the workout row then gets an empty title string.
        title?.let { Text(it, Modifier.padding(top = 16.dp)) }
        (item as? WorkoutList)?.emptyState?.let { Text(it.text) }
        // Only TrainerCardState cards go into the row; course cards are drawn by the loop below.
        HomeWorkoutRow(viewModel, cards.filterIsInstance<TrainerCardState>(), title.orEmpty())
        cards.forEach { card ->
            when (card) {
                is CourseListItemState -> Text(card.title, Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                    // A hero card passes its navigation data to the handler. Otherwise the course
                    // opens by id, counted as opted in only when it is not a path and isOptedIn is
                    // true.
                    if (onHeroCard != null) onHeroCard(card.navigationData)
                    else viewModel.openCourseById(card.uuid, !card.isPath && card.isOptedIn == true, card.isPath)
                })
            }
        }
    }
}
