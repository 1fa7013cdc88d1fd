/*
 * Reports a profile update under "Update Profile", recording only the name of the property that
 * changed.
 */
package analytics

import org.json.JSONObject

data class ProfileUpdateAnalyticsEvent(
    val updateProperty: String,
) : AnalyticsEvent {
    override fun getName(): String = "Update Profile"

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("updateProperty", updateProperty)
        }
    }
}
