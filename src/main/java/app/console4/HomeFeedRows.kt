/*
 * Lays out the home's horizontal card rows, marketing cards and workout shelves, with card sizes
 * taken from the width available. Each row measures itself with BoxWithConstraints and hands a
 * card width to the list builder. Clicks go to a ConsoleActionHandler of kind 3 with the card's
 * deep link, or to the view model's workout click.
 */
package app.console4

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.marketing.showMarketingCards
import app.home.marketing.workoutListItems
import app.workout.state.TrainerCardState
import util.SystemUtil

/*
 * Written new (the home's rows as app/console4/WorkoutContent.kt, out, hands them on): a home row's card is 0.83 of the
 * screen's width (0.4 on a tablet). The marketing section is the first commit's showMarketingCards, a card's click goes
 * to ConsoleActionHandler kind 3 with the card's deep link (the app's route it resolves to, else the link outside the
 * app); a shelf's workout cards are the first commit's workoutListItems in a row, and a card opens its workout.
 */
@Composable
private fun homeCardWidth(maxWidth: Dp): Float =
    (maxWidth * (if (SystemUtil.isTablet(LocalContext.current)) 0.4f else 0.83f)).value

/**
 * The handler is remembered per view model, so recompositions reuse one instance.
 */
@Composable
internal fun HomeMarketingCards(viewModel: HomeViewModel, section: MarketingSection) {
    val onLink = remember(viewModel) { ConsoleActionHandler(viewModel, 3) }
    BoxWithConstraints {
        // A card without a deep link does nothing on click.
        showMarketingCards(section, homeCardWidth(maxWidth)) { card -> card.deepLink?.let(onLink) }
    }
}

@Composable
internal fun HomeWorkoutRow(viewModel: HomeViewModel, cards: List<TrainerCardState>, sectionTitle: String) {
    // An empty shelf draws nothing at all.
    if (cards.isEmpty()) return
    BoxWithConstraints {
        // On a 400 dp phone the width is 400 × 0.83 = 332; on an 800 dp tablet, 800 × 0.4 = 320.
        // The value is the dp number without its unit.
        val width = homeCardWidth(maxWidth)
        LazyRow(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // The cast expects the builder to hand back the TrainerCardState it was given;
            // sectionTitle travels with the click.
            workoutListItems(cards, width) { viewModel.onWorkoutItemClicked(it as TrainerCardState, sectionTitle) }
        }
    }
}
