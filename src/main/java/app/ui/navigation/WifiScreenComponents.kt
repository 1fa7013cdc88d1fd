/*
 * Builds the Compose UI of a network selection screen: a console header image with a status icon,
 * a clickable ethernet status row, and a Wi‑Fi section. The Wi‑Fi section shows a spinner, an
 * error view with retry, or a scrollable list of networks. Every part reads its data from state
 * holders on the shared Screen object through collectAsState, so each part recomposes when that
 * state changes. SelectNetworkContent is the entry point: it stacks the two fixed-height rows and
 * gives the Wi‑Fi section at least the height that is left. Clicks, back presses and retries are
 * passed back to Screen or its navigationManager, and this code keeps no state of its own.
 */
package app.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynenix.android.R
import com.cynenix.base.model.network.WifiNetwork
import app.model.status.SignalQuality
import app.ui.colors.onSurfaceColor
import app.ui.colors.surfaceColor
import app.ui.divider.HorizontalDivider
import app.ui.error.ErrorView
import app.ui.fonts.appFontFamily
import app.ui.icons.lockIcon
import app.ui.topbar.TopBar
import app.ui.typography.bodyMedium
import app.ui.typography.titleMedium

object WifiScreenComponents {
    /**
     * Heights are in dp, stored as Float. SelectNetworkContent subtracts both values from the
     * available height, so a change here also changes the minimum height of the Wi‑Fi section.
     */
    private val tallRowHeight = 220f
    private val shortRowHeight = 130f

    @Composable
    fun ConnectionStatus(screen: Screen) {
        val ethernetState = screen.ethernetState.collectAsState()
        // Modifier order sets the layout: the row is 130dp tall, and the outer 12dp and 24dp
        // paddings leave a 94dp band that is painted and clickable. The inner 24dp top padding
        // then leaves 70dp for the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(shortRowHeight.dp)
                .padding(top = 12.dp, bottom = 24.dp)
                .background(color = MaterialTheme.colorScheme.surfaceColor)
                .clickable { screen.onEthernetClick() }
                .padding(top = 24.dp)
        ) {
            // This 40dp box keeps the same width whether or not the checkmark shows. The text
            // therefore lines up with the network rows, which use the same 40dp check column.
            Box(
                modifier = Modifier.size(40.dp)
            ) {
                if (ethernetState.value.isConnected) {
                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The title and subtitle are truncated with an ellipsis after one and two lines,
                // so long values cannot push the ethernet icon out of the fixed-height row.
                Text(
                    modifier = Modifier.padding(end = 8.dp),
                    text = ethernetState.value.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleMedium()
                )
                Text(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .alpha(0.8f),
                    text = ethernetState.value.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = bodyMedium()
                )
            }
            // Dimmed while the ethernet cable is not connected
            Icon(
                modifier = Modifier
                    .padding(end = 32.dp)
                    .size(24.dp)
                    .alpha(if (ethernetState.value.isConnected) 1.0f else 0.3f),
                painter = painterResource(R.drawable.ic_ethernet_connected),
                contentDescription = null
            )
        }
    }

    @Composable
    fun ConsoleHeader(screen: Screen) {
        // Content is aligned to the bottom center, so both images stack upward from the bottom
        // edge of this 220dp box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(tallRowHeight.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(bottom = 32.dp),
                painter = painterResource(R.drawable.img_console),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )

            // The 112dp bottom padding sits outside the 64dp size, so the icon is lifted above the
            // console image in the bottom-centered box. The comparison with true also treats a
            // null value as not connected, which dims the icon.
            Image(
                painter = painterResource(id = screen.iconRes.collectAsState().value),
                contentDescription = null,
                modifier = Modifier
                    .alpha(if (screen.isConsoleConnected.collectAsState().value == true) 1.0f else 0.3f)
                    .padding(bottom = 112.dp)
                    .size(64.dp),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceColor)
            )
        }
    }

    /**
     * Draws one 70dp row for a network. The callback is attached only to rows that are not
     * selected, so tapping the current network does nothing.
     */
    @Composable
    fun NetworkItem(
        network: WifiNetwork,
        showDivider: Boolean,
        onClick: (WifiNetwork) -> Unit
    ) {
        var modifier: Modifier = Modifier
        if (!network.isSelected) {
            modifier = modifier.clickable { onClick(network) }
        }

        // The end padding comes after clickable, so the clickable area also covers the 32dp
        // padding strip.
        Column(modifier = modifier.padding(end = 32.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Box(
                    modifier = Modifier.size(40.dp)
                ) {
                    if (network.isSelected) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center)
                        )
                    }
                }

                // The weighted text takes all width the fixed-size icons leave, so the lock and
                // signal icons stay at the right edge of the row.
                Text(
                    text = network.ssid,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily(),
                        lineHeight = 24.sp
                    )
                )

                // When no password is needed, nothing takes the lock icon's place, and the signal
                // icon sits directly after the text.
                if (network.isPasswordRequired) {
                    Icon(
                        imageVector = lockIcon,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )
                }

                // The when is used as a value and has no else branch, so any new SignalQuality
                // value needs its own branch here before the code compiles.
                val signalIcon = when (network.signal) {
                    SignalQuality.GREAT -> R.drawable.ic_wifi_signal_great
                    SignalQuality.GOOD -> R.drawable.ic_wifi_signal_good
                    SignalQuality.MODERATE -> R.drawable.ic_wifi_signal_moderate
                    SignalQuality.POOR -> R.drawable.ic_wifi_signal_poor
                }
                Icon(
                    painter = painterResource(id = signalIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )

            }
            if (showDivider) {
                // Starting at 40dp places the divider under the text column rather than under the
                // check column.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 40.dp, end = 32.dp),
                    thickness = Dp.Hairline
                )
            }
        }
    }


    @Composable
    fun SelectNetworkContent(state: Screen) {
        // The system back gesture and the top bar arrow both call state.onBack, so the two ways of
        // leaving behave the same.
        BackHandler { state.onBack() }
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(
                title = stringResource(R.string.title_select_network),
                onBackClick = { state.onBack() }
            )
            // BoxWithConstraints exposes maxHeight. For example, 800dp available minus 220 and 130
            // gives a minimum height of 450dp for the Wi‑Fi section.
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                Column {
                    ConsoleHeader(state)
                    ConnectionStatus(state)
                    // The network section fills what is left below the header rows
                    WifiContent(state, this@BoxWithConstraints.maxHeight.value - tallRowHeight - shortRowHeight)
                }
            }
        }
    }

    @Composable
    fun ColumnScope.NetworkList(screen: Screen) {
        val scrollState = rememberScrollState()
        val networks = screen.wifiNetworks.collectAsState()
        Column(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .weight(1f)) {
            // Only the last item has no divider. With three networks, dividers follow indexes 0
            // and 1 but not 2. An empty list draws an empty scrolling column.
            networks.value.forEachIndexed { index, network ->
                val showDivider = index != networks.value.lastIndex
                NetworkItem(
                    network,
                    showDivider,
                    { screen.navigationManager.selectNetwork(it) })
            }
        }
    }

    /**
     * Chooses the Wi‑Fi section content from networksState. The minimum height makes the section
     * fill the space below the header rows, and center arrangement places the spinner or the error
     * view in the middle of that space.
     */
    @Composable
    fun WifiContent(
        screen: Screen,
        minHeight: Float
    ) {
        // Reading .value here subscribes this composable, so the when below runs again each time
        // the loading state changes.
        val networksState = screen.networksState.collectAsState().value
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight.dp)
                .background(color = MaterialTheme.colorScheme.surfaceColor),
            verticalArrangement = Arrangement.Center
        ) {
            when (networksState) {
                is NetworksLoaded -> NetworkList(screen)
                is NetworksLoading -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                is NetworksError -> ErrorView(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    message = null,
                    backgroundColor = MaterialTheme.colorScheme.surfaceColor,
                    onRetry = { screen.retry() }
                )
            }
        }
    }
}
