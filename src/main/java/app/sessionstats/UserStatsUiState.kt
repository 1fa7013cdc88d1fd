/*
 * Holds one participant's preformatted statistic strings and indexes them by row type for the
 * table composables.
 */
package app.sessionstats

data class UserStatsUiState(
    val titleResId: Int,
    val punchGoalCompletion: String?,
    val roundsCompleted: String,
    val strikesThrown: String?,
    val punchesThrown: String?,
    val kicksThrown: String?,
    val strikeOutput: String?,
    val punchOutput: String?,
    val kickOutput: String?,
    val averageMaxSpeed: String?,
    val totalDuration: String,
    val avgHeartRate: String?,
    val maxHeartRate: String?,
    val totalCalories: String?,
) {
    /**
     * Built once per instance from the constructor values, so a copy with changed fields gets a
     * fresh map. Entries whose value is null stay in the map as null, and statRow skips drawing
     * those cells. roundsCompleted and totalDuration are non-null, so their rows always show this
     * participant's value.
     */
    val metrics: Map<SetupUpdateContinuation, String?> = mapOf(
        SetupUpdateContinuation.STRIKE_GOAL_COMPLETION to punchGoalCompletion,
        SetupUpdateContinuation.ROUNDS_COMPLETED to roundsCompleted,
        SetupUpdateContinuation.STRIKES_THROWN to strikesThrown,
        SetupUpdateContinuation.PUNCHES_THROWN to punchesThrown,
        SetupUpdateContinuation.KICKS_THROWN to kicksThrown,
        SetupUpdateContinuation.STRIKE_OUTPUT to strikeOutput,
        SetupUpdateContinuation.PUNCH_OUTPUT to punchOutput,
        SetupUpdateContinuation.KICK_OUTPUT to kickOutput,
        SetupUpdateContinuation.AVERAGE_MAX_SPEED to averageMaxSpeed,
        SetupUpdateContinuation.TOTAL_DURATION to totalDuration,
        SetupUpdateContinuation.AVG_HEART_RATE to avgHeartRate,
        SetupUpdateContinuation.MAX_HEART_RATE to maxHeartRate,
        SetupUpdateContinuation.TOTAL_CALORIES to totalCalories,
    )
}
