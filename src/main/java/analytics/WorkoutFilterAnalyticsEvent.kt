/*
 * Turns an applied workout filter into an analytics payload. Each multi-valued filter becomes one
 * sorted, comma-separated string, and trainer ids are resolved to names through the supplied
 * trainers. A summary field names the non-empty filter groups, and the result count sits beside
 * it.
 */
package analytics

import com.cynenix.base.model.WorkoutTrainer

import org.json.JSONObject

import app.workout2.WorkoutsFilterRequest as WorkoutFilterRequest
import app.workout2.WorkoutType

data class WorkoutFilterAnalyticsEvent(
    val request: WorkoutFilterRequest,
    val trainers: List<WorkoutTrainer>,
    val resultCount: Int
) : AnalyticsEvent {

    override fun toJson(): JSONObject {
        val j = JSONObject()
        j.put("action", "applied")
        with(request) {
            // A null completion flag means no completion filter and is reported as "all".
            j.put(
                "generalType", when (isCompleted) {
                    true -> "completed"
                    false -> "new_to_you"
                    null -> "all"
                }
            )
            j.put("bookmarked", isBookmarked)
            // Sorting removes selection order, e.g. durations [30, 10] give "10, 30".
            j.put("durations", durations.sorted().joinToString())
            // Levels keep request order; a null list puts null, which org.json treats as removing
            // the key.
            j.put("levels", workoutLevels?.joinToString { level -> level.toString().lowercase() })
            j.put("equipments", equipment?.let { it.sorted().joinToString() })
            j.put("workouts", workoutSubtypes?.let { it.sorted().joinToString { subtype -> subtype.toString().lowercase() } })
            // Ids with no matching trainer or no first name are dropped before sorting.
            j.put("trainers", trainerIds?.mapNotNull { tId -> trainers.firstOrNull { it.id.toLong() == tId }?.firstName?.lowercase() }?.let { it.sorted().joinToString() })
            // Lists only the non-empty groups, with bookmarking excluded; durations plus trainers
            // give "duration, trainer".
            val filters = arrayListOf<String>()
            if (durations.isNotEmpty()) filters.add("duration")
            if (!equipment.isNullOrEmpty()) filters.add("equipment")
            if (!workoutLevels.isNullOrEmpty()) filters.add("level")
            if (!workoutSubtypes.isNullOrEmpty()) filters.add("type")
            if (!trainerIds.isNullOrEmpty()) filters.add("trainer")
            j.put("filters", filters.sorted().joinToString())

            j.put("resultCount", resultCount)

            // Only the first type is reported; STAR_CRUSH counts as kickboxing and other types
            // leave the field out.
            val wt = workoutTypes?.let { it.firstOrNull() }
            val workoutType = when (wt) {
                WorkoutType.BOXING -> "boxing"
                WorkoutType.KICKBOXING, WorkoutType.STAR_CRUSH -> "kickboxing"
                WorkoutType.STRENGTH -> "strength"
                WorkoutType.CONDITIONING -> "conditioning"
                WorkoutType.CORE -> "core"
                WorkoutType.STRETCH -> "stretch"
                else -> null
            }
            j.put("workoutType", workoutType)
        }
        return j
    }

    override fun getName(): String = "Workout Filter"
    override fun toString(): String = "WorkoutFilterAnalyticsEvent(request=$request, trainers=$trainers, resultCount=$resultCount)"
}
