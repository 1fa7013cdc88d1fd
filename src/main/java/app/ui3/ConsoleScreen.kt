/*
 * Builds the console dev tools screen as one scrolling column: version, device name and firmware
 * text, then switch rows and text buttons. Every control goes through one lambda that builds a
 * ConsoleActionHandler from the view model and an integer id and invokes it at once. A switch
 * never flips itself; it shows a Boolean StateFlow, so it moves only after the action changes that
 * flow. Some rows appear only while a view model flag is true.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.console5.ConsoleActionHandler
import app.console5.ConsoleViewModel
import com.cynenix.android.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Written new (the console dev tools screen; app/navigation4/ScreenComposable.kt names it and no file holds it): the
 * console's app version, device name and firmware, the switches of ConsoleActionHandler (debug overlay 0 and LED 1
 * when dev tools are on, overscan 2, Bluetooth bond 3), pro workouts (4) when the flag allows them, and the console's
 * settings reset (5).
 */
@Composable
fun ConsoleScreen(viewModel: ConsoleViewModel) {
    // Both flows are collected as Compose state, so each new emission redraws their text, while
    // firmwareVersion is read plainly on each composition.
    val version by viewModel.consoleState.collectAsState()
    val deviceName by viewModel.deviceNameState.collectAsState()
    // A new handler is made for every tap, and nothing is kept between taps.
    val action = { id: Int -> ConsoleActionHandler(viewModel, id).invoke() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.label_console_dev_tools))
        Text(version, Modifier.padding(top = 16.dp))
        Text(deviceName)
        Text(viewModel.firmwareVersion)
        if (viewModel.overlayEnabled) Toggle(R.string.label_debug_overlay, viewModel.powerState) { action(0) }
        if (viewModel.ledEnabled) Toggle(R.string.label_led, viewModel.sensorState) { action(1) }
        Toggle(R.string.label_overscan, viewModel.overscanState) { action(2) }
        Toggle(R.string.label_bluetooth_bonded, viewModel.bondedState) { action(3) }
        if (viewModel.proWorkoutsEnabled) TextButton(onClick = { action(4) }) { Text(stringResource(R.string.label_pro_workouts)) }
        TextButton(onClick = { action(5) }) { Text(stringResource(R.string.label_reset_console_settings)) }
    }
}

@Composable
private fun Toggle(label: Int, state: StateFlow<Boolean>, onToggle: () -> Unit) {
    val checked by state.collectAsState()
    // The whole row is the touch target, and onValueChange ignores the proposed value and just
    // calls onToggle, so checked stays whatever the flow holds until the flow emits again.
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = { onToggle() }).padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f))
        // With a null handler the switch only displays state, so a tap on it is handled by the row
        // alone.
        Switch(checked = checked, onCheckedChange = null)
    }
}
