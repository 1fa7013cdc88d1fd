/*
 * Plain, non-serializable record of one workout's ids, video, completion state, type and drill
 * data.
 */
package app.workout2

data class WorkoutData(
    val id: String,
    val identifier: Int,
    val title: String?,
    val description: String?,
    val videoUrl: String,
    val isCompleted: Boolean,
    val type: WorkoutType?,
    val botSessionId: Int?,
    val drillData: String?,
    val botDrillData: String?
)
