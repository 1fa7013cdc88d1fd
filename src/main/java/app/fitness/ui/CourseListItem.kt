/*
 * Draws one course as a fixed-width card. Its four text lines come from the item state, and the
 * last is resolved from a string resource id. A tap anywhere on the card runs onClick.
 */
package app.fitness.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Written new (CourseSectionKt's row draws one per course; the image card, WorkoutCardKt.kt, is out): a course's card with
 * its title, subtitle, detail and button text; a tap runs [onClick].
 */
@Composable
fun CourseListItem(item: CourseListItemState, onClick: () -> Unit) {
    // The fixed 240 dp width gives every card in the row the same width, whatever the length of
    // its text.
    Card(Modifier.width(240.dp).clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(item.title)
            Text(item.subtitle)
            Text(item.detail)
            // The button text is held as a resource id, so it is resolved here in the current
            // locale.
            Text(stringResource(item.buttonTextResourceId))
        }
    }
}
