/*
 * Maps a DateWrapper to and from an object with one nullable "date" string through the app's
 * Resolver interface: resolve writes the key and its value, and fetch gathers the value in a loop
 * driven by reader.indexOf.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.DateWrapper
import app.json.JsonReader
import app.json.JsonWriter

object DateWrapperAdapter : Resolver<DateWrapper> {
  val RESPONSE_NAMES = listOf("date")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: DateWrapper) {
    writer.name("date")
    Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.date)
  }

  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): DateWrapper {
    var date: String? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        // Index 0 is the position of "date" in RESPONSE_NAMES, and any other index ends the loop,
        // so date stays null if the key never matches.
        0 -> date = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    return DateWrapper(
      date = date
    )
  }
}
