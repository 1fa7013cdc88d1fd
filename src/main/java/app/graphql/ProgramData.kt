package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the program query.
 */
data class ProgramData(
    val program: Program?,
) : Query.Data
