/*
 * Holds an image's id, optional identifier, URL and file name.
 */
package app.graphql

data class Image(
    val id: String,
    val identifier: String?,
    val url: String,
    val fileName: String
)
