/*
 * Wraps the deleteSession result as Mutation.Data, and deleteSession is null when the response
 * carries no deleted session.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

data class DeleteSessionData(
    val deleteSession: DeleteSession?,
) : Mutation.Data {
    override fun toString(): String = "Data(deleteSession=$deleteSession)"
}
