package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Equipment
import app.graphql.EquipmentData
import app.json.JsonReader
import app.json.JsonWriter
import xx.ReaderErrors

/**
 * Wraps the required equipments list, whose elements each pass through FilterAdapter.
 */
public object EquipmentListAdapter : Resolver<EquipmentData> {
  public val responseKeys: List<String> = listOf("equipments")

  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: EquipmentData,
  ) {
    writer.apply {
      name("equipments")
      // nonNull around FilterAdapter means null list elements are not accepted on either side.
      Adapters.list(Adapters.nonNull(FilterAdapter, false)).writeList(writer, customScalarAdapters,
          value.equipments)
    }
  }

  /**
   * An empty array is valid; only a missing equipments key is an error.
   */
  public override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): EquipmentData {
    var equipments:kotlin.collections.List<Equipment>? = null

    while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> equipments = Adapters.list(Adapters.nonNull(FilterAdapter, false)).readList(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return EquipmentData(
      equipments = equipments ?: ReaderErrors.missingField(reader, "equipments")
    )
  }
}
