/*
 * Maps ProgramsConnectionData to and from a JSON object with one required key, programsConnection,
 * whose nested object is handled by WorkoutConnectionAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ProgramsConnection
import app.graphql.ProgramsConnectionData

// -- Adapter for app.graphql.ProgramsConnectionData
object ProgramsConnectionAdapter : Adapter<ProgramsConnectionData> {
    val FIELD_NAMES = listOf("programsConnection")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramsConnectionData) {
        writer.name("programsConnection")
        // obj(false) wraps the nested adapter so it runs between the object's begin and end
        // markers without buffering the fields first.
        WorkoutConnectionAdapter.obj(false).toJson(writer, customScalarAdapters, value.programsConnection)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramsConnectionData {
        var programsConnection: ProgramsConnection? = null
        while(true){when(reader.selectName(FIELD_NAMES)){
            0->programsConnection=WorkoutConnectionAdapter.obj(false).fromJson(reader,customScalarAdapters)
            else->break
        }}
        // An absent programsConnection key ends in missingField, which throws instead of building
        // a partial result.
        if(programsConnection==null){missingField(reader,"programsConnection")}
        return ProgramsConnectionData(programsConnection)
    }
}
