/*
 * Holds an option's id, title and optional description, and equality compares all three.
 */
package app.graphql

data class Option(
  val id: String,
  val title: String,
  val description: String?,
)
