/*
 * Converts between HeroImage2 and a JSON object whose only field is a required "url" string.
 * fromJson reads that key through StringAdapter and sends a missing value to missingField. toJson
 * writes "url" back the same way, so one method's output feeds the other.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.HeroImage2
object LinkUrlAdapter : Adapter<HeroImage2> {
  val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeroImage2 {
    var url: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HeroImage2(
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HeroImage2
  ) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
