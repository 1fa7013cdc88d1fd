package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SectionDetail

/**
 * id, name and subsections are all required. subsections is wrapped in nonNullList over a list of
 * CollectionAdapter.ADAPTER items.
 */
object SectionAdapter : Adapter<SectionDetail> {
  val RESPONSE_NAMES = listOf("id", "name", "subsections")

  /**
   * Writes id, name, then subsections, in RESPONSE_NAMES order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionDetail) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("subsections")
    CollectionAdapter.ADAPTER.list().list().toJson(writer, customScalarAdapters, value.subsections)
  }

  /**
   * Fields may arrive in any order. indexOf maps each key to its position in RESPONSE_NAMES.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionDetail {
    var id: String? = null
    var name: String? = null
    var subsections: ArrayList<SectionDetail>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // The same nonNullList chain as resolve, so a null subsections value fails inside the
        // adapter.
        2 -> subsections = CollectionAdapter.ADAPTER.list().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty subsections list is accepted. Only an absent key goes to missingField.
    return SectionDetail(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      subsections = subsections ?: missingField(reader, "subsections")
    )
  }
}
