/*
 * Defines the saveSession mutation, which sends one input variable and reads back the saved
 * session through SaveSessionAdapter.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.adapters.writePresent

import api.adapters.GraphQlInputAdapter
import ui.SaveSessionAdapter

/**
 * Because this is a data class, two mutations are equal only when their input values are equal.
 */
data class SaveSessionMutation(
  val input: Optional.Present<*>,
) : Mutation<SaveSessionData> {
  override fun name(): String = "saveSession"

  override fun adapter(): Adapter<SaveSessionData> = SaveSessionAdapter.obj(false)

  override fun id(): String = "ad9a68c607c10cf5dd5637b38dde483b6e2819f79f25190c9a4fde2bbdacdc8e"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The key must be written before its value, since JsonWriter pairs each name with the value
    // that follows it.
    writer.name("input")
    // The SaveSessionVariant adapter is wrapped as nullable and then as present so that it accepts
    // the Optional.Present held in input.
    GraphQlInputAdapter.SaveSessionVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, input)
  }

  /**
   * The document declares $input as nullable SaveSessionInput, though serializeVariables always
   * writes it as non-null.
   */
  override fun document(): String =
      "mutation saveSession(${'$'}input: SaveSessionInput) { saveSession(input: ${'$'}input) { id startedAt totalCalories duration opponentSession { id opponentProfile { id } } } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
