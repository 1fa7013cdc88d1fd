/*
 * Settings helpers: a tracker refresh loop and a fixed section flag.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow
import trackers.TrackerSettingsState

// Written new: what the settings' equipment part (app/settings2/SettingsScreenKt.kt) calls from here.

/** The trackers' events, heard while the settings show: each brings the trackers row up to date. */
@Composable
fun TrackerStateEffects(state: TrackerSettingsState, events: Flow<Any>) {
    // Keyed on both arguments: a new state or flow restarts collection.
    LaunchedEffect(state, events) {
        // Every event triggers a refresh; its value is ignored.
        events.collect { state.refresh() }
    }
}

/** Whether the settings' second section row (notifications) shows: the app may always ask for notifications. */
fun isSecondarySectionEnabled(): Boolean = true
