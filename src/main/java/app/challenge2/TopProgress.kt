package app.challenge2

/**
 * Upper progress area; progress is 0 once the challenge is completed.
 */
data class TopProgress(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val progress: Float
)
