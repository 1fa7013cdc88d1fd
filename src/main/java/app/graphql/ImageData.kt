/*
 * Wraps a single non-null URL string; two instances are equal when URLs match.
 */
package app.graphql

data class ImageData(
    val url: String
)
