package workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.console4.HeroWorkoutList
import app.fitness.ui.CourseListItem
import app.fitness.ui.CourseListItemState
import app.theme5.AppTheme
import dimens.ItemLambdas
import app.util2.CalendarSessionList

@Composable
fun showItemList(workoutList: HeroWorkoutList, onItemClicked: (Any?) -> Unit) {
    // The accent background is drawn before the padding, so the colour also fills the 16dp above
    // and below the list.
    val modifier = Modifier
        .fillMaxWidth()
        .background(color = AppTheme.getAccentColor(MaterialTheme.colors), shape = RectangleShape)
        .padding(vertical = 16.dp)

    // Each card of the list is drawn as a course item (a guess: no file names the hero card); a tap
    // hands the card's navigation data to onItemClicked.
    CalendarSessionList.HorizontalList(
        modifier = modifier,
        contentPadding = ItemLambdas.listContentPadding,
        content = { items(workoutList.cards.filterIsInstance<CourseListItemState>()) { card -> CourseListItem(card) { onItemClicked(card.navigationData) } } }
    )
}
