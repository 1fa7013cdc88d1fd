/*
 * Bundles workout totals, title text, a badge URL and next-level progress into one immutable
 * value, with a custom text form as its only added behavior.
 */
package app.navigation2

data class CompletionStatsParams(
    val totalCompletedWorkouts: Int,
    val totalOutput: Int,
    val totalPunchCount: Int,
    val totalTime: Int,
    val totalCalorie: Int,
    val programName: String?,
    val currentBadgeUrl: String,
    val statTitle: String,
    val statSubTitle: String,
    val nextLevelDescription: String?,
    val nextLevelImage: String?,
    val nextLevelPercent : Float
) {
    /**
     * Prints "Params(" instead of the class name, so a field added to the constructor must also be
     * added here or it will be left out of the printout.
     */
    override fun toString(): String =
        "Params(totalCompletedWorkouts=$totalCompletedWorkouts, totalOutput=$totalOutput, " +
            "totalPunchCount=$totalPunchCount, totalTime=$totalTime, totalCalorie=$totalCalorie, " +
            "programName=$programName, currentBadgeUrl=$currentBadgeUrl, statTitle=$statTitle, " +
            "statSubTitle=$statSubTitle, nextLevelDescription=$nextLevelDescription, " +
            "nextLevelImage=$nextLevelImage, nextLevelPercent=$nextLevelPercent)"
}
