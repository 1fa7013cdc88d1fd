/*
 * Carries the one image URL string returned for an avatar.
 */
package app.graphql

data class Avatar(
    val url: String
)
