package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Equipment
import app.graphql.Icon
import app.json.JsonReader
import app.json.JsonWriter
import xx.ReaderErrors

/**
 * Reads and writes Equipment with id, name and a required icon.
 */
public object CategoryAdapter : Resolver<Equipment> {
  public val responseKeys: List<String> = listOf("id", "name", "icon")

  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: Equipment,
  ) {
    writer.apply {
      name("id")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
      name("name")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.name)
      name("icon")
      // nonNull means icon must be a full object; JSON null is not accepted for it.
      Adapters.nonNull(FileDetailsAdapter, false).resolve(writer, customScalarAdapters, value.icon)
    }
  }

  /**
   * All three fields are required; keys may arrive in any order and the first unknown one ends the
   * loop.
   */
  public override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): Equipment {
    var id:kotlin.String? = null
    var name:kotlin.String? = null
    var icon:Icon? = null

    while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> icon = Adapters.nonNull(FileDetailsAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing fields are checked in order id, name, icon, so the first one missing is the one
    // reported.
    return Equipment(
      id = id ?: ReaderErrors.missingField(reader, "id"),
      name = name ?: ReaderErrors.missingField(reader, "name"),
      icon = icon ?: ReaderErrors.missingField(reader, "icon")
    )
  }
}
