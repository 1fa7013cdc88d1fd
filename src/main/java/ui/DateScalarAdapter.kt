package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.DateValue
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Keeps the "date" field as a plain nullable string, with no date parsing in this adapter.
 */
object DateScalarAdapter : Resolver<DateValue> {
  val RESPONSE_NAMES = listOf("date")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: DateValue) {
    writer.name("date")
    Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.date)
  }

  /**
   * A missing or null "date" gives a DateValue with date = null, never an error.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): DateValue {
    var date: String? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> date = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    return DateValue(
      date = date
    )
  }
}
