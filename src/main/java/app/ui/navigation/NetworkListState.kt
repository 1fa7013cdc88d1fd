package app.ui.navigation

/**
 * The Wi-Fi scan's state as NetworkViewModel.scanState holds it: ReconnectRoute while a scan is pending,
 * SettingsRoute once results came, a ConnectionSetupRoute when the scan failed or timed out.
 */
abstract class NetworkListState
