package analytics

import org.json.JSONObject

data class ResetPasswordAnalyticsEvent(
    val email: String,
) : AnalyticsEvent {
    override val name = "Reset Password"

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            // The email is sent as given.
            put("email", email)
        }
    }
}
