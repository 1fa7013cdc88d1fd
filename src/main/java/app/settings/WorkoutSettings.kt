/*
 * Draws the workout setup's settings list from a TalbeRexViewModel. Each row is a clickable line
 * of text. Most clicks only set the form view model's visibleForm so that another form opens,
 * while the opponent row hands off to the opponent controller. The tracker and battery lines read
 * StateFlows through collectAsState, so they redraw as the connection and the warnings change.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.console.setup.HardwareType
import app.dialogs.FormType
import app.dialogs.TalbeRexViewModel
import app.typography.bodyStyle
import com.cynenix.android.R
import dialog.PromptVisibility
import talberex.OpponentControllerImpl

/**
 * The workout's settings in the setup: its length, the opponent (a click opens the opponent selection), the hardware and, with
 * trackers, whether they are connected and the battery warnings that hold Start.
 */
@Composable
fun WorkoutSettings(state: TalbeRexViewModel) {
    val form = state.talbeRexFormViewModel
    val opponent = state.opponentController().opponentProfile.collectAsState().value
    val battery = state.trackerSetup().batteryState
    Column(Modifier.padding(horizontal = 16.dp)) {
        // Setting visibleForm to DURATION is what opens the duration form; the row itself changes
        // no duration.
        Row(stringResource(R.string.label_workout_control_duration, state.getDuration())) { form.visibleForm.value = FormType.DURATION }
        // The cast requires the controller to be an OpponentControllerImpl, and any other
        // implementation throws ClassCastException on click.
        Row(stringResource(R.string.label_workout_control_opponent, opponent.labelPrimary)) { (state.opponentController() as OpponentControllerImpl).submitSetup() }
        opponent.labelSecondary?.let { Text(it, style = bodyStyle()) }
        // Every hardware type not listed here, NO_HARDWARE included, falls back to the no-hardware
        // label.
        val hardware = when (state.selectedHardware) {
            HardwareType.CLASSIC_TRACKERS -> R.string.label_hardware_classic_trackers
            HardwareType.CONSOLE_TV -> R.string.label_hardware_console_tv
            HardwareType.CONSOLE_MOBILE -> R.string.label_hardware_console_mobile
            else -> R.string.label_hardware_no_hardware
        }
        Row(stringResource(R.string.label_workout_control_hardware, stringResource(hardware))) {
            // Only the no-hardware choice reacts to a click, by opening the free-play warning;
            // with any hardware selected the row does nothing.
            if (state.selectedHardware == HardwareType.NO_HARDWARE) form.visibleForm.value = FormType.FREEPLAY_WARNING
        }
        // The connection line shows only while the companion is enabled, and its flow is collected
        // only while this branch is composed.
        if (state.isCompanionEnabled()) {
            val trackers = if (battery.trackersConnected.collectAsState().value) {
                R.string.label_workout_control_trackers_connected
            } else {
                R.string.label_workout_control_trackers_not_connected
            }
            Text(stringResource(trackers), style = bodyStyle())
        }
        // Each battery warning shows only while its prompt is VISIBLE, with its threshold
        // formatted into the label.
        if (battery.phoneBatteryWarning.collectAsState().value == PromptVisibility.VISIBLE) {
            Text(stringResource(R.string.label_workout_control_phone_battery, battery.phoneBatteryThreshold.collectAsState().value), style = bodyStyle())
        }
        if (battery.trackerBatteryWarning.collectAsState().value == PromptVisibility.VISIBLE) {
            Text(stringResource(R.string.label_workout_control_tracker_battery, battery.trackerBatteryThreshold.collectAsState().value), style = bodyStyle())
        }
    }
}

/**
 * A private helper whose name hides Compose's Row layout inside this file. It draws full-width
 * clickable text with vertical padding.
 */
@Composable
private fun Row(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), style = bodyStyle())
}
