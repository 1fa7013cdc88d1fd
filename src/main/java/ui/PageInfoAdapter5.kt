package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.ForwardCursorPageInfo
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Page info for forward paging. Both cursors may be null, but hasNextPage is required.
 */
object PageInfoAdapter5 : Resolver<ForwardCursorPageInfo> {
  val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage")

  /**
   * Writes fields in RESPONSE_NAMES order: startCursor, endCursor, hasNextPage.
   */
  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: ForwardCursorPageInfo) {
    writer.name("startCursor")
    Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    Adapters.booleanAdapter.resolve(writer, customScalarAdapters, value.hasNextPage)
  }

  /**
   * An empty page can come with null cursors, so only hasNextPage is checked after the loop.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): ForwardCursorPageInfo {
    var startCursor: String? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> startCursor = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        1 -> endCursor = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        // booleanAdapter rejects null, so a present but null hasNextPage fails here rather than
        // after the loop.
        2 -> hasNextPage = Adapters.booleanAdapter.fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing hasNextPage goes to ReaderErrors.missingField.
    return ForwardCursorPageInfo(
      startCursor = startCursor,
      endCursor = endCursor,
      hasNextPage = hasNextPage ?: ReaderErrors.missingField(reader, "hasNextPage")
    )
  }
}
