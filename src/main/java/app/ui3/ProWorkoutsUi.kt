/*
 * Composes the pro workouts screen: a header row with a title and a close button, above either a
 * spinner or the workout list. The view model's loadingState chooses between the two, and
 * contentState supplies the list. Both are collected as Compose state, so each emission redraws.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.prolaunch.LoadingState
import app.screens.prolaunch.ProWorkoutViewModel
import app.screens.prolaunch.LaunchCoroutine
import com.cynenix.base.model.pro.ProWorkout
import com.cynenix.android.R

// Written new: the pro launch's composables that its restart lambdas (app/screens/prolaunch/DelayedLaunchAction.java)
// name; no file declares them.

/** The header, and the list once loaded. */
@Composable
fun ProWorkoutsScreen(viewModel: ProWorkoutViewModel) = Column {
    ProWorkoutsHeader(viewModel)
    val loading by viewModel.loadingState.collectAsState()
    // Only LOADING shows the spinner; any other value shows the list, even while contentState is
    // still empty.
    if (loading == LoadingState.LOADING) CircularProgressIndicator(Modifier.padding(16.dp)) else ProWorkoutList(viewModel)
}

/**
 * The title and the close button: LaunchCoroutine tells the console to stop the pro workout, in the global scope, and
 * the screen goes back at once.
 */
@Composable
fun ProWorkoutsHeader(viewModel: ProWorkoutViewModel) = Row {
    Text(stringResource(R.string.title_pro_workouts), Modifier.weight(1f).padding(16.dp))
    // A new LaunchCoroutine of kind 0 is built and run on each tap.
    IconButton(onClick = { LaunchCoroutine(viewModel, 0).invoke() }) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.label_close))
    }
}

/** Each pro workout: its title, trainer and description. */
@Composable
fun ProWorkoutList(viewModel: ProWorkoutViewModel) {
    val workouts by viewModel.contentState.collectAsState()
    Column {
        // Items that are not ProWorkout are dropped, so contentState may carry other kinds. Each
        // item that is left is shown as three lines of text.
        workouts.filterIsInstance<ProWorkout>().forEach {
            Column(Modifier.padding(16.dp)) { Text(it.title); Text(it.trainer); Text(it.description) }
        }
    }
}
