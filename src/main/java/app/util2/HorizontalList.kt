/*
 * Wraps a LazyRow, so items are composed as they scroll into view. spacedBy puts the 12dp only
 * between neighbours, and space at the ends comes from contentPadding alone.
 */
package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Written new (CourseSectionKt's course row): a horizontally scrolling row of the items its content adds, 12dp apart. */
@Composable
fun HorizontalList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit,
) {
    LazyRow(modifier = modifier, contentPadding = contentPadding, horizontalArrangement = Arrangement.spacedBy(12.dp), content = content)
}
