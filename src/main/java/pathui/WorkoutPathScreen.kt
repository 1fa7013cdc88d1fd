/*
 * Renders a workout path from two view-model flows. The load state's error form shows its message
 * with a Retry button. The path itself is drawn as name, description, progress and each chapter's
 * workouts. The two parts are independent, so an error and an earlier loaded path can show
 * together. Clicking a workout hands it to the view model's session navigator.
 */
package pathui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.path.PathDetailViewModel
import app.session.Workout
import app.workout2.NamedOpponent
import com.cynenix.android.R
import com.cynenix.base.model.WorkoutPathChapter
import kotlinx.coroutines.launch

/**
 * Written new (the path details route's screen: ScreenComposable names `pathui.WorkoutPathScreen`, which stands nowhere;
 * the first commit's `app/path/WorkoutPathScreens.kt` cannot be made to compile, see left-out.txt): the path's name,
 * description and the user's progress, then each chapter's title and its workouts, a completed one marked; a click on a
 * workout opens it as the path's cards do (`SessionNavigator.navigateToSession`, source "PathDetails"). A failed load shows
 * its message and Retry ([PathDetailViewModel.load]).
 */
@Composable
fun WorkoutPathScreen(viewModel: PathDetailViewModel) {
    val path by viewModel.pathScreen.collectAsState()
    val state by viewModel.loadState.collectAsState()
    // load is a suspend function, so Retry launches it in this composition-bound scope; leaving
    // the screen cancels a load that is still running.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        (state as? NamedOpponent)?.let { error ->
            Text(error.name ?: "")
            Button(onClick = { scope.launch { viewModel.load(false) } }) { Text(stringResource(R.string.label_retry)) }
        }
        path?.let { path ->
            Text(path.name)
            Text(path.description)
            Text(stringResource(R.string.label_path_progress, path.userProgress))
            // Chapters of any other type are skipped without notice.
            path.chapters.filterIsInstance<WorkoutPathChapter>().forEach { chapter ->
                Text(chapter.title ?: "", Modifier.padding(top = 16.dp))
                chapter.workouts.forEach { workout ->
                    val title = if (workout.isCompleted) stringResource(R.string.label_path_workout_completed, workout.title) else workout.title
                    // Only a Workout item is clickable, which is what lets the click handler cast
                    // to Workout and read its identifier.
                    Text(title, Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable(enabled = workout is Workout) {
                        // Passes null, the title, the identifier, null, false and "PathDetails" as
                        // the source, in the navigator's parameter order.
                        viewModel.sessionNavigator.navigateToSession(
                            viewModel.navigationHelper, null, workout.title, (workout as Workout).identifier, null, false, "PathDetails",
                        )
                    })
                }
            }
        }
    }
}
