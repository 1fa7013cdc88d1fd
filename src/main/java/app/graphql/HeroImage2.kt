/*
 * Holds one hero image URL, and toString prints it under the label HeroImage1.
 */
package app.graphql

data class HeroImage2(
  val url: String,
) {
  override fun toString(): String = "HeroImage1(url=$url)"
}
