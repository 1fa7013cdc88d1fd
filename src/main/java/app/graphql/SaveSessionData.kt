package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Model read by SaveSessionAdapter.
 */
data class SaveSessionData(
    val saveSession: SaveSession?,
) : Mutation.Data
