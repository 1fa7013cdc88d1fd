/*
 * Maps TutorialImage to and from an object holding one required "url" string through the app's
 * Resolver interface. resolve writes the key and its value, and fetch loops on reader.indexOf
 * until it gets a result other than 0.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.TutorialImage
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

object UrlAdapter6 : Resolver<TutorialImage> {
  val RESPONSE_NAMES = listOf("url")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: TutorialImage) {
    writer.name("url")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.url)
  }

  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): TutorialImage {
    var url: String? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> url = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    // If indexOf never yields 0, url stays null and ReaderErrors.missingField is called with
    // "url".
    return TutorialImage(
      url = url ?: ReaderErrors.missingField(reader, "url")
    )
  }
}
