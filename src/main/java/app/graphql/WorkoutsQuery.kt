package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.adapters.writePresent

import api.adapters.ObjectAdapter
import ui.WorkoutsConnectionAdapter

/**
 * where, orderBy and first are always written as optional values; after is written only when it is
 * an Optional.Present.
 */
data class WorkoutsQuery(
  public val where: Optional.Present<*>,
  public val orderBy: Optional.Present<*>,
  public val first: Optional.Present<*>,
  public val after: Optional<Any?>,
) : Query<WorkoutsData> {
  override fun adapter(): Adapter<WorkoutsData> = WorkoutsConnectionAdapter.obj(false)

  /**
   * pageInfo cursors let the caller page forward by passing endCursor back as after.
   */
  override fun document(): String =
      "query workouts(${'$'}where: WorkoutWhereInput, ${'$'}orderBy: WorkoutOrderByInput, ${'$'}first: Int, ${'$'}after: String) { workoutsConnection(where: ${'$'}where, orderBy: ${'$'}orderBy, first: ${'$'}first, after: ${'$'}after) { edges { node { id identifier title description trainer { identifier nickname } programming signedVideoURL isCompleted isBookmarked releaseDate duration trackers image { url } numberOfRounds type comboLevel stance } } pageInfo { startCursor endCursor hasNextPage hasPreviousPage } aggregate { count } } }"

  override fun name(): String = "workouts"

  override fun id(): String =
      "33bf9ebf455dd500d87de3675679a5c537a9074559eb1355d14e4b564c481004"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Each name written must match a variable declared in document(), in any order.
    writer.name("where")
    ObjectAdapter.workoutWhereInputAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, where)
    writer.name("orderBy")
    ObjectAdapter.workoutOrderByInputAdapter.nullable().present().writePresent(writer, customScalarAdapters, orderBy)
    writer.name("first")
    NullableIntAdapter.present().writePresent(writer, customScalarAdapters, first)
    // When after is not an Optional.Present the key is left out entirely, so the server sees no cursor and
    // starts from the first page.
    if (after is Optional.Present<*>) {
      writer.name("after")
      NullableStringAdapter.present().writePresent(writer, customScalarAdapters, after)
    }
  }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
