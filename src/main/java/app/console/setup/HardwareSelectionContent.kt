/*
 * Draws the hardware choice screen from four view model flows and sends every control to
 * HardwareSelectionAction with a numeric kind. Selection is derived, not stored: a row is checked
 * when consoleMode equals its type, and a click only invokes the action, so the new choice shows
 * once consoleMode emits it. The first radio row stands for whichever console type consoleType
 * holds, both in its label and in its checked test.
 */
package app.console.setup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynenix.android.R

/**
 * Written new (the hardware selection screen: its first-commit composables, app/console/setup/HardwareSelectionStep,
 * HardwareSelectionWrapper and HardwareSelectionWrapperAlt, restart ScreenComposables' and HelperComposables' render*
 * composables, which stand nowhere): the hardware types to choose from (the console's type while one is connected,
 * classic trackers, no hardware) and the texts its visibility flags ask for; its controls run the first commit's
 * HardwareSelectionAction (0 and 1 choose trackers or no hardware, 4 the console's type, 3 Continue, 2 Help, 5 Back).
 */
@Composable
fun HardwareSelectionContent(viewModel: LanveLinViewModel) {
    // Each collected value is read on recomposition, so a change to any of the four flows redraws
    // the column.
    val mode by viewModel.consoleMode.collectAsState()
    val consoleType by viewModel.consoleType.collectAsState()
    val wifiSetup by viewModel.wifiSetupVisible.collectAsState()
    val connectedNoWifi by viewModel.connectedNoWifiVisible.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.title_hardware_selection))
        // Any consoleType other than CONSOLE_TV gets the mobile label.
        val consoleLabel = if (consoleType == HardwareType.CONSOLE_TV) R.string.label_hardware_console_tv else R.string.label_hardware_console_mobile
        // A new HardwareSelectionAction is built on each click and invoked at once; kind 4 is the
        // console choice.
        Option(consoleLabel, mode == consoleType) { HardwareSelectionAction(viewModel, 4).invoke() }
        Option(R.string.label_hardware_classic_trackers, mode == HardwareType.CLASSIC_TRACKERS) { HardwareSelectionAction(viewModel, 0).invoke() }
        Option(R.string.label_hardware_no_hardware, mode == HardwareType.NO_HARDWARE) { HardwareSelectionAction(viewModel, 1).invoke() }
        // The two notices follow separate flags, so both, one or neither may show under the
        // options.
        if (wifiSetup) Text(stringResource(R.string.label_hardware_console_ready), Modifier.padding(top = 16.dp))
        if (connectedNoWifi) Text(stringResource(R.string.label_hardware_console_no_wifi), Modifier.padding(top = 16.dp))
        // Continue is kind 3, and whether it moves on is left to the action.
        Button(onClick = { HardwareSelectionAction(viewModel, 3).invoke() }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.label_continue))
        }
        TextButton(onClick = { HardwareSelectionAction(viewModel, 2).invoke() }) { Text(stringResource(R.string.label_help)) }
        TextButton(onClick = { HardwareSelectionAction(viewModel, 5).invoke() }) { Text(stringResource(R.string.label_back)) }
    }
}

/**
 * The whole row is clickable, and the row and the RadioButton share one onClick, so tapping the
 * button or the label does the same thing. label is a string resource id.
 */
@Composable
private fun Option(label: Int, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(stringResource(label))
    }
}
