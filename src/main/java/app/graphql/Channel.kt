package app.graphql

/**
 * One option of a survey question as the backend sends it.
 */
data class Channel(
    val id: String,
    val title: String,
    val description: String?,
)
