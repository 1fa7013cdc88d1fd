/*
 * Wraps one Apollo query so that execute runs it and rethrows any exception the response carries,
 * because Apollo reports fetch failures on the response rather than by throwing.
 */
package network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query

/** The app's GraphQL client, under the name the challenges loader takes it by. */
typealias ApiClient = ApolloClient

/**
 * One query on the app's GraphQL client, as the challenges loader runs it: a request that fails (no network, an
 * unreachable server) throws, as its callers catch failures and hand them on as a failed Result.
 */
class ApiCall<D : Query.Data>(private val client: ApiClient, private val query: Query<D>) {
    suspend fun execute(): ApolloResponse<D> = client.query(query).execute().also { response -> response.exception?.let { throw it } }
}
