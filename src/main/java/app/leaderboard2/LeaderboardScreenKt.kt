/*
 * Draws the leaderboard list from the view model's paging flow. A spinner shows until the first
 * refresh produces rows, and an error panel with retry shows if the refresh fails. In
 * pick-opponent mode, a fixed bar below the list holds a button that calls selectOpponent, and the
 * button is enabled only while hasOpponentSelected is true. Otherwise the list asks the view model
 * to scroll once. LeaderboardContent stacks the headers above this list.
 */
package app.leaderboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.achievements.ui.ContentSlot
import app.achievements.ui.SurfaceDivider
import app.dialog.ErrorContent
import app.ui.list.ScrollableLazyColumn
import app.ui.util.stringResource
import app.ui3.ActionButton
import com.cynenix.android.R

@Composable
fun ColumnScope.LeaderboardScreen(state: LeaderboardViewModel) {
    val listState = rememberLazyListState()
    // Becomes true once any refresh is seen loading and is remembered, so it stays true across
    // recompositions. Until then, none of the branches below draws anything.
    var hasLoaded by remember { mutableStateOf(false) }

    val lazyPagingItems = state.leaderboardPagingFlow.collectAsLazyPagingItems()

    if (lazyPagingItems.loadState.refresh is LoadState.Loading) {
        hasLoaded = true
    }

    when {
        (lazyPagingItems.loadState.refresh is LoadState.Loading
                && lazyPagingItems.itemCount == 0)
        -> {
            // Reached only while a refresh is loading and no rows are cached. A reload over
            // existing rows falls through to the list branch instead.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        // Only a refresh failure replaces the list. retry() makes paging repeat the failed load.
        lazyPagingItems.loadState.refresh is LoadState.Error -> {
            ErrorContent(
                onRetry = { lazyPagingItems.retry() },
            )
        }
        hasLoaded -> {
            if (!state.pickOpponent) {
                // Keyed on Unit, so the scroll runs once while this branch stays composed, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    state.scrollToItem(listState)
                }
            }

            // weight(1f) gives the list the column's leftover height, which leaves room for the 80
            // dp prompt below it.
            ScrollableLazyColumn(
                Modifier.weight(1f),
                listState,
            ) {
                leaderboardItems(
                    state = state,
                    lazyPagingItems = lazyPagingItems,
                )
            }

            if (state.pickOpponent) {
                val hasOpponentSelected by state.hasOpponentSelected.collectAsState()

                SelectOpponentPrompt(
                    isEnabled = hasOpponentSelected,
                    onClick = { state.selectOpponent() },
                )
            }
        }
    }
}

@Composable
fun LeaderboardContent(state: LeaderboardViewModel) {
    // The user header always comes first. In pick-opponent mode a divider replaces the second
    // header, which is drawn with user = false.
    Column {
        ContentSlot {
            LeaderboardHeader(
                state = state,
                user = true,
            )
        }
        if (state.pickOpponent) {
            SurfaceDivider()
        } else {
            ContentSlot {
                LeaderboardHeader(
                    state = state,
                    user = false,
                )
            }
        }

        // LeaderboardScreen extends ColumnScope, so it must be called inside this Column, which
        // also supplies the weight it uses.
        LeaderboardScreen(state)
    }
}

@Composable
fun SelectOpponentPrompt(isEnabled: Boolean, onClick: () -> Unit) {
    val backgroundColor = MaterialTheme.colorScheme.background
    // The box is filled with the theme background so list rows don't show through. The divider
    // sits at the box's top-start, and the button is centred with 16 dp of side padding.
    Box(
        modifier = Modifier
            .background(backgroundColor, RectangleShape)
            .height(80.dp)
            .fillMaxWidth(),
    ) {
        SurfaceDivider()
        ActionButton(
            text = stringResource(R.string.label_select_opponent),
            onClick = onClick,
            isEnabled = isEnabled,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp)
        )
    }
}
