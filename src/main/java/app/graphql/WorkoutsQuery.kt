package app.graphql

import api.adapters.InputAdapters
import ui.WorkoutsConnectionAdapter

/**
 * where, orderBy and first are always written as optional values; after is written only when it is
 * a ka.x_2.
 */
data class WorkoutsQuery(
  public val where: ka.x_2,
  public val orderBy: ka.x_2,
  public val first: ka.x_2,
  public val after: d40.c_2,
) : ka.y_2 {
  override fun a(): i.l0_2 = ka.c_2.c(WorkoutsConnectionAdapter.INSTANCE, false)

  /**
   * pageInfo cursors let the caller page forward by passing endCursor back as after.
   */
  override fun b(): String =
      "query workouts(${'$'}where: WorkoutWhereInput, ${'$'}orderBy: WorkoutOrderByInput, ${'$'}first: Int, ${'$'}after: String) { workoutsConnection(where: ${'$'}where, orderBy: ${'$'}orderBy, first: ${'$'}first, after: ${'$'}after) { edges { node { id identifier title description trainer { identifier nickname } programming signedVideoURL isCompleted isBookmarked releaseDate duration trackers image { url } numberOfRounds type comboLevel stance } } pageInfo { startCursor endCursor hasNextPage hasPreviousPage } aggregate { count } } }"

  override fun name(): String = "workouts"

  override fun id(): String =
      "33bf9ebf455dd500d87de3675679a5c537a9074559eb1355d14e4b564c481004"

  override fun c(writer: oa.f_2, customScalarAdapters: ka.j) {
    // Each name written must match a variable declared in b(), in any order.
    writer.z0("where")
    ka.c_2.e(ka.c_2.b(ka.c_2.c(InputAdapters.workoutWhereInput, false))).d(writer, customScalarAdapters, where)
    writer.z0("orderBy")
    ka.c_2.e(ka.c_2.b(InputAdapters.workoutOrderByInput)).d(writer, customScalarAdapters, orderBy)
    writer.z0("first")
    ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, first)
    // When after is not a ka.x_2 the key is left out entirely, so the server sees no cursor and
    // starts from the first page.
    if (after is ka.x_2) {
      writer.z0("after")
      ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, after)
    }
  }
}
