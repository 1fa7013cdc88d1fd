package ui

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.assertions.missingField
import app.graphql.HeroImage2
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps HeroImage2 to a JSON object holding a single required "url" string.
 */
object LinkUrlAdapter : Adapter<HeroImage2> {
  val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeroImage2 {
    var url: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "url" never appeared before the loop ended, missingField reports it and no HeroImage2 is
    // built.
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
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
