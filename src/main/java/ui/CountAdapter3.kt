/*
 * Maps the count object of a rankings aggregate to RankingsAggregate and back, carrying a single
 * integer field.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.RankingsAggregate

object CountAdapter3 : Adapter<RankingsAggregate> {
  val fieldNames = listOf("count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingsAggregate {
    // Stays null unless a count key is read; a repeated key keeps the last value.
    var count: Int? = null
    loop@ while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return RankingsAggregate(
      count ?: missingField(reader, "count")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankingsAggregate) {
    val rankingsAggregate = value
    writer.name("count")
    // Emits only the count key, into an object the caller has opened.
    IntAdapter.toJson(writer, customScalarAdapters, rankingsAggregate.count)

  }
}
