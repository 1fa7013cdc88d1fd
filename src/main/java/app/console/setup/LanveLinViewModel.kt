package app.console.setup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynenix.android.screen.talberex.TalbeRexParams
import console.ConsoleService
import consoleservice.ConsoleServiceImpl
import app.flags.FeatureFlags
import app.sync.ConsoleStatusChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.flags.Environment
import app.ui.HelpLinks
import kotlinx.coroutines.launch
import navigation2.NavigationHelper
import app.filter.NavigationManager
import workout.prefs.WorkoutTypePrefs
import java.net.URLDecoder
import kotlin.text.Charsets

/**
 * ViewModel for the console setup.
 * Holds the console connection state and the visibility flags of the setup UI.
 */
class LanveLinViewModel(
    @JvmField val navigationManager: NavigationManager,
    @JvmField val consoleService: ConsoleService,
    private val application: Application,
    val companionStorage: WorkoutTypePrefs,
    private val gen2Util: ConsoleStatusChecker,
    private val navigationHelper: NavigationHelper,
    private val featureManager: FeatureFlags,
    savedStateHandle: SavedStateHandle
) : ViewModel(), SetupUpdateContinuation, HardwareSelectionViewModel {

    /**
     * TalbeRexParams passed via navigation as URL-encoded JSON
     */
    val talbeRexParams: TalbeRexParams = run {
        // Both !! assertions throw during construction if the "params" argument is missing or the
        // JSON does not parse.
        val rawParams = savedStateHandle.get<String>("params")!!
        val decodedJson = URLDecoder.decode(rawParams, Charsets.UTF_8.name())
        LanveLinRoute.paramsAdapter.fromJson(decodedJson)!!
    }

    // Selected console type
    val consoleType = MutableStateFlow(HardwareType.CONSOLE_MOBILE)

    // StateFlows for UI to observe
    val connectionState = MutableStateFlow(ConnectionState.NOT_AVAILABLE)
    /**
     * Initial value only; later updates come from the console state collector, which clears it for
     * a mobile console.
     */
    val hdmiConnected = MutableStateFlow(
        (consoleService as ConsoleServiceImpl).busyState.value ||
        companionStorage.preferences.getBoolean("KEY_HDMI_SIMULATION", false)
    )
    /**
     * Starts false and becomes true only when the console is authenticated with HDMI connected.
     */
    val wifiConnected = MutableStateFlow(false)
    // Restores the last selected hardware, NONE if unknown
    @JvmField val consoleMode = MutableStateFlow(
        companionStorage.preferences.getString("LAST_SELECTED_HARDWARE", null).let { lastSelected ->
            HardwareType.values().firstOrNull { it.key == lastSelected }
        } ?: HardwareType.NONE
    )
    /**
     * All visibility flags start false until the second collector's first emission.
     */
    val primaryActionVisible = MutableStateFlow(false)
    val wifiSetupVisible = MutableStateFlow(false)
    val classicTrackersVisible = MutableStateFlow(false)
    val noHardwareVisible = MutableStateFlow(false)
    val connectedNoWifiVisible = MutableStateFlow(false)
    /**
     * Console setup is hidden only when punch tracking and required trackers are both set.
     */
    val showLanveLin = !talbeRexParams.isPunchTracking || !talbeRexParams.isRequireTrackers
    val isCompanion = talbeRexParams.isPunchTracking
    
    val isGen2 = gen2Util.shouldShowConsolePrompt()

    /**
     * The two collectors run concurrently in viewModelScope and are cancelled when the view model
     * is cleared; the second reacts to writes made by the first.
     */
    init {
        // Console state collector (authenticated + HDMI + busy)
        viewModelScope.launch {
            LanveLinCoroutine(
                switchId = 0,
                viewModel = this@LanveLinViewModel
            ).run()
        }

        // Combines connection state and hardware type into the visibility flags
        viewModelScope.launch {
            LanveLinCoroutine(
                switchId = 1,
                viewModel = this@LanveLinViewModel
            ).run()
        }
    }

    // Written new: the names that the first commit's HardwareSelectionAction reads as fields (from Java).
    @JvmField val helpLinks = HelpLinks(Environment.PROD.supportUrl)
    @JvmField val context: Application = application
    @JvmField val params: TalbeRexParams = talbeRexParams
    @JvmField val prefs: WorkoutTypePrefs = companionStorage
    @JvmField val featureFlags: FeatureFlags = featureManager

    /** The connected console's own type: the selection that HardwareSelectionAction kind 4 restores. */
    @JvmField val defaultHardware: StateFlow<HardwareType> = consoleType
}
