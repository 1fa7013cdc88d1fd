package ui

import app.adapters.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.Program
import graphql.ProgramData

/**
 * Adapter for a response whose single program field may be null.
 */
object ProgramAdapter : Adapter<ProgramData> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramData) {
        writer.name("program")
        // obj(false) is passed false where VideoAdapter2 passes true to its object adapter.
        ProgramAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.program)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramData {
        var program: Program? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> program =
                    ProgramAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // program stays null when the key is absent as well as when it is JSON null.
        return ProgramData(program)
    }

    val RESPONSE_NAMES = listOf("program")
}
