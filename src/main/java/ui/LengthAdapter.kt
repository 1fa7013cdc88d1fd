/*
 * Maps a JSON object with one required integer "length" to LongestStreak and back.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.LongestStreak
object LengthAdapter : Adapter<LongestStreak> {
  val RESPONSE_NAMES = listOf("length")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LongestStreak {
    var length: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> length = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // length is passed by position, not by name. A null left after the loop goes to missingField
    // with "length" rather than into the constructor.
    return LongestStreak(
      length ?: missingField(reader, "length")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LongestStreak
  ) {
    writer.name("length")
    IntAdapter.toJson(writer, customScalarAdapters, value.length)
  }
}
