/*
 * Records one workout session's results, including strike, punch and kick counts and outputs,
 * average speed, completed rounds, calories, progress and completion. It also holds optional
 * opponent, bot and guest sessions and a required user profile. Its toString reports the schema
 * name Session instead of the class name.
 */
package app.graphql

/**
 * startedAt and drillData are typed Any, so callers must cast or inspect them, and only startedAt
 * is non-null. Every count and output is required, while totalCalories and collectionId may be
 * null.
 */
data class Session3(
    val id: String,
    val workoutId: Int,
    val startedAt: Any,
    val drillData: Any?,
    val strikeCount: Int,
    val punchCount: Int,
    val kickCount: Int,
    val strikeOutput: Double,
    val punchOutput: Double,
    val kickOutput: Double,
    val averageSpeed: Double,
    val completedRounds: Int,
    val totalCalories: Int?,
    val progress: Double,
    val duration: Int,
    val isCompleted: Boolean,
    val opponentSession: OpponentSession2?,
    val opponentBotSession: OpponentBotSession?,
    val guestSession: GuestSession?,
    val collectionId: Int?,
    val userProfile: UserProfile3
) {
    // Reports the schema type name rather than the Kotlin class name.
    override fun toString(): String =
        "Session(id=$id, workoutId=$workoutId, startedAt=$startedAt, drillData=$drillData, " +
            "strikeCount=$strikeCount, punchCount=$punchCount, kickCount=$kickCount, " +
            "strikeOutput=$strikeOutput, punchOutput=$punchOutput, kickOutput=$kickOutput, " +
            "averageSpeed=$averageSpeed, completedRounds=$completedRounds, totalCalories=$totalCalories, " +
            "progress=$progress, duration=$duration, isCompleted=$isCompleted, " +
            "opponentSession=$opponentSession, opponentBotSession=$opponentBotSession, " +
            "guestSession=$guestSession, collectionId=$collectionId, userProfile=$userProfile)"
}
