package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Response data of the optOutProgram mutation.
 */
data class OptOutProgramData(
    val optOutProgram: OptOutProgram?,
) : Mutation.Data
