/*
 * Draws the leaderboard's header and rows from a LeaderboardViewModel and a paged list, and moves
 * the list and the navigation for it. In pick mode a row click writes that user's id to
 * opponentId2 and sets hasOpponentSelected. The rows read opponentId2 back to mark the choice, and
 * selectOpponent later reads the same value on the way back. scrollToItem suspends, so it must run
 * from a coroutine once the list state exists.
 */
package app.leaderboard2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.filter.LifecycleListener
import app.leaderboard.LeaderBoardItem
import com.cynenix.android.R

/*
 * Written new: the pieces of the leaderboard screen (LeaderboardScreenKt.kt) that no file holds. Guesses: the list
 * opens scrolled to the user's rank, read as the row's index (as the first page's key reads it), and Select Opponent
 * goes back with the picked user's id written into the screen below's saved state under "opponentId" (the route's
 * argument name; no reader of it stands in the first commit).
 */

/** The header: the title and the number of participants ([user]), or the workout the board ranks. */
@Composable
fun LeaderboardHeader(state: LeaderboardViewModel, user: Boolean) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (user) {
            val total by state.totalCount.collectAsState()
            Text(state.title)
            // A count of zero shows no line; otherwise the plural form is picked by the count and
            // formatted with it, so 12 picks the plural text and shows 12.
            if (total != 0) Text(pluralStringResource(R.plurals.label_participants, total, total))
        } else {
            val preview by state.opponentPreview.collectAsState()
            // Nothing shows until the preview flow holds a value.
            preview?.let { Text(it.title) }
        }
    }
}

/** A row each: rank, name and output, the user's own marked; in pick mode a click on another user picks them. */
fun LazyListScope.leaderboardItems(state: LeaderboardViewModel, lazyPagingItems: LazyPagingItems<LeaderBoardItem>) {
    // One slot per index, loaded or not; a null item, a slot not loaded yet, draws nothing, and
    // reading it lets paging fetch that page.
    items(lazyPagingItems.itemCount) { index ->
        val item = lazyPagingItems[index] ?: return@items
        // Collected inside each row, so the check mark moves as soon as another row is picked.
        val picked by state.opponentId2.collectAsState()
        // The signed-in user's own row shows the name through the label_leaderboard_you string.
        val name = if (item.userId == state.userId) stringResource(R.string.label_leaderboard_you, item.userName) else item.userName
        // Clickable only in pick mode and never on the user's own row, so the user cannot pick
        // themselves.
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp).clickable(enabled = state.pickOpponent && item.userId != state.userId) {
            // Both writes happen on every click; picking another row replaces the id but leaves
            // the flag true.
            state.opponentId2.value = item.userId
            state.hasOpponentSelected.value = true
        }) {
            // The check mark shows only in pick mode, and only beside the row whose id equals the
            // picked one.
            Text(if (state.pickOpponent && picked == item.userId) "✓ ${item.rank}" else "${item.rank}", Modifier.padding(end = 16.dp))
            Text(name, Modifier.weight(1f))
            // The output is cut to a whole number, not rounded: 87.9 shows as 87.
            Text(item.output.toInt().toString())
        }
    }
}

/** Scrolls the list to the user's rank. */
suspend fun LeaderboardViewModel.scrollToItem(listState: LazyListState) {
    // The rank is used directly as the list index: rank 3 brings index 3 to the top, and a rank of
    // 0 or below leaves the list where it is.
    if (userRank > 0) listState.scrollToItem(userRank)
}

/** Goes back with the picked opponent. */
fun LeaderboardViewModel.selectOpponent() {
    // Read once here, so the listener writes the id picked at this moment, not one picked later.
    val opponent = opponentId2.value
    navigationManager.goBack(LifecycleListener { it["opponentId"] = opponent })
}
