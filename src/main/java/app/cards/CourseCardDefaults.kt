/*
 * Holds one shared padding for course cards.
 */
package app.cards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Written new (CourseSectionKt's course row reads its padding here): the row's cards start and end 16dp from the screen's edges. */
object CourseCardDefaults {
    /**
     * Only horizontal is set, so top and bottom stay 0dp.
     */
    val ContentPadding = PaddingValues(horizontal = 16.dp)
}
