/*
 * Converts OpponentSession3, which is a required id plus an optional opponentProfile object
 * delegated to IdAdapter2. SessionAdapter2 uses this adapter for its nested opponentSession field.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OpponentProfile2
import app.graphql.OpponentSession3
object SessionOpponentAdapter : Adapter<OpponentSession3> {
  val RESPONSE_NAMES = listOf("id", "opponentProfile")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentSession3) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("opponentProfile")
    // nullable() lets a null opponentProfile be written as a JSON null, and obj(false) writes the
    // object braces around IdAdapter2's fields.
    IdAdapter2.obj(false).nullable()
      .toJson(writer, customScalarAdapters, value.opponentProfile)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentSession3 {
    var id: String? = null
    var opponentProfile: OpponentProfile2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> opponentProfile = IdAdapter2.obj(false).nullable()
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is required, so {"id":"7"} yields an OpponentSession3 whose opponentProfile is null.
    return OpponentSession3(
      id = id ?: missingField(reader, "id"),
      opponentProfile = opponentProfile
    )
  }
}
