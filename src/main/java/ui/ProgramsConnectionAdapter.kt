package ui

import app.graphql.ProgramsConnection
import app.graphql.ProgramsConnectionData
import app.adapters.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

// -- Adapter for app.graphql.ProgramsConnectionData
object ProgramsConnectionAdapter : Adapter<ProgramsConnectionData> {
    val FIELD_NAMES = listOf("programsConnection")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramsConnectionData) {
        writer.name("programsConnection")
        WorkoutConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.programsConnection)
    }
    /**
     * A missing programsConnection fails the read; an empty connection is still accepted.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramsConnectionData {
        var programsConnection: ProgramsConnection? = null
        while(true){when(reader.selectName(FIELD_NAMES)){
            // Nested parsing is handed to WorkoutConnectionAdapter, which applies that object's
            // own required-field checks.
            0->programsConnection=WorkoutConnectionAdapter.obj().fromJson(reader,customScalarAdapters)
            else->break
        }}
        if(programsConnection==null){missingField(reader,"programsConnection")}
        return ProgramsConnectionData(programsConnection)
    }
}
