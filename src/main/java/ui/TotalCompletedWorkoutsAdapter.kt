package ui

import app.graphql.WorkoutTotalStats

object TotalCompletedWorkoutsAdapter : ka.a_2<WorkoutTotalStats> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: WorkoutTotalStats,
  ) {
    writer.z0("totalCompletedWorkouts")
    ka.c_2.b.b(writer, customScalarAdapters, value.totalCompletedWorkouts)
  }

  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j):
      WorkoutTotalStats {
    var totalCompletedWorkouts: Int? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> totalCompletedWorkouts = ka.c_2.b.f(reader, customScalarAdapters)

        else -> break
      }
    }

    // A count of zero is valid; only an absent value fails.
    if (totalCompletedWorkouts == null) {
      xx.l0_2.E(reader, "totalCompletedWorkouts")
    }

    return WorkoutTotalStats(
      totalCompletedWorkouts = totalCompletedWorkouts
    )
  }

  val RESPONSE_KEYS = listOf("totalCompletedWorkouts")
}
