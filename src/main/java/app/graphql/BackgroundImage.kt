/*
 * Holds a background image's URL, which is never null.
 */
package app.graphql

data class BackgroundImage(
    val url: String,
)
