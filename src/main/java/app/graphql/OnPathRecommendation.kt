/*
 * Immutable record of a path recommendation with its progress and target workout.
 */
package app.graphql

data class OnPathRecommendation(
    val imageUrl: String,
    val nextContentTitle: String,
    val pathId: String,
    val progress: Double,
    val title: String,
    val workoutId: String
)
