/*
 * Gathers small composables for the workout setup: a back override, the workout stack header, and
 * notices for dropped links. Each notice is driven by one boolean flow on the form view model. The
 * notice shows while that flag is true, and its OK sets it back to false.
 */
package app.common

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.TalbeRexFormViewModel
import app.fenritor.WorkoutStack
import app.fenritor.WorkoutStackState
import app.network.bandwidth.ConsoleService
import app.typography.bodyStyle
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow

// The workout setup's (app/dialogs/TalbeRexComposables.kt) common parts.

/** The system back runs handler instead of leaving the screen. */
@Composable
fun BackPressedHandler(handler: () -> Unit) = BackHandler(onBack = handler)

/** The stack's workouts: the first commit's WorkoutStack (app/fenritor/WorkoutScreenParts.kt). */
@Composable
fun WorkoutHeader(header: WorkoutStackState) = WorkoutStack(header, rememberScrollState())

/**
 * What the setup tells when a link drops: Bluetooth off, a tracker or the heart rate monitor disconnected, the
 * partner's decline; each until its OK. The console's own link shows as the setup's banner.
 */
@Composable
fun DisconnectedIndicator(form: TalbeRexFormViewModel, console: ConsoleService) {
    // Notices are drawn in this order and can all show at once, because each watches its own flag.
    Notice(form.bluetoothOff, R.string.label_workout_control_bluetooth_off)
    Notice(form.trackerDisconnected, R.string.label_workout_control_tracker_disconnected)
    Notice(form.heartRateDisconnected, R.string.label_workout_control_hrm_disconnected)
    Notice(form.partnerDeclined, R.string.label_workout_control_partner_declined)
}

@Composable
private fun Notice(visible: MutableStateFlow<Boolean>, text: Int) {
    // collectAsState recomposes the notice whenever its flag changes; false draws nothing at all.
    if (visible.collectAsState().value) {
        Surface(elevation = 4.dp) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(text), style = bodyStyle())
                // OK writes false into the form's flow itself, so the notice closes and any other
                // reader of that flag sees it cleared; a later drop has to set it true again.
                Button({ visible.value = false }) { Text(stringResource(R.string.button_workout_control_ok)) }
            }
        }
    }
}
