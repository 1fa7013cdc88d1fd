/*
 * Binds a GraphQL query to an Apollo client so that calling the object runs the query.
 */
package app.api.client

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query

/** The GraphQL client that the services take (the application component's binding 1). */
typealias ApiClient = ApolloClient

/** One run of a query on the client, as the services call it: `ApiCall(client, query)()`. */
class ApiCall<D : Query.Data>(private val client: ApiClient, private val query: Query<D>) {
    /**
     * Each call builds a fresh Apollo call and suspends for its response, so two calls send two
     * requests.
     */
    suspend operator fun invoke(): ApolloResponse<D> = client.query(query).execute()
}
