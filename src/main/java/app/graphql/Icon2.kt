/*
 * Holds a single icon URL and prints it labeled as Icon.
 */
package app.graphql

data class Icon2(
  val url: String,
) {
  override fun toString(): String = "Icon(url=$url)"
}
