package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Leaderboard2
import app.graphql.Rankings
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * "rankings" is a required list, not wrapped in nullable, with items from
 * AggregateAdapter.ADAPTER.
 */
object RankingsAdapter3 : Resolver<Leaderboard2> {
  val RESPONSE_NAMES = listOf("rankings")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Leaderboard2) {
    writer.name("rankings")
    Adapters.list(AggregateAdapter.ADAPTER, false).resolve(writer, customScalarAdapters,
        value.rankings)
  }

  /**
   * If the key never appears, rankings stays null and is reported as missing. An empty list is
   * accepted.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Leaderboard2 {
    var rankings: Rankings? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> rankings = Adapters.list(AggregateAdapter.ADAPTER, false).fetch(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Leaderboard2(
      rankings = rankings ?: ReaderErrors.missingField(reader, "rankings")
    )
  }
}
