/*
 * Drives the Ethernet setup screen's connection status. One NetworkConnectionUiState is rebuilt
 * from the console service's loading and device states whenever either flow emits. After 30
 * seconds without both checks passing, the state switches to a message recommending a console
 * restart. Each built state carries the title, a styled body, an optional button text resource and
 * the action for that button.
 */
package app.setup

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.z
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.NativeNavigationAnalyticsEvent
import app.filter.NavigationManager
import app.network.bandwidth.ConsoleService
import app.network.state.NetworkConnectionUiState
import com.cynenix.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class EthernetViewModel(
    val application: Application,
    val navigationManager: NavigationManager,
    private val consoleService: ConsoleService,
    private val analytics: AnalyticsTracker,

    ) : ViewModel() {

    /**
     * Both flags are declared above uiState because its initializer calls createUiState. If they
     * were placed below it, their false initializers would run afterwards and could reset
     * connectionReported after the first state had already tracked the event.
     */
    private var restartWarningShown = false
    private var connectionReported = false
    val uiState = MutableStateFlow(createUiState())

    init {
        viewModelScope.launch {
            // Each emission triggers a rebuild after half a second. createUiState reads the flows'
            // current values, so the emitted value itself is not used.
            consoleService.loadingState.collect {
                delay(500)
                uiState.value = createUiState()
            }
        }
        viewModelScope.launch {
            consoleService.deviceState.collect {
                delay(500)
                uiState.value = createUiState()
            }
        }
        viewModelScope.launch {
            // This timer runs once. After it, the restart branch is chosen whenever the
            // connected-and-online check fails.
            delay(30_000)
            restartWarningShown = true
            uiState.value = createUiState()
        }
    }


    private fun createUiState(): NetworkConnectionUiState {

        val isConnected = consoleService.loadingState.value

        // A null device state counts as offline.
        val isOnline = consoleService.deviceState.value ?: false

        val title: String
        val body: AnnotatedString
        val button: Int?
        val buttonClickListener: (() -> Unit)?
        val showLoadingIndicator: Boolean

        if (isConnected && isOnline) {
            // This keeps the connected event to one tracking per view model, even though this
            // branch is rebuilt on every emission.
            if (!connectionReported) {
                connectionReported = true
                analytics.track(
                    NativeNavigationAnalyticsEvent(
                        screenName = "ethernetSetup", screenId = EthernetSetupScreen.INSTANCE.id,
                        context = "connected"
                    )
                )
            }
            title = application.getString(R.string.title_we_are_online)

            showLoadingIndicator = false
            button = R.string.label_done
            buttonClickListener = { navigationManager.popBackStack() }
            // The body is the connected label followed by a space and the Ethernet label inside a
            // FontWeight.z span style.
            body = buildAnnotatedString {
                append(application.getString(R.string.label_connected_to))
                withStyle(SpanStyle(fontWeight = FontWeight.z)) {
                    append(" ${application.getString(R.string.label_ethernet)}")
                }
            }
        } else if (restartWarningShown) {
            title = application.getString(R.string.warning_ethernet_connection)
            button = R.string.label_restart_console
            buttonClickListener = { consoleService.rebootConsole() }
            showLoadingIndicator = true
            body = buildAnnotatedString {
                append(application.getString(R.string.label_console_restart_recommendation_for_ethernet))
            }
        } else {
            title = application.getString(R.string.label_waiting_to_connect)
            showLoadingIndicator = false
            button = null
            buttonClickListener = null
            body = buildAnnotatedString {
                append(application.getString(R.string.label_ethernet_port_hint))
            }
        }

        // isOnline is stored as the combined check, so it is true only when isConnected is also
        // true.
        val state = NetworkConnectionUiState(
            isConnected = isConnected,
            isOnline = isConnected && isOnline,
            title = title,
            message = body,
            showLoadingIndicator = showLoadingIndicator,
            buttonTextResId = button,
            onClick = buttonClickListener
        )

        return state
    }
}
