/*
 * Runs the Wi-Fi setup screen. It decodes the network name and password from the route argument,
 * resets the console service and sends a WifiSetupRemoteRequest through the remote client. Every
 * emission of the console's enabled or device state, and the 30-second timer, rebuilds the whole
 * NetworkConnectionUiState from current values. The state is connected when both console values
 * are true, timed out after the timer fires, and connecting otherwise. The shared flags timedOut
 * and connectedReported steer which branch is built and whether analytics events are still sent.
 */
package app.wificonnection

import android.app.Application
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.console3.ConsoleService
import app.filter.NavigationManager
import app.logging.BreadcrumbLogger
import app.network.state.NetworkConnectionUiState
import app.remote3.RemoteClient
import analytics.AnalyticsTracker
import analytics.NativeNavigationAnalyticsEvent
import com.cynenix.android.R
import com.cynenix.android.screen.lanvelin.connection.wifi.WifiConnectionDestination.Params
import com.cynenix.remote.common.message.request.WifiSetupRemoteRequest
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.z
import java.net.URLDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class WifiConnectionViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val navigationManager: NavigationManager,
    private val remoteClient: RemoteClient,
    private val consoleService: ConsoleService,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    /**
     * Set only by the 30-second timer coroutine. It selects the timeout branch only while the
     * console is not both enabled and online.
     */
    private var timedOut = false

    /**
     * Set in the connected branch right after tracking, so "connected" is tracked once and no
     * later status is tracked.
     */
    private var connectedReported = false

    private val logger = BreadcrumbLogger("WifiConnectionScreenViewModel")

    /**
     * Reverses WifiConnectionRoute.buildUrl by URL-decoding the argument and then JSON-decoding
     * it. If the argument is missing, or the decoder returns null, the !! throws while the
     * ViewModel is being constructed.
     */
    private val params: Params = savedStateHandle.get<String>("params")!!.let { encodedWifiParams ->
        WifiConnectionRoute.client.decode(
            URLDecoder.decode(
                encodedWifiParams,
                Charsets.UTF_8.name()
            )
        )!!
    }

    val wifiName: String = params.wifiName

    /**
     * Maps the empty string back to null, undoing the orEmpty in buildUrl, so the request carries
     * null rather than "".
     */
    val password: String? = params.password.ifEmpty { null }

    /**
     * Property initializers run before the init block, so this first state reads the console
     * values from before consoleService.reset() is called.
     */
    private val _uiState = MutableStateFlow(value = buildUiState())

    init {
        consoleService.reset()

        // Only the fact that a value was emitted matters here. buildUiState re-reads both console
        // values itself.
        viewModelScope.launch {
            consoleService.enabledState
                .collect {
                    publishStateIfNeeded()
                }
        }

        viewModelScope.launch {
            consoleService.deviceState
                .collect {
                    publishStateIfNeeded()
                }
        }

        // After 30 s the screen switches to the timeout branch unless it is already connected. The
        // "timeout" event is tracked only if "connected" was not reported first.
        viewModelScope.launch {
            delay(30_000L)
            timedOut = true
            publishStateIfNeeded()
            trackEventIfNeeded(status = "timeout")
            logger.reportException(
                Exception("Wi-Fi connection timeout")
            )
        }

        viewModelScope.launch {
            remoteClient.messageReady
                .collect(
                    initialCheck = {
                        remoteClient.connect()
                    }
                )
        }

        // Runs in its own coroutine, so sending the request does not wait on the collectors above,
        // which keep collecting.
        viewModelScope.launch {
            remoteClient.sendMessage(
                WifiSetupRemoteRequest(
                    ssid = wifiName,
                    password = password
                )
            )
        }
    }

    val uiState: StateFlow<NetworkConnectionUiState> get() = _uiState


    /**
     * Connected takes priority over timeout. For example, if the timer has fired but both values
     * later become true, the next rebuild shows the connected state. Because of the == true check,
     * a null device state counts as offline.
     */
    private fun buildUiState(): NetworkConnectionUiState {
        val isConnected: Boolean = consoleService.enabledState.value
        val isDeviceOnline: Boolean = consoleService.deviceState.value == true

        return when {
            isConnected && isDeviceOnline -> {
                // buildUiState runs on every rebuild, but the flag set on the next line limits
                // this to a single event.
                trackEventIfNeeded(status = "connected")
                connectedReported = true
                NetworkConnectionUiState(
                    isConnected = true,
                    isOnline = true,
                    title = application.getString(
                        R.string.title_we_are_online
                    ),
                    showLoadingIndicator = false,
                    message = buildAnnotatedString {
                        append(
                            application.getString(
                                R.string.label_connected_to
                            )
                        )
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.z
                            )
                        ) {
                            append(
                                " ${wifiName}"
                            )
                        }
                    },
                    buttonTextResId = R.string.label_done,
                    onClick = {
                        navigationManager.navigate(
                            route = ConsoleRoute()
                        )
                    }
                )
            }

            // The enabled value is passed through, but online is forced false. The restart button
            // is shown with an empty click handler.
            timedOut -> {
                NetworkConnectionUiState(
                    isConnected = isConnected,
                    isOnline = false,
                    title = application.getString(
                        R.string.warning_wifi_connection
                    ),
                    showLoadingIndicator = true,
                    message = buildAnnotatedString {
                        append(
                            application.getString(
                                R.string.label_console_restart_recommendation_for_wifi
                            )
                        )
                    },
                    buttonTextResId = R.string.label_restart_console,
                    onClick = {
                    }
                )
            }

            else -> {
                // With no button text and no handler, the connecting state shows no button. The
                // message reads as the "connecting to" label, the bold network name followed by a
                // period, and then the duration label.
                NetworkConnectionUiState(
                    isConnected = isConnected,
                    isOnline = false,
                    title = application.getString(
                        R.string.label_connecting
                    ),
                    showLoadingIndicator = true,
                    message = buildAnnotatedString {
                        append(
                            application.getString(
                                R.string.label_connecting_to
                            )
                        )
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.z
                            )
                        ) {
                            append(
                                " $wifiName. "
                            )
                        }
                        append(
                            application.getString(
                                R.string.label_connection_duration
                            )
                        )
                    },
                    buttonTextResId = null,
                    onClick = null
                )
            }
        }
    }

    private fun trackEventIfNeeded(
        status: String
    ) {
        if (connectedReported) return // ignore events after connected
        analytics.track(
            event = NativeNavigationAnalyticsEvent(
                screenName = WifiConnectionRoute.name,
                screenId = WifiConnectionRoute.id,
                context = status
            )
        )
    }

    /**
     * Rebuilds from the current console values rather than from an emitted item, so both sources
     * are always combined consistently.
     */
    private fun publishStateIfNeeded() {
        _uiState.value = buildUiState()
    }
}
