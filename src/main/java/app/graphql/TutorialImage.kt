/*
 * Holds the single url field selected under a tutorial image.
 */
package app.graphql

data class TutorialImage(
    val url: String,
)
