package app.heartrate

import kotlinx.coroutines.CoroutineScope

object HeartRateStateCollector {
    // Each variant collects one of the monitor's state flows; collecting a StateFlow never completes.
    fun collectUpdates(state: HrmSetupViewModel, kind: Int): suspend CoroutineScope.() -> Unit = {
        when (kind) {
            0 -> state.monitor.heartRateUpdates.collect(MonitorUpdateCollector(state, 0))
            1 -> state.monitor.deviceUpdates.collect(MonitorUpdateCollector(state, 1))
            else -> state.monitor.statusUpdates.collect(MonitorUpdateCollector(state, 2))
        }
    }
}
