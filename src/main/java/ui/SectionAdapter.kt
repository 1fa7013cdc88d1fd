package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SectionDetail
import app.graphql.Subsection2

/**
 * id, name and subsections are all required. subsections is a list of CollectionAdapter objects.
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
    CollectionAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.subsections as List<Subsection2>)
  }

  /**
   * Fields may arrive in any order. selectName maps each key to its position in RESPONSE_NAMES.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionDetail {
    var id: String? = null
    var name: String? = null
    var subsections: List<Subsection2>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // The same list adapter as toJson, so a null subsections value fails inside the adapter.
        2 -> subsections = CollectionAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty subsections list is accepted. Only an absent key goes to missingField.
    return SectionDetail(
      id ?: missingField(reader, "id"),
      name ?: missingField(reader, "name"),
      ArrayList(subsections ?: missingField(reader, "subsections"))
    )
  }
}
