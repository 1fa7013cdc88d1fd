/*
 * Reports deleting a workout session; since put drops null values, a null workoutId leaves only
 * sessionId in the JSON.
 */
package analytics

import org.json.JSONObject

data class DeleteSessionAnalyticsEvent(
    val workoutId: Int?,
    val sessionId: Int,
) : AnalyticsEvent {
    override fun getName(): String = "Delete Workout Session"

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("workoutId", workoutId)
            put("sessionId", sessionId)
        }
    }
}
