/*
 * Holds optional large, medium and small picture strings, each of which may be null.
 */
package app.graphql

data class Pictures(
    val large: String?,
    val medium: String?,
    val small: String?
)
