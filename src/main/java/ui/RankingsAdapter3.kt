package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Leaderboard2
import app.graphql.Rankings
/**
 * "rankings" is a required object, not wrapped in nullable, read by AggregateAdapter.
 */
object RankingsAdapter3 : Adapter<Leaderboard2> {
  val RESPONSE_NAMES = listOf("rankings")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard2) {
    writer.name("rankings")
    AggregateAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.rankings)
  }

  /**
   * If the key never appears, rankings stays null and is reported as missing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard2 {
    var rankings: Rankings? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rankings = AggregateAdapter.obj(false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Leaderboard2(
      rankings = rankings ?: missingField(reader, "rankings")
    )
  }
}
