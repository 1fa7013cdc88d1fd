/*
 * Forwards to LazyColumn with the caller's own LazyListState, so the caller can read or drive the
 * scroll position.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Written new (the leaderboard calls it, no file holds it): a lazy column scrolled by the given state. */
@Composable
fun ScrollableLazyColumn(modifier: Modifier, state: LazyListState, content: LazyListScope.() -> Unit) {
    // The content is passed by name because LazyColumn has other parameters between state and
    // content.
    LazyColumn(modifier, state, content = content)
}
