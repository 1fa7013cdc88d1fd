/*
 * Holds five state flows for the home screen: four slot states and a busy flag, which is written
 * through setBusy.
 */
package app.callbacks2

import androidx.lifecycle.ViewModel
import app.trackers.toSlotState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The live workout's home screen model (a route of navigation3.LiveNavigationManager). Only what
 * FlowEmitDispatcher (case 0) uses is written: the four tracker slots, which it fills from the
 * console's tracker states, and whether the trackers are being got ready ([busy]; cleared once no
 * tracker can start). An empty slot shows no icons.
 */
class HomeViewModel : ViewModel() {
    /**
     * Each slot starts with the empty slot state, so the screen draws four empty slots before any
     * tracker state arrives.
     */
    val item0 = MutableStateFlow(toSlotState(null))
    val item1 = MutableStateFlow(toSlotState(null))
    val item2 = MutableStateFlow(toSlotState(null))
    val item3 = MutableStateFlow(toSlotState(null))
    val busy = MutableStateFlow(false)

    fun setBusy(value: Boolean) {
        busy.value = value
    }
}
