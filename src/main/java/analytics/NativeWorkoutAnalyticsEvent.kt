/*
 * Describes one workout-session action under the name "Workout Session", flattening round
 * progress, music, error details and device state into a JSON object; enum-like fields are written
 * as their value strings.
 */
package analytics

import org.json.JSONObject
import app.network.bandwidth.BandwidthMeasurement

data class NativeWorkoutAnalyticsEvent(
    val workoutId: Int,
    val collectionId: Int?,
    val action: WorkoutAction,
    val isWarmup: Boolean,
    val isCooldown: Boolean,
    val currentRoundNumber: Int,
    val musicType: MusicType,
    val bandwidthMeasurement: BandwidthMeasurement,
    val radioStation: String?,
    val workoutType: String?,
    val workoutSessionId: String?,
    val totalRoundNumber: Int,
    val punchCount: Int,
    val error: String?,
    val errorCode: Int?,
    val generation: LiveSettingsState?,
    val hrmConnected: Boolean,
    val vsType: String,
    val isDemoMode: Boolean,
) : AnalyticsEvent {
    override fun getName(): String = "Workout Session"

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("workoutId", workoutId)
            put("collectionId", collectionId)
            // action.value and musicType.value send the enum's string value, so renaming those
            // values changes what analytics receives.
            put("action", action.value)
            put("isWarmup", isWarmup)
            put("isCooldown", isCooldown)
            put("currentRoundNumber", currentRoundNumber)
            put("musicType", musicType.value)
            put("radioStation", radioStation)
            put("workoutType", workoutType)
            put("workoutSessionId", workoutSessionId)
            put("totalRoundNumber", totalRoundNumber)
            put("punchCount", punchCount)
            // Both error fields are nullable and put removes null values, so an event with no
            // error carries neither key.
            put("error", error)
            put("errorCode", errorCode)
            put("bandwidthMeasurementTime", 0L)
            put("bandwidthMeasurementBitrateEstimate", 0L)
            // A null generation short-circuits to null, and put then leaves the key out entirely.
            put("generation", generation?.value)
            put("isDemoMode", isDemoMode)
            put("hrmConnected", hrmConnected)
            put("vsType", vsType)
        }
    }
}
