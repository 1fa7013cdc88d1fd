package network

import androidx.compose.runtime.Composable
import app.ui.navigation.NetworkViewModel
import app.ui.navigation.WifiScreenComponents

/**
 * The console's network list under the name app/navigation4/ScreenComposable.kt calls it by: the first commit's
 * WifiScreenComponents.SelectNetworkContent (the console, the Ethernet row, the console's Wi-Fi scan and its networks).
 */
@Composable
fun NetworkScreen(viewModel: NetworkViewModel) = WifiScreenComponents.SelectNetworkContent(viewModel)
