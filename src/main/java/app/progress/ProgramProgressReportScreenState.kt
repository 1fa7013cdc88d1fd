/*
 * Values for the program progress report screen; totalOutput and totalTime arrive already scaled,
 * divided by 100 and by 60.
 */
package app.progress

data class ProgramProgressReportScreenState(
    val programName: String?,
    val currentBadgeUrl: String,
    val nextLevelDescription: String?,
    val nextLevelImage: String?,
    val nextLevelPercent: Float,
    val statTitle: String,
    val statSubTitle: String,
    val totalCompletedWorkouts: Int,
    val totalOutput: Int,
    val totalPunchCount: Int,
    val totalTime: Int,
    val totalCalorie: Int,
)
