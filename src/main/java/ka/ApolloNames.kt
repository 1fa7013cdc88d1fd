/*
 * Forwards three names to the app.adapters aliases and one to Apollo's CustomScalarAdapters, and
 * combines Query.Data with Mutation.Data so one data class serves either kind of operation.
 */
package ka

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query

// The generated operations' third spelling of Apollo's API (see app.adapters.ApolloNames).
typealias a_2<T> = app.adapters.a_2<T>
typealias c_2 = app.adapters.c_2
typealias j = com.apollographql.apollo.api.CustomScalarAdapters
typealias y_2<D> = app.adapters.y_2<D>

/** Apollo's operation data, under the name the data classes implement. */
interface u_2 : Query.Data, Mutation.Data
