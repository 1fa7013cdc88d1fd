/*
 * Maps WorkoutsConnectionData to and from a JSON object whose one required key,
 * workoutsConnection, holds a nested object handled by EdgesAdapter2.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.WorkoutsConnection2
import app.graphql.WorkoutsConnectionData
// -- Adapter for app.graphql.WorkoutsConnectionData
object WorkoutsConnectionAdapter2 : Adapter<WorkoutsConnectionData> {
    val FIELD_NAMES = listOf("workoutsConnection")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WorkoutsConnectionData) {
        writer.name("workoutsConnection")
        // obj() wraps EdgesAdapter2 so its keys are written inside their own JSON object under
        // workoutsConnection.
        EdgesAdapter2.obj().toJson(writer, customScalarAdapters, value.workoutsConnection)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkoutsConnectionData {
        var workoutsConnection: WorkoutsConnection2? = null
        while(true){when(reader.selectName(FIELD_NAMES)){
            0->workoutsConnection=EdgesAdapter2.obj().fromJson(reader,customScalarAdapters)
            else->break
        }}
        // If the key never appeared, missingField throws, so WorkoutsConnectionData is only built
        // with a decoded connection.
        if(workoutsConnection==null){missingField(reader,"workoutsConnection")}
        return WorkoutsConnectionData(workoutsConnection)
    }
}
