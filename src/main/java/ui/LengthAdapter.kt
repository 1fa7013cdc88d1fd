package ui

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.assertions.missingField
import app.graphql.LongestStreak
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps LongestStreak to a JSON object holding one required integer field, "length".
 */
object LengthAdapter : Adapter<LongestStreak> {
  val RESPONSE_NAMES = listOf("length")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LongestStreak {
    var length: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> length = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "length" fails through missingField; a streak of 0 is kept, since only null
    // triggers the failure.
    return LongestStreak(
      length = length ?: missingField(reader, "length")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LongestStreak
  ) {
    writer.name("length")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.length)
  }
}
