/*
 * Wraps the workoutsConnection result as a WorkoutsConnection2 inside a Query.Data root, and
 * toString prints it labelled Data.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

data class WorkoutsConnectionData(
     val workoutsConnection: WorkoutsConnection2
) : Query.Data {
    override fun toString(): String {
        return "Data(workoutsConnection=$workoutsConnection)"
    }
}
