/*
 * Maps an Equipment record of id, name and icon to and from JSON, with FileDetailsAdapter handling
 * the icon object. All three fields are required when reading.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Equipment
import app.graphql.Icon

public object CategoryAdapter : Adapter<Equipment> {
  public val responseKeys: List<String> = listOf("id", "name", "icon")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Equipment,
  ) {
    writer.apply {
      name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      name("icon")
      // obj(false) writes the icon as its own nested JSON object, and fromJson reads it back
      // through the same wrapper.
      FileDetailsAdapter.obj(false).toJson(writer, customScalarAdapters, value.icon)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Equipment {
    var id:kotlin.String? = null
    var name:kotlin.String? = null
    var icon:Icon? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // icon is read without nullable(), so a JSON null here is not taken as a null icon.
        2 -> icon = FileDetailsAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three values go through missingField, so an object lacking any of them throws instead of
    // producing a partial Equipment.
    return Equipment(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      icon = icon ?: missingField(reader, "icon")
    )
  }
}
