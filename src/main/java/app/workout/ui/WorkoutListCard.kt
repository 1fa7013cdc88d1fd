/*
 * Renders one clickable card for a list item, taking its title and subtitle from either of the two
 * item types the lists use. The item itself goes back through onClick, so the caller can tell
 * which card was tapped.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme5.cardBackground
import app.workout.state.ContentCardState
import app.workout.state.ListItem
import app.workouts.WorkoutSummaryItem

/**
 * Written new (app/home/marketing/LazyItemRenderer.kt's workoutListItems draws it, no file holds it): a workout's card
 * of the given width, its title and subtitle (a workout card's, or a workout summary's); a click hands the item on.
 */
@Composable
fun WorkoutListCard(item: ListItem, width: Dp, onClick: (ListItem) -> Unit) {
    // Any other ListItem gives empty strings, so the card shows a blank title and no subtitle
    // rather than failing.
    val (title, subtitle) = when (item) {
        is ContentCardState -> item.title to item.subtitle
        is WorkoutSummaryItem -> item.title to item.subtitle
        else -> "" to ""
    }
    // Modifier order matters: clip before background rounds the fill, and clickable before padding
    // makes the padded area tappable too.
    Column(
        Modifier.width(width).clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.cardBackground)
            .clickable { onClick(item) }.padding(12.dp)
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // An empty subtitle drops its row, so the card shrinks to the title alone.
        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}
