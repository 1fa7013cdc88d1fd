/*
 * Holds a trainer image URL and prints itself as Image(url=...).
 */
package app.graphql

data class TrainerImage (
  val url: String,
) {
  override fun toString(): String = "Image(url=$url)"
}
