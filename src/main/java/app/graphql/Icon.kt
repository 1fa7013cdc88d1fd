/*
 * Holds an icon's id, optional identifier, URL and file name.
 */
package app.graphql

data class Icon(
    val id: String,
    val identifier: String?,
    val url: String,
    val fileName: String
)
