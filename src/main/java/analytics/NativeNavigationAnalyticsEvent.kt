/*
 * Reports a screen appearing or disappearing under the fixed name "Navigation", with the optional
 * context fields left out when null.
 */
package analytics

import org.json.JSONObject

data class NativeNavigationAnalyticsEvent(
    val screenName: String,
    val screenId: Int,
    val screenVersion: String = "1",
    val isOpen: Boolean = true, // true -> action = "appear; false -> action = "disappear"
    val context: String? = null,
    val contextId: String? = null,
) : AnalyticsEvent {
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("screenName", screenName)
            put("screenId", screenId)
            put("screenVersion", screenVersion)
            // The boolean becomes a string, e.g. isOpen = false yields "action": "disappear",
            // while the default true yields "appear".
            put("action", if (isOpen) "appear" else "disappear")
            put("context", context)
            put("contextId", contextId)
        }
    }

    override fun getName(): String = "Navigation"
}
