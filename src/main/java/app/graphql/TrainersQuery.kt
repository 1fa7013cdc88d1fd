/*
 * Defines a variable-free Apollo GraphQL query that lists trainers with their identifier, names,
 * nickname, state and image URL.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.TrainersAdapter
class TrainersQuery : Query<TrainersData> {
  override fun name(): String = "trainers"

  override fun id(): String =
      "961a597d8036c8b39ad7dffebac4fe3477fdbc3a624d40fd34d2fcb7e9e28795"

  override fun document(): String =
      "query trainers { trainers { identifier nickname firstName lastName state image { url } } }"

  override fun adapter(): Adapter<TrainersData> = TrainersAdapter.obj(false)

  /**
   * With no variables, nothing is written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * The query holds no state, so any two instances compare equal, and hashCode is taken from the
   * class so that it agrees with equals.
   */
  override fun equals(other: Any?): Boolean = other != null && other is TrainersQuery

  override fun hashCode(): Int = TrainersQuery::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
