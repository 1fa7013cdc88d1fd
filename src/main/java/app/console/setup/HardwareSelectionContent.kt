package app.console.setup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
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
 * Written new (the hardware selection screen: its first-commit composables and actions, app/console/setup/HardwareSelection*,
 * run on a HardwareSelectionViewModel that stands nowhere): the hardware types to choose from (the console's type
 * while one is connected, classic trackers, no hardware), a choice setting the view model's consoleMode as the
 * first commit's HardwareSelectionAction 0 and 1 do, and the texts its visibility flags ask for.
 */
@Composable
fun HardwareSelectionContent(viewModel: LanveLinViewModel) {
    val mode by viewModel.consoleMode.collectAsState()
    val consoleType by viewModel.consoleType.collectAsState()
    val wifiSetup by viewModel.wifiSetupVisible.collectAsState()
    val connectedNoWifi by viewModel.connectedNoWifiVisible.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.title_hardware_selection))
        val consoleLabel = if (consoleType == HardwareType.CONSOLE_TV) R.string.label_hardware_console_tv else R.string.label_hardware_console_mobile
        Option(consoleLabel, mode == consoleType) { viewModel.consoleMode.value = consoleType }
        Option(R.string.label_hardware_classic_trackers, mode == HardwareType.CLASSIC_TRACKERS) { viewModel.consoleMode.value = HardwareType.CLASSIC_TRACKERS }
        Option(R.string.label_hardware_no_hardware, mode == HardwareType.NO_HARDWARE) { viewModel.consoleMode.value = HardwareType.NO_HARDWARE }
        if (wifiSetup) Text(stringResource(R.string.label_hardware_console_ready), Modifier.padding(top = 16.dp))
        if (connectedNoWifi) Text(stringResource(R.string.label_hardware_console_no_wifi), Modifier.padding(top = 16.dp))
    }
}

@Composable
private fun Option(label: Int, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(stringResource(label))
    }
}
