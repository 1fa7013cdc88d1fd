/*
 * Maps an OpponentProfile2 to and from a JSON object whose one field is the string "id". toJson
 * writes only the name and value, so the caller must already have opened the object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OpponentProfile2

object IdAdapter2 : Adapter<OpponentProfile2> {
  val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OpponentProfile2 {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If "id" never appeared, missingField throws, so no object with a missing id is built.
    return OpponentProfile2(
      id = id ?: missingField(reader, "id")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OpponentProfile2) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
