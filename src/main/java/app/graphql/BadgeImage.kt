/*
 * Holds the URL of a badge image as a value.
 */
package app.graphql

data class BadgeImage (
  val url: String,
)
