/*
 * Converts a DateValue to and from a JSON object holding one optional "date" string: toJson writes
 * that key, and fromJson collects it in a selectName loop.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.DateValue
object DateScalarAdapter : Adapter<DateValue> {
  val RESPONSE_NAMES = listOf("date")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateValue) {
    writer.name("date")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateValue {
    var date: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null value or an absent key both leave date null, so {} and {"date": null} each give
        // DateValue(date = null).
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DateValue(
      date = date
    )
  }
}
