package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Response data of the optInProgram mutation.
 */
data class OptInProgramData(
    val optInProgram: OptInProgram?,
) : Mutation.Data
