/*
 * Holds the URL of a bot's alternate image.
 */
package app.graphql

data class ImageAlt(
    val url: String,
)
