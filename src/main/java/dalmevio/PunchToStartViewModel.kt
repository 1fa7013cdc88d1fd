/*
 * Holds the punch-to-start screen state: it decodes the route params from SavedStateHandle, tracks
 * the current hint step and mirrors that step's title, label and detail resources into state
 * flows. It also sends remote requests in viewModelScope. On construction it starts two
 * collectors, one on incoming remote messages and one on console progress, and both hand their
 * events to PunchToStartMessageCollector with this view model. Both collectors end when
 * viewModelScope is cancelled.
 */
package dalmevio

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.braveren.LiveSettingsRoute
import app.devtools.DevToolsPrefs
import app.filter.NavigationManager
import app.console3.ConsoleService
import app.remote3.RemoteClient
import com.cynenix.android.screen.livesettings.DalmeVioParams
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.net.URLDecoder

class PunchToStartViewModel(
    savedStateHandle: SavedStateHandle,
    settingStorage: DevToolsPrefs,
    val app: Application,
    val remoteClient: RemoteClient,
    val navigationManager: NavigationManager,
    val consoleService: ConsoleService,
) : ViewModel() {
    /**
     * The "params" argument must be present and parse as DalmeVioParams, otherwise
     * construction throws.
     */
    val params              = LiveSettingsRoute.paramsCodec.decode(
        URLDecoder.decode(savedStateHandle.get<String>("params")!!, Charsets.UTF_8.name())
    )!! as DalmeVioParams
    /**
     * When the params carry no setupStep, the screen starts at PICK_UP_TRACKERS.
     */
    var step                = params.setupStep ?: PunchToStartHint.PICK_UP_TRACKERS
    val titleFlow           = MutableStateFlow(step.titleRes())
    val labelFlow           = MutableStateFlow(step.labelRes())
    val detailFlow          = MutableStateFlow(step.detailRes())

    val helpVisibleFlow     = MutableStateFlow(false)
    val busyFlow            = MutableStateFlow(false)
    /**
     * The dev-tools setting is read once at construction and is not refreshed afterwards.
     */
    val settingFlag         = settingStorage.isDevToolsEnabled()

    init {
        viewModelScope.launch { remoteClient.incomingMessages.collect(PunchToStartMessageCollector(this@PunchToStartViewModel, 1)) }
        // Watch console device status
        viewModelScope.launch { consoleService.progressState.collect(PunchToStartMessageCollector(this@PunchToStartViewModel, 0)) }
    }

    /**
     * Sets step and all three resource flows together so they stay in sync; assigning step
     * directly would leave the flows showing the old hint.
     */
    fun applyStep(hint: PunchToStartHint) {
        step                = hint
        titleFlow.value     = hint.titleRes()
        labelFlow.value     = hint.labelRes()
        detailFlow.value    = hint.detailRes()
    }

    fun sendRequest(request: PunchToStartRemoteRequest) {
        // Each call launches its own coroutine and returns at once, without waiting for the send.
        viewModelScope.launch { remoteClient.sendMessage(request) }
    }
}
