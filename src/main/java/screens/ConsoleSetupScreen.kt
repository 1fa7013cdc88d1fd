/*
 * Draws the console settings screen as one scrolling column fed entirely by the view model's state
 * flows. Each flow is collected into Compose state, so any new emission recomposes the column. The
 * hint, the update bar and the action button appear only while their flow holds a non-null value.
 * Every button goes through a single lambda that builds a ConsoleSettingsAction for the view model
 * with an integer kind and runs it at once, so the view model decides what each kind does.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.console.settings.ConsoleSettingsAction
import app.console.settings.LanveLinViewModel
import com.cynenix.android.R

/**
 * Written new (the console settings screen; app/navigation4/ScreenComposable.kt names it, its first-commit cards in
 * app/console2/BleScannerBase.kt are out): the console's status, hint, update progress and the button the state offers
 * (update, retry, restart: ConsoleSettingsAction 0), its software version and device name, and the links of
 * ConsoleSettingsAction (network 6, consoles 5 when several are allowed, demo mode 8 when it can run, restart 2,
 * help 3, dev tools 1).
 */
@Composable
fun ConsoleSetupScreen(viewModel: LanveLinViewModel) {
    val status by viewModel.statusText.collectAsState()
    val hint by viewModel.hintText.collectAsState()
    val retry by viewModel.retryLabel.collectAsState()
    val progress by viewModel.updateProgress.collectAsState()
    val version by viewModel.versionText.collectAsState()
    val deviceName by viewModel.deviceName.collectAsState()
    val multipleConsoles by viewModel.multipleConsolesFlow.collectAsState()
    val demoMode by viewModel.demoModeFlow.collectAsState()
    // A fresh ConsoleSettingsAction is built and invoked on every click, so nothing is kept
    // between presses. The integer is the only thing that tells the buttons apart.
    val action = { kind: Int -> ConsoleSettingsAction(viewModel, kind).invoke() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.title_console_settings))
        Text(status, Modifier.padding(top = 16.dp))
        hint?.let { Text(it, Modifier.padding(top = 8.dp)) }
        // Progress is read as a percentage, so 40 draws 0.4 of the bar. A null value removes the
        // bar from the column.
        progress?.let { LinearProgressIndicator(progress = { it / 100f }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) }
        // retryLabel decides both whether the button exists and what it says, but the click always
        // sends kind 0 whatever the label reads.
        retry?.let { Button(onClick = { action(0) }, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(it) } }
        Text(version, Modifier.padding(top = 16.dp))
        // The label is read as a plain property, while the device name under it comes from the
        // collected flow.
        Text(viewModel.deviceNameLabel, Modifier.padding(top = 8.dp))
        Text(deviceName)
        TextButton(onClick = { action(6) }) { Text(stringResource(R.string.label_console_network)) }
        // Comparing with true means null hides the link just as false does. The same holds for the
        // demo-mode link below.
        if (multipleConsoles == true) TextButton(onClick = { action(5) }) { Text(stringResource(R.string.label_consoles)) }
        if (demoMode == true) TextButton(onClick = { action(8) }) { Text(stringResource(R.string.label_demo_mode)) }
        TextButton(onClick = { action(2) }) { Text(stringResource(R.string.label_restart_console)) }
        TextButton(onClick = { action(3) }) { Text(stringResource(R.string.label_help)) }
        TextButton(onClick = { action(1) }) { Text(stringResource(R.string.label_console_dev_tools)) }
    }
}
