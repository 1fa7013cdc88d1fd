/*
 * Holds the ethernet row's connection flag and the title and subtitle text shown for it.
 */
package app.ui.navigation

data class EthernetState(
    val isConnected: Boolean,
    val title: String,
    val subtitle: String,
)
