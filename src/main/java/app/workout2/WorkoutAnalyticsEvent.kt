/*
 * Bundles one workout analytics record: the workout and round context, music choice, punch count,
 * optional error details, hardware generation, connection flags and demo mode.
 */
package app.workout2

data class WorkoutAnalyticsEvent(
    val workoutId: Int,
    val collectionId: Int?,
    val action: WorkoutAction,
    val isWarmup: Boolean,
    val isCooldown: Boolean,
    val currentRoundNumber: Int,
    val musicType: MusicType,
    val radioStation: String?,
    val workoutType: String?,
    val workoutSessionId: String?,
    val totalRoundNumber: Int,
    val punchCount: Int,
    val error: String?,
    val errorCode: Int?,
    val generation: Generation?,
    val hrmConnected: Boolean,
    val vsType: String,
    val isDemoMode: Boolean
)
