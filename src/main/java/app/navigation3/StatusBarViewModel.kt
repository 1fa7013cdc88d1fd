/*
 * Holds the status bar's observable state: the title, the dismissed and loading flags, the
 * connected fraction and summary, and four tracker slot states. Each is a MutableStateFlow seeded
 * from the trackers' value at construction. Two coroutines launched in init on the given scope
 * keep this state current. One runs StatusFlowCollector of kind 0, which collects
 * statusBarState.trackers into this model through FlowEmitDispatcher. The other collects the sound
 * settings' monitored trackers and rewrites the title. A tracker counts as connected only when its
 * status is not DISCONNECTED and its flag is false.
 */
package app.navigation3

import app.actions.StatusBarActions
import app.fight.SoundSettings
import app.callbacks2.FlowEmitDispatcher
import kotlinx.coroutines.CoroutineScope
import app.remote.SoundPlayer
import app.statusbar.StatusBarState
import app.trackers.toSlotState
import model.Status as ConnectionStatus
import model.TrackerState as ConsoleTrackerUIState
import app.trackers.TrackerSlotSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StatusBarViewModel (
    private val scope: CoroutineScope,
    val statusBarState: StatusBarState,
    val soundPlayer: SoundPlayer,
    val totalCount: Int,
    val model: SoundSettings
): StatusBarActions, TrackerSlotSource {

    val title = MutableStateFlow(value = "")
    val dismissed = MutableStateFlow(value = false)
    /**
     * Example: with totalCount 4 and two trackers connected with their flag false, this gives 2 /
     * 4 = 0.5 and the summary reads "2/4".
     */
    val connectedFraction = MutableStateFlow(value = computeConnectedFraction(list = statusBarState.trackers.value))

    val connectionSummary = MutableStateFlow(value = computeConnectionSummary(list = statusBarState.trackers.value))
    val loading = MutableStateFlow(value = false)

    /**
     * getOrNull yields null when fewer trackers exist than the slot index needs, so an empty slot
     * is built from toSlotState(null).
     */
    override val slot0Device = MutableStateFlow(value = toSlotState(statusBarState.trackers.value.getOrNull(0)))
    override val slot1Device = MutableStateFlow(value = toSlotState(statusBarState.trackers.value.getOrNull(1)))
    override val slot2Device = MutableStateFlow(value = toSlotState(statusBarState.trackers.value.getOrNull(2)))

    override val fraction: Float = 1f

    override val slot3Device = MutableStateFlow(value = toSlotState(statusBarState.trackers.value.getOrNull(3)))

    init {
        scope.launch(block = StatusFlowCollector(viewModel = this, kind = 0))
        // What SwitchLambda's kind 12 does with this model (written there as TrackerConnectViewModel,
        // instructionText and requiredTrackerCount): the title asks to place or to pick up the trackers.
        val onModelUpdate = { trackerCount: Int ->
            title.value = if (trackerCount >= totalCount) "PICK UP $totalCount TRACKERS TO CONTINUE" else "PLACE TRACKERS ON THE CONSOLE TO CONNECT"
        }
        scope.launch { model.settings.monitor.trackers.collect(FlowEmitDispatcher(21, onModelUpdate)) }
    }

    override fun dismiss(){
        dismissed.value = false
    }

    /**
     * The division is done in Float, so a totalCount of 0 gives NaN or Infinity instead of
     * throwing.
     */
    fun computeConnectedFraction(list: List<ConsoleTrackerUIState>) = list.count {
        it.status != ConnectionStatus.DISCONNECTED && !it.flag }.toFloat() / totalCount

    fun computeConnectionSummary(list: List<ConsoleTrackerUIState>) =
        "${list.count { it.status != ConnectionStatus.DISCONNECTED && !it.flag }}/$totalCount"
}
