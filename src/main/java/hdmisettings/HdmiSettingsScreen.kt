/*
 * Draws the dev tools screen as one padded column: a back button, a title, a radio row for each
 * environment the view model lists, an HDMI simulation switch and a test-exception button. Every
 * click goes through action objects that are built once per view model and remembered across
 * recompositions. The switch follows hdmiSimulationEnabled as Compose state, so it redraws on each
 * change. The selected radio button compares each environment with the view model's environment
 * property as it is read during composition.
 */
package hdmisettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.DebugAction
import app.settings.HdmiSettingsViewModel
import app.settings.SettingsActions
import com.cynenix.android.R

/**
 * Written new (the dev tools route's screen, which no file holds): the backend environment to choose, each choice
 * run by [SettingsActions] mode 0, and the HDMI simulation switch, mode 1. The view model reads the environment once,
 * so a new choice shows when the screen opens again. Back and the test exception run the first commit's [DebugAction]
 * kinds 0 and 1.
 */
@Composable
fun HdmiSettingsScreen(viewModel: HdmiSettingsViewModel) {
    // Because remember is keyed on viewModel, the actions are rebuilt only when a different view
    // model is passed in.
    val chooseEnvironment = remember(viewModel) { SettingsActions(viewModel, 0) }
    val toggleHdmiSimulation = remember(viewModel) { SettingsActions(viewModel, 1) }
    val hdmiSimulation by viewModel.hdmiSimulationEnabled.collectAsState()
    val back = remember(viewModel) { DebugAction(viewModel, 0) }
    val testException = remember(viewModel) { DebugAction(viewModel, 1) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { back() }) { Text(stringResource(R.string.label_back)) }
        Text(stringResource(R.string.label_dev_tools_title))
        Text(stringResource(R.string.label_dev_tools_environment), Modifier.padding(top = 16.dp))
        // Both the whole row and its radio button run the same choice, so tapping the
        // environment's name selects it too.
        viewModel.environments.forEach { environment ->
            Row(Modifier.fillMaxWidth().clickable { chooseEnvironment(environment) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = environment == viewModel.environment, onClick = { chooseEnvironment(environment) })
                Text(environment.name)
            }
        }
        // The toggle is passed null rather than the new checked state, so the row and the switch
        // flip the setting through the same action.
        Row(Modifier.fillMaxWidth().padding(top = 16.dp).clickable { toggleHdmiSimulation(null) }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.label_dev_tools_hdmi_simulation), Modifier.weight(1f))
            Switch(checked = hdmiSimulation, onCheckedChange = { toggleHdmiSimulation(null) })
        }
        TextButton(onClick = { testException() }, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.label_dev_tools_test_exception)) }
    }
}
