/*
 * Maps WorkoutData's single workout field to and from JSON through LeaderboardAdapter inside
 * ka.c_2 wrappers, with the same chain in b and f.
 */
package ui

import app.graphql.Workout3
import graphql.WorkoutData

object WorkoutDataAdapter : ka.a_2<WorkoutData> {
  val WORKOUT_DATA_KEYS: List<String> = listOf("workout")

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: WorkoutData) {
    writer.z0("workout")
    ka.c_2.b(ka.c_2.c(LeaderboardAdapter, false)).b(writer, customScalarAdapters, value.workout)
  }

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): WorkoutData {
    var workout: Workout3? = null

    while (true) {
      // An absent workout key leaves workout null, because nothing here is required.
      when (reader.n0(WORKOUT_DATA_KEYS)) {
        0 -> {
          workout = ka.c_2.b(ka.c_2.c(LeaderboardAdapter, false)).f(reader, customScalarAdapters)
        }

        else -> return WorkoutData(
          workout = workout
        )
      }
    }
  }
}
