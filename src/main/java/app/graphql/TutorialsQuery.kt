/*
 * Defines the tutorials query, a cursor-paged read of tutorialsConnection. It returns edge nodes
 * in the apolloTutorial fragment shape, plus pageInfo and an aggregate count. The where, orderBy
 * and first arguments are typed Optional.Present and written on every call, while after is a
 * general Optional and is included only when present. TutorialsConnectionAdapter parses the
 * response.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.adapters.writePresent

import api.adapters.GraphQlInputAdapter
import api.enums.TutorialOrderByInput
import api.enums.TutorialWhereInput
import ui.TutorialsConnectionAdapter

data class TutorialsQuery(
    val where: Optional.Present<TutorialWhereInput?>,
    val orderBy: Optional.Present<TutorialOrderByInput?>,
    val first: Optional.Present<Int?>,
    val after: Optional<String?>
) : Query<TutorialsData> {
    override fun document(): String = "query tutorials(\$where: TutorialWhereInput, \$orderBy: TutorialOrderByInput, \$first: Int, \$after: String) { tutorialsConnection(where: \$where, orderBy: \$orderBy, first: \$first, after: \$after) { edges { node { __typename ...apolloTutorial } } pageInfo { startCursor endCursor hasNextPage hasPreviousPage } aggregate { count } } }  fragment apolloTutorial on Tutorial { id identifier position title signedVideoURL duration image { url } isCompleted releaseDate description trainer { identifier firstName lastName nickname } type }"

    override fun id(): String = "4f8c3dc6f5e2d84704cdeca61574c75e3d7f95de30b584ecc257c3c7f949bf2e"

    override fun name(): String = "tutorials"

    override fun adapter(): Adapter<TutorialsData> = TutorialsConnectionAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Written unconditionally because the property's type guarantees a value, which may itself
        // be null.
        writer.name("where")
        GraphQlInputAdapter.SearchVariant.obj(false).nullable().present().writePresent(
            writer,
            customScalarAdapters,
            where
        )
        writer.name("orderBy")
        GraphQlInputAdapter.CategoryVariant.nullable().present().writePresent(
            writer,
            customScalarAdapters,
            orderBy
        )
        writer.name("first")
        NullableIntAdapter.present().writePresent(
            writer,
            customScalarAdapters,
            first
        )
        // On a first page, after is Optional.Absent and the key is omitted. To fetch the next
        // page, pass Optional.Present holding the previous pageInfo.endCursor, while hasNextPage
        // is true.
        if (after is Optional.Present<*>) {
            writer.name("after")
            NullableStringAdapter.present().writePresent(
                writer,
                customScalarAdapters,
                after
            )
        }
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
