/*
 * Adds the overview's trainer or equipment rows to a lazy list, and the constructor's level
 * chooses which list.
 */
package app.program.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.companion.ListItemAccessor
import workout.list.ListItemLambda
import app.compose2.ComposableLambda

internal class SectionRowContent(
    private val state: ProgramOverviewScreenState,
    private val level: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Level 0 emits one item per trainer, and every other level emits one per equipment entry.
        // An empty list adds no rows.
        when (level) {
            0 -> {
                val items = state.trainers
                // With a null key the lazy list keys items by position, so reordering the list
                // rebuilds per-row state.
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = ListItemAccessor(items, 7),
                    itemContent = ComposableLambda(ListItemLambda(1, items), true, 802480018)
                )
            }
            else -> {
                val items = state.equipment
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = ListItemAccessor(items, 8),
                    itemContent = ComposableLambda(ListItemLambda(2, items), true, 802480018)
                )
            }
        }
    }
}
