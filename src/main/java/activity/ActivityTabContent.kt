/*
 * Shows the month row and a count of completed workouts. The sessions come from a flow read
 * through the ActivityViewModel class rather than the instance. The month and both arrow flags
 * come from state cast to ActivityViewModel, so any other ActivityViewModelBase throws
 * ClassCastException. Each collected flow recomposes the column when it changes.
 */
package activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.activity.ActivityViewModel
import app.activity.ActivityViewModelBase
import app.callbacks.ActivityActionWrapper
import app.lambdas.calendarNavigation
import com.cynenix.android.R

/**
 * Written new: the profile's activity tab (app/profile2/ProfileScreenKt.kt names it; its view model keeps its state
 * to itself): the completed workouts that the activity's view model has loaded, as they load, under the first commit's
 * month row (app/lambdas/SessionUiKt.kt `calendarNavigation`): its arrows are the view model's actions 2 and 3
 * (ActivityActionWrapper), the month's name its action 7, which opens that month's completed workouts.
 */
@Composable
fun ActivityTabContent(state: ActivityViewModelBase) {
    val sessions by ActivityViewModel.loadedSessions.collectAsState()
    val vm = state as ActivityViewModel
    val month by vm.selectedMonth.collectAsState()
    val canGoPrevious by vm.canGoPrevious.collectAsState()
    val canGoNext by vm.canGoNext.collectAsState()
    // Keyed on state, so the three wrappers are rebuilt only when a different view model arrives.
    // They go to calendarNavigation in the order 2, 3, 7.
    val actions = remember(state) { listOf(2, 3, 7).map { ActivityActionWrapper(state, it) } }
    Column(Modifier.padding(16.dp)) {
        calendarNavigation(month.date, canGoPrevious, canGoNext, actions[0], actions[1], actions[2])
        // sessions.size is both the plural's quantity and its format argument, e.g. 1 picks the
        // singular form and prints 1.
        Text(pluralStringResource(R.plurals.label_profile_workouts_completed, sessions.size, sessions.size))
    }
}
