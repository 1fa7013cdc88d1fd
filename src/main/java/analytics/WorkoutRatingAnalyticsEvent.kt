/*
 * Rating event whose payload holds the workout id, star value and comment; a null comment leaves
 * the comment key out of the JSON.
 */
package analytics

import org.json.JSONObject

data class WorkoutRatingAnalyticsEvent(
    val workoutId: Int,
    val star: Int,
    val comment: String?
) : AnalyticsEvent {

    override fun toJson(): JSONObject {
        val j = JSONObject()
        j.put("workoutId", workoutId)
        j.put("star", star)
        j.put("comment", comment)
        return j
    }

    override fun getName(): String = "Workout Rating"
    override fun toString(): String = "WorkoutRatingAnalyticsEvent(workoutId=$workoutId, star=$star, comment=$comment)"
}
