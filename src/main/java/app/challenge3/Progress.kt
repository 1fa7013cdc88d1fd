/*
 * Holds the badge texts, progress value and image URL for the summary stats.
 */
package app.challenge3

data class Progress(
    val title: String,
    val subtitle: String,
    val progress: Float,
    val imageUrl: String
)
