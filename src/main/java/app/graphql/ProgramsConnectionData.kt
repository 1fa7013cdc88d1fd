/*
 * Wraps the programsConnection result as a Query.Data root so a query can return it, and it prints
 * as Data.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

data class ProgramsConnectionData(
     val programsConnection: ProgramsConnection
) : Query.Data {
    override fun toString(): String {
        return "Data(programsConnection=$programsConnection)"
    }
}
