package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes [Segmentation] as JSON.
 * @see Segmentation
 */

object SegmentationAdapter: Resolver<Segmentation> {

  /** JSON field names, indexed by [JsonReader.indexOf]. */
  val responseNames = listOf("tags", "segment")

  /**
   * Tags are written as a nullable list whose entries may also be null.
   */
  override fun resolve(writer: JsonWriter, customScalarAdapters:
      ResponseMap, value: Segmentation) {
    writer.value("tags")
     Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter)).resolve(writer, customScalarAdapters,
             value.tags)
    writer.value("segment")
     Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.segment)
  }

  /**
   * Neither tags nor segment is required; a missing field leaves null.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap):Segmentation {
    var tags:List<String?>? = null
    var segment:String? = null
    loop@ while (true) {
      when (reader.indexOf(responseNames)) {
        // Both the tags list and each tag in it may be null.
        0 -> tags = Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter)).fetch(reader,
                customScalarAdapters)
        1 -> segment = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Segmentation(
        tags = tags,
         segment = segment,
    )
  }
}
