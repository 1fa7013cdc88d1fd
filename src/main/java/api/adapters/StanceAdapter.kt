/*
 * Converts Stance to and from its raw string in Apollo JSON, matching by exact raw value.
 */
package api.adapters

import api.enums.Stance
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The Stance enum as its raw string; a value the app does not know reads as UNKNOWN__.
 */
object StanceAdapter : Adapter<Stance> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stance =
      Stance.safeValueOf(reader.nextString()!!)

  /**
   * Writes rawValue, so an unknown stance goes out as "UNKNOWN__" rather than the string that was
   * originally read.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stance) {
    writer.value(value.rawValue)
  }
}
