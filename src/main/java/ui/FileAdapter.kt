/*
 * Serializes WorkoutImage2 as a flat object of four strings: id, identifier, url and fileName.
 * fromJson fills one nullable local per key as selectName matches it, then insists on id, url and
 * fileName through missingField. identifier goes through NullableStringAdapter and may stay null,
 * whether its key is absent or holds JSON null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.WorkoutImage2

object FileAdapter : Adapter<WorkoutImage2> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WorkoutImage2,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("identifier")
    // identifier may be null and is then written as JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)

    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)

    writer.name("fileName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WorkoutImage2 {
    var id: String? = null
    var identifier: String? = null
    var url: String? = null
    var fileName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)

        3 -> fileName = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Example: an object holding only id and url passes the first two checks and stops at the
    // fileName check.
    if (id == null) {
      missingField(reader, "id")
    }

    if (url == null) {
      missingField(reader, "url")
    }

    if (fileName == null) {
      missingField(reader, "fileName")
    }

    return WorkoutImage2(
      id = id,
      identifier = identifier,
      url = url,
      fileName = fileName
    )
  }

  val RESPONSE_KEYS = listOf("id", "identifier", "url", "fileName")
}
