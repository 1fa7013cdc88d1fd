/*
 * Holds the top-level query result, the tutorials connection; it implements Apollo's Query.Data
 * and prints as "Data".
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

data class TutorialsData(
    val tutorialsConnection: TutorialsConnection
) : Query.Data {
    override fun toString(): String = "Data(tutorialsConnection=$tutorialsConnection)"
}
