package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.adapters.writePresent

import ui.StacksAdapter
import api.adapters.GraphQlInputAdapter

/**
 * query stacks($where: StackWhereInput, $orderBy: StackOrderByInput, $first: Int) {
 *   stacks(where: $where, orderBy: $orderBy, first: $first) {
 *     __typename
 *     ...apolloStack
 *   }
 * }
 *  fragment apolloStack on Stack {
 *   id
 *   identifier
 *   totalUsers
 *   completedAt
 *   name
 *   heroImageUrl
 *   workouts {
 *     identifier
 *     duration
 *     trackers
 *     title
 *     image {
 *       url
 *     }
 *     type
 *     comboLevel
 *     trainer {
 *       nickname
 *     }
 *     equipment {
 *       id
 *       name
 *       filterTag
 *       icon {
 *         url
 *       }
 *     }
 *   }
 * }
 */
data class StacksQuery(
    val `where`: Optional<Any?>, val orderBy: Optional<Any?>, val first: Optional<Any?> = Optional.Absent) : Query<StacksData> {
    override fun adapter(): Adapter<StacksData> =
        StacksAdapter.obj(false)

    override fun document(): String =
        "query stacks(${'$'}where: StackWhereInput, ${'$'}orderBy: StackOrderByInput, ${'$'}first: Int) { stacks(where: ${'$'}where, orderBy: ${'$'}orderBy, first: ${'$'}first) { __typename ...apolloStack } }  fragment apolloStack on Stack { id identifier totalUsers completedAt name heroImageUrl workouts { identifier duration trackers title image { url } type comboLevel trainer { nickname } equipment { id name filterTag icon { url } } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // A variable is written only when it is a Optional.Present; otherwise it is left out of the request
        // entirely, which differs from sending an explicit null.
        if (`where` is Optional.Present<*>) {
            writer.name("where")
            // where is wrapped for nullability before writing, so a present value may still be
            // null.
            GraphQlInputAdapter.StackWhereVariant.obj(false).nullable().present().writePresent(writer,
                customScalarAdapters, `where`)
        }
        if (orderBy is Optional.Present<*>) {
            writer.name("orderBy")
            // orderBy is wrapped the same way as where but without the extra DoubleAdapter step.
            GraphQlInputAdapter.HardwareVariant.nullable().present().writePresent(writer, customScalarAdapters,
                orderBy)
        }
        if (first is Optional.Present<*>) {
            writer.name("first")
            // first is written as an integer variable; its default Optional.Absent keeps it out of the
            // request unless the caller supplies one.
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, first)
        }
    }

    /**
     * Fixed identifier tied to the text in document(); it must change whenever that text changes.
     */
    override fun id(): String {
        return "ebd60c4c94737b0e1c4b0d426dc7d7f3da26e4d71d0d59f1eb1349f6a24227b5"
    }

    override fun name(): String {
        return "stacks"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
