package analytics

import org.json.JSONObject

// Identifies the user; carries no event name or properties
data class IdentifyAnalyticsEvent(
    val userId: String,
) : AnalyticsEvent {
    override fun getName(): String = ""

    override fun toJson(): JSONObject {
        // userId is not written into the properties.
        return JSONObject()
    }
}
