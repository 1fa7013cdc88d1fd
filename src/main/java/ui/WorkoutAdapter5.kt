package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Workout
import app.graphql.WorkoutData
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes the single "workout" field. The field is nullable, and its list items use
 * LeaderboardRankingAdapter.
 */
object WorkoutAdapter5 : Resolver<Workout> {
  val RESPONSE_NAMES = listOf("workout")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Workout) {
    writer.name("workout")
    Adapters.nullable(Adapters.list(LeaderboardRankingAdapter, false))
      .resolve(writer, customScalarAdapters, value.workout)
  }

  /**
   * If the field is absent or null, workout stays null. Any index other than 0 from indexOf ends
   * the loop.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Workout {
    var workout: WorkoutData? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> workout = Adapters.nullable(Adapters.list(LeaderboardRankingAdapter, false))
          .fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    return Workout(
      workout = workout
    )
  }
}
