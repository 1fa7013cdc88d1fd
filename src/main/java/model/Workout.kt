package model

/**
 * The workout that the live screens run. [liveSession] is the id of the live class it belongs to,
 * null for an on-demand workout.
 */
data class Workout(
    val id: Int,
    val sessionId: String,
    val rounds: Int,
    val isFreestyle: Boolean = false,
    val isKickboxing: Boolean = false,
    val tutorialDisabled: Boolean = false,
    val liveSession: String? = null,
    val partner: WorkoutPartner? = null,
)

/** The partner of a partner workout; only an active partner with a [partnerId] takes part. */
data class WorkoutPartner(
    val partnerId: Int?,
    val isActive: Boolean,
)
