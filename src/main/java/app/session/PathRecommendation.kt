/*
 * Recommendation for a path, carrying its progress and the title of its next content.
 */
package app.session

data class PathRecommendation(
    val imageUrl: String,
    val nextContentTitle: String,
    val pathId: String,
    val progress: Double,
    val title: String,
    val workoutId: String,
) : Recommendation
