/*
 * Minimal image reference made of one required URL string and nothing else.
 */
package app.graphql

data class ImageRef(
    val url: String
)
