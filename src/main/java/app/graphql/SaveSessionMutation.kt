package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.adapters.writePresent

import app.adapters.FieldSpec
import api.adapters.GraphQlInputAdapter
import ui.SaveSessionAdapter

data class SaveSessionMutation(
  val input: Optional.Present<*>,
) : FieldSpec {
  override fun name(): String = "saveSession"

  override val location: ResponseAdapter
    get() = SaveSessionAdapter.obj(false)

  override fun id(): String = "ad9a68c607c10cf5dd5637b38dde483b6e2819f79f25190c9a4fde2bbdacdc8e"

  /**
   * The value written is the input wrapped as Present and non-null, so an absent input must not
   * reach here.
   */
  override fun apply(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    GraphQlInputAdapter.SaveSessionVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, input)
  }

  /**
   * The alias declares $input as nullable SaveSessionInput, though apply always writes it as
   * non-null.
   */
  override val alias: String =
      "mutation saveSession(${'$'}input: SaveSessionInput) { saveSession(input: ${'$'}input) { id startedAt totalCalories duration opponentSession { id opponentProfile { id } } } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
