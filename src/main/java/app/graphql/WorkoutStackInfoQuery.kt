/*
 * Defines the workoutStackInfo query, which sends a list of workout identifiers and reads back
 * each matching workout's programming, completion flag and id.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.WorkoutsConnectionAdapter2

/**
 * Two queries are equal when their workoutIds lists are equal.
 */
data class WorkoutStackInfoQuery(
  val workoutIds: List<Int>,
) : Query<WorkoutsConnectionData> {
  override fun name(): String = "workoutStackInfo"

  override fun adapter(): Adapter<WorkoutsConnectionData> = WorkoutsConnectionAdapter2.obj(false)

  override fun id(): String = "08e0793c43c101aeff8e4cbef12f13a92a6c570f9190daf9a928a8333d28e347"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("workoutIds")
    // IntAdapter.list() writes the ids as a JSON array, so listOf(3, 7) becomes [3,7], which
    // matches the non-null [Int!]! variable.
    IntAdapter.list().toJson(writer, customScalarAdapters, workoutIds)
  }

  override fun document(): String =
      "query workoutStackInfo(${'$'}workoutIds: [Int!]!) { workoutsConnection(where: { identifier_in: ${'$'}workoutIds } ) { edges { node { programming isCompleted id } } } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
