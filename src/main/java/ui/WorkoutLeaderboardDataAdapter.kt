/*
 * Converts the leaderboard query's data between Apollo JSON and WorkoutLeaderboardData, handing
 * the nested workout object to LeaderboardAdapter in both directions.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.WorkoutLeaderboardData

/**
 * Reads the workoutLeaderboard query's data: the workout, null when absent, through
 * LeaderboardAdapter.
 */
object WorkoutLeaderboardDataAdapter : Adapter<WorkoutLeaderboardData> {
  /**
   * A field's position in this list is the index selectName returns, so workout is index 0.
   */
  val RESPONSE_NAMES = listOf("workout")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkoutLeaderboardData {
    var workout: app.graphql.Workout3? = null
    // Reads fields while the next one is workout; any other result ends the loop, and workout
    // stays null if the field never came.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // nullable() turns a JSON null into a null workout without calling LeaderboardAdapter.
      workout = LeaderboardAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
    }
    return WorkoutLeaderboardData(workout)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WorkoutLeaderboardData) {
    writer.name("workout")
    // A null workout is written as a JSON null through the same nullable wrapper that fromJson
    // reads with.
    LeaderboardAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.workout)
  }
}
