/*
 * Serializes a tracker connection event named "Tracker Connection", writing connection status and
 * tracker position through their value strings along with battery and device details.
 */
package analytics

import org.json.JSONObject

data class ConsoleTrackerAnalyticsEvent(
    val mode: ConsoleTrackerMode = ConsoleTrackerMode.CONNECTION,
    val connectionStatus: ConnectionStatus,
    val dockStatus: String? = null,
    val batteryLevel: Int?,
    val firmwareVersion: String?,
    val serialNumber: String?,
    val dockPosition: String? = null,
    val trackerPosition: TrackerPosition,
) : AnalyticsEvent {
    override fun getName(): String = "Tracker Connection"

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("connectionStatus", connectionStatus.value)
            put("dockStatus", null)
            // org.json's put removes the key when the value is null, so a null battery level,
            // firmware version or serial number is left out of the JSON.
            put("batteryLevel", batteryLevel)
            put("firmwareVersion", firmwareVersion)
            put("serialNumber", serialNumber)
            put("dockPosition", null)
            put("trackerPosition", trackerPosition.value)
        }
    }
}
