/*
 * Serialises forward pagination info: two optional cursor strings and a required hasNextPage flag.
 * fromJson gathers the three keys, in whatever order they arrive, into nullable locals and then
 * builds ForwardCursorPageInfo; only the flag is checked for absence.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ForwardCursorPageInfo

object PageInfoAdapter5 : Adapter<ForwardCursorPageInfo> {
  /**
   * Indices from selectName follow this order: 0 is startCursor, 1 is endCursor and 2 is
   * hasNextPage.
   */
  val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForwardCursorPageInfo) {
    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForwardCursorPageInfo {
    var startCursor: String? = null
    var endCursor: String? = null
    // hasNextPage is a nullable Boolean here only so that an absent key can be told apart from
    // false.
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Example: {"endCursor":"b","hasNextPage":true} leaves startCursor null, sets endCursor to
        // "b" and sets hasNextPage to true.
        0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // BooleanAdapter rejects null, so a present but null hasNextPage fails here rather than
        // after the loop.
        2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing hasNextPage goes to missingField.
    return ForwardCursorPageInfo(
      startCursor = startCursor,
      endCursor = endCursor,
      hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage")
    )
  }
}
