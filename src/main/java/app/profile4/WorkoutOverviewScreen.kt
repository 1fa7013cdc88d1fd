/*
 * Draws the workout overview with a Back button and a title. The view model contributes only its
 * navigation manager.
 */
package app.profile4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout3.WorkoutViewModel
import com.cynenix.android.R

/**
 * Written new: the workout overview's screen (/workoutOverview/{workoutId}). The first commit's, `workoutOverview` in
 * app/profile4/ComposeScreens.kt (out), reads a load state, sections, onBack and retry that app/workout3/WorkoutViewModel.kt
 * does not declare (its load, dalmevio/PunchToStartCoroutine.kt kind 2, is out too), so this holds what the view model
 * gives: the title, and Back, which goes back as app/workout3/ScopeAction.java's mode 0 does.
 */
@Composable
fun workoutOverview(state: WorkoutViewModel) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // goBack is passed null as its argument.
        TextButton(onClick = { state.navigationManager.goBack(null) }) { Text(stringResource(R.string.label_back)) }
        Text(stringResource(R.string.title_workout_overview))
    }
}
