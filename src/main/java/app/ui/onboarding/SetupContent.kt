/*
 * Draws the onboarding dashboard as one scrolling column: a title, a text button and three step
 * rows. SetupStep builds each row from a string resource, a done flag and a click. Each flag comes
 * from its own view-model state flow, collected while the dashboard is composed, so a checkmark
 * changes as soon as its flow does. Every click goes through navigateToStep with a fixed route
 * string, leaving the view model to decide how navigation happens.
 */
package app.ui.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynenix.android.R
import onboarding.OnboardingDashboardViewModel

/**
 * The onboarding dashboard (/onboardingDashboard), under the name the first commit's screen has
 * (app/ui/onboarding/OnboardingScreens.kt's SetupContent, out: its cards and video call members the view model
 * lacks): the setup guide's title, the delivery update link and the three steps (gym setup, punch trackers,
 * first workout), each with its stored checkmark, each opening its route through navigateToStep.
 */
@Composable
fun SetupContent(state: OnboardingDashboardViewModel) {
    // The scroll modifier comes before the padding, so the padding sits inside the scrolled
    // content and moves with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.title_get_prepared_with_setup_guide), fontSize = 24.sp)
        // The delivery link goes through navigateToStep like the steps, but it has no checkmark.
        TextButton(onClick = { state.navigateToStep("/deliveryUpdate") }) { Text(stringResource(R.string.label_delivery_update)) }
        // The rows keep a fixed order, each pairing one flow with one route. Changing a route here
        // changes where that row leads without touching its checkmark.
        SetupStep(R.string.label_setup_guide_gym_setup, state.firstStepState.collectAsState().value) { state.navigateToStep("/selbeTec") }
        SetupStep(R.string.label_setup_guide_punch_trackers, state.secondStepState.collectAsState().value) { state.navigateToStep("/trackersOnboarding") }
        SetupStep(R.string.label_setup_guide_first_workout, state.thirdStepState.collectAsState().value) { state.navigateToStep("/bridelix") }
    }
}

/**
 * In a step row the whole row is the click target, and weight(1f) gives the title all the width
 * the checkbox leaves.
 */
@Composable
private fun SetupStep(title: Int, done: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(title), Modifier.weight(1f))
        // With no toggle handler the checkbox only displays done, and a tap on it is handled by
        // the row's click.
        Checkbox(done, onCheckedChange = null)
    }
}
