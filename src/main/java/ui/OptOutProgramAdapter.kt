/*
 * Wraps a single optOutProgram field, which OptInAdapter reads and writes as a nested JSON object
 * that may be null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OptOutProgram
import app.graphql.OptOutProgramData
object OptOutProgramAdapter : Adapter<OptOutProgramData> {
    val RESPONSE_NAMES = listOf("optOutProgram")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptOutProgramData) {
        value as OptOutProgramData
        writer.also { w ->
            val arg = "optOutProgram"
            w.name(arg)
        }
        OptInAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
                value.optOutProgram)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptOutProgramData {
        var optOutProgram: OptOutProgram? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> optOutProgram = OptInAdapter.obj(false).nullable().fromJson(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }
        // There is no missingField check here. An absent key and an explicit JSON null both
        // produce OptOutProgramData whose optOutProgram is null.
        return OptOutProgramData(optOutProgram = optOutProgram)
    }
}
