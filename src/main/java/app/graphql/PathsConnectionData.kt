/*
 * Wraps the pathsConnection result, and implementing Query.Data lets it serve as a query's
 * response type.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

data class PathsConnectionData(
     val pathsConnection: PathsConnection
) : Query.Data {
    override fun toString(): String {
        return "Data(pathsConnection=$pathsConnection)"
    }
}
