/*
 * Immutable image record with an id, optional identifier, URL and file name.
 */
package api.fragments

data class EmptyImage(
    val id: String,
    val identifier: String?,
    val url: String,
    val fileName: String,
)
