package app.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings2.SettingsEntry
import com.cynenix.android.R

/**
 * Written new (the settings route's screen: app/settings2/SettingsScreenKt.kt and app/util2/AppUtils.kt's SettingsScreen
 * cannot be made to compile, see left-out.txt): the rows of this package that are in the build (the core workout's
 * auto-stack and the notifications switches, Google Fit), each visible one with its title and text; a click runs it.
 */
@Composable
fun SettingsScreen(viewModel: DashboardViewModel) {
    val entries = remember(viewModel) { listOf(SettingsSwitchItem(viewModel, 0), SettingsSwitchItem(viewModel, 1), GoogleFitItem(viewModel)) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.title_settings), fontSize = 24.sp)
        entries.filter(SettingsEntry::isVisible).forEach { entry ->
            Row(Modifier.fillMaxWidth().clickable(enabled = entry.isEnabled()) { entry.run() }.padding(vertical = 8.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(stringResource(entry.titleRes), fontSize = 16.sp)
                    Text(entry.label, fontSize = 12.sp)
                }
                if (entry is SettingsSwitchItem) {
                    val checked by entry.checkedState.collectAsState()
                    Switch(checked, { entry.run() }, enabled = entry.isEnabled())
                }
            }
        }
    }
}
