/*
 * Recommendation for a program, carrying its progress, the title of its next content and a workout
 * id.
 */
package app.session

data class ProgramRecommendation(
    val imageUrl: String,
    val nextContentTitle: String,
    val programId: String,
    val progress: Double,
    val title: String,
    val workoutId: String,
) : Recommendation
