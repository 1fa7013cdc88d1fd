/*
 * Converts ProgramData to and from a JSON object whose single program field is delegated to
 * ProgramAdapter2.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Program
import app.graphql.ProgramData

object ProgramAdapter : Adapter<ProgramData> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramData) {
        writer.name("program")
        // obj(false) wraps ProgramAdapter2 without buffering.
        ProgramAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.program)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramData {
        var program: Program? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns JSON null into null. Nothing checks program afterwards, so a
                // response without the key also gives ProgramData(null).
                0 -> program =
                    ProgramAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProgramData(program)
    }

    val RESPONSE_NAMES = listOf("program")
}
