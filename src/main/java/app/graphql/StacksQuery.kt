package app.graphql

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
    val `where`: d40.c_2, val orderBy: d40.c_2, val first: d40.c_2 = ka.w_2.f) :
    ka.y_2 {
    override fun a(): i.l0_2 =
        ka.c_2.c(StacksAdapter, false)

    override fun b(): String =
        "query stacks(${'$'}where: StackWhereInput, ${'$'}orderBy: StackOrderByInput, ${'$'}first: Int) { stacks(where: ${'$'}where, orderBy: ${'$'}orderBy, first: ${'$'}first) { __typename ...apolloStack } }  fragment apolloStack on Stack { id identifier totalUsers completedAt name heroImageUrl workouts { identifier duration trackers title image { url } type comboLevel trainer { nickname } equipment { id name filterTag icon { url } } } }"

    override fun c(writer: oa.f_2, customScalarAdapters: ka.j) {
        // A variable is written only when it is a ka.x_2; otherwise it is left out of the request
        // entirely, which differs from sending an explicit null.
        if (`where` is ka.x_2) {
            writer.z0("where")
            // where is wrapped for nullability before writing, so a present value may still be
            // null.
            ka.c_2.e(ka.c_2.b(ka.c_2.c(GraphQlInputAdapter.stackWhereInput, false))).d(writer,
                customScalarAdapters, `where`)
        }
        if (orderBy is ka.x_2) {
            writer.z0("orderBy")
            // orderBy is wrapped the same way as where but without the extra ka.c_2.c step.
            ka.c_2.e(ka.c_2.b(GraphQlInputAdapter.stackOrderByInput)).d(writer, customScalarAdapters,
                orderBy)
        }
        if (first is ka.x_2) {
            writer.z0("first")
            // first is written as an integer variable; its default ka.w_2.f keeps it out of the
            // request unless the caller supplies one.
            ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, first)
        }
    }

    /**
     * Fixed identifier tied to the text in b(); it must change whenever that text changes.
     */
    override fun id(): String {
        return "ebd60c4c94737b0e1c4b0d426dc7d7f3da26e4d71d0d59f1eb1349f6a24227b5"
    }

    override fun name(): String {
        return "stacks"
    }
}
