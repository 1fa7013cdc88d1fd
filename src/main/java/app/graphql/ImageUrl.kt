/*
 * Holds an image URL and prints itself as Image(url=...).
 */
package app.graphql

data class ImageUrl (
  val url: String,
) {
  override fun toString(): String = "Image(url=$url)"
}
