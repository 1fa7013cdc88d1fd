/*
 * Reports a sign-in attempt whose event name comes from mode.value, so one class covers each
 * sign-in mode; null error fields are left out of the JSON.
 */
package analytics

import org.json.JSONObject

data class SignInAnalyticsEvent(
    val mode: SignInMode,
    val result: String,
    val error: String?,
    val errorCode: String?,
) : AnalyticsEvent {
    override fun getName(): String = mode.value

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("result", result)
            put("error", error)
            put("errorCode", errorCode)
        }
    }
}
