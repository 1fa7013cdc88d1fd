package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.adapters.FieldSpecExt
import ui.WorkoutsConnectionAdapter2

data class WorkoutStackInfoQuery(
  val workoutIds: List<Int>,
) : FieldSpecExt {
  override fun name(): String = "workoutStackInfo"

  override val location: ResponseAdapter
    get() = WorkoutsConnectionAdapter2.obj(false)

  override fun id(): String = "08e0793c43c101aeff8e4cbef12f13a92a6c570f9190daf9a928a8333d28e347"

  /**
   * workoutIds is written as a list of non-null Ints, matching [Int!]!. An empty list yields no
   * edges.
   */
  override fun apply(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("workoutIds")
    IntAdapter.list().toJson(writer, customScalarAdapters, workoutIds)
  }

  /**
   * The variable feeds identifier_in, so the ids are workout identifiers, not id strings.
   */
  override val alias: String =
      "query workoutStackInfo(${'$'}workoutIds: [Int!]!) { workoutsConnection(where: { identifier_in: ${'$'}workoutIds } ) { edges { node { programming isCompleted id } } } }"
}
