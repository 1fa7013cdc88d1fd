/*
 * Maps EquipmentIcon to an object with one required string key, url. StringAdapter writes it, and
 * a loop reads it back until selectName no longer returns index 0.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.EquipmentIcon

object UrlAdapter2 : Adapter<EquipmentIcon> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EquipmentIcon,
  ) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EquipmentIcon {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // A missing url ends the read through missingField, so EquipmentIcon is built only with a url.
    if (url == null) {
      missingField(reader, "url")
    }

    return EquipmentIcon(
      url = url
    )
  }

  val RESPONSE_KEYS = listOf("url")
}
