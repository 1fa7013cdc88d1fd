package app.trackers

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home screen's four tracker slots, which FlowEmitDispatcher (case 0) fills from the
 * console's tracker states, and whether the trackers are being got ready ([busy]; cleared once no
 * tracker can start). An empty slot shows no icons.
 */
class HomeTrackerSlots {
    val item0 = MutableStateFlow(toSlotState(null))
    val item1 = MutableStateFlow(toSlotState(null))
    val item2 = MutableStateFlow(toSlotState(null))
    val item3 = MutableStateFlow(toSlotState(null))
    val busy = MutableStateFlow(false)

    fun setBusy(value: Boolean) {
        busy.value = value
    }
}
