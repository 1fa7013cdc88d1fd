package rating

// Written new: the ratings that the session details' save (app/sessiondetail/SessionDetailsSaveTask.kt) hands to its
// rating repository, their fields in the order it passes them.

/** The stars and review of a workout's session, stored without the tracker's details. */
data class PendingRating(val review: String?, val stars: Int, val workoutId: Int, val sessionId: String)

/** The rating of a workout with the punch trackers' details: the user, the trackers' firmware, the phone, the disconnects. */
data class RatingSubmission(
    val workoutId: Int,
    val stars: Int,
    val review: String?,
    val sessionId: String,
    val stackIds: List<String>,
    val email: String?,
    val firmwareVersions: String,
    val device: String,
    val name: String?,
    val trackerDisconnectsCount: Int,
    val trackerConnected: Boolean,
)
