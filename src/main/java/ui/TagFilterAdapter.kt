package ui

import app.graphql.Equipment3
import app.graphql.EquipmentIcon
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Converts Equipment3 to and from JSON. The key order here sets the when indices in f.
 */
object TagFilterAdapter : a_2<Equipment3> {
  val RESPONSE_KEYS = listOf("id", "name", "filterTag", "icon")

  override fun b(writer: f_2, customScalarAdapters: j, value: Equipment3) {
	writer.z0("id").apply { c_2.a.b(writer, customScalarAdapters, value.id) }
	writer.z0("name").apply { c_2.a.b(writer, customScalarAdapters, value.name) }
	writer.z0("filterTag")
		.apply { c_2.f.b(writer, customScalarAdapters, value.filterTag) }
	writer.z0("icon").apply {
	  c_2.c(UrlAdapter2, false)
		  .b(writer, customScalarAdapters, value.icon)
	}
  }

  override fun f(reader: e_2, customScalarAdapters: j): Equipment3 {
	var id: String? = null
	var name: String? = null
	var filterTag: String? = null
	var icon: EquipmentIcon? = null

	while (true) {
	  when (reader.n0(RESPONSE_KEYS)) {
		0 -> id = c_2.a.f(reader, customScalarAdapters)
		1 -> name = c_2.a.f(reader, customScalarAdapters)
		2 -> filterTag = c_2.f.f(reader, customScalarAdapters)
		// icon is read as an object through UrlAdapter2, which is why it appears in the required
		// checks.
		3 -> icon = c_2.c(UrlAdapter2, false).f(reader, customScalarAdapters)
		else -> break
	  }
	}
	// id, name and icon are required and are reported through l0_2.E if missing. filterTag is
	// optional.
	if (id == null) l0_2.E(reader, "id")
	if (name == null) l0_2.E(reader, "name")
	if (icon == null) l0_2.E(reader, "icon")
	return Equipment3(id, name, filterTag, icon)
  }
}
