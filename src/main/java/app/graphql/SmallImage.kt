/*
 * Holds a single image URL with no other fields.
 */
package app.graphql

data class SmallImage(
    val url: String,
)
