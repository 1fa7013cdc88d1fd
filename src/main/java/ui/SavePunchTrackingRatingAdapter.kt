/*
 * Wraps the single nullable Boolean "savePunchTrackingRating" result in SavePunchTrackingRating
 * and writes it back.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SavePunchTrackingRating
object SavePunchTrackingRatingAdapter : Adapter<SavePunchTrackingRating> {
  val RESPONSE_NAMES = listOf("savePunchTrackingRating")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavePunchTrackingRating {
    var savePunchTrackingRating: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> savePunchTrackingRating = NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // There is no missingField check because the field is optional, so an object without the key
    // yields a result holding null.
    return SavePunchTrackingRating(
      savePunchTrackingRating = savePunchTrackingRating
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SavePunchTrackingRating
  ) {
    // The key is written unconditionally, and for a null value NullableBooleanAdapter writes a
    // JSON null after it.
    writer.name("savePunchTrackingRating")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.savePunchTrackingRating)
  }
}
