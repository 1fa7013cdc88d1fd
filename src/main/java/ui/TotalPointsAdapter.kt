package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.TotalPoints
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Holds one optional integer, "totalPoints".
 */
object TotalPointsAdapter : Resolver<TotalPoints> {
  val RESPONSE_NAMES = listOf("totalPoints")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: TotalPoints) {
    writer.name("totalPoints")
    Adapters.nullableIntAdapter.resolve(writer, customScalarAdapters, value.totalPoints)
  }

  /**
   * An absent or null totalPoints stays null. A zero value is kept as 0, not treated as missing.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): TotalPoints {
    var totalPoints: Int? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> totalPoints = Adapters.nullableIntAdapter.fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    return TotalPoints(
      totalPoints = totalPoints
    )
  }
}
