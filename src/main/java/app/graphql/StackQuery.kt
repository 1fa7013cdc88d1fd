/*
 * Describes the stack query, which fetches one stack chosen by a StackWhereUniqueInput and reads
 * its fields through the apolloStack fragment. The Apollo runtime takes the document, the fixed
 * identifier and the StackAdapter parser from this class, and calls serializeVariables to write
 * the where variable.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.StackWhereUniqueInput
import ui.StackAdapter

data class StackQuery(
    val where: StackWhereUniqueInput,
) : Query<StackData> {
    override fun id(): String = "48097386e360d3abcef2e71e60c37fe46c6f2ddc2550661351cac363b11b3e2f"

    override fun name(): String = "stack"

    /**
     * The fragment definition must travel in the same document as the query that spreads it, or
     * the server cannot resolve ...apolloStack.
     */
    override fun document(): String =
        "query stack(\$where: StackWhereUniqueInput!) { stack(where: \$where) { __typename ...apolloStack } }  fragment apolloStack on Stack { id identifier totalUsers completedAt name heroImageUrl workouts { identifier duration trackers title image { url } type comboLevel trainer { nickname } equipment { id name filterTag icon { url } } } }"

    /**
     * The false flag is passed to obj by every operation in these files.
     */
    override fun adapter(): Adapter<StackData> = StackAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("where")
        // The where value is encoded by the StackWhereUniqueVariant input adapter under the name
        // where, which matches $where in the document.
        GraphQlInputAdapter.StackWhereUniqueVariant.obj(false).toJson(writer, customScalarAdapters, where)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
