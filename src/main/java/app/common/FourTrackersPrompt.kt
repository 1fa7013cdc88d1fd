/*
 * Draws the four-trackers sheet as a title, a body text and an OK button.
 */
package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.bodyStyle
import app.typography.titleStyle
import com.cynenix.android.R
import navigation.NavViewModel
import navigation.NavViewModelActions

/**
 * Written new: the /kickboxingTrackers sheet, which app/console/DispatchLambda.kt (out) restarts as FourTrackersPrompt and
 * which stands nowhere in the first commit. The hardware selection (app/console/setup/HardwareSelectionAction.java, out)
 * opens it instead of the workout's controls when a workout with kicks would start with fewer than four trackers. Its view
 * model (NavViewModel) holds only the navigation, so the sheet is its plainest form: placeholder texts, and OK closes it.
 */
@Composable
fun FourTrackersPrompt(actions: NavViewModelActions) {
    // The column is full width with 24dp padding on every side; the body and the button sit 8dp
    // and 16dp below what comes before them.
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.title_four_trackers), style = titleStyle())
        Text(stringResource(R.string.label_four_trackers), style = bodyStyle(), modifier = Modifier.padding(top = 8.dp))
        // actions must be a NavViewModel, or the click throws a ClassCastException;
        // navigationManager is read when the button is pressed, not when the sheet is drawn.
        Button({ (actions as NavViewModel).navigationManager.runOnMain(null) }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.button_four_trackers_ok))
        }
    }
}
