/*
 * Holds one image URL with no other fields.
 */
package app.graphql

data class WorkoutImage(
    val url: String,
)
