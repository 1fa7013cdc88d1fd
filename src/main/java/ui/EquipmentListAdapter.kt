/*
 * Wraps a list of Equipment2 items under the single key "equipments", with FilterAdapter handling
 * each item as a nested object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Equipment2
import app.graphql.EquipmentData
public object EquipmentListAdapter : Adapter<EquipmentData> {
  public val responseKeys: List<String> = listOf("equipments")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EquipmentData,
  ) {
    writer.apply {
      name("equipments")
      // list() writes a JSON array and passes each element to FilterAdapter as an object.
      FilterAdapter.obj(false).list().toJson(writer, customScalarAdapters,
          value.equipments as List<Equipment2>)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EquipmentData {
    var equipments:kotlin.collections.List<Equipment2>? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> equipments = FilterAdapter.obj(false).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The parsed list is copied into a new ArrayList; an empty array stays an empty list, while a
    // missing key throws through missingField.
    return EquipmentData(
      ArrayList(equipments ?: missingField(reader, "equipments"))
    )
  }
}
