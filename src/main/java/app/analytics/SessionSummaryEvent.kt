/*
 * An analytics event for a rated workout: a fixed event name and a JSON body with its three
 * values.
 */
package app.analytics

import analytics.AnalyticsEvent
import org.json.JSONObject

/** A workout rated on its session's details (written new: the view model's one use names its three values). */
data class SessionSummaryEvent(
    val workoutId: Int,
    val rating: Int,
    val review: String?,
) : AnalyticsEvent {
    override fun getName(): String = "Session Summary Rated"

    override fun toJson(): JSONObject = JSONObject().apply {
        put("workoutId", workoutId)
        put("rating", rating)
        // With org.json, putting a null review removes the key, so an unreviewed rating has no
        // review field.
        put("review", review)
    }
}
