/*
 * Defines a GraphQL query that fetches one tutorial chosen by a TutorialWhereUniqueInput.
 * serializeVariables writes that input as the $input variable, and TutorialAdapter2 parses the
 * response into TutorialData. The apolloTutorial fragment definition is sent in the same document
 * string as the operation.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.TutorialWhereUniqueInput
import ui.TutorialAdapter2

/**
 * As a data class, two queries are equal exactly when their inputs are equal.
 */
data class TutorialQuery(
  public val input: TutorialWhereUniqueInput,
) : Query<TutorialData> {
  override fun adapter(): Adapter<TutorialData> = TutorialAdapter2.obj(false)

  override fun document(): String =
      "query tutorial(${'$'}input: TutorialWhereUniqueInput!) { tutorial(where: ${'$'}input) { __typename ...apolloTutorial } }  fragment apolloTutorial on Tutorial { id identifier position title signedVideoURL duration image { url } isCompleted releaseDate description trainer { identifier firstName lastName nickname } type }"

  override fun name(): String = "tutorial"

  override fun id(): String =
      "2b35815e9faff981d52c0488dda139c496f2db73736d99638bb41928b2038120"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The key must be input to match the $input variable that the document declares, and the value
    // is written right after it.
    writer.name("input")
    GraphQlInputAdapter.TutorialWhereUniqueVariant.obj(false).toJson(writer, customScalarAdapters, input)
  }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
