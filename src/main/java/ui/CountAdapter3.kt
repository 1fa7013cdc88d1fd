package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.RankingsAggregate
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Reads the single required Int count into RankingsAggregate.
 */
object CountAdapter3 : Resolver {
  val fieldNames = listOf("count")

  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): RankingsAggregate {
    var count: Int? = null
    loop@ while (true) {
      when (reader.indexOf(fieldNames)) {
        0 -> count = Adapters.intAdapter.read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing count throws instead of defaulting to zero, so zero here always means the server
    // sent zero.
    return RankingsAggregate(
      count = count ?: throw ReaderErrors.missingField(reader, "count")
    )
  }

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
    val rankingsAggregate = value as RankingsAggregate
    writer.value("count")
    Adapters.intAdapter.write(writer, customScalarAdapters, rankingsAggregate.count)

  }
}
