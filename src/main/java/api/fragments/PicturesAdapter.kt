package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes [Pictures] as JSON.
 * @see Pictures
 */

object PicturesAdapter: Resolver<Pictures> {

  /** JSON field names, indexed by [JsonReader.indexOf]. */
  val responseNames = listOf("small", "medium")

  /**
   * Both picture sizes are written even when null.
   */
  override fun resolve(writer: JsonWriter, customScalarAdapters:
      ResponseMap, value: Pictures) {
    writer.value("small")
     Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.small)
    writer.value("medium")
     Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.medium)
  }

  /**
   * Either size may be missing or null; an unknown index ends the loop without error.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap):Pictures {
    var small:String? = null
    var medium:String? = null
    loop@ while (true) {
      when (reader.indexOf(responseNames)) {
        0 -> small = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        1 -> medium = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // No field is required, so an empty object yields a Pictures with both sizes null.
    return Pictures(
        small = small,
         medium = medium,
    )
  }
}
