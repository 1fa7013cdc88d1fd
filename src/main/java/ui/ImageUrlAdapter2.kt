package ui

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.assertions.missingField
import app.graphql.MediumImage
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps MediumImage to a JSON object with one required "url" string. It has the same shape as
 * PageUrlAdapter and LinkUrlAdapter.
 */
object ImageUrlAdapter2 : Adapter<MediumImage> {
  val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediumImage {
    var url: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response with no "url" field fails through missingField rather than producing a
    // MediumImage.
    return MediumImage(
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MediumImage
  ) {
    writer.name("url")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
