/*
 * Maps a Trainer2 to and from a JSON object with required "firstName" and "lastName" strings and
 * an optional "nickname". fromJson gathers values by their index in RESPONSE_NAMES and then builds
 * the object, throwing through missingField if either name is unset. toJson always writes all
 * three keys in list order.
 */
package ui

import app.adapters.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.Trainer2

object NameAdapter : Adapter<Trainer2> {
  val RESPONSE_NAMES = listOf("firstName", "lastName", "nickname")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Trainer2 {
    var firstName: String? = null
    var lastName: String? = null
    var nickname: String? = null

    // Indexes 0 to 2 match positions in RESPONSE_NAMES, so the list and the branches must change
    // together. Any other result ends the loop, and a repeated key simply overwrites the earlier
    // value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Trainer2(
      firstName = firstName ?: missingField(reader, "firstName"),
      lastName = lastName ?: missingField(reader, "lastName"),
      nickname = nickname
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Trainer2) {
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("nickname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
  }
}
