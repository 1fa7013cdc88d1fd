/*
 * Defines two analytics events. Each returns a fixed event name and builds a JSON object from its
 * ids.
 */
package analytics

import org.json.JSONObject

/** Written new: a session's details viewed (app/sessiondetail/SessionDetailsLoadTask.kt), with the screen it was opened from. */
data class SessionDetailsViewedEvent(val sessionId: Int, val origin: String?) : AnalyticsEvent {
    override fun getName(): String = "Session Details Viewed"

    override fun toJson(): JSONObject = JSONObject().apply {
        put("sessionId", sessionId)
        // JSONObject.put removes the key when the value is null, so a null origin is left out of
        // the JSON.
        put("origin", origin)
    }
}

/** Written new: a workout rated with the trackers' details (app/sessiondetail/SessionDetailsSaveTask.kt). */
data class WorkoutRatedEvent(val workoutId: Int) : AnalyticsEvent {
    override fun getName(): String = "Workout Rated"

    override fun toJson(): JSONObject = JSONObject().apply { put("workoutId", workoutId) }
}
