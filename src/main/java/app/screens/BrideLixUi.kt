/*
 * Draws the first workout screen from the view model's UI state. A header holds the title and a
 * close button, and the state's type then picks one of three bodies. A loaded state carries a map
 * from identifier to workout. The content looks up three workouts by the identifiers in
 * Breakpoints.widths, and each row opens its workout through the view model. An error state shows
 * its message with a retry button, and any other state shows a spinner.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridelix.Breakpoints
import app.bridelix.BrideLixViewModel
import app.session.Workout
import app.workout2.AsyncUiStateData
import app.workout2.NamedOpponent
import com.cynenix.android.R

/**
 * The first workout (/bridelix), under the names its restart lambda (app/bridelix/ActionHandler.java, out) calls,
 * written plain: the first commit's (onboarding/screens/OnboardingScreens.kt's BrideLixContent and WelcomeContent,
 * out) cannot be made to compile. The title with Close; while loading a spinner; loaded, the invitation and the
 * workouts of [Breakpoints.widths] under their captions (the first two with the bag and trackers, the third with the
 * trackers only), each opening its workout; a failed load's message, whose dismissal loads again.
 */
object BrideLixUi {
    @JvmStatic
    @Composable
    fun BrideLixScreen(viewModel: BrideLixViewModel) {
        // collectAsState makes the screen recompose whenever the view model's state flow emits.
        val uiState = viewModel._uiState.collectAsState().value
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title the rest of the row, which keeps the close button at
                // the end.
                Text(stringResource(R.string.label_setup_guide_first_workout), Modifier.weight(1f).padding(start = 8.dp), fontSize = 20.sp)
                IconButton(onClick = viewModel::onCloseClick) { Icon(Icons.Filled.Close, stringResource(R.string.action_description_close)) }
            }
            // The runtime type picks the body: data, error, or anything else, which includes
            // loading.
            when (uiState) {
                is AsyncUiStateData<*> -> {
                    // The key and value types are not checked, so a wrong entry type fails only
                    // when it is read.
                    @Suppress("UNCHECKED_CAST")
                    BrideLixContent(viewModel, uiState.data as Map<Int, Workout>)
                }
                is NamedOpponent -> Column(Modifier.padding(16.dp)) {
                    // Without a message, a generic loading-error text shows; retry goes to
                    // onErrorDismiss.
                    Text(uiState.name ?: stringResource(R.string.error_loading_data))
                    Button(onClick = viewModel::onErrorDismiss) { Text(stringResource(R.string.label_retry)) }
                }
                else -> CircularProgressIndicator(Modifier.padding(16.dp))
            }
        }
    }

    @JvmStatic
    @Composable
    fun BrideLixContent(viewModel: BrideLixViewModel, workouts: Map<Int, Workout>) {
        // The scroll state is remembered so the position survives recomposition. Padding comes
        // after verticalScroll, so it lies inside the scrolled content.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.title_lets_go), fontSize = 48.sp)
            Text(stringResource(R.string.message_start_journey))
            // The captions group the workouts: indexes 0 and 1 under bag plus trackers, and index
            // 2 under trackers only.
            Caption(stringResource(R.string.title_bag_plus_trackers))
            TrackerSection(viewModel, workouts, 0)
            TrackerSection(viewModel, workouts, 1)
            Caption(stringResource(R.string.title_trackers_only))
            TrackerSection(viewModel, workouts, 2)
        }
    }

    @Composable
    private fun Caption(text: String) = Text(text, Modifier.padding(top = 16.dp, bottom = 8.dp), fontSize = 14.sp)

    /** The workout of the index's identifier; none where the backend gave none. */
    @Composable
    private fun TrackerSection(viewModel: BrideLixViewModel, workouts: Map<Int, Workout>, index: Int) {
        // The identifier is cast to Int to match the map's keys. With no workout for it, the row
        // is not drawn.
        val workout = workouts[Breakpoints.widths[index] as Int] ?: return
        // clickable comes before padding, so the tap area includes the vertical padding.
        Column(Modifier.fillMaxWidth().clickable { viewModel.onTrackerClick(workout) }.padding(vertical = 8.dp)) {
            Text(workout.getTitle())
            Text(workout.trainerName)
        }
    }
}
