/*
 * Backs the trackers row of the settings: a title and a connected/total text, the bottom sheet's
 * state, and the tracker manager's event stream. refresh recomputes both texts from the manager.
 * It runs once at construction and must be called again whenever the count changes. open and close
 * only change the sheet value.
 */
package trackers

import android.app.Application
import androidx.compose.material.ModalBottomSheetValue
import app.ble.callbacks.TrackerManager
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Written new: the trackers row of the settings (app/settings2/SettingsScreenKt.kt's showTrackerSettings and its
 * sheet): how many of the tracked positions have a tracker connected, the tracker manager's events, and the sheet
 * that a click opens when the trackers can be reached (every permission given and Bluetooth on).
 */
class TrackerSettingsState(private val application: Application, private val trackerManager: TrackerManager) {
    /**
     * These are private writable flows; outside code reaches them through Settings, which hands
     * out the same instances.
     */
    private val title = MutableStateFlow("")
    private val info = MutableStateFlow("")
    val sheetValue = MutableStateFlow(ModalBottomSheetValue.Hidden)
    val events: SharedFlow<Any> get() = trackerManager.events

    /**
     * Being inner lets Settings reach the outer flows; its getters return the very same
     * MutableStateFlow objects, so writes made through Settings change this state.
     */
    inner class Settings {
        val title: MutableStateFlow<String> get() = this@TrackerSettingsState.title
        val info: MutableStateFlow<String> get() = this@TrackerSettingsState.info
    }

    private val settings = Settings()

    /**
     * This block must come after the flows are declared, because refresh writes title and info.
     */
    init {
        refresh()
    }

    fun settings() = settings

    fun refresh() {
        // Counts the entries of the adapter state; for example, 2 entries with 4 tracked positions
        // gives the info "2/4" and a title formatted with 2.
        val connected = trackerManager.adapterState.value.size
        title.value = application.getString(R.string.label_trackers_connected, connected)
        info.value = "$connected/${trackerManager.trackedPositions.items.size}"
    }

    /**
     * Both checks must hold, so with Bluetooth off this returns false even when every permission
     * is granted.
     */
    fun isAvailable(): Boolean = trackerManager.permissions.hasAllPermissions() && trackerManager.bluetooth.isEnabled()

    fun open() {
        sheetValue.value = ModalBottomSheetValue.Expanded
    }

    fun close() {
        sheetValue.value = ModalBottomSheetValue.Hidden
    }
}
