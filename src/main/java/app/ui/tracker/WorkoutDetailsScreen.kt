/*
 * While loadingFlag holds anything other than a Workout, the screen shows a spinner. Once it holds
 * one, the column lists the workout's text fields and its action buttons. Start, bookmark and
 * leaderboard each use a WorkoutActionsLambda, built from the view model and a kind number, as the
 * button's click handler. The bookmark label follows isFavorite, and the best-session button calls
 * loadWorkoutDetails with that session's id.
 */
package app.ui.tracker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.WorkoutActionsLambda
import app.compose4.WorkoutDetailsViewModel
import app.session.Workout
import app.typography.bodyStyle
import app.typography.titleStyle
import com.cynenix.android.R

/**
 * Written new: a workout's details (/workoutDetails/{workoutId}...), which ScreenContentFactory (out) draws as
 * showTrackerScreen(viewModel). The first commit's composables of app/ui/tracker/TrackerScreen.kt cannot be made to
 * compile (see left-out.txt); this is the plainest form: the workout the view model loaded (its title, trainer,
 * duration and description), and its best session, whose details the view model's loadWorkoutDetails opens; its
 * actions are the first commit's WorkoutActionsLambda by kind: the start (10, to the workout setup or the hardware
 * selection), the bookmark (13) and the leaderboard (11).
 */
@Composable
fun showTrackerScreen(viewModel: WorkoutDetailsViewModel) {
    // The as? cast gives null for any value that is not a Workout, so every such state shows the
    // spinner.
    val workout = viewModel.loadingFlag.collectAsState().value as? Workout
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (workout == null) {
            CircularProgressIndicator()
            // Returning from the column's lambda stops after the spinner, so no rows below are
            // drawn until a workout arrives.
            return@Column
        }
        Text(workout.getTitle(), style = titleStyle())
        Text(workout.trainerName, style = bodyStyle())
        Text(stringResource(R.string.label_workout_duration), Modifier.padding(top = 8.dp), style = bodyStyle())
        // The duration is divided by 60 to give the number the minutes string formats.
        Text(stringResource(R.string.workout_details_minutes, workout.getDuration() / 60), style = bodyStyle())
        Text(workout.description, Modifier.padding(vertical = 8.dp), style = bodyStyle())
        // The lambda object itself is the click handler. Only the kind number tells the three
        // buttons' actions apart.
        Button(onClick = WorkoutActionsLambda(viewModel, 10)) { Text(stringResource(R.string.workout_details_start)) }
        // isFavorite is collected here, after the loading check, so it is only read once a workout
        // is shown.
        val bookmarked = viewModel.isFavorite.collectAsState().value
        Button(onClick = WorkoutActionsLambda(viewModel, 13)) {
            Text(stringResource(if (bookmarked) R.string.workout_details_bookmarked else R.string.workout_details_bookmark))
        }
        Button(onClick = WorkoutActionsLambda(viewModel, 11)) { Text(stringResource(R.string.workout_details_leaderboard)) }
        // The best-session button is left out when bestSelfSession is null. Its click passes false
        // and an empty list along with the session id.
        workout.bestSelfSession?.let { best ->
            Button(onClick = { viewModel.loadWorkoutDetails(best.id, false, emptyList()) }) {
                Text(stringResource(R.string.workout_details_best_session))
            }
        }
    }
}
