package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.SectionDetail
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * id, name and subsections are all required. subsections is wrapped in nonNullList over a list of
 * CollectionAdapter.ADAPTER items.
 */
object SectionAdapter : Resolver<SectionDetail> {
  val RESPONSE_NAMES = listOf("id", "name", "subsections")

  /**
   * Writes id, name, then subsections, in RESPONSE_NAMES order.
   */
  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: SectionDetail) {
    writer.name("id")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.name)
    writer.name("subsections")
    Adapters.nonNullList(Adapters.list(CollectionAdapter.ADAPTER,
        false)).resolve(writer, customScalarAdapters, value.subsections)
  }

  /**
   * Fields may arrive in any order. indexOf maps each key to its position in RESPONSE_NAMES.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): SectionDetail {
    var id: String? = null
    var name: String? = null
    var subsections: ArrayList<SectionDetail>? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        1 -> name = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        // The same nonNullList chain as resolve, so a null subsections value fails inside the
        // adapter.
        2 -> subsections = Adapters.nonNullList(Adapters.list(CollectionAdapter.ADAPTER,
            false)).fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty subsections list is accepted. Only an absent key goes to missingField.
    return SectionDetail(
      id = id ?: ReaderErrors.missingField(reader, "id"),
      name = name ?: ReaderErrors.missingField(reader, "name"),
      subsections = subsections ?: ReaderErrors.missingField(reader, "subsections")
    )
  }
}
