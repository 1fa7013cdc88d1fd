package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the stack query.
 */
data class StackData(
    val stack: Stack3?,
) : Query.Data
