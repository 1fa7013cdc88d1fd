/*
 * Wraps a single image URL string as an immutable data class.
 */
package api.fragments

data class UrlImage(
    val url: String,
)
