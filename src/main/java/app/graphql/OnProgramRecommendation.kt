/*
 * Same shape as the path recommendation, but keyed by programId instead of pathId.
 */
package app.graphql

data class OnProgramRecommendation(
    val imageUrl: String,
    val nextContentTitle: String,
    val programId: String,
    val progress: Double,
    val title: String,
    val workoutId: String
)
