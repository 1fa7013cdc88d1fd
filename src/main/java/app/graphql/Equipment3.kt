/*
 * Holds one equipment entry with its id, name, an optional filter tag and an icon.
 */
package app.graphql

data class Equipment3(
  val id: String,
  val name: String,
  val filterTag: String?,
  val icon: EquipmentIcon,
) {
  override fun toString(): String = "Equipment(id=$id, name=$name, filterTag=$filterTag, icon=$icon)"
}
