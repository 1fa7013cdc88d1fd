/*
 * Image record whose id, URL and file name are required; identifier may be null.
 */
package app.graphql

data class VideoImage2 (
    val id: String,
    val identifier: String?,
    val url: String,
    val fileName: String
)
