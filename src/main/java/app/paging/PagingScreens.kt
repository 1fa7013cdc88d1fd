/*
 * Composes the paged workout list. The view model's paging flow is collected as lazy paging items,
 * and each loaded card is shown as its title and subtitle in a lazy column under the list's title.
 * A tap on a card hands its type, name and identifier to the view model's navigation helper.
 */
package app.paging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

/**
 * Written new (the workout list route's screen, `PagingScreens.PagingSummary` in ScreenContentFactory and the restart
 * lambda `SwitchingInvoker`, stands nowhere): the list's title and its pages of workouts, each card's title and
 * by-line; a click on a card opens it as the list's cards do (`SessionNavigator.navigateToSession`, source
 * "WorkoutList"; the card holds no free-content flag, so it goes to the workout's details).
 */
internal object PagingScreens {
    @JvmStatic
    @Composable
    fun PagingSummary(viewModel: WorkoutSelectViewModel) {
        // The returned items load further pages as the column reads indexes near the end of what
        // is loaded.
        val workouts = viewModel.pagingFlow.collectAsLazyPagingItems()
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(viewModel.workoutTitle, Modifier.padding(bottom = 8.dp))
            LazyColumn {
                items(workouts.itemCount) { index ->
                    val workout = workouts[index] ?: return@items
                    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                        // The workout type is passed by name, and that name is null when the card
                        // has no type.
                        viewModel.workoutNavigationHelper.navigateToSession(
                            viewModel.navigationHelper, workout.workoutType?.name, workout.workoutName,
                            workout.identifier, null, false, "WorkoutList",
                        )
                    }) {
                        Text(workout.title)
                        Text(workout.subtitle)
                    }
                }
            }
        }
    }
}
