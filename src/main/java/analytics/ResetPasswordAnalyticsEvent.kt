/*
 * Reports a password reset request under "Reset Password", sending the entered email as its only
 * property.
 */
package analytics

import org.json.JSONObject

data class ResetPasswordAnalyticsEvent(
    val email: String,
) : AnalyticsEvent {
    override fun getName(): String = "Reset Password"

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("email", email)
        }
    }
}
