/*
 * Wraps the URL of an equipment icon, and toString labels it as Icon.
 */
package app.graphql

data class EquipmentIcon(
  val url: String,
) {
  override fun toString(): String = "Icon(url=$url)"
}
