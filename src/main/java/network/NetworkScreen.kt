package network

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.navigation.ConnectionSetupRoute
import app.ui.navigation.ConnectionStepLambda
import app.ui.navigation.NetworkViewModel
import app.ui.navigation.ReconnectRoute
import app.ui.navigation.selectNetwork
import com.cynenix.android.R

/**
 * Written new (the console's network list; app/navigation4/ScreenComposable.kt names it, its first-commit form
 * app/ui/navigation/WifiScreenComponents.kt is out): the Ethernet row (ConnectionStepLambda 1 opens the Ethernet
 * setup), the console's Wi-Fi scan (a spinner while it runs; on a failed scan, scan again: ConnectionStepLambda 2),
 * and each network, the console's own marked, which opens its password screen.
 */
@Composable
fun NetworkScreen(viewModel: NetworkViewModel) {
    val ethernet by viewModel.ethernetState.collectAsState()
    val scan by viewModel.scanState.collectAsState()
    val networks by viewModel.wifiNetworks.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.title_select_network))
        Column(Modifier.fillMaxWidth().clickable { ConnectionStepLambda(viewModel, 1).invoke() }.padding(vertical = 16.dp)) {
            Text(ethernet.title)
            Text(ethernet.subtitle)
        }
        when (scan) {
            is ReconnectRoute -> CircularProgressIndicator(Modifier.padding(16.dp))
            is ConnectionSetupRoute -> {
                Text(stringResource(R.string.label_no_networks_found))
                TextButton(onClick = { ConnectionStepLambda(viewModel, 2).invoke() }) { Text(stringResource(R.string.label_scan_again)) }
            }
        }
        networks.forEach { network ->
            val name = if (network.isSelected) "✓ ${network.ssid}" else network.ssid
            Text(name, Modifier.fillMaxWidth().clickable { viewModel.navigationManager.selectNetwork(network) }.padding(vertical = 12.dp))
        }
    }
}
