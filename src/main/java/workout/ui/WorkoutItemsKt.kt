package workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.console4.HeroWorkoutList
import app.theme5.AppTheme
import dimens.ItemLambdas
import app.util2.CalendarSessionList

@Composable
fun showItemList(workoutList: HeroWorkoutList, onItemClicked: (HeroWorkoutList) -> Unit) {
    // The accent background is drawn before the padding, so the colour also fills the 16dp above
    // and below the list.
    val modifier = Modifier
        .fillMaxWidth()
        .background(color = AppTheme.getAccentColor(MaterialTheme.colors), shape = RectangleShape)
        .padding(vertical = 16.dp)

    // The list content does not draw the item; it only calls onItemClicked with the same
    // workoutList.
    CalendarSessionList.HorizontalList(
        modifier = modifier,
        contentPadding = ItemLambdas.listContentPadding,
        content = { onItemClicked(workoutList) }
    )
}
