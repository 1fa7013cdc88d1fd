/*
 * Renders one of three shapes from the collected WorkoutDetailState.uiState. A NamedOpponent state
 * shows a message and a retry button, and loaded data shows its Stack. Any other state, or data
 * that is not a Stack, renders an empty column. Retry calls loadWorkout on the same state holder,
 * and whatever uiState it then emits recomposes the column.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.WorkoutDetailState
import app.workout2.AsyncUiStateData
import app.workout2.NamedOpponent
import com.cynenix.android.R
import com.cynenix.base.model.federation.Stack

/**
 * Written new (the stack details route's screen: ScreenComposable names `screens.WorkoutDetailScreen` with
 * `WorkoutDetailViewModel`, which loads the route's stack; no file holds it): the stack's title, how many members
 * completed it, and its workouts with their trainers; a failed load shows its message and Retry
 * ([WorkoutDetailState.loadWorkout]).
 */
@Composable
fun WorkoutDetailScreen(state: WorkoutDetailState) {
    val uiState by state.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        // Binding current once lets the smart casts in each branch hold even though uiState is a
        // delegated property.
        when (val current = uiState) {
            is NamedOpponent -> {
                // A failure without a name falls back to the generic load-failed string.
                Text(current.name ?: stringResource(R.string.label_load_failed))
                Button(onClick = state::loadWorkout) { Text(stringResource(R.string.label_retry)) }
            }
            is AsyncUiStateData<*> -> (current.data as? Stack)?.let { stack ->
                Text(stack.title ?: "")
                // The count is formatted into the string resource only when it is present, and a
                // null count drops the row. A missing title on the stack or on a workout shows as
                // empty text.
                stack.membersCompletedCount?.let { Text(stringResource(R.string.label_stack_members_completed, it)) }
                stack.workouts.forEach { workout ->
                    Column(Modifier.padding(vertical = 8.dp)) {
                        Text(workout.title ?: "")
                        workout.trainerName?.let { Text(it) }
                    }
                }
            }
            else -> {}
        }
    }
}
