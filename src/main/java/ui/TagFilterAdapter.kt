/*
 * Converts an Equipment3 item, with an id, a name, an optional filterTag and an icon object, to
 * and from JSON. Both directions pass the icon to UrlAdapter2 through obj(false) with no
 * nullable() wrapper, so the icon is handled as a non-null object. fromJson also reports the icon
 * through missingField when it is absent.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Equipment3
import app.graphql.EquipmentIcon
object TagFilterAdapter : Adapter<Equipment3> {
  /**
   * The order fixes the branch numbers in fromJson: "id" is 0, "name" is 1, "filterTag" is 2 and
   * "icon" is 3.
   */
  val RESPONSE_KEYS = listOf("id", "name", "filterTag", "icon")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Equipment3) {
	writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
	writer.name("name").apply { StringAdapter.toJson(writer, customScalarAdapters, value.name) }
	writer.name("filterTag")
		.apply { NullableStringAdapter.toJson(writer, customScalarAdapters, value.filterTag) }
	writer.name("icon").apply {
	  UrlAdapter2.obj(false)
		  .toJson(writer, customScalarAdapters, value.icon)
	}
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Equipment3 {
	var id: String? = null
	var name: String? = null
	var filterTag: String? = null
	var icon: EquipmentIcon? = null

	while (true) {
	  when (reader.selectName(RESPONSE_KEYS)) {
		0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
		1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
		2 -> filterTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
		// This uses the same obj(false) wrapper around UrlAdapter2 as toJson, so reading and
		// writing the icon go through one adapter.
		3 -> icon = UrlAdapter2.obj(false).fromJson(reader, customScalarAdapters)
		else -> break
	  }
	}
	// id, name and icon are required and are reported through missingField if missing. filterTag is
	// optional.
	if (id == null) missingField(reader, "id")
	if (name == null) missingField(reader, "name")
	if (icon == null) missingField(reader, "icon")
	return Equipment3(id, name, filterTag, icon)
  }
}
