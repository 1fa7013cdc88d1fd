/*
 * Converts a CurrentStreak to and from JSON with endedAt, length and startedAt keys; only length
 * is required.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.CurrentStreak

object TimeRangeAdapter : Adapter<CurrentStreak> {
  @JvmField
  val RESPONSE_NAMES = listOf("endedAt", "length", "startedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentStreak {
    var endedAt: Any? = null
    var length: Int? = null
    var startedAt: Any? = null
    loop@ while(true) {
      // Branch numbers follow RESPONSE_NAMES order; any other result ends the loop.
      when (reader.selectName(TimeRangeAdapter.RESPONSE_NAMES)) {
      // endedAt and startedAt use NullableAnyAdapter, so any JSON value, null included, is kept
      // untyped as Any?.
      0 -> endedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
      1 -> length = IntAdapter.fromJson(reader, customScalarAdapters)
      2 -> startedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
      else -> break@loop
      }
    }

    // Only length is checked: input {"length":3} gives CurrentStreak(null, 3, null), while
    // {"endedAt":null} fails in missingField.
    if (length == null) {
      missingField(reader, "length")
    }

    return CurrentStreak(endedAt, length, startedAt)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentStreak) {
    writer.name("endedAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endedAt)
    writer.name("length")
    IntAdapter.toJson(writer, customScalarAdapters, value.length)
    writer.name("startedAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startedAt)
  }
}
