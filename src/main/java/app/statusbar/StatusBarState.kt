/*
 * Exposes a single StateFlow whose element type is model.TrackerState, imported here under the
 * alias ConsoleTrackerUIState.
 */
package app.statusbar

import model.TrackerState as ConsoleTrackerUIState
import kotlinx.coroutines.flow.StateFlow

/**
 * The trackers that the workout status bar shows, with their connection states; one shared
 * instance (RemoteClientMonitor) for the whole app.
 */
interface StatusBarState {
    val trackers: StateFlow<List<ConsoleTrackerUIState>>
}
