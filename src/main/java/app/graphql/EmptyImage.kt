/*
 * Describes an image by id, an optional identifier, its URL and its file name.
 */
package app.graphql

data class EmptyImage(
    val id: String,
    val identifier: String?,
    val url: String,
    val fileName: String,
)
