package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.WorkoutRankingsData
import app.graphql.WorkoutData
/**
 * Reads and writes the single "workout" field. The field is nullable, and its object is read by
 * LeaderboardRankingAdapter.
 */
object WorkoutAdapter5 : Adapter<WorkoutRankingsData> {
  val RESPONSE_NAMES = listOf("workout")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WorkoutRankingsData) {
    writer.name("workout")
    LeaderboardRankingAdapter.obj(false).nullable()
      .toJson(writer, customScalarAdapters, value.workout)
  }

  /**
   * If the field is absent or null, workout stays null. Any index other than 0 from selectName ends
   * the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkoutRankingsData {
    var workout: WorkoutData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> workout = LeaderboardRankingAdapter.obj(false).nullable()
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return WorkoutRankingsData(
      workout = workout
    )
  }
}
