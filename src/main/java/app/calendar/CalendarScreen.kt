/*
 * A month view of completed workouts, driven by four view model flows: the month shown, its cards,
 * and whether stepping back or forward is allowed. The month buttons run remembered
 * CalendarMonthAction objects, so this screen never works out months itself. Each card gets a
 * SessionLookupAction that finds its session id and opens that session's details route.
 */
package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lambdas.SessionLookupAction
import app.sessiondetail.SessionDetailsDestination
import com.cynenix.android.R
import java.time.format.DateTimeFormatter

/**
 * Written new (the completed workouts' route's screen: app/calendar/CalendarContent.kt cannot be made to compile, and
 * the `app.util2.Composables.CalendarScreen` that ScreenContentFactory names stands nowhere): the month shown, the
 * previous and next months (CalendarMonthAction 0 and 1, enabled as the view model allows) and the month's completed
 * workouts, each with its trainer and day; a workout opens its session's details (the first commit's
 * SessionLookupAction finds the session of the card).
 */
@Composable
fun CalendarScreen(viewModel: CalendarViewModel) {
    val month by viewModel.displayedMonth.collectAsState()
    val sessions by viewModel.sessions.collectAsState()
    val canGoPrevious by viewModel.canGoPrevious.collectAsState()
    val canGoNext by viewModel.canGoNext.collectAsState()
    // Remembered per view model, so recompositions reuse the same actions; a different view model
    // gets new ones.
    val previous = remember(viewModel) { CalendarMonthAction(viewModel, 0) }
    val next = remember(viewModel) { CalendarMonthAction(viewModel, 1) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(previous, enabled = canGoPrevious) { Text(stringResource(R.string.label_calendar_previous)) }
            // The pattern gives the full month name and a four-digit year in the default locale,
            // and the weight gives the title all the width between the buttons.
            Text(month.format(DateTimeFormatter.ofPattern("MMMM yyyy")), Modifier.weight(1f).padding(top = 12.dp), fontSize = 20.sp)
            TextButton(next, enabled = canGoNext) { Text(stringResource(R.string.label_calendar_next)) }
        }
        // An empty month shows this message, and the loop below then draws nothing.
        if (sessions.isEmpty()) Text(stringResource(R.string.label_calendar_no_workouts), Modifier.padding(vertical = 16.dp))
        sessions.forEach { card ->
            val open = SessionLookupAction(card) { id -> viewModel.navigationManager.navigate(SessionDetailsDestination.buildRoute(id!!, false, 0, "", emptyList())) }
            Column(Modifier.clickable(onClick = open).padding(vertical = 8.dp)) {
                Text(card.workoutTitle, fontSize = 16.sp)
                // Trainer and day are joined by a middle dot; "d MMM" gives the day without a
                // leading zero and the short month name.
                Text("${card.trainerName} · ${card.date.format(DateTimeFormatter.ofPattern("d MMM"))}", fontSize = 12.sp)
            }
        }
    }
}
