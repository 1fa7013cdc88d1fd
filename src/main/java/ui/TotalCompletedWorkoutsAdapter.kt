/*
 * Handles WorkoutTotalStats as an object holding one integer, totalCompletedWorkouts, which
 * IntAdapter writes and reads. The field is required: if selectName never reports index 0,
 * missingField stops the read before WorkoutTotalStats is constructed.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.WorkoutTotalStats

object TotalCompletedWorkoutsAdapter : Adapter<WorkoutTotalStats> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WorkoutTotalStats,
  ) {
    writer.name("totalCompletedWorkouts")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCompletedWorkouts)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WorkoutTotalStats {
    var totalCompletedWorkouts: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> totalCompletedWorkouts = IntAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    if (totalCompletedWorkouts == null) {
      missingField(reader, "totalCompletedWorkouts")
    }

    // The count is passed positionally, so it binds to the first constructor parameter of
    // WorkoutTotalStats.
    return WorkoutTotalStats(
      totalCompletedWorkouts
    )
  }

  val RESPONSE_KEYS = listOf("totalCompletedWorkouts")
}
