/*
 * Reads and writes WorkoutsData, an object whose single required key, workoutsConnection, is
 * handed to ConnectionAdapter2 in both directions.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.WorkoutsConnection
import app.graphql.WorkoutsData

object WorkoutsConnectionAdapter : Adapter<WorkoutsData> {
    val RESPONSE_NAMES:List<String> = listOf("workoutsConnection")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):WorkoutsData {
        var workoutsConnection:WorkoutsConnection? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The value from ConnectionAdapter2 is cast to WorkoutsConnection?. An absent key
                // leaves it null, so the check below throws.
                0 -> workoutsConnection =
                    ConnectionAdapter2.obj(false).fromJson(reader, customScalarAdapters) as WorkoutsConnection?
                else -> break
            }
        }

        // throws when a required field is missing
        if (workoutsConnection == null) missingField(reader, "workoutsConnection")
        // workoutsConnection is smart-cast to non-null here because missingField does not return.
        return WorkoutsData(workoutsConnection)
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value:WorkoutsData) {
        writer.name("workoutsConnection")
        // The write side uses the same obj(false) wrapper as the read side.
        ConnectionAdapter2.obj(false).toJson(writer,
            customScalarAdapters, value.workoutsConnection)
    }
}
